/*
 * Reads invoices from the sales database through TacticaBDE and turns each one not yet recorded as
 * processed into a Comprobante written out as a TXT file. The constructor opens the database
 * connection from ConfiguracionTactica settings and keeps the shared ConfiguracionCFDi instance.
 * Each call to monitorear is one full pass: it builds receptor, payment, currency, concepts and
 * totals from several queries, validates the TXT and writes it to a pending or an error folder.
 * The invoice ID is recorded as processed only when the file exists. Progress and outcome are
 * collected in a Respuesta that is shown as a row in the extractor table.
 */
package com.welrorel.extractortactica;

import com.welrorel.cfdicore.Conversion;
import com.welrorel.cfdicore.bd.CatalogosDAO;
import com.welrorel.cfdicore.bd.catalogos.c_ClaveProdServ;
import com.welrorel.cfdicore.bd.catalogos.c_ClaveUnidad;
import com.welrorel.cfdicore.bd.catalogos.c_FormaPago;
import com.welrorel.cfdicore.bd.catalogos.c_Impuesto;
import com.welrorel.cfdicore.bd.catalogos.c_MetodoPago;
import com.welrorel.cfdicore.bd.catalogos.c_Moneda;
import com.welrorel.cfdicore.bd.catalogos.c_TipoDeComprobante;
import com.welrorel.cfdicore.bd.catalogos.c_UsoCFDI;
import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionCFDi;
import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionEmpresaCFDi;
import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionSucursalCFDi;
import com.welrorel.cfdicore.objects.Respuesta;
import com.welrorel.cfdicore.txt.DatosAdicionales;
import com.welrorel.cfdicore.txt.TXT;
import com.welrorel.cfdicore.txt.comprobante.Comprobante;
import com.welrorel.cfdicore.txt.comprobante.Concepto.DetalleConcepto;
import com.welrorel.cfdicore.txt.comprobante.Concepto.ImpuestosConcepto;
import com.welrorel.cfdicore.txt.comprobante.DatosLocales;
import com.welrorel.cfdicore.txt.comprobante.Impuestos.Impuestos;
import com.welrorel.cfdicore.txt.comprobante.Impuestos.ImpuestosTrasladados;
import com.welrorel.cfdicore.txt.comprobante.Receptor;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;
import com.welrorel.cfdicore.ux.extractor.ExtractorProperties;
import com.welrorel.cfdicore.ux.extractor.TablaExtractor;
import com.welrorel.extractortactica.bd.TacticaBDE;
import com.welrorel.extractortactica.bd.adicional;
import com.welrorel.extractortactica.bd.direccion;
import com.welrorel.extractortactica.bd.facturaItems;
import com.welrorel.extractortactica.bd.facturas;
import com.welrorel.extractortactica.bd.fiscal;
import com.welrorel.extractortactica.bd.monedacotizaciones;
import com.welrorel.extractortactica.bd.productos;
import com.welrorel.extractortactica.configuracion.ConfiguracionTactica;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javafx.application.Platform;

import org.apache.log4j.Logger;

class BDMonitorTactica {

	private final Logger logger = Logger.getLogger(BDMonitorTactica.class);

	/**
	 * Connection used for every query and for marking invoices processed; created once in the
	 * constructor and reused on every pass.
	 */
	private TacticaBDE sql;
	private ConfiguracionCFDi cft;

	/**
	 * Throws if a configuration singleton or the database connection cannot be created, so
	 * construction fails rather than leaving a monitor without a connection.
	 */
	BDMonitorTactica() throws Exception {
		ConfiguracionTactica cfe = ConfiguracionTactica.getInstance();
		cft = ConfiguracionCFDi.getInstance();
		sql = new TacticaBDE(cfe.getServidor(), cfe.getBd(), cfe.getUsuario(), cfe.getPasswordBD());
	}

	/**
	 * Exceptions from the queries or catalog lookups are not caught here, so one failing invoice
	 * ends the pass for the invoices after it; only file-writing errors are handled per invoice.
	 */
	void monitorear(ExtractorProperties properties) throws Exception {
		// The window spans eleven calendar days around today: run on day 10 it covers day 5 at
		// 00:00:00 through day 15 at 23:59:59.
		LocalDateTime desde = LocalDateTime.now().minusDays(5).withHour(0).withMinute(0).withSecond(0);
		LocalDateTime hasta = LocalDateTime.now().plusDays(5).withHour(23).withMinute(59).withSecond(59);
		List<facturas> vtas = sql.getVentas(desde, hasta);

		if (!vtas.isEmpty()) {
			// When the first read finds invoices, the pass waits 6.5 seconds and replaces the list
			// with a second read, so the records used are the ones present after the pause.
			Thread.sleep(6500);
			vtas = sql.getVentas(desde, hasta);
		}

		// IDs already marked by guardaDocumento; any invoice in this list is skipped, which keeps
		// a written invoice from being emitted twice.
		List<String> procesados = sql.getProcesados();

		for (facturas v : vtas) {
			if (!procesados.contains(v.getID())) {
				Respuesta respuesta = new Respuesta();
				respuesta.setExito(true);

				int reporte;

				// The trimmed, upper-cased name picks the report type, which later chooses the
				// item query, the unit text and whether a discount applies.
				switch (v.getNombre().toUpperCase().trim()) {
				case "1 FACTURA 100%":
					respuesta.addErrorDetallado("Factura al 100%");
					reporte = 1;
					break;
				case "2 FACTURA ANTICIPO":
					respuesta.addErrorDetallado("Factura de Anticipo");
					reporte = 2;
					break;
				case "3 FACTURA FINIQUITO":
					respuesta.addErrorDetallado("Factura finiquito");
					reporte = 3;
					break;
				default:
					// Unrecognised names produce no TXT and are not marked processed, so the same
					// invoice is reported again on every pass.
					System.out.println("La consulta de la factura " + v.getNumero() + " no encontro los campos predeterminados, valor " + v.getNombre() + " inválido.");
					continue;
				}

				TXT txt = new TXT(true);

				Comprobante cr = new Comprobante();

				respuesta.addErrorDetallado("Generando datos locales.");
				DatosLocales dl = new DatosLocales();
				// Stays empty; it is the key passed to getSucursal when the output folders are
				// resolved.
				String serie = "";

				dl.setSerieFolio(v.getNumero());
				cr.setDatosLocales(dl);

				respuesta.addErrorDetallado("Leyendo datos del receptor.");
				Receptor r = new Receptor();
				fiscal fis = sql.getFiscal(v.getIDFiscalFactura());
				r.setClaveCliente(fis.getRazonSocial());
				r.setNombre(fis.getRazonSocial());
				// Spaces and hyphens are removed from the tax number, so "AB-12 3" becomes
				// "AB123".
				r.setRfc(fis.getNroImpuesto1().replace(" ", "").replace("-", "").trim());

				direccion dir = sql.getDireccion(fis.getIDDireccion());
				// The street is split at '#'; when there is no '#', reading auxCalle[1] throws and
				// the catch handles the line instead.
				String[] auxCalle = dir.getCalle().split("#");
				String clidomicilio1 = "";
				try {
					clidomicilio1 += auxCalle[0].trim();
					clidomicilio1 += auxCalle[1].trim();
				} catch (Exception e) {
					clidomicilio1 += auxCalle[0].trim();
				}
				// Each address tag is added only when its text is not blank.
				if (!clidomicilio1.trim().equals(""))
					txt.addEtiquetas(new DatosAdicionales("clidomicilio1", clidomicilio1));

				r.setEmail("facturacion@cliente.example");

				String clidomicilio2 = "";
				// Locality and postal code are joined directly, with no separator between them.
				clidomicilio2 += dir.getLocalidad();
				clidomicilio2 += dir.getCP();

				if (!clidomicilio2.trim().equals(""))
					txt.addEtiquetas(new DatosAdicionales("clidomicilio2", clidomicilio2));

				String clidomicilio3 = "";
				clidomicilio3 += dir.getCiudad();
				clidomicilio3 += dir.getProvincia();
				clidomicilio3 += "MEXICO";

				if (!clidomicilio3.trim().equals(""))
					txt.addEtiquetas(new DatosAdicionales("clidomicilio3", clidomicilio3));

				cr.setReceptor(r);
				respuesta.addErrorDetallado("Leyendo datos del comprobante.");
				cr.setClaveCfdi(CatalogosDAO.getCatalogo(c_TipoDeComprobante.class, "I"));
				// The stored payment text holds a code, then optionally '#' and an account number.
				// Without the '#', MP[1] throws, and the catch sets the payment form without
				// adding the nocta tag.
				String[] MP = sql.getFormaPago(v.getRecID()).split("#");
				try {
					cr.setFormaPago(CatalogosDAO.getCatalogo(c_FormaPago.class, Conversion.getFormaPago(MP[0])));
					txt.addEtiquetas(new DatosAdicionales("nocta", MP[1]));
				}catch(Exception e) {
					cr.setFormaPago(CatalogosDAO.getCatalogo(c_FormaPago.class, Conversion.getFormaPago(MP[0])));
				}
				cr.setCondicionPago("Crédito");

				// A missing payment form, or the "*" catalog entry, is replaced by "Por Definir".
				if(cr.getFormaPago() == null || (cr.getFormaPago().getC_FormaPago() != null && cr.getFormaPago().getC_FormaPago().equals("*"))) {
					cr.setFormaPago(CatalogosDAO.getCatalogo(c_FormaPago.class, "Por Definir"));
				}

				adicional adic = sql.getAdicionales(v.getRecID());
				// Without an adicional record, neither the CFDI use nor the payment method is set.
				if (adic != null) {
					String aux = adic.getCampo1();

					// Any text mentioning "gastos generales" becomes key G03; any other text is
					// used as the catalog key as is.
					if (aux.toLowerCase().contains("gastos generales"))
						aux = "G03";

					r.setUsoCfdi(CatalogosDAO.getCatalogo(c_UsoCFDI.class, aux));

					aux = adic.getCampo2();

					// The "parcialidades" check ignores case, but "una sola ex" must match
					// exactly; any other text is looked up as a key directly.
					if (aux.toLowerCase().contains("parcialidades"))
						aux = "PPD";
					else if (aux.contains("una sola ex"))
						aux = "PUE";

					cr.setMetodoPago(CatalogosDAO.getCatalogo(c_MetodoPago.class, aux));
				}

				// Currency code "1" means MXN and "2" means USD; any other value leaves the
				// currency unset.
				switch (v.getNroMoneda()) {
				case "1":
					cr.setMoneda(CatalogosDAO.getCatalogo(c_Moneda.class, "MXN"));
					break;
				case "2":
					cr.setMoneda(CatalogosDAO.getCatalogo(c_Moneda.class, "USD"));
					monedacotizaciones moncot = sql.getTC(v.getIDCotizacionMoneda());
					// The exchange rate is taken only when it is present and greater than 1.
					if(moncot != null && moncot.getCotMoneda2() != null && moncot.getCotMoneda2().compareTo(BigDecimal.ONE) > 0) {
						cr.setTipoCambio(moncot.getCotMoneda2());
					}
					break;
				}

				// The place of issue is always the postal code of the first configured company.
				cr.setLugarExpedicion(cft.getEmpresas().get(0).getCp());

				respuesta.addErrorDetallado("Leyendo datos de impuestos.");
				Impuestos i = new Impuestos();
				// Placeholder amounts at a fixed 16% rate; both amounts are overwritten later by
				// the sum of the concept taxes.
				i.setTotalImpuestosTrasladados(v.getImpuesto());
				ImpuestosTrasladados it = new ImpuestosTrasladados();
				it.setImpuestoTraslado(CatalogosDAO.getCatalogo(c_Impuesto.class, "002"));
				it.setTipoFactor("Tasa");
				it.setTasaCuota(new BigDecimal("0.16"));
				it.setImporteTraslado(v.getImpuesto());
				i.addListaTrasladados(it);

				cr.setImpuestos(i);

				// The order number is skipped when it is null, blank or the literal text "NULL" in
				// any case.
				if (v.getNroOrden() != null && !v.getNroOrden().trim().equals("") && !v.getNroOrden().toUpperCase().equals("NULL")) {
					txt.addEtiquetas(new DatosAdicionales("noorden", v.getNroOrden()));
				}

				respuesta.addErrorDetallado("Leyendo conceptos del comprobante.");
				List<facturaItems> factItems;
				// Report types 1 and 2 read items by the invoice RecID, and type 3 reads them by
				// the order ID.
				switch(reporte) {
				case 1:factItems = sql.getItemsRep1(v.getRecID());break;
				case 2:factItems = sql.getItemsRep2(v.getRecID());break;
				case 3:factItems = sql.getItemsRep3(v.getIDPedido());break;
				default:factItems = new ArrayList<>();
				}

				respuesta.addErrorDetallado("Estructurando detalles de los conceptos.");
				for (facturaItems fits : factItems) {
					productos prod = sql.getProductosCod(fits.getIDProducto());
					DetalleConcepto con = new DetalleConcepto();
					con.setClaveProdServ(CatalogosDAO.getCatalogo(c_ClaveProdServ.class, prod.getCodElectronico()));
					con.setClaveUnidad(CatalogosDAO.getCatalogo(c_ClaveUnidad.class, prod.getTipoProducto()));
					con.setClaveArticulo(fits.getCODIGO());
					con.setCantidad(fits.getCANTIDAD());
					if (reporte == 2)
						con.setUnidad("ANTICIPO");
					else
						con.setUnidad(fits.getUNIDAD());

					// Pipes become '-' and line breaks are removed, so each description stays on a
					// single line of the TXT.
					con.setDescripcion(fits.getDescripcion().trim().replace("|", "-")
							.replace("\n", "").replace("\r", "").replace("\r\n", ""));

					switch (v.getNroMoneda()) {
					case "2":
						// USD prices are divided by the exchange rate to 2 decimals: 1700.00 at
						// 17.00 gives 100.00.
						con.setValorUnitario(fits.getImporteUnitario1().divide(cr.getTipoCambio(), 2, RoundingMode.HALF_UP));
						break;
					default:
						con.setValorUnitario(fits.getImporteUnitario1().setScale(2, BigDecimal.ROUND_HALF_UP));
						break;
					}
					// The amount is quantity × unit value at 2 decimals: 3 × 100.00 = 300.00.
					con.setImporte(con.getCantidad().multiply(con.getValorUnitario()).setScale(2, BigDecimal.ROUND_HALF_UP));

					if (reporte == 3)
						con.setDescuento(con.getImporte().multiply(new BigDecimal("0.70")).setScale(2, RoundingMode.HALF_UP));

					ImpuestosConcepto impC = new ImpuestosConcepto();

					if (reporte == 3)
						impC.setBase(con.getImporte().subtract(con.getDescuento()));
					else
						impC.setBase(con.getImporte());

					impC.setImpuesto(CatalogosDAO.getCatalogo(c_Impuesto.class, "002"));
					// The item tax percent becomes a rate: 16 becomes 0.16.
					impC.setTasaCuota(fits.getImpuesto().divide( new BigDecimal("100"), 2, RoundingMode.HALF_UP ));
					BigDecimal imp = impC.getBase().multiply(impC.getTasaCuota());
					// The product keeps its natural scale, capped at 6 decimals: 300.00 × 0.16 =
					// 48.0000 stays at scale 4.
					int scale = imp.scale() < 6 ? imp.scale() : 6;
					impC.setImporte(imp.setScale(scale, RoundingMode.HALF_UP));
					impC.setTipoFactor("Tasa");
					impC.setTipoImpuesto("Trasladado");
					con.addImpuestosConcepto(impC);

					cr.addConceptos(con);
				}

				respuesta.addErrorDetallado("Leyendo totales del documento.");
				// The subtotal sums all concept amounts, and the discount sums only the concepts
				// that carry one; both are rounded to 2 decimals.
				BigDecimal subtot = cr.getConceptos().stream().map(DetalleConcepto::getImporte).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, BigDecimal.ROUND_HALF_UP);
				BigDecimal desc = cr.getConceptos().stream().filter(cn -> cn.getDescuento() != null).map(DetalleConcepto::getDescuento).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, BigDecimal.ROUND_HALF_UP);
				desc = desc == null ? BigDecimal.ZERO : desc;
				// The tax total uses the first tax entry of each concept, which is the only one
				// added above.
				BigDecimal iva = cr.getConceptos().stream().map(cn -> cn.getImpuestosConcepto().get(0).getImporte()).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, BigDecimal.ROUND_HALF_UP);

				cr.getImpuestos().setTotalImpuestosTrasladados(iva);
				cr.getImpuestos().getListaTrasladados().get(0).setImporteTraslado(iva);

				cr.setSubtotal(subtot);
				// The discount is set only when it is positive, so ordinary invoices carry none.
				if (desc.compareTo(BigDecimal.ZERO) > 0)
					cr.setDescuento(desc);
				// Subtotal 1000.00, discount 700.00 and tax 48.00 give a total of 348.00.
				cr.setTotal(subtot.subtract(desc).add(iva).setScale(2, BigDecimal.ROUND_HALF_UP));

				txt.setComprobante(cr);

				ConfiguracionSucursalCFDi cs;
				ConfiguracionEmpresaCFDi ce;
				// When the branch or its company cannot be resolved, both stay null, no file is
				// written and the invoice is not marked, so it is tried again on the next pass.
				try {
					cs = ConfiguracionCFDi.getInstance().getSucursal(serie);
					ce = ConfiguracionCFDi.getInstance().getEmpresaId(cs.getId_Empresa());
				}catch(Exception e) {
					ce = null;
					cs = null;
				}

				if (ce != null) {
					Respuesta resp = txt.validar();
					String ruta;
					if (resp.isExito()) {
						// A valid TXT goes to the pending folder for its comprobante type, named
						// by serie-folio plus ".txt".
						ruta = cs.getTxtPendientes(cr.getClaveCfdi().getC_TipoDeComprobante()) + dl.getSerieFolio() + ".txt";
						respuesta.setErrorGeneral("El documento se ha procesado de manera correcta.");
						// Platform.runLater queues the table row on the JavaFX application thread.
						Platform.runLater(() -> properties.registrosProperty().getValue().add(new TablaExtractor(txt.getComprobante().getDatosLocales().getSerieFolio(), respuesta.getErrorGeneral(), respuesta)));
					} else {
						// An invalid TXT goes to the error folder for its type, and the
						// validator's detailed errors are copied into the row's Respuesta.
						ruta = cs.getTxtErrores(cr.getClaveCfdi().getC_TipoDeComprobante()) + dl.getSerieFolio() + ".txt";
						respuesta.setErrorGeneral(resp.getErrorGeneral());
						if (resp.getErroresDetallados() != null && !resp.getErroresDetallados().isEmpty())
							resp.getErroresDetallados().forEach(err -> respuesta.getErroresDetallados().add(err));
						Platform.runLater(() -> properties.registrosProperty().getValue().add(new TablaExtractor(txt.getComprobante().getDatosLocales().getSerieFolio(), respuesta.getErrorGeneral(), respuesta)));
					}

					try {
						File rutaFile = new File(ruta);
						// The parent folders are created when they are missing, so a new path does
						// not make the write fail.
						if (!rutaFile.getParentFile().exists())
							rutaFile.getParentFile().mkdirs();
						txt.escribirTXT(ruta);
						// The invoice is marked processed only when the file exists after writing,
						// whether it was written as valid or as an error.
						if (rutaFile.exists())
							sql.guardaDocumento(v.getID());
					} catch (Exception e) {
						// A write failure is logged and shown in a dialog, and the invoice stays
						// unmarked, so it is retried on the next pass.
						txt.getRespuesta().addErrorDetallado("Error al escribir archivo TXT: " + e.getMessage());
						logger.error("Error al escribir archivo TXT.", e);
						OpenCorasaDialogs.openStackTrace(null , "Error al escribir archivo TXT.", e);
					}
				}
			}
		}
	}
}
