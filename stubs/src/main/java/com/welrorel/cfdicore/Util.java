/* Sustituto del host Corasa (com.welrorel.cfdicore): utilerías de imágenes del host. */
package com.welrorel.cfdicore;

import java.io.ByteArrayInputStream;
import java.util.Base64;

import javafx.scene.image.Image;
import javafx.scene.image.WritableImage;

public class Util {

	public static Image b64ToImage(String b64) {
		return new Image(new ByteArrayInputStream(Base64.getDecoder().decode(b64)));
	}

	/** El logo de Corasa no está disponible: una imagen en blanco en su lugar. */
	public static Image getLogoCorasa() {
		return new WritableImage(16, 16);
	}
}
