/* Sustituto del host Corasa (com.welrorel.cfdicore): una entrada del catálogo c_FormaPago del SAT. */
package com.welrorel.cfdicore.bd.catalogos;

public class c_FormaPago extends Catalogo {

	public String getC_FormaPago() {
		return getClave();
	}
}
