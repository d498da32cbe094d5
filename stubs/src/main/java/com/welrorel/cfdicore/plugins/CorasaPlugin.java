/* Sustituto del host Corasa (com.welrorel.cfdicore): la interfaz de los plug-ins que el host carga. */
package com.welrorel.cfdicore.plugins;

import java.io.IOException;

import javafx.scene.image.Image;
import javafx.scene.input.KeyCombination;

public interface CorasaPlugin {

	void inicializar() throws Exception;

	void detener();

	String getNombrePlugin();

	Image getIcono() throws IOException;

	KeyCombination getAccelerator();
}
