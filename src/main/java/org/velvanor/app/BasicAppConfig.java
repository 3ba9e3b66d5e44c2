package org.velvanor.app;

import java.util.Properties;

/**
 * Clase basica para trabajar con el archivo de propiedades y configuracion de
 * un programa.
 * <p>
 * Se puede extender esta clase para ampliar la inicializacion de este archivo
 * solo es necesario implementar el metodo <code>getDefault</code> para
 * establecer los parametros por defecto.
 *
 * @see getDefault
 */
public class BasicAppConfig extends AppConfig {

    /**
     * An empty name is later shown in the file header as "la aplicacion".
     */
    public BasicAppConfig() {
        this("");
    }

    public BasicAppConfig(String nameApp) {
        this(nameApp, "");
    }

    public BasicAppConfig(String nameApp, String nameFileConfig) {
        this(nameApp, nameFileConfig, null);
    }

    public BasicAppConfig(String nameApp, String nameFileConfig, Properties prop) {
        // The path is always null here, so the file lives in user.home.
        super(nameApp, nameFileConfig, null, prop);
    }

    @Override
    public Properties getDefault() {
        Properties propdefault = new Properties();
        propdefault.setProperty("app.version", "0.1");
        propdefault.setProperty("app.author", "http://www.app-author.example");
        propdefault.setProperty("local", "es_MEX");
        return propdefault;
    }
}
