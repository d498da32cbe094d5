/* Sustituto del host Corasa (com.welrorel.cfdicore): la base del controlador de la ventana de un extractor. */
package com.welrorel.cfdicore.ux.extractor;

import javafx.scene.control.TableView;

public abstract class ExtractorController {

	protected ExtractorProperties properties = new ExtractorProperties();
	protected TableView<TablaExtractor> tabla = new TableView<>();

	public abstract void inicializarConfiguracion();

	public abstract void play();

	public abstract void stop();

	public abstract void config();
}
