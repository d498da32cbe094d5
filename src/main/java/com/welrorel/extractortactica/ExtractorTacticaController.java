/*
 * A JavaFX extractor controller that loads the configuration, starts and stops a background
 * TaskIniciarExtractorTactica, and opens a modal configuration window. play and stop switch which
 * button is enabled. Only one task exists at a time.
 */
package com.welrorel.extractortactica;

import com.welrorel.cfdicore.Util;
import com.welrorel.cfdicore.configuracion.cfdi.ConfiguracionCFDi;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;
import com.welrorel.cfdicore.ux.extractor.ExtractorController;
import com.welrorel.extractortactica.configuracion.ConfiguracionTactica;

import java.io.IOException;

import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Modality;
import javafx.stage.Stage;

import org.apache.log4j.Logger;

public class ExtractorTacticaController extends ExtractorController {

	private final Logger logger = Logger.getLogger(ExtractorTacticaController.class);

	/**
	 * Non-null while a task is running; stop clears it so that the next play creates a fresh task.
	 */
	private TaskIniciarExtractorTactica task;

	@Override
	public void inicializarConfiguracion() {
		try {
			// Loading both singletons here surfaces configuration errors early; a failure is only
			// logged.
			ConfiguracionCFDi.getInstance().getConfiguracionDatabase();
			ConfiguracionTactica.getInstance();
		} catch (Exception ex) {
			logger.error("Error al traer configuración.", ex);
		}
	}

	@Override
	public void play() {
		properties.disablePlayProperty().setValue(true);
		properties.disableStopProperty().setValue(false);
		// A second play while a task exists starts no new thread.
		if (task == null) {
			task = new TaskIniciarExtractorTactica(properties);
			Thread t = new Thread(task);
			// As a daemon thread, the task does not keep the JVM alive after the window closes.
			t.setDaemon(true);
			t.start();
		}
	}

	@Override
	public void stop() {
		properties.disablePlayProperty().setValue(false);
		properties.disableStopProperty().setValue(true);
		if (task != null) {
			// The task is told to stop, and its reference is dropped without waiting for the
			// thread to end.
			task.detener();
			task = null;
		}
	}

	@Override
	public void config() {
		try {
			FXMLLoader loader = new FXMLLoader();
			Parent root = loader.load(this.getClass().getResource("/fxml/ConfiguracionTactica.fxml").openStream());
			Scene scene = new Scene(root);
			Stage stage = new Stage();
			stage.setTitle("Configurador Extractor Tactica");
			stage.getIcons().add(Util.getLogoCorasa());

			stage.setScene(scene);
			// The window is modal over the table's window, and showAndWait blocks until the
			// configuration window closes.
			stage.initOwner(tabla.getScene().getWindow());
			stage.initModality(Modality.APPLICATION_MODAL);
			stage.showAndWait();

		} catch (IOException e) {
			logger.error("Error al abrir la configuración del extractor.", e);
			OpenCorasaDialogs.openStackTrace("Error al abrir la configuración del extractor.", e);
		}
	}
}
