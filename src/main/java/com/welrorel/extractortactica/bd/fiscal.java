/*
 * Holds the business name, tax number and address key of one fiscal row read by
 * TacticaBDE.getFiscal; IDDireccion is text, the type getDireccion takes as its key.
 */
package com.welrorel.extractortactica.bd;

/**
 * Clase de fiscal sacado en TacticaBDE
 *
 *
 */
public class fiscal {
	private String RazonSocial;
	private String NroImpuesto1;
	private String IDDireccion;

	public String getRazonSocial() {
		return RazonSocial;
	}
	public void setRazonSocial(String razonSocial) {
		RazonSocial = razonSocial;
	}
	public String getNroImpuesto1() {
		return NroImpuesto1;
	}
	public void setNroImpuesto1(String nroImpuesto1) {
		NroImpuesto1 = nroImpuesto1;
	}
	public String getIDDireccion() {
		return IDDireccion;
	}
	public void setIDDireccion(String iDDireccion) {
		IDDireccion = iDDireccion;
	}
}
