/* Sustituto del host Corasa (com.welrorel.cfdicore): una entrada de un catálogo del SAT. */
package com.welrorel.cfdicore.bd.catalogos;

public abstract class Catalogo {

	private String clave;

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}
}
