/*
 * Tests the plug-in as the host uses it: the menu entry data (name, a 16 × 16 icon that loads
 * without error, Ctrl+E) and the window that inicializar shows, with its table and its play, stop
 * and config buttons, stop starting disabled.
 */
package com.welrorel.extractortactica;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import javafx.scene.image.Image;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.stage.Stage;

class ExtractorTacticaPluginTest {

	@Test
	void seRegistraEnElHost() throws Exception {
		ExtractorTacticaPlugin plugin = new ExtractorTacticaPlugin();
		assertEquals("Extractor Tactica", plugin.getNombrePlugin());
		Image icono = plugin.getIcono();
		assertFalse(icono.isError());
		assertEquals(16, icono.getWidth());
		assertEquals(16, icono.getHeight());
		assertEquals(new KeyCodeCombination(KeyCode.E, KeyCombination.CONTROL_DOWN), plugin.getAccelerator());
	}

	@Test
	void abreLaMismaVentanaYLaOculta() throws Exception {
		Stage stage = Fx.extractor();
		assertTrue(stage.isShowing());
		assertNotNull(stage.getScene().lookup(".table-view"));
		assertFalse(stage.getScene().lookup("#play").isDisabled());
		assertTrue(stage.getScene().lookup("#stop").isDisabled());
		assertNotNull(stage.getScene().lookup("#config"));

		// A second inicializar through Fx.extractor must still give this same Stage.
		assertSame(stage, Fx.extractor());
		Fx.en(() -> {
			// detener on a new plug-in instance must hide the window opened earlier, so the window
			// is not tied to the instance that opened it.
			new ExtractorTacticaPlugin().detener();
			return null;
		});
		assertFalse(stage.isShowing());
	}
}
