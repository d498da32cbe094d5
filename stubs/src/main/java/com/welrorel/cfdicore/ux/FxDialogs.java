/* Sustituto del host Corasa (com.welrorel.cfdicore): el diálogo de mensajes del host. */
package com.welrorel.cfdicore.ux;

import javafx.scene.control.Alert;
import javafx.stage.Window;

public class FxDialogs {

	public static void messageDialog(Window owner, String titulo, String encabezado, String contenido, Alert.AlertType tipo) {
		Alert alert = new Alert(tipo, contenido);
		alert.initOwner(owner);
		alert.setTitle(titulo);
		alert.setHeaderText(encabezado);
		alert.showAndWait();
	}
}
