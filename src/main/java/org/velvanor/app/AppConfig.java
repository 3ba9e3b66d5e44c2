package org.velvanor.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base for a configuration kept as a properties file; subclasses supply the defaults through
 * getDefault, which the constructor already calls via setProperties, so it must not rely on
 * subclass fields set in their constructors.
 */
public abstract class AppConfig {

    public static final String NAME_FILE_CONFIG_DEFAULT = "defaultConfig.properties";
    public static Logger log = Logger.getLogger(AppConfig.class.getCanonicalName());
    private Properties prop = null;
    private String nameApp;
    private String fileProperties;

    /**
     * Constructor clase con los prametros por defecto.
     */
    public AppConfig(String nameApp) {
        // An empty file name selects NAME_FILE_CONFIG_DEFAULT and a null path selects user.home,
        // so this reads defaultConfig.properties in the user's home directory.
        this(nameApp, "", null);
    }

    /**
     * CONSTRUCTOR
     *
     * @param nameApp el nombre de la aplicacion.
     * @param nameFileConfig el nombre del archivo, por default:
     * <b>defaultConfig.properties</b>
     * @param filePath directorio de trabajo por default es de user.home.
     */
    public AppConfig(String nameApp, String nameFileConfig, String filePath) {
        this(nameApp, nameFileConfig, filePath, null);
    }

    /**
     * CONSTRUCTOR
     *
     * @param nameApp el nombre de la aplicacion.
     * @param nameFileConfig el nombre del archivo, por default:
     * <b>defaultConfig.properties</b>
     * @param filePath directorio de trabajo por default es de user.home.
     * @param prop el objeto con las propiedades para inicializar.
     */
    public AppConfig(String nameApp, String nameFileConfig, String filePath, Properties prop) {
        // Runs first, so prop is never null after construction: a null argument is replaced by
        // getDefault().
        setProperties(prop);
        String home = filePath == null ? System.getProperty("user.home") : filePath;
        // Throws NullPointerException on a null file name; only the empty string selects the
        // default name.
        String nameFile = nameFileConfig.isEmpty() ? NAME_FILE_CONFIG_DEFAULT : nameFileConfig;
        // Example: home "/home/u" and name "app.properties" give "/home/u/app.properties".
        this.fileProperties = home + File.separator + nameFile;
        log.log(Level.INFO, "Archivo de configuracion: {0}", this.fileProperties);
        this.nameApp = nameApp;

    }

    /**
     * Carga el archivo de configuracion.
     *
     * @throws FileNotFoundException
     * @throws IOException
     */
    public void load() throws FileNotFoundException, IOException {
        // Reads the file if it exists; otherwise writes the current properties to it as a new
        // file.
        this.iniConfiguracion(this.fileProperties, this.nameApp);
    }

    /**
     * Actualiza el archivo de configuracion por los parametros seteados en la
     * aplicacion. Si no le ha llamado el metodo
     * <code> setProperties</code>
     * para cargar las propiedades, este metodo cargara parametros x default
     * establecidos en el metodo <code>getDefault</code>
     *
     */
    public void updateConfuguration() {
        FileOutputStream fo = null;
        try {
            // An empty name is replaced permanently here, so later calls see "la aplicacion"; a
            // null name throws NullPointerException.
            this.nameApp = (this.nameApp.isEmpty()) ? "la aplicacion" : this.nameApp;
            log.info("Cargando las propiedades por default....");
            // Since the constructor already filled prop, this only fires if prop was cleared some
            // other way; the current properties are written as they are, not reset to defaults.
            if (prop == null) {
                this.prop = this.getDefault();
            }
            // Overwrites any existing file; write errors are printed rather than thrown, so
            // callers cannot tell whether the save worked.
            fo = new FileOutputStream(fileProperties);
            this.prop.store(fo, "# Archivo de propiedades para la configuracion de " + this.nameApp);
            log.log(Level.INFO, "Se escribio el archivo de configuracion por default:{0}", this.fileProperties);

        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (fo != null) {
                    fo.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Inicializa el archivo de configuracion, en caso de que no pueda leer el
     * archivo se iniciara con los parametros definidos en el metodo getDefault.
     * <p>
     * Este archivo sera ubicado en :"
     * <code>user.home</code> del sistema de operacion"
     * <p>
     * El mismo tendra como nombre:
     * <code>defaultConfig.properties</code>
     *
     * @see getDefault()
     * @throws FileNotFoundException
     * @throws IOException
     */
    private void iniConfiguracion(String fileProperties, String nameApp) throws FileNotFoundException, IOException {
        // Only the local copy is defaulted; unlike updateConfuguration this does not change the
        // field.
        nameApp = (nameApp.isEmpty()) ? "la aplicacion" : nameApp;
        try (FileInputStream f = new FileInputStream(fileProperties)) {
            // Loaded apart and kept only when the whole file is read, so a file that fails partway
            // leaves the properties in force before load().
            Properties loaded = new Properties();
            loaded.load(f);
            this.prop = loaded;
        } catch (FileNotFoundException nf) {
            log.log(Level.SEVERE, "Archivo de configuracion no encotrado: {0} ERROR:{1}", new Object[]{fileProperties, nf.getMessage()});
            log.info("Cargando las propiedades por default....");
            // Usually false because the constructor set prop, so the properties in memory, not the
            // defaults, are what get written out.
            if (this.prop == null) {
                this.prop = this.getDefault();
            }
            // A failure here is thrown to the caller as FileNotFoundException or IOException.
            try (FileOutputStream fo = new FileOutputStream(fileProperties)) {
                this.prop.store(fo, "# Archivo de propiedades para la configuracion de " + nameApp);
            }
            log.info("Se escribio el archivo de configuracion por default:" + fileProperties);

        } catch (Exception ex) {
            log.log(Level.SEVERE, "Archivo de configuracion no encotrado: {0} ERROR:{1}", new Object[]{fileProperties, ex.getMessage()});
            log.info("Cargando las propiedades por default....");
            // Any other load failure, such as a malformed escape in the file, also ends with the
            // file being overwritten by the in-memory properties.
            if (this.prop == null) {
                this.prop = this.getDefault();
            }
            try (FileOutputStream fo = new FileOutputStream(fileProperties)) {
                this.prop.store(fo, "# Archivo de propiedades para la configuracion de " + nameApp);
            }
            log.log(Level.SEVERE, "Se escribio el archivo de configuracion por default:{0}", fileProperties);

        }
    }

    /**
     * Establece las propiedades de la aplicacion; si es null se usaran las
     * definidas en el metodo <code>getDefault</code>.
     *
     * @param prop el objeto <code>java.util.Properties</code> con los datos.
     */
    public void setProperties(Properties prop) {
        // Null falls back to the subclass defaults, keeping prop non-null.
        this.prop = (prop == null) ? this.getDefault() : prop;
    }

    /**
     * Establece las propiedades por default de la aplicacion, usado cuano no se
     * pudo leer las propieades, la crea y los datos de este metodo sean los que
     * se cargaran por defecto.
     *
     * @return el objeto <code>java.util.Properties</code> con los datos por
     * defecto.
     */
    public abstract Properties getDefault();

    /**
     * Regresa los parmetros que fueron guardados en el archivo de propiedades
     *
     * @return
     */
    public Properties getProperties() {
        return this.prop;
    }

    public void setString(String key, String value) {
        this.prop.setProperty(key, value);
    }

    public String getProperty(String key) {
        return this.prop.getProperty(key);
    }

    /**
     * Regresa el valor correspondiente al nombre solicitado.
     *
     * @param nombre
     * @return
     */
    public String getString(String nombre) {
        return this.prop.getProperty(nombre);
    }

    /**
     * Regresa el valor correspondiente al nombre solicitado.
     *
     * @param nombre
     * @return
     */
    public Double getDouble(String nombre) {
        // Throws NullPointerException for a missing key and NumberFormatException for text that is
        // not a number.
        return Double.parseDouble(this.prop.getProperty(nombre));

    }

    /**
     * Regresa el valor correspondiente al nombre solicitado.
     *
     * @param nombre
     * @return
     */
    public Integer getInteger(String nombre) {
        // A missing key gives null, which makes parseInt throw NumberFormatException, as
        // non-numeric text does too.
        return Integer.parseInt(this.prop.getProperty(nombre));
    }

    /**
     * Regresa el valor correspondiente al nombre solicitado.
     *
     * @param nombre
     * @return
     */
    public Boolean getBoolean(String nombre) {
        // Never throws: a missing key or any text other than "true", in any case, gives false.
        return Boolean.parseBoolean(this.prop.getProperty(nombre));
    }
}
