/* Sustituto del host Corasa (com.welrorel.cfdicore): un impuesto de un concepto. */
package com.welrorel.cfdicore.txt.comprobante.Concepto;

import com.welrorel.cfdicore.bd.catalogos.c_Impuesto;

import java.math.BigDecimal;

public class ImpuestosConcepto {

	private BigDecimal base;
	private c_Impuesto impuesto;
	private BigDecimal tasaCuota;
	private BigDecimal importe;
	private String tipoFactor;
	private String tipoImpuesto;

	public BigDecimal getBase() {
		return base;
	}

	public void setBase(BigDecimal base) {
		this.base = base;
	}

	public c_Impuesto getImpuesto() {
		return impuesto;
	}

	public void setImpuesto(c_Impuesto impuesto) {
		this.impuesto = impuesto;
	}

	public BigDecimal getTasaCuota() {
		return tasaCuota;
	}

	public void setTasaCuota(BigDecimal tasaCuota) {
		this.tasaCuota = tasaCuota;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getTipoFactor() {
		return tipoFactor;
	}

	public void setTipoFactor(String tipoFactor) {
		this.tipoFactor = tipoFactor;
	}

	public String getTipoImpuesto() {
		return tipoImpuesto;
	}

	public void setTipoImpuesto(String tipoImpuesto) {
		this.tipoImpuesto = tipoImpuesto;
	}
}
