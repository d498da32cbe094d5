/*
 * Wraps the Tactica MySQL database in typed queries built on sql2o: invoices in a date range,
 * their fiscal data, address, extra fields, payment form, exchange rate, items and products. It
 * also reads and writes the corasa.procesados list of folios already handled. Each method opens
 * its own connection and closes it before returning, so calls share no state and may come in any
 * order. Single-row lookups use executeAndFetchFirst and yield null when no row matches.
 */
package com.welrorel.extractortactica.bd;

import com.welrorel.cfdicore.bd.BD;

import java.time.LocalDateTime;
import java.util.List;

import org.sql2o.Connection;

/**
 * Clase para enlazar y obtener datos de la base de datos de TacticaBDE
 *
 *
 */
public class TacticaBDE extends BD{

    /**
     * Passes "MySQL" as the engine name to BD along with the host, database and credentials.
     */
    public TacticaBDE(String host, String db, String uss, String pwd) throws Exception {
        super(host, "MySQL", db, uss, pwd);
    }  
    
    /**
	 * Obtiene las ventas del rango de fechas proporcionadas.
	 * @param d1 LocalDateTime con la fecha y hora inicial del rango.
	 * @param d2 LocalDateTime con la fecha y hora final del rango.
	 * @return Una lista con los ventas cargados
	 * @throws Exception Error al obtener los ventas
	 */
	public List<facturas> getVentas(LocalDateTime d1, LocalDateTime d2) throws Exception{
		// BETWEEN keeps both ends of the range, and rows with Estado 2 or 6 are left out;
		// NroMoneda is cast to CHAR so it maps onto the String field in facturas.
		String mainsql="SELECT ID, Nombre, Numero, IDFiscalFactura, RecID, IDPedido, Subtotal, CAST(NroMoneda AS CHAR CHARACTER SET utf8) AS NroMoneda, IDCotizacionMoneda, Total, Impuesto, NroOrden FROM facturas WHERE FechaCreacion BETWEEN :ini AND :fin AND Estado<>2 AND Estado<>6";
		// The try-with-resources closes the connection once the rows are fetched, even when the
		// query throws.
		try(Connection con = getConnection()){
			return con.createQuery(mainsql).addParameter("ini", d1).addParameter("fin", d2).executeAndFetch(facturas.class);
		}
	}
	
	/**
	 * Reads every folio stored by guardaDocumento; the table is named with its corasa schema, so
	 * it is read there and not in the connection's default database.
	 */
	public List<String> getProcesados() throws Exception{
		String mainsql="SELECT folio_fac FROM corasa.procesados";
		try(Connection con = getConnection()){
			return con.createQuery(mainsql).executeAndFetch(String.class);
		}
	}
	
	/**
	 * Returns only the first matching fiscal row, or null when none matches.
	 */
	public fiscal getFiscal(String idFiscal) throws Exception{
		String mainsql="SELECT RazonSocial, NroImpuesto1, IDDireccion FROM fiscal WHERE recid = :id";
		try(Connection con = getConnection()){
			return con.createQuery(mainsql).addParameter("id", idFiscal).executeAndFetchFirst(fiscal.class);
		}
	}
	
	public direccion getDireccion(String idDireccion) throws Exception{
		String mainsql="SELECT Calle, Localidad, Ciudad, Provincia, CP FROM direcciones WHERE recid = :idDir";
		try(Connection con = getConnection()){
			return con.createQuery(mainsql).addParameter("idDir", idDireccion).executeAndFetchFirst(direccion.class);
		}
	}
	
	/**
	 * Looks the extra fields up by IDRef rather than recid; if several rows share that IDRef, only
	 * the first is returned.
	 */
	public adicional getAdicionales(String recid) throws Exception{
		String mainsql="SELECT Campo1, Campo2 FROM adicional WHERE IDRef=:recid";
		try(Connection con = getConnection()){
			return con.createQuery(mainsql).addParameter("recid", recid).executeAndFetchFirst(adicional.class);
		}
	}
	
	public String getFormaPago(String recid) throws Exception{
		String mainsql="SELECT FormaPago FROM comercial WHERE idref = :recid";
		try(Connection con = getConnection()){
			return con.createQuery(mainsql).addParameter("recid", recid).executeAndFetchFirst(String.class);
		}
	}
	
	/**
	 * Finds the invoice tied to the order's first installment (financiacioncuotas.numero = 1) and
	 * skips invoices with estado 2; unlike getVentas, NroMoneda is not cast here.
	 */
	public facturas getAnticipo(String idPedido) throws Exception{
		String mainsql="SELECT facturas.ID, facturas.Nombre, facturas.Numero, facturas.IDFiscalFactura, facturas.RecID, facturas.IDPedido, facturas.Subtotal, facturas.NroMoneda, facturas.IDCotizacionMoneda, facturas.Total, facturas.Impuesto, facturas.NroOrden FROM facturas "
				+ "JOIN financiacioncuotas ON facturas.recid = financiacioncuotas.idfactura AND facturas.estado <> 2 JOIN pedidos ON pedidos.recid = financiacioncuotas.idpedido AND financiacioncuotas.numero = 1 WHERE pedidos.recid = :idPed";
		try(Connection con = getConnection()){
			return con.createQuery(mainsql).addParameter("idPed", idPedido).executeAndFetchFirst(facturas.class);
		}
	}
	
	/**
	 * Maps the CotMoneda2 value of one monedacotizaciones row; null when the RecID is not found.
	 */
	public monedacotizaciones getTC(String IDCotizacionMoneda) throws Exception{
		String mainsql="SELECT CotMoneda2 FROM monedacotizaciones WHERE RecID = :recId";
		try(Connection con = getConnection()){
			return con.createQuery(mainsql).addParameter("recId", IDCotizacionMoneda).executeAndFetchFirst(monedacotizaciones.class);
		}
	}
	
	/**
	 * Returns every item row of the invoice, with no filter on the code.
	 */
	public List<facturaItems> getItemsRep1(String RecID) throws Exception{
		String mainsql="SELECT IDProducto, CODIGO, CANTIDAD, UNIDAD, Descripcion, ImporteUnitario1, Impuesto, ImporteImpuesto1, ImporteImpuesto2 FROM facturasitems WHERE idfactura = :recId";
		try(Connection con = getConnection()){
			return con.createQuery(mainsql).addParameter("recId", RecID).executeAndFetch(facturaItems.class);
		}
	}
	
	public productos getProductosCod(String idproducto) throws Exception{
		String mainsql="SELECT TipoProducto, CodElectronico FROM productos WHERE RecID = :idproducto";
		try(Connection con = getConnection()){
			return con.createQuery(mainsql).addParameter("idproducto", idproducto).executeAndFetchFirst(productos.class);
		}
	}
	
	/**
	 * Same columns as getItemsRep1, but only rows whose Codigo is 'CUOTA'.
	 */
	public List<facturaItems> getItemsRep2(String RecID) throws Exception{
		String mainsql="SELECT IDProducto, CODIGO, CANTIDAD, UNIDAD, Descripcion, ImporteUnitario1, Impuesto, ImporteImpuesto1, ImporteImpuesto2 FROM facturasitems WHERE idfactura = :idFac AND Codigo = 'CUOTA'";
		try(Connection con = getConnection()){
			return con.createQuery(mainsql).addParameter("idFac", RecID).executeAndFetch(facturaItems.class);
		}
	}
	
	/**
	 * Items of the invoice linked to the order's first installment, leaving out rows coded 'cuota'
	 * and rows with an empty code.
	 */
	public List<facturaItems> getItemsRep3(String IDPedido) throws Exception{
		String mainsql="SELECT fai.IDProducto, fai.CODIGO, fai.CANTIDAD, fai.UNIDAD, fai.Descripcion, fai.ImporteUnitario1, fai.Impuesto, fai.ImporteImpuesto1, fai.ImporteImpuesto2 FROM facturasitems AS fai JOIN facturas AS fac ON fac.recid = fai.idfactura JOIN "
				+ "financiacioncuotas ON fac.recid = financiacioncuotas.idfactura AND fac.estado <> 2 JOIN pedidos ON pedidos.recid = financiacioncuotas.idpedido AND financiacioncuotas.numero = 1 WHERE pedidos.recid = :recId AND codigo <> 'cuota' AND codigo <> ''";
		try(Connection con = getConnection()){
			return con.createQuery(mainsql).addParameter("recId", IDPedido).executeAndFetch(facturaItems.class);
		}
	}
	
	/**
	 * The INSERT gives no column list, so it only fits while corasa.procesados has exactly one
	 * column.
	 */
	public void guardaDocumento(String s) throws Exception{
		String mainsql="INSERT INTO corasa.procesados VALUES(:value)";
		try(Connection con = getConnection()){
			 con.createQuery(mainsql).addParameter("value", s).executeUpdate();
		}
	}
}
