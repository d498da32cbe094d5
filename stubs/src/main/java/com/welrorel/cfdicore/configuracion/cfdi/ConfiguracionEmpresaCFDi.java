/* Sustituto del host Corasa (com.welrorel.cfdicore): una empresa de la configuración del host. */
package com.welrorel.cfdicore.configuracion.cfdi;

public class ConfiguracionEmpresaCFDi {

	final long id;
	private final String cp;

	ConfiguracionEmpresaCFDi(long id, String cp) {
		this.id = id;
		this.cp = cp;
	}

	public String getCp() {
		return cp;
	}
}
