/*
 * Lets the user choose a sleep-timer length, colours the pickers, dial and toolbar with the app's
 * selected theme, and hands the chosen length to the timer manager. The framework onCreate gets
 * the timer manager, preferences and two notifiers from this context and passes them to an
 * overload that builds the screen and stores them in fields. startTimer reads hours, minutes and
 * seconds from either the three NumberPickers (small screens) or the Timer dial, and rejects an
 * all-zero length. Otherwise it saves hours and minutes as the next preselection, cancels the
 * pause-music notification, schedules the timer, posts a countdown notification for the scheduled
 * time and finishes with RESULT_OK.
 */
package radio.fm.web.cbien.web.sleeptimer;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import com.gao.jiefly.nubiatimer.Timer;

import java.lang.reflect.Field;

import radio.fm.web.cbien.web.business.web.BaseActivity;
import radio.fm.web.cbien.web.business.web.MainActivity;
import radio.fm.web.cbien.web.fbutton.widget.FButton;
import radio.fm.web.cbien.web.utils.Keys;
import radio.fm.web.model.AppSpecificData;
import radio.tunisie.direct.fm.web.R;

public class SetTimerActivity extends BaseActivity {
    /**
     * The keys are prefixed with MainActivity's class name, not this class's, so renaming or
     * moving MainActivity changes the keys and orphans stored values.
     */
    private static final String HOURS_KEY = MainActivity.class.getName() + ".hours";
    private static final String MINUTES_KEY = MainActivity.class.getName() + ".minutes";
    private static final String SECONDES_KEY = MainActivity.class.getName() + ".secondes";

    private static final String LOG_TAG = SetTimerActivity.class.getName();

    private SharedPreferences sharedPreferences;

    private NumberPicker hoursPicker;
    private NumberPicker minutesPicker;
    private NumberPicker secondesPicker;
    private TextView minute;
    private TextView heure;
    private TextView seconde;
    TableLayout smallScreenView;
    private TextView arretAuto;
    FButton startTimerButon;
    Timer timer;
    RelativeLayout racine;

    /**
     * Holds only the SCREENLAYOUT_SIZE bits of the configuration; it stays null until onCreate
     * sets it, and isScreenSmallSize treats null as not small.
     */
    private  Integer screenSize;
    private LinearLayout admob_layout;

    private Toolbar toolbar;

    private CountdownNotifier countdownNotifier;
    private PauseMusicNotifier pauseMusicNotifier;
    private TimerManager timerManager;

    /**
     * Final, so the only way to change setup is to override the overload below, which takes its
     * collaborators as parameters instead of fetching them itself.
     */
    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onCreate(
                savedInstanceState,
                TimerManager.get(this),
                PreferenceManager.getDefaultSharedPreferences(this),
                CountdownNotifier.get(this),
                PauseMusicNotifier.get(this));
    }

    /**
     * startTimer uses all four collaborator fields, so they must be assigned here before the user
     * can tap the start button.
     */
    protected void onCreate(
            final Bundle savedInstanceState,
            final TimerManager timerManager,
            final SharedPreferences sharedPreferences,
            final CountdownNotifier countdownNotifier,
            final PauseMusicNotifier pauseMusicNotifier) {
      setContentView(R.layout.activity_set_timer);


        admob_layout = findViewById(R.id.admob_layout);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hoursPicker = findViewById(R.id.hours_picker);
        hoursPicker.setMinValue(0);
        hoursPicker.setMaxValue(9);
        // With nothing stored yet, the pickers preselect 1 h 0 min 0 s.
        hoursPicker.setValue(sharedPreferences.getInt(HOURS_KEY, 1));

        minutesPicker = findViewById(R.id.minutes_picker);
        minutesPicker.setMinValue(0);
        minutesPicker.setMaxValue(59);
        minutesPicker.setValue(sharedPreferences.getInt(MINUTES_KEY, 0));

        secondesPicker = findViewById(R.id.seconde_picker);
        secondesPicker.setMinValue(0);
        secondesPicker.setMaxValue(59);
        secondesPicker.setValue(sharedPreferences.getInt(SECONDES_KEY,0));

        minute = findViewById(R.id.minute);
        heure = findViewById(R.id.heure);
        seconde = findViewById(R.id.seconde);
        smallScreenView = findViewById(R.id.small_screen_view);

        // Both helpers reach NumberPicker's private fields by reflection; if a field is missing or
        // inaccessible, the picker keeps its stock colours and setup carries on.
        setNumberPickerTextColor(minutesPicker, MainActivity.SELECTED_THEME_BACKGROUND);
        setNumberPickerTextColor(hoursPicker, MainActivity.SELECTED_THEME_BACKGROUND);
        setNumberPickerTextColor(secondesPicker, MainActivity.SELECTED_THEME_BACKGROUND);


        setDividerColor(hoursPicker, MainActivity.SELECTED_THEME_BACKGROUND);
        setDividerColor(minutesPicker, MainActivity.SELECTED_THEME_BACKGROUND);
        setDividerColor(secondesPicker, MainActivity.SELECTED_THEME_BACKGROUND);



        minute.setTextColor(MainActivity.SELECTED_THEME_BACKGROUND);
        heure.setTextColor(MainActivity.SELECTED_THEME_BACKGROUND);
        seconde.setTextColor(MainActivity.SELECTED_THEME_BACKGROUND);



        this.timerManager = timerManager;
        this.sharedPreferences = sharedPreferences;
        this.countdownNotifier = countdownNotifier;
        this.pauseMusicNotifier = pauseMusicNotifier;

        timer = findViewById(R.id.id_timer);

        toolbar = findViewById(R.id.toolbar);
        arretAuto = findViewById(R.id.arretAuto);
        startTimerButon = findViewById(R.id.start_timer_button);
        toolbar.setTitle(Keys.MINUTEUR_ARRET);

        toolbar.setTitleTextColor(MainActivity.SELECTED_THEME_FORGROUND);
        toolbar.setBackgroundColor(MainActivity.SELECTED_THEME_BACKGROUND);
        setSupportActionBar(toolbar);

        arretAuto.setText(Keys.ARRET_AUTOMATIQUE);
        arretAuto.setTextColor(MainActivity.SELECTED_THEME_BACKGROUND);

        startTimerButon.setTextColor(MainActivity.SELECTED_THEME_FORGROUND);
        startTimerButon.setButtonColor(MainActivity.SELECTED_THEME_BACKGROUND);
        startTimerButon.setText(Keys.START);


        // Both branches apply the same colour filter; the two-argument getDrawable that takes a
        // theme exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Drawable newIcon = getResources().getDrawable(R.drawable.cbien_round_small_timer, getApplicationContext().getTheme());
            newIcon.setColorFilter(MainActivity.PORTER_FORGROUND);
        }else {
            final Drawable newIcon  = getApplicationContext().getResources().getDrawable(R.drawable.cbien_round_small_timer);
            newIcon.setColorFilter(MainActivity.PORTER_FORGROUND);
        }

        // Masking keeps only the size bits; on a small screen the dial is hidden and the picker
        // table shown, and startTimer picks its input source by checking that table's visibility.
        screenSize  =  getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK ;
        if(isScreenSmallSize()) {
            timer.setVisibility(View.GONE);
            smallScreenView.setVisibility(View.VISIBLE);

        }
        // These are static fields on Timer, so the assignment holds for the whole process, not
        // just this screen.
        Timer.DEFAULT_PASS_COLOR = MainActivity.SELECTED_THEME_BACKGROUND;
        Timer.DEFAULT_REMAIN_COLOR_1 = MainActivity.SELECTED_THEME_BACKGROUND;
        Timer.DEFAULT_TEXT_COLOR = MainActivity.SELECTED_THEME_BACKGROUND;

        racine = findViewById(R.id.racine);
        // Themes 1 to 3 each set a background drawable; any other value leaves the layout's own
        // background in place.
        switch (MainActivity.selectedTheme)
        {
            case 3: {
                racine.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.cbien_background_theme3));
                break;
            }
            case 2: {
                racine.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.cbien_background_theme2));
                break;
            }
            case 1:{
                racine.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.cbien_background_theme1));
                break;
            }
        }

        // Must come after racine is looked up, because it sets the layout direction on that view.
        changeOrientation();
    }

    public void startTimer(final View view) {

        Log.d(LOG_TAG, "Sleep timer started by view " + view.getId());

        final int hours;
        final int minutes;
        Integer secondes   = 0;

        // The source is chosen by visibility, which onCreate sets only on small screens, so it
        // stays consistent with what the user sees.
        if(smallScreenView.getVisibility() == View.VISIBLE){
            // Clearing focus makes a picker commit a value still being typed into its edit field,
            // so getValue returns what the user entered.
            hoursPicker.clearFocus();
            minutesPicker.clearFocus();
            secondesPicker.clearFocus();
            hours = hoursPicker.getValue() ;
            minutes = minutesPicker.getValue();
            secondes = secondesPicker.getValue();
        }
        else {
            timer.startTimer();
            hours = timer.getHour() ;
            minutes = timer.getMinute();
            secondes = timer.getSecondes();
        }

        // An all-zero length shows a hint and returns with the activity still open, before any
        // notification or timer is touched; 0 h 0 min 30 s passes this check.
        if (hours == 0 && minutes == 0 && secondes == 0 ){
            Toast.makeText(this, Keys.DEFINIR_PERIODE, Toast.LENGTH_SHORT).show();
            return;
        }

        // Only hours and minutes are written as the next launch's preselection.
        setDefaultTimerLength(hours, minutes);

        pauseMusicNotifier.cancelNotification();

        timerManager.setTimer(hours, minutes, secondes);

        // getScheduledTime is read after setTimer so the notification reflects the schedule just
        // set.
        countdownNotifier.postNotification(timerManager.getScheduledTime());

        setResult(RESULT_OK);

        finish();
    }

    /**
     * commit writes synchronously and returns a success flag, which is discarded here.
     */
    private void setDefaultTimerLength(final int hours, final int minutes) {
        sharedPreferences
                .edit()
                .putInt(HOURS_KEY, hours)
                .putInt(MINUTES_KEY, minutes)
                .commit();
    }



    /**
     * Looks for the EditText child that shows the selected number and colours both it and the
     * wheel Paint that draws the neighbouring numbers. Returns true on the first child where this
     * works; returns false if there is no EditText child or reflection fails for each one.
     * onCreate ignores the result.
     */
    public static boolean setNumberPickerTextColor(NumberPicker numberPicker, int color) {
        final int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    // getDeclaredField searches only the exact runtime class, so for a
                    // NumberPicker subclass it throws NoSuchFieldException and the method ends up
                    // returning false.
                    Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((Paint) selectorWheelPaintField.get(numberPicker)).setColor(color);
                    ((EditText) child).setTextColor(color);
                    numberPicker.invalidate();
                    return true;
                } catch (
                        NoSuchFieldException
                        | IllegalAccessException
                        | IllegalArgumentException e
                        ) {
                    // ignored, try the next child
                }
            }
        }
        return false;
    }

    /**
     * Replaces the picker's selection divider with a solid ColorDrawable of the given colour. It
     * scans NumberPicker.class rather than the runtime class, so subclasses still match; errors
     * are printed and ignored, and the loop stops after the first match.
     */
    private void setDividerColor(NumberPicker picker, int color) {


        java.lang.reflect.Field[] fields = NumberPicker.class.getDeclaredFields();
        for (java.lang.reflect.Field pf : fields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(color);
                    pf.set(picker, colorDrawable);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

    }



    /**
     * These lifecycle overrides only call through to super and add no behaviour.
     */
    @Override
    public void onStop() {
        super.onStop();
    }



    @Override
    protected  void onStart(){
        super.onStart();
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();

    }


    /**
     * True only for exactly SCREENLAYOUT_SIZE_SMALL; normal, large, xlarge, undefined and a null
     * screenSize before onCreate all give false.
     */
    public Boolean isScreenSmallSize(){
      return (  (screenSize != null) && (screenSize.equals(Configuration.SCREENLAYOUT_SIZE_SMALL)));
    }

    /**
     * Reads AppSpecificData.LANGUAGE at call time, so that value has to be set before onCreate
     * runs; 1 gives right-to-left on the root layout and every other value gives left-to-right.
     */
    public void changeOrientation(){
        if(AppSpecificData.LANGUAGE == 1){

            ViewCompat.setLayoutDirection(racine, ViewCompat.LAYOUT_DIRECTION_RTL);

        }else  {

            ViewCompat.setLayoutDirection(racine, ViewCompat.LAYOUT_DIRECTION_LTR);

        }

    }

}
