/* Sustituto del host Corasa (com.welrorel.cfdicore): el comprobante del TXT. */
package com.welrorel.cfdicore.txt.comprobante;

import com.welrorel.cfdicore.bd.catalogos.c_FormaPago;
import com.welrorel.cfdicore.bd.catalogos.c_MetodoPago;
import com.welrorel.cfdicore.bd.catalogos.c_Moneda;
import com.welrorel.cfdicore.bd.catalogos.c_TipoDeComprobante;
import com.welrorel.cfdicore.txt.comprobante.Concepto.DetalleConcepto;
import com.welrorel.cfdicore.txt.comprobante.Impuestos.Impuestos;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Comprobante {

	private DatosLocales datosLocales;
	private Receptor receptor;
	private c_TipoDeComprobante claveCfdi;
	private c_FormaPago formaPago;
	private String condicionPago;
	private c_MetodoPago metodoPago;
	private c_Moneda moneda;
	private BigDecimal tipoCambio;
	private String lugarExpedicion;
	private Impuestos impuestos;
	private final List<DetalleConcepto> conceptos = new ArrayList<>();
	private BigDecimal subtotal;
	private BigDecimal descuento;
	private BigDecimal total;

	public DatosLocales getDatosLocales() {
		return datosLocales;
	}

	public void setDatosLocales(DatosLocales datosLocales) {
		this.datosLocales = datosLocales;
	}

	public Receptor getReceptor() {
		return receptor;
	}

	public void setReceptor(Receptor receptor) {
		this.receptor = receptor;
	}

	public c_TipoDeComprobante getClaveCfdi() {
		return claveCfdi;
	}

	public void setClaveCfdi(c_TipoDeComprobante claveCfdi) {
		this.claveCfdi = claveCfdi;
	}

	public c_FormaPago getFormaPago() {
		return formaPago;
	}

	public void setFormaPago(c_FormaPago formaPago) {
		this.formaPago = formaPago;
	}

	public String getCondicionPago() {
		return condicionPago;
	}

	public void setCondicionPago(String condicionPago) {
		this.condicionPago = condicionPago;
	}

	public c_MetodoPago getMetodoPago() {
		return metodoPago;
	}

	public void setMetodoPago(c_MetodoPago metodoPago) {
		this.metodoPago = metodoPago;
	}

	public c_Moneda getMoneda() {
		return moneda;
	}

	public void setMoneda(c_Moneda moneda) {
		this.moneda = moneda;
	}

	public BigDecimal getTipoCambio() {
		return tipoCambio;
	}

	public void setTipoCambio(BigDecimal tipoCambio) {
		this.tipoCambio = tipoCambio;
	}

	public String getLugarExpedicion() {
		return lugarExpedicion;
	}

	public void setLugarExpedicion(String lugarExpedicion) {
		this.lugarExpedicion = lugarExpedicion;
	}

	public Impuestos getImpuestos() {
		return impuestos;
	}

	public void setImpuestos(Impuestos impuestos) {
		this.impuestos = impuestos;
	}

	public List<DetalleConcepto> getConceptos() {
		return conceptos;
	}

	public void addConceptos(DetalleConcepto elemento) {
		conceptos.add(elemento);
	}

	public BigDecimal getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(BigDecimal subtotal) {
		this.subtotal = subtotal;
	}

	public BigDecimal getDescuento() {
		return descuento;
	}

	public void setDescuento(BigDecimal descuento) {
		this.descuento = descuento;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}
}
