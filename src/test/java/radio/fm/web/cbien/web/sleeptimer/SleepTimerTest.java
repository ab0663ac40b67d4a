/*
 * Robolectric tests of the whole sleep-timer flow: launching MainActivity, following the intent it
 * starts into SetTimerActivity, turning the dial, pressing start, and firing the scheduled alarm
 * to check the audio-focus request and the notifications. The helpers reach the timer screen
 * through the launcher, so that MainActivity's static theme colours and AppSpecificData are set
 * first; the screen assertions depend on that. Alarm, toast and notification state is read from
 * Robolectric shadows of the system services.
 */
package radio.fm.web.cbien.web.sleeptimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;


import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import radio.fm.web.cbien.web.business.web.MainActivity;
import radio.fm.web.cbien.web.utils.Keys;
import radio.fm.web.model.AppSpecificData;
import radio.tunisie.direct.fm.web.R;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by lancer so that tests can send a result back to the launcher.
     */
    private MainActivity main;

    /** Starts the app from its launcher and follows it to the sleep-timer screen that it opens. */
    private Intent lancer() {
        // setup() runs create, start and resume, so onCreate has already asked for the timer
        // screen when get() returns. The shadow records that intent instead of starting the
        // activity.
        main = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        return shadowOf(main).getNextStartedActivity();
    }

    private SetTimerActivity ouvrirMinuteur() {
        // visible() attaches the window so that views are measured and laid out, which gives the
        // dial the real size the touch coordinates depend on.
        return Robolectric.buildActivity(SetTimerActivity.class, lancer()).setup().visible().get();
    }

    private ShadowAlarmManager.ScheduledAlarm alarme() {
        // Returns null when no alarm is scheduled, which the zero-duration test relies on.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void leLanceurAppliqueLesReglagesEtOuvreLeMinuteurPuisSeFerme() {
        final Intent minuteur = lancer();

        assertEquals("Radios Tunisie En Direct", AppSpecificData.APP_NAME);
        // A fresh Robolectric environment has no saved theme, so the launcher must fall back to
        // theme 1's colours.
        assertEquals(Color.parseColor(AppSpecificData.THEME1_BACKGROUND_COLOR), MainActivity.SELECTED_THEME_BACKGROUND);
        assertEquals(SetTimerActivity.class.getName(), minuteur.getComponent().getClassName());
        // Any result must make the launcher finish, because onActivityResult calls finish whatever
        // the code.
        shadowOf(main).receiveResult(minuteur, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void lEcranMontreLeCadranAuxCouleursDuTheme() {
        final SetTimerActivity ecran = ouvrirMinuteur();

        assertEquals(Keys.MINUTEUR_ARRET, ecran.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, ecran.findViewById(R.id.id_timer).getVisibility());
        assertEquals(View.GONE, ecran.findViewById(R.id.small_screen_view).getVisibility());
        // getCurrent() gives the drawable for the button's present state. Unpressed, that is the
        // plain colour, so the start button must be painted in the theme background.
        assertEquals(MainActivity.SELECTED_THEME_BACKGROUND,
                ((ColorDrawable) ecran.findViewById(R.id.start_timer_button).getBackground().getCurrent()).getColor());
        assertEquals(View.LAYOUT_DIRECTION_LTR, ecran.findViewById(R.id.racine).getLayoutDirection());
    }

    @Test
    public void enArabeLEcranSeLitDeDroiteAGauche() {
        // The settings are changed after the launcher has run, so the Arabic language (LANGUAGE 1)
        // affects only the timer screen built next.
        final Intent minuteur = lancer();
        final Properties props = new Properties();
        props.setProperty("LANGUAGE", "1");
        AppSpecificData.changeSpecifiqueProperties(props, app.getPackageName());

        final SetTimerActivity ecran = Robolectric.buildActivity(SetTimerActivity.class, minuteur).setup().get();

        assertEquals(View.LAYOUT_DIRECTION_RTL, ecran.findViewById(R.id.racine).getLayoutDirection());
    }

    @Test
    public void unQuartDeTourDuCadranProgrammeLArretDansUnQuartDHeureEtLeDeclenchementMetEnPause() throws Exception {
        final SetTimerActivity ecran = ouvrirMinuteur();
        final View cadran = ecran.findViewById(R.id.id_timer);
        // Centre of the laid-out dial, in view pixels.
        final float x = cadran.getWidth() / 2f, y = cadran.getHeight() / 2f;
        // The press at the top centre (x, 0) gives an angle of -90° from the centre, and the move
        // to the right edge at centre height (2x, y) gives 0°. That is a quarter turn clockwise,
        // which the assertion below expects to set 15 minutes.
        cadran.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 0, 0));
        cadran.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 2 * x, y, 0));

        ecran.findViewById(R.id.start_timer_button).performClick();

        final ShadowAlarmManager.ScheduledAlarm alarme = alarme();
        // The 2000 ms tolerance covers the time between the click and this clock reading.
        assertEquals(15 * 60 * 1000, alarme.getTriggerAtMs() - System.currentTimeMillis(), 2000);
        // Countdown notification id 1 must count down to exactly the alarm's trigger time.
        assertEquals(alarme.getTriggerAtMs(), shadowOf(notifications()).getNotification(1).when);
        assertEquals(Activity.RESULT_OK, shadowOf(ecran).getResultCode());
        assertTrue(ecran.isFinishing());

        // Fires the PendingIntent directly; the broadcast reaches PauseMusicReceiver only when the
        // main looper is idled next.
        alarme.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        // Shows that the receiver ran: it asked for full focus, the countdown under id 1 is gone,
        // and id 2 carries the paused text.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().durationHint);
        assertNull(shadowOf(notifications()).getNotification(1));
        assertEquals(Keys.MUSIQUE_EN_PAUSE,
                shadowOf(notifications()).getNotification(2).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void uneDureeNulleDemandeUnePeriodeEtGardeLEcranOuvert() {
        // With the dial untouched the duration is zero, so start must warn with a toast, keep the
        // screen open and schedule no alarm.
        final SetTimerActivity ecran = ouvrirMinuteur();

        ecran.findViewById(R.id.start_timer_button).performClick();

        assertEquals(Keys.DEFINIR_PERIODE, ShadowToast.getTextOfLatestToast());
        assertFalse(ecran.isFinishing());
        assertNull(alarme());
    }

    @Test
    @Config(qualifiers = "small")
    public void surPetitEcranLesSelecteursDonnentLaDureeRestaureeDepuisLesDefauts() {
        final SetTimerActivity ecran = ouvrirMinuteur();
        assertEquals(View.GONE, ecran.findViewById(R.id.id_timer).getVisibility());

        ecran.findViewById(R.id.start_timer_button).performClick();

        // Pressing start without touching anything must schedule one hour ahead, within the same
        // tolerance as above.
        assertEquals(60 * 60 * 1000, alarme().getTriggerAtMs() - System.currentTimeMillis(), 2000);
    }
}
