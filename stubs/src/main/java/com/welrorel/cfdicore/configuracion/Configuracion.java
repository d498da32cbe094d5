/* Sustituto del host Corasa (com.welrorel.cfdicore): configuración de claves y valores en un archivo XML. */
package com.welrorel.cfdicore.configuracion;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class Configuracion {

	private final Properties valores = new Properties();

	/** Una configuración en blanco. */
	public Configuracion() {
	}

	/** Un archivo que no existe es una configuración en blanco. */
	public Configuracion(File xml) throws IOException {
		if (xml.exists()) {
			try (InputStream in = new FileInputStream(xml)) {
				valores.loadFromXML(in);
			}
		}
	}

	public String getConfiguracion(String clave) {
		return valores.getProperty(clave);
	}

	public long getConfiguracionL(String clave) {
		String valor = getConfiguracion(clave);
		return valor == null ? 0 : Long.parseLong(valor);
	}

	public void agregarConfiguracion(String clave, String valor) {
		valores.setProperty(clave, valor == null ? "" : valor);
	}

	public void agregarConfiguracion(String clave, long valor) {
		agregarConfiguracion(clave, String.valueOf(valor));
	}

	public void escribirConfiguracion(File xml) throws IOException {
		xml.getAbsoluteFile().getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(xml)) {
			valores.storeToXML(out, null);
		}
	}
}
