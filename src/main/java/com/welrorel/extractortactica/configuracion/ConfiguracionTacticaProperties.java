/*
 * Holds the observable state of the settings form as JavaFX properties: one per field, plus the
 * save button's label and its disabled flag. Each value has a plain getter and setter, and an
 * accessor that returns the property object itself. The controller binds its controls to these
 * property objects, so changes flow both ways.
 */
package com.welrorel.extractortactica.configuracion;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class ConfiguracionTacticaProperties {
    
   
    private StringProperty stringServidor = new SimpleStringProperty();
    private StringProperty stringInstancia = new SimpleStringProperty();
    private StringProperty stringBd = new SimpleStringProperty();
    private StringProperty stringUser = new SimpleStringProperty();
    private StringProperty stringPassword = new SimpleStringProperty();
    /**
     * Starts at 3500, the same floor the save handler enforces, so an untouched form already meets
     * it.
     */
    private IntegerProperty numberDelayMs  = new SimpleIntegerProperty(3500);
    
    /**
     * Label that the save handler swaps to a busy text while writing and restores afterwards.
     */
    private StringProperty guardar = new SimpleStringProperty("Guardar");
    /**
     * Bound to the button's disable state; it is true for the length of a save.
     */
    private BooleanProperty disableGuardar = new SimpleBooleanProperty(false);

    public String getStringServidor() {
        return stringServidor.get();
    }

    /**
     * Returns the live property rather than a copy of its value, so bindings made on it follow
     * later set calls.
     */
    public StringProperty stringServidorProperty() {
        return stringServidor;
    }

    public void setStringServidor(String stringServidor) {
        this.stringServidor.set(stringServidor);
    }

    public String getStringInstancia() {
        return stringInstancia.get();
    }

    public StringProperty stringInstanciaProperty() {
        return stringInstancia;
    }

    public void setStringInstancia(String stringInstancia) {
        this.stringInstancia.set(stringInstancia);
    }

    public String getStringBd() {
        return stringBd.get();
    }

    public StringProperty stringBdProperty() {
        return stringBd;
    }

    public void setStringBd(String stringBd) {
        this.stringBd.set(stringBd);
    }

    public String getStringUser() {
        return stringUser.get();
    }

    public StringProperty stringUserProperty() {
        return stringUser;
    }

    public void setStringUser(String stringUser) {
        this.stringUser.set(stringUser);
    }

    public String getStringPassword() {
        return stringPassword.get();
    }

    public StringProperty stringPasswordProperty() {
        return stringPassword;
    }

    public void setStringPassword(String stringPassword) {
        this.stringPassword.set(stringPassword);
    }

    /**
     * Unboxed read of the int value; the controller reads through the property instead.
     */
    public int getNumberDelayMs() {
        return numberDelayMs.get();
    }

    /**
     * Typed as IntegerProperty, so a Number set through its value is stored as an int.
     */
    public IntegerProperty numberDelayMsProperty() {
        return numberDelayMs;
    }

    public void setNumberDelayMs(int numberDelayMs) {
        this.numberDelayMs.set(numberDelayMs);
    }

    public String getGuardar() {
        return guardar.get();
    }

    public StringProperty guardarProperty() {
        return guardar;
    }

    public void setGuardar(String guardar) {
        this.guardar.set(guardar);
    }

    public boolean isDisableGuardar() {
        return disableGuardar.get();
    }

    public BooleanProperty disableGuardarProperty() {
        return disableGuardar;
    }

    public void setDisableGuardar(boolean disableGuardar) {
        this.disableGuardar.set(disableGuardar);
    }
 
}
