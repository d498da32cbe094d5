/* Sustituto del host Corasa (com.welrorel.cfdicore): una entrada del catálogo c_UsoCFDI del SAT. */
package com.welrorel.cfdicore.bd.catalogos;

public class c_UsoCFDI extends Catalogo {
}
