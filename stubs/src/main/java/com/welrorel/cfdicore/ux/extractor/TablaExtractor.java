/* Sustituto del host Corasa (com.welrorel.cfdicore): un renglón de la tabla de un extractor. */
package com.welrorel.cfdicore.ux.extractor;

import com.welrorel.cfdicore.objects.Respuesta;

public class TablaExtractor {

	private final String folio;
	private final String mensaje;
	private final Respuesta respuesta;

	public TablaExtractor(String folio, String mensaje, Respuesta respuesta) {
		this.folio = folio;
		this.mensaje = mensaje;
		this.respuesta = respuesta;
	}

	public String getFolio() {
		return folio;
	}

	public String getMensaje() {
		return mensaje;
	}
}
