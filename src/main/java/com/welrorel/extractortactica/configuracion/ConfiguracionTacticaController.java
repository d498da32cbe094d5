/*
 * Backs the settings form. Its text fields and save button are bound two-way to a
 * ConfiguracionTacticaProperties object, and the fields are filled from the shared
 * ConfiguracionTactica. Pressing save copies the bound values back into it and writes the file.
 * While saving, the button shows a busy label and is disabled through the same properties. On
 * success a confirmation is shown and the window closes; on failure the error is logged and shown.
 */
package com.welrorel.extractortactica.configuracion;

import com.welrorel.cfdicore.ux.FxDialogs;
import com.welrorel.cfdicore.ux.OpenCorasaDialogs;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.util.converter.NumberStringConverter;

import org.apache.log4j.Logger;

public class ConfiguracionTacticaController implements Initializable {

    private final Logger logger = Logger.getLogger(ConfiguracionTacticaController.class);

    // *****************************************
    // Variables y Objetos
    // *****************************************
    private ConfiguracionTacticaProperties properties;
    /**
     * Shared configuration, taken in cargarConfiguracion and written by the save handler.
     */
    private ConfiguracionTactica c;

    // *****************************************
    // Objetos y componentes FXML
    // *****************************************

    @FXML
    private TextField servidor;
    @FXML
    private TextField bd;
    @FXML
    private TextField usuario;
    @FXML
    private PasswordField password;
    @FXML
    private TextField delayMs;
    @FXML
    private Button guardar;

    /**
     * Initializes the controller class.
     */
    @Override
    public void initialize(URL location, ResourceBundle resources) {

        // Bindings must exist before loading, because the setText calls in cargarConfiguracion
        // reach the properties only through them, and the save handler reads the properties.
        bindings();
        cargarConfiguracion();

        guardar.setOnAction(ev -> {
            properties.guardarProperty().setValue("Guardando . . .");
            properties.disableGuardarProperty().setValue(true);

            try {
                c.setServidor(properties.stringServidorProperty().getValue());
                c.setBd(properties.stringBdProperty().getValue());
                c.setUsuario(properties.stringUserProperty().getValue());
                c.setPasswordBD(properties.stringPasswordProperty().getValue());
                // Enforces a 3500 ms floor: a typed 1000 is raised to 3500 before it is stored,
                // and the binding also shows 3500 in the field.
                if(properties.numberDelayMsProperty().getValue() < 3500) {
                    properties.numberDelayMsProperty().setValue(3500);
                }
                // The Integer value is widened to long for the setter.
                c.setDelayMs(properties.numberDelayMsProperty().getValue());
                
                // Only this call writes to disk; the setters above change values in memory.
                c.writeConfig();

                FxDialogs.messageDialog(guardar.getScene().getWindow(),
                        "Correcto", "Se ha guardado la configuración.",
                        "Configuración guardada de manera correcta.", Alert.AlertType.INFORMATION);
                // The window closes only after a successful write; on an exception it stays open
                // so the values can be corrected.
                guardar.getScene().getWindow().hide();

            } catch (Exception ex) {
                logger.error("Error al guardar configuración del extractor.", ex
                );
                OpenCorasaDialogs.openStackTrace("Error al guardar configuración del extractor.", ex);

            } finally {
                // Runs after both success and failure, so the button always gets its label back
                // and is enabled again.
                properties.guardarProperty().setValue("Guardar");
                properties.disableGuardarProperty().setValue(false);
            }

        }
        );
    }

    private void bindings() {

        properties = new ConfiguracionTacticaProperties();

        servidor.textProperty().bindBidirectional(properties.stringServidorProperty());
        bd.textProperty().bindBidirectional(properties.stringBdProperty());
        usuario.textProperty().bindBidirectional(properties.stringUserProperty());
        password.textProperty().bindBidirectional(properties.stringPasswordProperty());
        // The converter parses the field text into a number for the int property and formats it
        // back into text when the property changes.
        delayMs.textProperty().bindBidirectional(properties.numberDelayMsProperty(), new NumberStringConverter());
        guardar.textProperty().bindBidirectional(properties.guardarProperty());
        guardar.disableProperty().bindBidirectional(properties.disableGuardarProperty());

    }

    private void cargarConfiguracion() {
        try {
            c = ConfiguracionTactica.getInstance();

            servidor.setText(c.getServidor());
            bd.setText(c.getBd());
            usuario.setText(c.getUsuario());
            password.setText(c.getPasswordBD());
            // The long delay is turned into text here and parsed back into the int property
            // through the converter binding.
            delayMs.setText(String.valueOf(c.getDelayMs()));
            
        } catch (Exception e) {
            // A load error is only logged; the fields keep whatever values they already had.
            logger.error("Error al cargar configuración", e);
        }
    }

}
