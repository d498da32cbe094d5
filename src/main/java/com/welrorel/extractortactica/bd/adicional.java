/*
 * Plain holder of two text values, Campo1 and Campo2, each read and written only through its
 * getter and setter, with no checks or conversion.
 */
package com.welrorel.extractortactica.bd;

/**
 * Clase de adicional sacado en TacticaBDE
 *
 *
 */
public class adicional {
	private String Campo1;
	private String Campo2;

	public String getCampo1() {
		return Campo1;
	}
	public void setCampo1(String campo1) {
		Campo1 = campo1;
	}
	public String getCampo2() {
		return Campo2;
	}
	public void setCampo2(String campo2) {
		Campo2 = campo2;
	}
}
