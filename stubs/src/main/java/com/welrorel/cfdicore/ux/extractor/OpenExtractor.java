/* Sustituto del host Corasa (com.welrorel.cfdicore): arma la ventana de un extractor (tabla y botones). */
package com.welrorel.cfdicore.ux.extractor;

import com.welrorel.cfdicore.Util;

import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.ToolBar;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

public class OpenExtractor {

	public Stage openExtractor(ExtractorController controller, String titulo) {
		TableColumn<TablaExtractor, String> folio = new TableColumn<>("Folio");
		folio.setCellValueFactory(new PropertyValueFactory<>("folio"));
		TableColumn<TablaExtractor, String> mensaje = new TableColumn<>("Mensaje");
		mensaje.setCellValueFactory(new PropertyValueFactory<>("mensaje"));
		mensaje.setPrefWidth(450);
		controller.tabla.getColumns().add(folio);
		controller.tabla.getColumns().add(mensaje);
		controller.tabla.itemsProperty().bind(controller.properties.registrosProperty());

		Button play = boton("play", "Iniciar", controller::play);
		play.disableProperty().bind(controller.properties.disablePlayProperty());
		Button stop = boton("stop", "Detener", controller::stop);
		stop.disableProperty().bind(controller.properties.disableStopProperty());
		Button config = boton("config", "Configurar", controller::config);

		Stage stage = new Stage();
		stage.setTitle(titulo);
		stage.getIcons().add(Util.getLogoCorasa());
		stage.setScene(new Scene(new BorderPane(controller.tabla, new ToolBar(play, stop, config), null, null, null), 600, 400));
		controller.inicializarConfiguracion();
		return stage;
	}

	private static Button boton(String id, String texto, Runnable accion) {
		Button boton = new Button(texto);
		boton.setId(id);
		boton.setOnAction(ev -> accion.run());
		return boton;
	}
}
