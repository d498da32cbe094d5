/* Sustituto del host Corasa (com.welrorel.cfdicore): una entrada del catálogo c_ClaveUnidad del SAT. */
package com.welrorel.cfdicore.bd.catalogos;

public class c_ClaveUnidad extends Catalogo {
}
