/*
 * Tests BasicAppConfig and AppLocal, with the user's home pointed at a JUnit temporary folder so
 * the configuration file is created there. setHome runs before each test and swaps the user.home
 * system property; restoreHome puts the saved value back afterwards. The file field and read() let
 * the tests check what was actually written to disk against what the config object holds. The
 * AppLocal checks depend on static state that is kept between calls.
 */
package org.velvanor.app;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private String home;
    private File file;

    @Before
    public void setHome() {
        // Keep the real home so restoreHome can put it back and later code in the same JVM does
        // not see the temporary folder.
        home = System.getProperty("user.home");
        System.setProperty("user.home", tmp.getRoot().getPath());
        // The same path the config is expected to use, given the file name "app.properties" and
        // the redirected home.
        file = new File(tmp.getRoot(), "app.properties");
    }

    @After
    public void restoreHome() {
        System.setProperty("user.home", home);
    }

    /**
     * Loads the file with plain java.util.Properties, apart from BasicAppConfig, so the assertions
     * see what reached the disk. Throws if the file does not exist.
     */
    private Properties read() throws IOException {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        return p;
    }

    @Test
    public void savesAndReadsBackTheConfiguration() throws IOException {
        // Values are stored as text and read back typed by a second instance: "3" gives Integer 3,
        // "0.5" gives 0.5, and "TRUE" gives true.
        BasicAppConfig config = new BasicAppConfig("demo", "app.properties");
        config.load();
        config.setString("count", "3");
        config.setString("ratio", "0.5");
        config.setString("on", "TRUE");
        config.updateConfuguration();

        BasicAppConfig again = new BasicAppConfig("demo", "app.properties");
        again.load();
        assertEquals(Integer.valueOf(3), again.getInteger("count"));
        assertEquals(0.5, again.getDouble("ratio"), 0);
        assertTrue(again.getBoolean("on"));
        // Never set in this test, so these two come from the defaults written on load.
        assertEquals("0.1", again.getString("app.version"));
        assertEquals("es_MEX", again.getProperty("local"));
    }

    @Test
    public void missingFileIsWrittenWithTheDefaultsAndMissingKeys() throws IOException {
        BasicAppConfig config = new BasicAppConfig("demo", "app.properties");
        config.load();
        assertEquals(config.getDefault(), read());

        // Pins the results for an absent key: getBoolean gives false, getInteger throws
        // NumberFormatException and getDouble throws NullPointerException.
        assertFalse(config.getBoolean("none"));
        try {
            config.getInteger("none");
            fail();
        } catch (NumberFormatException expected) {
        }
        try {
            config.getDouble("none");
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void fileThatFailsPartwayKeepsThePropertiesInForce() throws IOException {
        try (FileWriter w = new FileWriter(file)) {
            w.write("app.version=2.0\npath=C:\\users\\me\nlocal=en_US\n");
        }
        BasicAppConfig config = new BasicAppConfig("demo", "app.properties");
        config.load();
        assertEquals(config.getDefault(), config.getProperties());
        assertEquals(config.getDefault(), read());
    }

    @Test
    public void localizedTexts() throws AppLocalException {
        assertEquals("<No resources>", AppLocal.getString("app.title"));
        try {
            // A bundle name that does not resolve throws AppLocalException and leaves the earlier
            // state in place.
            AppLocal.setData("org.velvanor.locations.Nothing", null);
            fail();
        } catch (AppLocalException expected) {
        }
        assertEquals("<No resources>", AppLocal.getString("app.title"));

        AppLocal.setData("org.velvanor.locations.Messages", Locale.ENGLISH);
        assertEquals("Ejemplo de la biblioteca", AppLocal.getString("app.title"));
        // Calling init after setData keeps the bundle that was already loaded.
        AppLocal.init();
        assertEquals("Ejemplo de la biblioteca", AppLocal.getString("app.title"));
    }
}
