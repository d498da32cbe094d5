/*
 * Sustituto del host Corasa (com.welrorel.cfdicore): el lanzador más corto que hace la parte del host.
 * Arranca JavaFX y la salida de log4j a consola, crea el plug-in cuya clase se nombra en la línea de
 * comandos y muestra una ventana con su entrada de menú (nombre, icono y atajo): marcarla llama a
 * inicializar(), desmarcarla a detener().
 */
package com.welrorel.cfdicore;

import com.welrorel.cfdicore.plugins.CorasaPlugin;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.CheckMenuItem;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

import org.apache.log4j.BasicConfigurator;

public class Corasa {

	public static void main(String[] args) throws Exception {
		BasicConfigurator.configure();
		CorasaPlugin plugin = (CorasaPlugin) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		Platform.startup(() -> {
			try {
				CheckMenuItem entrada = new CheckMenuItem(plugin.getNombrePlugin(), new ImageView(plugin.getIcono()));
				entrada.setAccelerator(plugin.getAccelerator());
				entrada.setOnAction(ev -> {
					try {
						if (entrada.isSelected())
							plugin.inicializar();
						else
							plugin.detener();
					} catch (Exception ex) {
						OpenCorasaDialogs.openStackTrace("Error en el plug-in " + plugin.getNombrePlugin() + ".", ex);
					}
				});
				Stage stage = new Stage();
				stage.setTitle("Corasa");
				stage.getIcons().add(Util.getLogoCorasa());
				stage.setScene(new Scene(new BorderPane(null, new MenuBar(new Menu("Plug-ins", null, entrada)), null, null, null), 400, 200));
				stage.show();
			} catch (Exception ex) {
				OpenCorasaDialogs.openStackTrace("Error al cargar el plug-in.", ex);
			}
		});
	}
}
