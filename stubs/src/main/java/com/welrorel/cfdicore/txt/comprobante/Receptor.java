/* Sustituto del host Corasa (com.welrorel.cfdicore): el receptor del comprobante. */
package com.welrorel.cfdicore.txt.comprobante;

import com.welrorel.cfdicore.bd.catalogos.c_UsoCFDI;

public class Receptor {

	private String claveCliente;
	private String nombre;
	private String rfc;
	private String email;
	private c_UsoCFDI usoCfdi;

	public String getClaveCliente() {
		return claveCliente;
	}

	public void setClaveCliente(String claveCliente) {
		this.claveCliente = claveCliente;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public c_UsoCFDI getUsoCfdi() {
		return usoCfdi;
	}

	public void setUsoCfdi(c_UsoCFDI usoCfdi) {
		this.usoCfdi = usoCfdi;
	}
}
