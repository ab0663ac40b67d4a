/*
 * Launch activity that loads app.properties from the assets into AppSpecificData, turns the saved
 * theme number into background and foreground colours kept in public static fields, then opens
 * SetTimerActivity and finishes as soon as a result comes back. The statics are filled in onCreate
 * before the timer screen starts, so that screen can read them, and they hold the values of the
 * last MainActivity created. This activity never sets a content view of its own.
 */
package radio.fm.web.cbien.web.business.web;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import radio.fm.web.cbien.web.sleeptimer.SetTimerActivity;
import radio.fm.web.model.AppSpecificData;

public class MainActivity extends BaseActivity {
    private static final String LOG_TAG = MainActivity.class.getName();
    private static final int SET_TIMER_REQUEST = 1;

    /**
     * Theme number read from shared preferences: 3 and 2 pick their own palettes, and any other
     * value falls back to theme 1.
     */
    public static int selectedTheme = 1;
    public static int SELECTED_THEME_BACKGROUND;
    public static int SELECTED_THEME_FORGROUND;
    /**
     * Foreground colour as an SRC_ATOP filter, which repaints a drawable's pixels in that colour
     * while keeping their alpha.
     */
    public static ColorFilter PORTER_FORGROUND;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Properties props = new Properties();
        // A missing or unreadable file is only logged, and the empty props is still passed on
        // below.
        try (InputStream in = getAssets().open("app.properties")) {
            // Read through a UTF-8 reader because Properties.load(InputStream) assumes ISO-8859-1
            // and would garble accented values.
            props.load(new InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            Log.e(LOG_TAG, "app.properties illisible", e);
        }
        // Runs before the theme switch, so the colour strings read below already reflect whatever
        // app.properties changed.
        AppSpecificData.changeSpecifiqueProperties(props, getPackageName());

        // Gives theme 1 when no theme has ever been saved.
        selectedTheme = getSharedPreferences(AppSpecificData.RADIO_PREFS, MODE_PRIVATE).getInt("selectedTheme", 1);
        switch (selectedTheme) {
            case 3:
                // Color.parseColor throws IllegalArgumentException on a malformed colour string,
                // which would abort the launch.
                SELECTED_THEME_BACKGROUND = Color.parseColor(AppSpecificData.THEME3_BACKGROUND_COLOR);
                SELECTED_THEME_FORGROUND = Color.parseColor(AppSpecificData.THEME3_FORGROUND_COLOR);
                break;
            case 2:
                SELECTED_THEME_BACKGROUND = Color.parseColor(AppSpecificData.THEME2_BACKGROUND_COLOR);
                SELECTED_THEME_FORGROUND = Color.parseColor(AppSpecificData.THEME2_FORGROUND_COLOR);
                break;
            default:
                SELECTED_THEME_BACKGROUND = Color.parseColor(AppSpecificData.THEME1_BACKGROUND_COLOR);
                SELECTED_THEME_FORGROUND = Color.parseColor(AppSpecificData.THEME1_FORGROUND_COLOR);
        }
        PORTER_FORGROUND = new PorterDuffColorFilter(SELECTED_THEME_FORGROUND, PorterDuff.Mode.SRC_ATOP);

        // Started for a result so that onActivityResult can close this launcher once the timer
        // screen returns.
        startActivityForResult(new Intent(this, SetTimerActivity.class), SET_TIMER_REQUEST);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes whatever the request or result code, so leaving the timer screen also closes
        // this blank launcher instead of revealing it.
        finish();
    }
}
