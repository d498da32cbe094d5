/* Sustituto del host Corasa (com.welrorel.cfdicore): un impuesto trasladado del comprobante. */
package com.welrorel.cfdicore.txt.comprobante.Impuestos;

import com.welrorel.cfdicore.bd.catalogos.c_Impuesto;

import java.math.BigDecimal;

public class ImpuestosTrasladados {

	private c_Impuesto impuestoTraslado;
	private String tipoFactor;
	private BigDecimal tasaCuota;
	private BigDecimal importeTraslado;

	public c_Impuesto getImpuestoTraslado() {
		return impuestoTraslado;
	}

	public void setImpuestoTraslado(c_Impuesto impuestoTraslado) {
		this.impuestoTraslado = impuestoTraslado;
	}

	public String getTipoFactor() {
		return tipoFactor;
	}

	public void setTipoFactor(String tipoFactor) {
		this.tipoFactor = tipoFactor;
	}

	public BigDecimal getTasaCuota() {
		return tasaCuota;
	}

	public void setTasaCuota(BigDecimal tasaCuota) {
		this.tasaCuota = tasaCuota;
	}

	public BigDecimal getImporteTraslado() {
		return importeTraslado;
	}

	public void setImporteTraslado(BigDecimal importeTraslado) {
		this.importeTraslado = importeTraslado;
	}
}
