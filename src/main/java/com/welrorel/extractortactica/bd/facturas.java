/*
 * Carries one invoice header row, filled by TacticaBDE.getVentas and getAnticipo, whose selected
 * columns match these property names. Money values are BigDecimal, while the identifiers are kept
 * as text. IDFiscalFactura, IDCotizacionMoneda, RecID and IDPedido have the String type that
 * getFiscal, getTC, the item queries and getAnticipo take as their keys.
 */
package com.welrorel.extractortactica.bd;

import java.math.BigDecimal;

/**
 * Clase de facturas sacada de TacticaBDE
 *
 *
 */
public class facturas {
    private String ID;
    private String Nombre;
    private String Numero;
    private String IDFiscalFactura;
    private String RecID;
    private String IDPedido;
    private BigDecimal Subtotal;
    /**
     * A String, because getVentas casts NroMoneda to CHAR before it is mapped here.
     */
    private String NroMoneda;
    private String IDCotizacionMoneda;
    private BigDecimal Total;
    /**
     * Impuesto is the invoice's tax amount, read next to Subtotal and Total.
     */
    private BigDecimal Impuesto;
    private String NroOrden;
    
	public String getID() {
		return ID;
	}
	
	public void setID(String iD) {
		ID = iD;
	}
	
	public String getNombre() {
		return Nombre;
	}
	public void setNombre(String nombre) {
		Nombre = nombre;
	}
	
	public String getNumero() {
		return Numero;
	}
	
	public void setNumero(String numero) {
		Numero = numero;
	}
	
	public String getIDFiscalFactura() {
		return IDFiscalFactura;
	}
	
	public void setIDFiscalFactura(String iDFiscalFactura) {
		IDFiscalFactura = iDFiscalFactura;
	}
	
	public String getRecID() {
		return RecID;
	}
	
	public void setRecID(String recID) {
		RecID = recID;
	}

	public String getIDPedido() {
		return IDPedido;
	}

	public void setIDPedido(String iDPedido) {
		IDPedido = iDPedido;
	}

	public BigDecimal getSubtotal() {
		return Subtotal;
	}

	public void setSubtotal(BigDecimal subtotal) {
		Subtotal = subtotal;
	}

	public String getNroMoneda() {
		return NroMoneda;
	}

	public void setNroMoneda(String nroMoneda) {
		NroMoneda = nroMoneda;
	}

	public String getIDCotizacionMoneda() {
		return IDCotizacionMoneda;
	}

	public void setIDCotizacionMoneda(String iDCotizacionMoneda) {
		IDCotizacionMoneda = iDCotizacionMoneda;
	}

	public BigDecimal getTotal() {
		return Total;
	}

	public void setTotal(BigDecimal total) {
		Total = total;
	}

	public BigDecimal getImpuesto() {
		return Impuesto;
	}

	public void setImpuesto(BigDecimal impuesto) {
		Impuesto = impuesto;
	}

	public String getNroOrden() {
		return NroOrden;
	}

	public void setNroOrden(String nroOrden) {
		NroOrden = nroOrden;
	}
    
}
