/* Sustituto del host Corasa (com.welrorel.cfdicore): los datos locales del comprobante. */
package com.welrorel.cfdicore.txt.comprobante;

public class DatosLocales {

	private String serieFolio;

	public String getSerieFolio() {
		return serieFolio;
	}

	public void setSerieFolio(String serieFolio) {
		this.serieFolio = serieFolio;
	}
}
