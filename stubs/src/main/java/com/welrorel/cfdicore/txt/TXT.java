/*
 * Sustituto del host Corasa (com.welrorel.cfdicore): el TXT de un comprobante CFDI que arma el plug-in.
 * Valida los datos requeridos y escribe un registro por línea, con los campos separados por '|'.
 */
package com.welrorel.cfdicore.txt;

import com.welrorel.cfdicore.bd.catalogos.Catalogo;
import com.welrorel.cfdicore.objects.Respuesta;
import com.welrorel.cfdicore.txt.comprobante.Comprobante;
import com.welrorel.cfdicore.txt.comprobante.Concepto.DetalleConcepto;
import com.welrorel.cfdicore.txt.comprobante.Concepto.ImpuestosConcepto;
import com.welrorel.cfdicore.txt.comprobante.Impuestos.ImpuestosTrasladados;
import com.welrorel.cfdicore.txt.comprobante.Receptor;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class TXT {

	private final List<DatosAdicionales> etiquetas = new ArrayList<>();
	private Comprobante comprobante;
	private Respuesta respuesta = new Respuesta();

	/** El significado del indicador no se conoce desde el plug-in: se acepta sin efecto. */
	public TXT(boolean indicador) {
	}

	public void addEtiquetas(DatosAdicionales etiqueta) {
		etiquetas.add(etiqueta);
	}

	public Comprobante getComprobante() {
		return comprobante;
	}

	public void setComprobante(Comprobante comprobante) {
		this.comprobante = comprobante;
	}

	public Respuesta getRespuesta() {
		return respuesta;
	}

	public Respuesta validar() {
		respuesta = new Respuesta();
		Comprobante c = comprobante;
		Receptor r = c.getReceptor();
		requerido(r.getRfc(), "el RFC del receptor");
		requerido(r.getNombre(), "el nombre del receptor");
		requerido(r.getUsoCfdi(), "el uso CFDI");
		requerido(c.getFormaPago(), "la forma de pago");
		requerido(c.getMetodoPago(), "el método de pago");
		requerido(c.getMoneda(), "la moneda");
		if (c.getMoneda() != null && !c.getMoneda().getClave().equals("MXN"))
			requerido(c.getTipoCambio(), "el tipo de cambio");
		requerido(c.getLugarExpedicion(), "el lugar de expedición");
		if (c.getConceptos().isEmpty())
			respuesta.addErrorDetallado("El comprobante no tiene conceptos.");
		for (DetalleConcepto con : c.getConceptos()) {
			requerido(con.getClaveProdServ(), "la clave de producto o servicio del concepto " + con.getClaveArticulo());
			requerido(con.getClaveUnidad(), "la clave de unidad del concepto " + con.getClaveArticulo());
		}
		BigDecimal descuento = c.getDescuento() == null ? BigDecimal.ZERO : c.getDescuento();
		BigDecimal total = c.getSubtotal().subtract(descuento).add(c.getImpuestos().getTotalImpuestosTrasladados());
		if (c.getTotal().compareTo(total) != 0)
			respuesta.addErrorDetallado("El total " + c.getTotal() + " no es subtotal - descuento + IVA (" + total + ").");
		respuesta.setExito(respuesta.getErroresDetallados().isEmpty());
		if (!respuesta.isExito())
			respuesta.setErrorGeneral("Comprobante inválido: " + String.join(" ", respuesta.getErroresDetallados()));
		return respuesta;
	}

	private void requerido(Object valor, String campo) {
		if (valor == null || valor.toString().isBlank())
			respuesta.addErrorDetallado("Falta " + campo + ".");
	}

	public void escribirTXT(String ruta) throws IOException {
		Comprobante c = comprobante;
		Receptor r = c.getReceptor();
		List<String> lineas = new ArrayList<>();
		lineas.add(registro("COMPROBANTE", c.getDatosLocales().getSerieFolio(), c.getClaveCfdi(), c.getFormaPago(), c.getMetodoPago(),
				c.getCondicionPago(), c.getMoneda(), c.getTipoCambio(), c.getSubtotal(), c.getDescuento(), c.getTotal(), c.getLugarExpedicion()));
		lineas.add(registro("RECEPTOR", r.getClaveCliente(), r.getRfc(), r.getNombre(), r.getUsoCfdi(), r.getEmail()));
		for (DetalleConcepto con : c.getConceptos()) {
			lineas.add(registro("CONCEPTO", con.getClaveProdServ(), con.getClaveArticulo(), con.getCantidad(), con.getClaveUnidad(), con.getUnidad(),
					con.getDescripcion(), con.getValorUnitario(), con.getImporte(), con.getDescuento()));
			for (ImpuestosConcepto imp : con.getImpuestosConcepto())
				lineas.add(registro("IMPUESTOCONCEPTO", imp.getTipoImpuesto(), imp.getImpuesto(), imp.getTipoFactor(), imp.getTasaCuota(),
						imp.getBase(), imp.getImporte()));
		}
		lineas.add(registro("IMPUESTOS", c.getImpuestos().getTotalImpuestosTrasladados()));
		for (ImpuestosTrasladados t : c.getImpuestos().getListaTrasladados())
			lineas.add(registro("TRASLADO", t.getImpuestoTraslado(), t.getTipoFactor(), t.getTasaCuota(), t.getImporteTraslado()));
		for (DatosAdicionales d : etiquetas)
			lineas.add(registro("ETIQUETA", d.nombre, d.valor));
		Files.write(Paths.get(ruta), lineas, StandardCharsets.UTF_8);
	}

	private static String registro(Object... campos) {
		return Arrays.stream(campos).map(v -> v == null ? "" : v instanceof Catalogo cat ? cat.getClave()
				: v instanceof BigDecimal n ? n.toPlainString() : v.toString()).collect(Collectors.joining("|"));
	}
}
