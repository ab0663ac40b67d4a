/*
 * Holds one app's configuration as mutable public static fields: preference file name, app names
 * per language, theme colours, ad unit IDs, recording folder, contact address and a default post
 * key, each with a compiled-in default. changeSpecifiqueProperties first passes the same
 * Properties and app ID to the base class, then replaces each field from the Properties and
 * finally derives APP_NAME from LANGUAGE. Other code reads these fields directly (SetTimerActivity
 * reads LANGUAGE, for example), so what it sees depends on whether this method has already run.
 */
package radio.fm.web.model;

import android.graphics.Color;

import java.util.Properties;

import radio.fm.web.cbien.web.model.AppBaseData;

public class AppSpecificData extends AppBaseData {
    public static String RADIO_PREFS = "RadiosTunisieDirectPrefs";

    /**
     * Language code chosen at the end of changeSpecifiqueProperties: 1 selects APP_NAME_AR, 2
     * APP_NAME_FR, 3 APP_NAME_EN and 4 APP_NAME_ES.
     */
    public static Integer LANGUAGE = 2;
    public static String APP_NAME_FR = "Radios Maroc en direct";
    public static String APP_NAME_AR = "راديو تونس مباشر ";
    public static String APP_NAME_ES = "Radios Tunez en Vivo";
    public static String APP_NAME_EN= "Radios Tunisia Live";
    /**
     * Only an initial value; changeSpecifiqueProperties replaces it with one of the per-language
     * names.
     */
    public static String APP_NAME =  "Radios Tunisie  En Direct";


    public static String EMPLACEMENT_ENREGISTREMENT = "/radio_tunisie_direct_record/";
    /**
     * Theme colours are kept as hex strings here and are not parsed in this class.
     */
    public static String THEME1_BACKGROUND_COLOR = "#313131";
    public static String THEME1_FORGROUND_COLOR =  "#D9D9D9";
    public static String THEME2_BACKGROUND_COLOR = "#313131";
    public static String THEME2_FORGROUND_COLOR =  "#be1338";
    /**
     * parseColor runs during static initialisation and throws IllegalArgumentException on a
     * malformed string, which would make class loading fail.
     */
    public static int THEME1_GDPR_COLOR_BACKGROUND = Color.parseColor("#313131");
    public static int THEME1_GDPR_COLOR_FORGROUND = Color.parseColor("#D9D9D9");

    public static String LIEN_APPLICATION = "https://play.google.com/store/apps/details?id=radio.tunisie.direct.fm.web";
    public static String DESCRIPTION_APPLICATION =
            "Application pour ecouter , enregistrer et partager vos radios préférées cliquer sur le lien suivant pour télécharger l'application : https://link.example/app";


    public static String THEME1_JOKER_COLOR =   "#d1d1d1";
    public static String THEME2_JOKER_COLOR =   "#b9b9b9";

    public static String THEME3_BACKGROUND_COLOR  =   "#313131";
    public static String THEME3_FORGROUND_COLOR  =  "#D9D9D9";
    public static String THEME3_JOKER_COLOR   =   "#F6E8B1";

    public static String INTERTITIAL_HIGH_LEVEL = "ca-app-pub-0000000000000000/0000000000";
    public static String INTERTITIAL_MEDIUM_LEVEL ="ca-app-pub-0000000000000000/0000000000";
    public static String INTERTITIAL_MIN_LEVEL ="ca-app-pub-0000000000000000/0000000000";

    public static String BANNER_HIGH_LEVEL = "ca-app-pub-0000000000000000/0000000000";
    public static String BANNER_MEDIUM_LEVEL = "ca-app-pub-0000000000000000/0000000000";
    public static String BANNER_MIN_LEVEL = "ca-app-pub-0000000000000000/0000000000";

    public static String SPLASHID_HIGH_LEVEL = "ca-app-pub-0000000000000000/0000000000";
    public static String SPLASHID_MEDIUM_LEVEL = "ca-app-pub-0000000000000000/0000000000";
    public static String SPLASHID_MIN_LEVEL = "ca-app-pub-0000000000000000/0000000000";



    public static String DEFAULT_POST  = "-LN38XTwXzaBltT7twoi";

    public static String MAIL_DE_CONTACT  =  "support@mail.example";


    /**
     * The base class gets the same props and appID before any field below is read from props.
     */
    public static void changeSpecifiqueProperties(Properties props,String appID) {

        AppBaseData.changeSpecifiqueProperties(props,appID,true);

        // Each getNewValue call gets the key, the field's current value and props, and its result
        // replaces the field. The description, preference name, link, recording folder and default
        // post are not trimmed, so whitespace around them in the properties is kept.
        DESCRIPTION_APPLICATION = getNewValue("DESCRIPTION_APPLICATION",DESCRIPTION_APPLICATION,props);
        RADIO_PREFS = getNewValue("RADIO_PREFS",RADIO_PREFS,props);
        LIEN_APPLICATION = getNewValue("LIEN_APPLICATION",LIEN_APPLICATION,props);
        EMPLACEMENT_ENREGISTREMENT = getNewValue("EMPLACEMENT_ENREGISTREMENT",EMPLACEMENT_ENREGISTREMENT,props);

        INTERTITIAL_HIGH_LEVEL = getNewValue("INTERTITIAL_HIGH_LEVEL",INTERTITIAL_HIGH_LEVEL,props).trim();
        INTERTITIAL_MEDIUM_LEVEL = getNewValue("INTERTITIAL_MEDIUM_LEVEL",INTERTITIAL_MEDIUM_LEVEL,props).trim();
        INTERTITIAL_MIN_LEVEL = getNewValue("INTERTITIAL_MIN_LEVEL",INTERTITIAL_MIN_LEVEL,props).trim();

        BANNER_HIGH_LEVEL = getNewValue("BANNER_HIGH_LEVEL",BANNER_HIGH_LEVEL,props).trim();
        BANNER_MEDIUM_LEVEL = getNewValue("BANNER_MEDIUM_LEVEL",BANNER_MEDIUM_LEVEL,props).trim();
        BANNER_MIN_LEVEL =getNewValue("BANNER_MIN_LEVEL",BANNER_MIN_LEVEL,props).trim();

        SPLASHID_HIGH_LEVEL = getNewValue("SPLASHID_HIGH_LEVEL",SPLASHID_HIGH_LEVEL,props).trim();
        SPLASHID_MEDIUM_LEVEL = getNewValue("SPLASHID_MEDIUM_LEVEL",SPLASHID_MEDIUM_LEVEL,props).trim();
        SPLASHID_MIN_LEVEL = getNewValue("SPLASHID_MIN_LEVEL",SPLASHID_MIN_LEVEL,props).trim();

        DEFAULT_POST = getNewValue("DEFAULT_POST",DEFAULT_POST,props);

        //Langues
        LANGUAGE = props.getProperty("LANGUAGE") != null ? Integer.valueOf(props.getProperty("LANGUAGE")) : LANGUAGE ;


        APP_NAME_FR = getNewValue("APP_NAME_FR",APP_NAME_FR,props).trim();
        APP_NAME_AR = getNewValue("APP_NAME_AR",APP_NAME_AR,props).trim();
        APP_NAME_ES = getNewValue("APP_NAME_ES",APP_NAME_ES,props).trim();
        APP_NAME_EN = getNewValue("APP_NAME_EN",APP_NAME_EN,props).trim();


        // Provisional choice: 1 gives APP_NAME_AR and anything else APP_NAME_FR. The chain at the
        // end overrides it for codes 1 to 4, so this value survives only for other codes such as
        // 5.
        APP_NAME = LANGUAGE == 1 ? APP_NAME_AR : APP_NAME_FR ;

        //THEMES
        THEME1_BACKGROUND_COLOR = getNewValue("THEME1_BACKGROUND_COLOR",THEME1_BACKGROUND_COLOR,props).trim();
        THEME1_FORGROUND_COLOR = getNewValue("THEME1_FORGROUND_COLOR",THEME1_FORGROUND_COLOR,props).trim();

        THEME2_BACKGROUND_COLOR =  getNewValue("THEME2_BACKGROUND_COLOR",THEME2_BACKGROUND_COLOR,props).trim();
        THEME2_FORGROUND_COLOR =  getNewValue("THEME2_FORGROUND_COLOR",THEME2_FORGROUND_COLOR,props).trim();



        // Parsed as a decimal int after trimming, not as a hex colour like the default: "#313131"
        // throws NumberFormatException, while opaque 0xFF313131 must be written as -13553359.
        // Values above Integer.MAX_VALUE, such as 4281413937, also throw.
        THEME1_GDPR_COLOR_BACKGROUND = props.getProperty("THEME1_GDPR_COLOR_BACKGROUND") != null ?
                Integer.valueOf(props.getProperty("THEME1_GDPR_COLOR_BACKGROUND").trim()) : THEME1_GDPR_COLOR_BACKGROUND ;

        THEME1_GDPR_COLOR_FORGROUND = props.getProperty("THEME1_GDPR_COLOR_FORGROUND") != null ?
                Integer.valueOf(props.getProperty("THEME1_GDPR_COLOR_FORGROUND").trim()) : THEME1_GDPR_COLOR_FORGROUND ;

        THEME1_JOKER_COLOR =  getNewValue("THEME1_JOKER_COLOR",THEME1_JOKER_COLOR,props).trim();

        THEME2_JOKER_COLOR =  getNewValue("THEME2_JOKER_COLOR",THEME2_JOKER_COLOR,props).trim();
        THEME3_JOKER_COLOR = getNewValue("THEME3_JOKER_COLOR",THEME3_JOKER_COLOR,props).trim();

        MAIL_DE_CONTACT = getNewValue("MAIL_DE_CONTACT",MAIL_DE_CONTACT,props).trim();

        THEME3_BACKGROUND_COLOR =  getNewValue("THEME3_BACKGROUND_COLOR",THEME3_BACKGROUND_COLOR,props).trim();
        THEME3_FORGROUND_COLOR =  getNewValue("THEME3_FORGROUND_COLOR",THEME3_FORGROUND_COLOR,props).trim();

        // Codes 1 to 4 pick the matching name; any other code leaves the provisional name set
        // earlier.
        if( LANGUAGE ==1)
        {
            APP_NAME =  APP_NAME_AR  ;
        }
        else if ( LANGUAGE ==2)
        {
            APP_NAME =  APP_NAME_FR;
        }
         else if ( LANGUAGE ==3)
        {
            APP_NAME =  APP_NAME_EN;
        }
        else if ( LANGUAGE ==4)
        {
            APP_NAME =  APP_NAME_ES;
        }

    }



}
