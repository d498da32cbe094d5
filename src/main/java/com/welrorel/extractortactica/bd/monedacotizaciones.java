/*
 * Holds the single CotMoneda2 value that TacticaBDE.getTC reads for one RecID, kept as an exact
 * BigDecimal.
 */
package com.welrorel.extractortactica.bd;

import java.math.BigDecimal;

/**
 * Clase de monedacotizaciones de TacticaBDE
 *
 *
 */
public class monedacotizaciones {
	private BigDecimal CotMoneda2;

	public BigDecimal getCotMoneda2() {
		return CotMoneda2;
	}

	public void setCotMoneda2(BigDecimal cotMoneda2) {
		CotMoneda2 = cotMoneda2;
	}
	
	
}
