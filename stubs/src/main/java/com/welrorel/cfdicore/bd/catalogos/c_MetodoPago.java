/* Sustituto del host Corasa (com.welrorel.cfdicore): una entrada del catálogo c_MetodoPago del SAT. */
package com.welrorel.cfdicore.bd.catalogos;

public class c_MetodoPago extends Catalogo {
}
