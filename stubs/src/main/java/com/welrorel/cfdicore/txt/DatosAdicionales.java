/* Sustituto del host Corasa (com.welrorel.cfdicore): una etiqueta adicional del TXT. */
package com.welrorel.cfdicore.txt;

public class DatosAdicionales {

	final String nombre;
	final String valor;

	public DatosAdicionales(String nombre, String valor) {
		this.nombre = nombre;
		this.valor = valor;
	}
}
