/*
 * Holds the extractor's settings (server, database, user, database password and delay in
 * milliseconds) as keyed entries in the inherited Configuracion store, loaded from and written
 * back to Sistema/configE.xml. A single lazily created instance is shared by everyone who calls
 * getInstance. Setters change only the in-memory entries until writeConfig runs.
 */
package com.welrorel.extractortactica.configuracion;

import com.welrorel.cfdicore.configuracion.Configuracion;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;

import java.io.File;
import java.io.IOException;

public class ConfiguracionTactica extends Configuracion {

    /**
     * Shared instance; it stays null until the first getInstance call builds it.
     */
    private static ConfiguracionTactica instance = null;

    private ConfiguracionTactica(File xml) throws IOException {
       super(xml);
    }

    private ConfiguracionTactica() {
       super();
    }

    public static ConfiguracionTactica getInstance() {
        if (instance == null) {
            try {
                // The path is relative, so it resolves against the process working directory: a
                // program started in directory X reads X/Sistema/configE.xml.
                File f = new File("Sistema" + File.separator + "configE.xml");
                instance = new ConfiguracionTactica(f);
            } catch (IOException ex) {
                // A read failure is reported to the user and replaced by an empty configuration,
                // so callers get an instance rather than an exception.
                OpenCorasaDialogs.openStackTrace("Ocurrió un error al leer el archivo de configuración.\n"
                        + "Se inicializará una configuración en blanco.", ex);
                instance = new ConfiguracionTactica();
            }
        }
        return instance;
    }
    
    public void writeConfig() throws Exception {
        // Writes to the same relative path that getInstance reads, so the saved file is the one
        // loaded on the next start.
        File f = new File("Sistema" + File.separator + "configE.xml");
        super.escribirConfiguracion(f);

    }
    // ****************************************
    // * Getters y Setters
    // ****************************************
    /**
     * @return the servidor
     */
    public String getServidor() {
        return getConfiguracion("servidor");
    }

    /**
     * @param servidor the servidor to set
     */
    public void setServidor(String servidor) {
        super.agregarConfiguracion("servidor", servidor);
    }


    /**
     * @return the bd
     */
    public String getBd() {
        return getConfiguracion("bd");
    }

    /**
     * @param bd the bd to set
     */
    public void setBd(String bd) {
        super.agregarConfiguracion("bd",bd);
    }

    /**
     * @return the usuario
     */
    public String getUsuario() {
        return getConfiguracion("usuario");
    }

    /**
     * @param usuario the usuario to set
     */
    public void setUsuario(String usuario) {
        super.agregarConfiguracion("usuario",usuario);
    }

    /**
     * @return the password
     */
    public String getPasswordBD() {
        return getConfiguracion("passwordBD");
    }
    /**
     * @param password the password to set
     */
    public void setPasswordBD(String password) {
        super.agregarConfiguracion("passwordBD",password);
    }

    public long getDelayMs() {
        // Read through the long-valued lookup; setDelayMs stores the value under the same delayMs
        // key.
        return getConfiguracionL("delayMs");
    }

    public void setDelayMs(long delayMs) {
        super.agregarConfiguracion("delayMs", delayMs);
    }

}
