/*
 * Carries the TipoProducto and CodElectronico columns that TacticaBDE.getProductosCod reads for
 * one product RecID; a RecID with no row gives null instead of an object.
 */
package com.welrorel.extractortactica.bd;

/**
 * Clase para la tabla productos de TacticaBDE
 *
 *
 */
public class productos {
	private String TipoProducto;
	private String CodElectronico;
	
	public String getTipoProducto() {
		return TipoProducto;
	}
	public void setTipoProducto(String tipoProducto) {
		TipoProducto = tipoProducto;
	}
	public String getCodElectronico() {
		return CodElectronico;
	}
	public void setCodElectronico(String codElectronico) {
		CodElectronico = codElectronico;
	}
}
