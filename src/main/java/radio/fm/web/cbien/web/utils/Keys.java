/*
 * Fixed French strings shared by the timer screen, the notifications and the tests; as Java fields
 * rather than resources, the system never localises them.
 */
package radio.fm.web.cbien.web.utils;

public class Keys {
    /**
     * Used as both the notification title and the channel's visible name.
     */
    public static String MINUTEUR_ARRET = "Minuteur d'arrêt";
    public static String ARRET_AUTOMATIQUE = "Arrêt automatique de la musique";
    public static String START = "Démarrer";
    public static String DEFINIR_PERIODE = "Veuillez définir une période";
    public static String MUSIQUE_EN_PAUSE = "La musique a été mise en pause";
}
