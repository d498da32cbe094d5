/*
 * Runs a background JavaFX task that calls BDMonitorTactica.monitorear with the properties given
 * at construction, over and over until the task is cancelled, pausing between passes. The monitor
 * is created once, on the first call, and kept in a field that detener clears. A failed pass is
 * logged and the loop goes on; a failure outside the loop is shown in a stack-trace dialog and
 * logged.
 */
package com.welrorel.extractortactica;

import com.welrorel.cfdicore.ux.OpenCorasaDialogs;
import com.welrorel.cfdicore.ux.extractor.ExtractorProperties;
import com.welrorel.extractortactica.configuracion.ConfiguracionTactica;

import javafx.concurrent.Task;

import org.apache.log4j.Logger;

public class TaskIniciarExtractorTactica extends Task<Void>{
	private final Logger logger = Logger.getLogger(TaskIniciarExtractorTactica.class);
	private final ExtractorProperties properties;
	private BDMonitorTactica mon;
	
	public TaskIniciarExtractorTactica(ExtractorProperties properties) {
		this.properties = properties;
	}

	/**
	 * Builds a monitor only when none is held, so a call while mon is set returns at once without
	 * starting a second loop.
	 */
	@Override
	public Void call() {
		try {
			if(mon==null) {
				mon = new BDMonitorTactica();
				while(!isCancelled()) {
					try {
						mon.monitorear(properties);
						// The pause is never below 2000 ms: a configured delay of 500 gives 2000,
						// while 5000 is used as is.
						if(ConfiguracionTactica.getInstance().getDelayMs()>=2000) {
							Thread.sleep(ConfiguracionTactica.getInstance().getDelayMs());
						}else {
							Thread.sleep(2000);
						}
					}catch(Exception e) {
						logger.error("Error al monitorear base de datos.", e);
					}
				}
			}
		}catch (Exception ex) {
			OpenCorasaDialogs.openStackTrace("Error al iniciar monitor de carpetas.",ex);
			logger.error("Error al iniciar monitor de carpetas.",ex);
		}
		return null;
	}

	public void detener(){
		cancel();
		mon = null;
	}
}
