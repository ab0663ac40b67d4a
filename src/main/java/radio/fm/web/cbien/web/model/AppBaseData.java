/*
 * Keeps the application id in a static field and offers a property lookup that falls back to a
 * current value.
 */
package radio.fm.web.cbien.web.model;

import java.util.Properties;

public class AppBaseData {
    public static String APP_ID;

    public static void changeSpecifiqueProperties(Properties props, String appID, boolean specifique) {
        APP_ID = appID;
    }

    public static String getNewValue(String key, String valeurActuelle, Properties props) {
        // A key set to an empty string still replaces the value; only a key that is absent keeps
        // valeurActuelle.
        return props.getProperty(key) != null ? props.getProperty(key) : valeurActuelle;
    }
}
