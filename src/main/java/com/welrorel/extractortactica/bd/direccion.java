/*
 * Holds the five text values of one address (Calle, Localidad, Ciudad, Provincia and CP), each
 * with a plain getter and setter; nothing is validated, so a null set stays null when read back.
 */
package com.welrorel.extractortactica.bd;

/**
 * Clase de direccion sacada en TacticaBDE
 *
 *
 */
public class direccion {
	private String Calle;
	private String Localidad;
	private String Ciudad;
	private String Provincia;
	/**
	 * Kept as a String, so a CP with leading zeros keeps them.
	 */
	private String CP;

	public String getCalle() {
		return Calle;
	}
	public void setCalle(String calle) {
		Calle = calle;
	}
	public String getLocalidad() {
		return Localidad;
	}
	public void setLocalidad(String localidad) {
		Localidad = localidad;
	}
	public String getCiudad() {
		return Ciudad;
	}
	public void setCiudad(String ciudad) {
		Ciudad = ciudad;
	}
	public String getProvincia() {
		return Provincia;
	}
	public void setProvincia(String provincia) {
		Provincia = provincia;
	}
	public String getCP() {
		return CP;
	}
	public void setCP(String cP) {
		CP = cP;
	}
}
