/* Sustituto del host Corasa (com.welrorel.cfdicore): una sucursal de la configuración del host y sus carpetas de TXT. */
package com.welrorel.cfdicore.configuracion.cfdi;

import java.io.File;

public class ConfiguracionSucursalCFDi {

	final String serie;
	private final long id_Empresa;
	private final String txt;

	ConfiguracionSucursalCFDi(String serie, long id_Empresa, String txt) {
		this.serie = serie;
		this.id_Empresa = id_Empresa;
		this.txt = txt;
	}

	public long getId_Empresa() {
		return id_Empresa;
	}

	/** La carpeta de pendientes del tipo de comprobante, con el separador al final. */
	public String getTxtPendientes(String tipo) {
		return carpeta("Pendientes", tipo);
	}

	/** La carpeta de errores del tipo de comprobante, con el separador al final. */
	public String getTxtErrores(String tipo) {
		return carpeta("Errores", tipo);
	}

	private String carpeta(String nombre, String tipo) {
		return txt + File.separator + nombre + File.separator + tipo + File.separator;
	}
}
