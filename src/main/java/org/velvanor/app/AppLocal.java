package org.velvanor.app;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * 
 * Clase que sirve para trabajar localiazaciones del programa, tanto textos como imagenes.
 * 
 */
public class AppLocal {

    /**
     * One bundle shared by the whole application; each call to setData or init replaces it.
     */
    private static ResourceBundle res = null;

    /**
     * Carga los recursos de localizacion.
     * @param packageLocations el nombre completo del paquete el cual tiene los archivos de localizaciones
     * @param local la localizacion. Si es null hara la get de los datos de la maquina.
     * @throws AppLocalException cualquier excepcion ocurrida durante la carga.
     */
    public static void setData(String packageLocations, Locale local) throws AppLocalException {

        try {
            if (local != null) {
                res = ResourceBundle.getBundle(packageLocations, local);
            } else {
                res = ResourceBundle.getBundle(packageLocations, Locale.getDefault());
            }
        } catch (Exception exr) {
            // The original exception is dropped; only this fixed message reaches the caller.
            throw new AppLocalException("Parametro no estan correctos");

        }
    }

    /**
     * Loads the bundled messages for the machine's default locale; a missing bundle throws
     * MissingResourceException.
     */
    public static void init() {

        res = ResourceBundle.getBundle("org.velvanor.locations.Messages", Locale.getDefault());

    }

    /**
     * Regresa un String con la localizacion
     */
    public static String getString(String key) {
        // Before setData or init this returns the placeholder instead of failing; a key missing
        // from a loaded bundle still throws MissingResourceException.
        if (res != null) {
            return res.getString(key);
        }
        return "<No resources>";
    }
}
