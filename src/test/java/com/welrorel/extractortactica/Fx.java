/*
 * Test helper that starts JavaFX once per JVM and lets test threads run code on the FX thread,
 * wait for conditions and find windows by title. en queues a Callable and blocks for its result;
 * ventana polls buscar through esperar; extractor opens the plug-in window with inicializar and
 * returns it.
 */
package com.welrorel.extractortactica;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javafx.application.Platform;
import javafx.stage.Stage;
import javafx.stage.Window;

/** Apoyo de las pruebas: el hilo de JavaFX y las ventanas abiertas, como los usa el host. */
class Fx {

	static {
		// Implicit exit is off so the platform stays alive after the last window closes and later
		// tests can open windows again.
		Platform.startup(() -> Platform.setImplicitExit(false));
	}

	static <T> T en(Callable<T> accion) throws Exception {
		FutureTask<T> tarea = new FutureTask<>(accion);
		Platform.runLater(tarea);
		// Waits at most 20 s; the action's exception comes back wrapped in ExecutionException.
		// Called from the FX thread it would block that thread until the timeout.
		return tarea.get(20, TimeUnit.SECONDS);
	}

	static Stage ventana(String titulo) throws Exception {
		esperar(() -> buscar(titulo) != null, 20);
		return buscar(titulo);
	}

	private static Stage buscar(String titulo) {
		try {
			return (Stage) en(() -> Window.getWindows().stream()
					.filter(w -> w instanceof Stage s && titulo.equals(s.getTitle())).findFirst().orElse(null));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Abre la ventana del extractor como el host: con inicializar() del plug-in. */
	static Stage extractor() throws Exception {
		en(() -> {
			new ExtractorTacticaPlugin().inicializar();
			return null;
		});
		return ventana("Extractor Tactica");
	}

	static void esperar(BooleanSupplier condicion, int segundos) throws InterruptedException {
		// Deadline in milliseconds with a long product; the condition is checked before the
		// deadline, so one already true returns at once even with 0 s.
		long fin = System.currentTimeMillis() + segundos * 1000L;
		while (!condicion.getAsBoolean()) {
			if (System.currentTimeMillis() > fin)
				throw new AssertionError("No se cumplió la condición en " + segundos + " s.");
			Thread.sleep(100);
		}
	}
}
