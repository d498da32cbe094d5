/*
 * Holds one invoice item row as read by the getItemsRep1, getItemsRep2 and getItemsRep3 queries in
 * TacticaBDE. Each property name matches a column those queries select, which is how sql2o fills
 * the values. Amounts and quantity are BigDecimal so decimal values keep their exact scale.
 */
package com.welrorel.extractortactica.bd;

import java.math.BigDecimal;

/**
 * Clase de items de Factura en TacticaBDE
 *
 *
 */
public class facturaItems {
	/**
	 * Renaming any of these properties breaks the match with the selected column, leaving that
	 * value unfilled.
	 */
	private String IDProducto;
	private String CODIGO;
	/**
	 * CANTIDAD is a BigDecimal, so fractional quantities are kept.
	 */
	private BigDecimal CANTIDAD;
	private String UNIDAD;
	private String Descripcion;
	private BigDecimal ImporteUnitario1;
	private BigDecimal Impuesto;
	/**
	 * ImporteImpuesto1 and ImporteImpuesto2 hold two separate tax amounts, both read from
	 * facturasitems.
	 */
	private BigDecimal ImporteImpuesto1;
	private BigDecimal ImporteImpuesto2;

	public String getIDProducto() {
		return IDProducto;
	}

	public void setIDProducto(String iDProducto) {
		IDProducto = iDProducto;
	}

	public String getCODIGO() {
		return CODIGO;
	}

	public void setCODIGO(String cODIGO) {
		CODIGO = cODIGO;
	}

	public BigDecimal getCANTIDAD() {
		return CANTIDAD;
	}

	public void setCANTIDAD(BigDecimal cANTIDAD) {
		CANTIDAD = cANTIDAD;
	}

	public String getUNIDAD() {
		return UNIDAD;
	}

	public void setUNIDAD(String uNIDAD) {
		UNIDAD = uNIDAD;
	}

	public String getDescripcion() {
		return Descripcion;
	}

	public void setDescripcion(String descripcion) {
		Descripcion = descripcion;
	}

	public BigDecimal getImporteUnitario1() {
		return ImporteUnitario1;
	}

	public void setImporteUnitario1(BigDecimal importeUnitario1) {
		ImporteUnitario1 = importeUnitario1;
	}

	public BigDecimal getImpuesto() {
		return Impuesto;
	}

	public void setImpuesto(BigDecimal impuesto) {
		Impuesto = impuesto;
	}

	public BigDecimal getImporteImpuesto1() {
		return ImporteImpuesto1;
	}

	public void setImporteImpuesto1(BigDecimal importeImpuesto1) {
        ImporteImpuesto1 = importeImpuesto1;
    }
	
	public BigDecimal getImporteImpuesto2() {
        return ImporteImpuesto2;
    }
    
    public void setImporteImpuesto2(BigDecimal importeImpuesto2) {
        ImporteImpuesto2 = importeImpuesto2;
    }
}
