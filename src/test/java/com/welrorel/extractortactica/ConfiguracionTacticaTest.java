/*
 * UI tests of the Tactica configurator as reached from the extractor window. The first fills the
 * connection fields, saves, confirms the success dialog, reads Sistema/configE.xml back with
 * Configuracion and reopens the configurator to see the saved values. The second plants an
 * unreadable configE.xml, resets the ConfiguracionTactica singleton and checks that a blank
 * configuration results and can be written back. Controls are read and changed on the JavaFX
 * thread through Fx.en, while presses that open windows go through Platform.runLater so this
 * thread can poll for them by title.
 */
package com.welrorel.extractortactica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.welrorel.cfdicore.configuracion.Configuracion;
import com.welrorel.extractortactica.configuracion.ConfiguracionTactica;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

class ConfiguracionTacticaTest {

	private static final String TITULO = "Configurador Extractor Tactica";

	/** El botón de configuración del extractor abre el configurador; Guardar escribe Sistema/configE.xml. */
	@Test
	void guardaLaConexionYSubeElRetardoA3500() throws Exception {
		Scene extractor = Fx.extractor().getScene();
		Platform.runLater(((Button) extractor.lookup("#config"))::fire);
		Scene config = Fx.ventana(TITULO).getScene();
		Fx.en(() -> {
			texto(config, "#servidor").setText("localhost");
			texto(config, "#bd").setText("tactica");
			texto(config, "#usuario").setText("tactica");
			texto(config, "#password").setText("tactica");
			// 1000 is typed here, yet both the file and the reopened field must show 3500.
			texto(config, "#delayMs").setText("1000");
			return null;
		});
		Platform.runLater(((Button) config.lookup("#guardar"))::fire);
		Stage mensaje = Fx.ventana("Correcto");
		Fx.en(() -> {
			DialogPane dialogo = (DialogPane) mensaje.getScene().getRoot().lookup(".dialog-pane");
			((Button) dialogo.lookupButton(ButtonType.OK)).fire();
			return null;
		});
		// The file is read only after the configurator has closed, once saving is done.
		Fx.esperar(() -> !config.getWindow().isShowing(), 20);

		Configuracion guardada = new Configuracion(new File("Sistema", "configE.xml"));
		assertEquals("localhost", guardada.getConfiguracion("servidor"));
		assertEquals("tactica", guardada.getConfiguracion("bd"));
		assertEquals("tactica", guardada.getConfiguracion("usuario"));
		assertEquals("tactica", guardada.getConfiguracion("passwordBD"));
		assertEquals(3500, guardada.getConfiguracionL("delayMs"));

		// Reopening must fill the fields from the saved values, including the raised delay.
		Platform.runLater(((Button) extractor.lookup("#config"))::fire);
		Stage otraVez = Fx.ventana(TITULO);
		assertEquals("localhost", Fx.en(() -> texto(otraVez.getScene(), "#servidor").getText()));
		assertEquals("3500", Fx.en(() -> texto(otraVez.getScene(), "#delayMs").getText()));
		Fx.en(() -> {
			otraVez.close();
			return null;
		});
	}

	/** Un configE.xml ilegible da una configuración en blanco, que el configurador puede guardar. */
	@Test
	void unArchivoIlegibleDaUnaConfiguracionEnBlanco() throws Exception {
		File archivo = new File("Sistema", "configE.xml");
		Files.writeString(archivo.toPath(), "esto no es xml");
		// Clears the cached singleton by reflection, so getInstance reads the broken file instead
		// of returning an instance left by an earlier test.
		Field instance = ConfiguracionTactica.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);

		ConfiguracionTactica c = ConfiguracionTactica.getInstance();
		assertNotNull(c);
		assertNull(c.getServidor());
		// Reading the broken file is expected to open an Error window; it is closed so it does not
		// stay open into later tests.
		Stage error = Fx.ventana("Error");
		Fx.en(() -> {
			error.close();
			return null;
		});
		c.writeConfig();
		// The rewritten file must parse again, with servidor still absent.
		assertNull(new Configuracion(archivo).getConfiguracion("servidor"));
	}

	private static TextField texto(Scene scene, String id) {
		return (TextField) scene.lookup(id);
	}
}
