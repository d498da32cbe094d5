/* Sustituto del host Corasa (com.welrorel.cfdicore): una entrada del catálogo c_TipoDeComprobante del SAT. */
package com.welrorel.cfdicore.bd.catalogos;

public class c_TipoDeComprobante extends Catalogo {

	public String getC_TipoDeComprobante() {
		return getClave();
	}
}
