/*
 * Checks AppSpecificData.changeSpecifiqueProperties: values present in the properties replace
 * their fields after surrounding spaces are trimmed and numbers are parsed, absent keys keep their
 * fields, the package name reaches AppBaseData.APP_ID, and LANGUAGE 1 to 4 selects the Arabic,
 * French, English or Spanish application name.
 */
package radio.fm.web.model;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import radio.fm.web.cbien.web.model.AppBaseData;

@RunWith(RobolectricTestRunner.class)
public class AppSpecificDataTest {

    @Test
    public void chaqueCleReglePresenteRemplaceSonChampEtUneCleAbsenteLeGarde() {
        // Captured before the call so the test can show that a key absent from props leaves its
        // field unchanged.
        final String description = AppSpecificData.DESCRIPTION_APPLICATION;
        final Properties props = new Properties();
        // Padded with spaces to check trimming; the colour key also checks parsing to an int.
        props.setProperty("MAIL_DE_CONTACT", "  contact@mail.example ");
        props.setProperty("THEME1_GDPR_COLOR_FORGROUND", " -16777216");

        AppSpecificData.changeSpecifiqueProperties(props, "radio.tunisie.direct.fm.web");

        assertEquals("contact@mail.example", AppSpecificData.MAIL_DE_CONTACT);
        assertEquals(-16777216, AppSpecificData.THEME1_GDPR_COLOR_FORGROUND);
        assertEquals(description, AppSpecificData.DESCRIPTION_APPLICATION);
        assertEquals("radio.tunisie.direct.fm.web", AppBaseData.APP_ID);
    }

    @Test
    public void laLangueChoisitLeNomDeLApplication() {
        final String[] noms = {AppSpecificData.APP_NAME_AR, AppSpecificData.APP_NAME_FR,
                AppSpecificData.APP_NAME_EN, AppSpecificData.APP_NAME_ES};
        final Properties props = new Properties();
        // One Properties object is reused with only LANGUAGE changing, so each pass tests the
        // language alone.
        for (int langue = 1; langue <= 4; langue++) {
            props.setProperty("LANGUAGE", String.valueOf(langue));
            AppSpecificData.changeSpecifiqueProperties(props, "radio.tunisie.direct.fm.web");
            // Index langue - 1 maps 1 to the Arabic name, 2 to French, 3 to English and 4 to
            // Spanish.
            assertEquals(noms[langue - 1], AppSpecificData.APP_NAME);
        }
    }
}
