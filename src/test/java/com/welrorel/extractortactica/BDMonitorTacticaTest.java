/*
 * Integration tests that fill the local tactica database with invoice rows and then check the TXT
 * files and the list of processed IDs the extractor leaves behind. Before each test, limpiar
 * empties every table the tests touch, reloads one customer with its address, three products, the
 * currency quote MC1 of 20 and one pedido, deletes the TXT folder and points ConfiguracionTactica
 * at the same database as bd. The first test drives the extractor window through its play and stop
 * buttons on the JavaFX thread via Fx; the second calls BDMonitorTactica.monitorear directly for
 * two passes. factura and ejecutar write the SQL, and procesados reads back the recorded IDs in
 * sorted order.
 */
package com.welrorel.extractortactica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welrorel.cfdicore.ux.extractor.ExtractorProperties;
import com.welrorel.cfdicore.ux.extractor.TablaExtractor;
import com.welrorel.extractortactica.bd.TacticaBDE;
import com.welrorel.extractortactica.configuracion.ConfiguracionTactica;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.sql2o.Connection;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TableView;

/** Extracción de la base de datos de Tactica (MariaDB local, creada por .ci/run) a los TXT del host. */
class BDMonitorTacticaTest {

	/**
	 * Rows every test relies on: fiscal F1 points at address D1, products P1, P2 and PX supply the
	 * catalog keys seen in the CONCEPTO lines, MC1 is the quote for the USD anticipo and PED1 is
	 * the pedido that anticipo and finiquito share. Statements are separated by ';' because
	 * ejecutar splits on it.
	 */
	private static final String CLIENTE = """
			INSERT INTO direcciones VALUES ('D1', 'Av. Juárez # 100', 'Centro', 'Monterrey', 'Nuevo León', '64000');
			INSERT INTO fiscal VALUES ('F1', 'Cliente Uno SA de CV', 'CUN-010101-AB1', 'D1');
			INSERT INTO productos VALUES ('P1', 'H87', '43211500'), ('P2', 'E48', '84111506'), ('PX', 'H87', '99999999');
			INSERT INTO monedacotizaciones VALUES ('MC1', 20);
			INSERT INTO pedidos VALUES ('PED1')""";

	/**
	 * Connection used only for setup and checks, built from the same four values that limpiar
	 * writes into ConfiguracionTactica.
	 */
	private final TacticaBDE bd = new TacticaBDE("localhost", "tactica", "tactica", "tactica");

	/** El monitor pinta la tabla en el hilo de JavaFX. */
	BDMonitorTacticaTest() throws Exception {
		// Touching Fx runs its static initializer, so the JavaFX platform is up before limpiar or
		// any test opens a window.
		Fx.en(() -> null);
	}

	@BeforeEach
	void limpiar() throws Exception {
		// Clears corasa.procesados too, so IDs recorded by an earlier test cannot make the
		// extractor skip this test's invoices; CLIENTE is appended to reload the base rows.
		ejecutar("DELETE FROM corasa.procesados; DELETE FROM facturas; DELETE FROM fiscal; DELETE FROM direcciones; DELETE FROM adicional;"
				+ "DELETE FROM comercial; DELETE FROM monedacotizaciones; DELETE FROM facturasitems; DELETE FROM productos;"
				+ "DELETE FROM financiacioncuotas; DELETE FROM pedidos;" + CLIENTE);
		// Output from the previous test is removed so checks such as A400 existing only under
		// Errores see this test's files alone.
		File txt = new File("TXT");
		if (txt.exists())
			try (Stream<Path> rutas = Files.walk(txt.toPath())) {
				// Deepest paths first, because File.delete does not remove a folder that still has
				// entries.
				rutas.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		// Both tests start the extractor without passing connection data, so the shared singleton
		// is set here; ConfiguracionTacticaTest can leave it blank or pointing elsewhere.
		ConfiguracionTactica c = ConfiguracionTactica.getInstance();
		c.setServidor("localhost");
		c.setBd("tactica");
		c.setUsuario("tactica");
		c.setPasswordBD("tactica");
	}

	/** Iniciar y Detener en la ventana del extractor, como el host la abre. */
	@Test
	void iniciarExtraeLaFacturaYDetenerTerminaElCiclo() throws Exception {
		// Invoice ID 1 in MXN with one item of 2 × 1000 at 16%: subtotal 2000.00, tax 320.00,
		// total 2320.00 as asserted below; the '#1234' in the payment text is expected back as the
		// nocta ETIQUETA.
		factura(1, "1 FACTURA 100%", "A100", "R1", null, 1, "Transferencia#1234");
		ejecutar("INSERT INTO facturasitems (IDFactura, IDProducto, Codigo, Cantidad, Unidad, Descripcion, ImporteUnitario1, Impuesto)"
				+ " VALUES ('R1', 'P1', 'LAP-1', 2, 'PZA', 'Laptop', 1000, 16)");
		Scene extractor = Fx.extractor().getScene();
		// Fired through runLater without waiting, so this thread can poll; extraction then runs
		// apart from the test, which is why every later check waits with a time limit.
		Platform.runLater(((Button) extractor.lookup("#play"))::fire);
		File pendiente = new File("TXT/Pendientes/I/A100.txt");
		Fx.esperar(pendiente::exists, 40);

		List<String> lineas = Files.readAllLines(pendiente.toPath());
		// Fields follow TXT.escribirTXT: serie-folio, tipo, forma, método, condición, moneda, tipo
		// de cambio, subtotal, descuento, total, lugar; tipo de cambio and descuento are empty for
		// an MXN invoice without anticipo.
		assertEquals("COMPROBANTE|A100|I|03|PUE|Crédito|MXN||2000.00||2320.00|64000", lineas.get(0));
		// Third line of the file, after COMPROBANTE and RECEPTOR; P1 gives 43211500 and H87, and
		// the empty last field is the concept's descuento.
		assertEquals("CONCEPTO|43211500|LAP-1|2.0000|H87|PZA|Laptop|1000.00|2000.00|", lineas.get(2));
		assertTrue(lineas.contains("ETIQUETA|nocta|1234"));
		// Polled rather than asserted once, since the ID is recorded by the running extraction;
		// procesados wraps its checked exception so it fits this BooleanSupplier.
		Fx.esperar(() -> procesados().equals(List.of("1")), 10);
		TableView<?> tabla = (TableView<?>) extractor.lookup(".table-view");
		Fx.esperar(() -> tabla.getItems().size() == 1, 10);
		assertEquals("A100", ((TablaExtractor) tabla.getItems().get(0)).getFolio());

		// Fx.en returns only after the handler has run on the FX thread, so the button states
		// checked next already reflect the stop.
		Fx.en(() -> {
			((Button) extractor.lookup("#stop")).fire();
			return null;
		});
		assertFalse(extractor.lookup("#play").isDisabled());
		assertTrue(extractor.lookup("#stop").isDisabled());
		// Passes once no live thread has a stack frame in TaskIniciarExtractorTactica within 10 s,
		// meaning the extraction loop ended after stop.
		Fx.esperar(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
				.noneMatch(f -> f.getClassName().equals(TaskIniciarExtractorTactica.class.getName())), 10);
	}

	/** Anticipo en USD, su finiquito, un producto sin clave del catálogo y una factura ya procesada, en una pasada;
	 * en la siguiente, un Nombre desconocido no detiene a las demás. */
	@Test
	void anticipoFiniquitoErroresYProcesados() throws Exception {
		// factura gives both the anticipo (moneda 2, quote MC1) and the finiquito the pedido PED1;
		// A400 and A500 are plain MXN invoices.
		factura(2, "2 FACTURA ANTICIPO", "A200", "R2", "MC1", 2, "Efectivo");
		factura(3, "3 FACTURA FINIQUITO", "A300", "R3", null, 1, "Vales");
		factura(4, "1 FACTURA 100%", "A400", "R4", null, 1, "Efectivo");
		factura(5, "1 FACTURA 100%", "A500", "R5", null, 1, "Efectivo");
		// R3 has no items of its own; its Laptop concept in A300 is expected to come through the
		// pedido shared with R2. Pre-recording ID 5 means A500 must be skipped.
		ejecutar("INSERT INTO facturasitems (IDFactura, IDProducto, Codigo, Cantidad, Unidad, Descripcion, ImporteUnitario1, Impuesto) VALUES"
				+ " ('R2', 'P2', 'CUOTA', 1, 'SER', 'Anticipo 70%', 14000, 16), ('R2', 'P1', 'LAP-1', 1, 'PZA', 'Laptop', 20000, 16),"
				+ " ('R4', 'PX', 'X-1', 1, 'PZA', 'Sin clave', 10, 16), ('R5', 'P1', 'LAP-1', 1, 'PZA', 'Laptop', 10, 16);"
				+ "INSERT INTO financiacioncuotas VALUES ('R2', 'PED1', 1); INSERT INTO corasa.procesados VALUES ('5')");
		// One pass on the test thread without the window; the files are read right after it
		// returns, with no waiting.
		new BDMonitorTactica().monitorear(new ExtractorProperties());

		List<String> anticipo = Files.readAllLines(Path.of("TXT/Pendientes/I/A200.txt"));
		// USD amounts are the MXN ones divided by the quote: 14000 / 20 = 700.00, and 700.00 ×
		// 1.16 = 812.00; tipo de cambio is written as 20.0000.
		assertEquals("COMPROBANTE|A200|I|01|PPD|Crédito|USD|20.0000|700.00||812.00|64000", anticipo.get(0));
		// The CUOTA item is written with unidad ANTICIPO in place of its row value SER.
		assertEquals("CONCEPTO|84111506|CUOTA|1.0000|E48|ANTICIPO|Anticipo 70%|700.00|700.00|", anticipo.get(2));
		// Only the anticipo concept is written; the Laptop item on R2 is left out.
		assertEquals(1, anticipo.stream().filter(l -> l.startsWith("CONCEPTO|")).count());
		List<String> finiquito = Files.readAllLines(Path.of("TXT/Pendientes/I/A300.txt"));
		// Subtotal 20000.00 less descuento 14000.00 (the anticipo) leaves 6000.00; tax 6000 × 0.16
		// = 960, so total 6000 + 960 = 6960.00, which also passes TXT.validar's total check.
		// 'Vales' must give forma 99.
		assertEquals("COMPROBANTE|A300|I|99|PUE|Crédito|MXN||20000.00|14000.00|6960.00|64000", finiquito.get(0));
		assertEquals("CONCEPTO|43211500|LAP-1|1.0000|H87|PZA|Laptop|20000.00|20000.00|14000.00", finiquito.get(2));
		// Tax base is 6000.00, the importe less the concept's descuento, not the full 20000.
		assertEquals("IMPUESTOCONCEPTO|Trasladado|002|Tasa|0.16|6000.00|960.0000", finiquito.get(3));
		// A400 uses PX, whose key the test expects to be rejected: its file goes to Errores and
		// not to Pendientes.
		assertTrue(new File("TXT/Errores/I/A400.txt").exists());
		assertFalse(new File("TXT/Pendientes/I/A400.txt").exists());
		assertFalse(new File("TXT/Pendientes/I/A500.txt").exists());
		// ID 4 is recorded although it failed, and 5 stays recorded without a file being written.
		assertEquals(List.of("2", "3", "4", "5"), procesados());

		factura(6, "4 NOTA DE CREDITO", "A600", "R6", null, 1, "Efectivo");
		factura(7, "1 FACTURA 100%", "A700", "R7", null, 1, "Efectivo");
		ejecutar("INSERT INTO facturasitems (IDFactura, IDProducto, Codigo, Cantidad, Unidad, Descripcion, ImporteUnitario1, Impuesto)"
				+ " VALUES ('R7', 'P1', 'LAP-1', 1, 'PZA', 'Laptop', 10, 16)");
		new BDMonitorTactica().monitorear(new ExtractorProperties());
		assertTrue(new File("TXT/Pendientes/I/A700.txt").exists());
		// ID 6 is left out of procesados while 7 is added and written.
		assertEquals(List.of("2", "3", "4", "5", "7"), procesados());
	}

	/**
	 * Inserts one facturas row with Estado 1 and FechaCreacion NOW(), plus one adicional and one
	 * comercial row keyed by recId; moneda 2 gets the G01 adicional values, any other moneda the
	 * general ones. Values are pasted into the SQL text, so none may hold a quote or a ';'.
	 */
	private void factura(int id, String nombre, String numero, String recId, String cotizacion, int moneda, String formaPago) throws Exception {
		// Only names containing ANTICIPO or FINIQUITO get IDPedido PED1, the pedido that
		// financiacioncuotas links R2 to.
		String pedido = nombre.contains("ANTICIPO") || nombre.contains("FINIQUITO") ? "'PED1'" : "NULL";
		ejecutar("INSERT INTO facturas (ID, Nombre, Numero, IDFiscalFactura, RecID, IDPedido, NroMoneda, IDCotizacionMoneda, FechaCreacion, Estado)"
				+ " VALUES (" + id + ", '" + nombre + "', '" + numero + "', 'F1', '" + recId + "', " + pedido + ", " + moneda + ", "
				+ (cotizacion == null ? "NULL" : "'" + cotizacion + "'") + ", NOW(), 1);"
				+ "INSERT INTO adicional VALUES ('" + recId + "', " + (moneda == 2 ? "'G01', 'Pago en parcialidades o diferido'" : "'Gastos generales', 'Pago en una sola exhibición'") + ");"
				+ "INSERT INTO comercial VALUES ('" + recId + "', '" + formaPago + "')");
	}

	private void ejecutar(String sentencias) throws Exception {
		try (Connection con = bd.getConnection()) {
			// Each piece after splitting on ';' runs as its own update on one connection;
			// whitespace-only pieces are not skipped, so callers never end the text with ';'.
			for (String sentencia : sentencias.split(";"))
				con.createQuery(sentencia).executeUpdate();
		}
	}

	private List<String> procesados() {
		try {
			// Sorted so the comparisons with List.of do not depend on the order the IDs come back
			// in.
			return bd.getProcesados().stream().sorted().toList();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
