/* Sustituto del host Corasa (com.welrorel.cfdicore): el diálogo de error con la traza de la excepción. */
package com.welrorel.cfdicore.ux;

import java.io.PrintWriter;
import java.io.StringWriter;

import javafx.application.Platform;
import javafx.scene.control.Alert;
import javafx.scene.control.TextArea;
import javafx.stage.Window;

public class OpenCorasaDialogs {

	public static void openStackTrace(String mensaje, Exception ex) {
		openStackTrace(null, mensaje, ex);
	}

	/** Se muestra en el hilo de JavaFX: quien llama puede estar en el hilo del monitor. */
	public static void openStackTrace(Window owner, String mensaje, Exception ex) {
		StringWriter traza = new StringWriter();
		ex.printStackTrace(new PrintWriter(traza));
		Platform.runLater(() -> {
			Alert alert = new Alert(Alert.AlertType.ERROR, mensaje);
			alert.initOwner(owner);
			alert.setTitle("Error");
			TextArea texto = new TextArea(traza.toString());
			texto.setEditable(false);
			alert.getDialogPane().setExpandableContent(texto);
			alert.show();
		});
	}
}
