/* Sustituto del host Corasa (com.welrorel.cfdicore): catálogos del SAT, de un archivo con los renglones que usa el plug-in. */
package com.welrorel.cfdicore.bd;

import com.welrorel.cfdicore.bd.catalogos.Catalogo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class CatalogosDAO {

	/** La entrada del catálogo cuya clave o descripción es clave; null cuando no hay. */
	public static <T extends Catalogo> T getCatalogo(Class<T> catalogo, String clave) throws Exception {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				CatalogosDAO.class.getResourceAsStream("/catalogos.txt"), StandardCharsets.UTF_8))) {
			String linea;
			while ((linea = in.readLine()) != null) {
				String[] campos = linea.split("\\|");
				if (campos[0].equals(catalogo.getSimpleName())
						&& (campos[1].equalsIgnoreCase(clave) || campos[2].equalsIgnoreCase(clave))) {
					T entrada = catalogo.getDeclaredConstructor().newInstance();
					entrada.setClave(campos[1]);
					return entrada;
				}
			}
		}
		return null;
	}
}
