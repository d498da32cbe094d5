/* Sustituto del host Corasa (com.welrorel.cfdicore): los impuestos del comprobante. */
package com.welrorel.cfdicore.txt.comprobante.Impuestos;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Impuestos {

	private BigDecimal totalImpuestosTrasladados;
	private final List<ImpuestosTrasladados> listaTrasladados = new ArrayList<>();

	public BigDecimal getTotalImpuestosTrasladados() {
		return totalImpuestosTrasladados;
	}

	public void setTotalImpuestosTrasladados(BigDecimal totalImpuestosTrasladados) {
		this.totalImpuestosTrasladados = totalImpuestosTrasladados;
	}

	public List<ImpuestosTrasladados> getListaTrasladados() {
		return listaTrasladados;
	}

	public void addListaTrasladados(ImpuestosTrasladados elemento) {
		listaTrasladados.add(elemento);
	}
}
