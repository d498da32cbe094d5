/* Sustituto del host Corasa (com.welrorel.cfdicore): conversiones de textos de otros sistemas a claves del SAT. */
package com.welrorel.cfdicore;

public class Conversion {

	/** La clave de c_FormaPago del texto de pago; "*", que el catálogo no tiene, cuando no se reconoce. */
	public static String getFormaPago(String texto) {
		String t = texto.toUpperCase();
		if (t.contains("EFECTIVO"))
			return "01";
		if (t.contains("CHEQUE"))
			return "02";
		if (t.contains("TRANSF"))
			return "03";
		if (t.contains("DÉBITO") || t.contains("DEBITO"))
			return "28";
		if (t.contains("TARJETA"))
			return "04";
		return "*";
	}
}
