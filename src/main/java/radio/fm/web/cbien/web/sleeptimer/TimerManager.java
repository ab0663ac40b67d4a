/*
 * Turns an hours, minutes and seconds duration into an absolute wall-clock instant and schedules
 * PauseMusicReceiver for that instant with AlarmManager. The instant is kept only in this
 * instance, so getScheduledTime must be called on the object that ran setTimer; get() returns a
 * new object on each call, and a fresh one returns 0.
 */
package radio.fm.web.cbien.web.sleeptimer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class TimerManager {
    private final Context context;
    private long scheduledTime;

    public static TimerManager get(final Context context) {
        return new TimerManager(context.getApplicationContext());
    }

    private TimerManager(final Context context) {
        this.context = context;
    }

    public void setTimer(final int hours, final int minutes, final int secondes) {
        // The arithmetic is done in long from hours * 60L onward. For example, 1 h 30 min 15 s
        // gives (90 * 60 + 15) * 1000 = 5,415,000 ms after now.
        scheduledTime = System.currentTimeMillis() + ((hours * 60L + minutes) * 60 + secondes) * 1000;
        // Request code 0 with the same explicit intent yields the same PendingIntent each time, so
        // a new timer makes AlarmManager.set replace the earlier alarm rather than add a second
        // one. FLAG_IMMUTABLE is required from API 31.
        final PendingIntent pauseIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, PauseMusicReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .set(AlarmManager.RTC_WAKEUP, scheduledTime, pauseIntent);
    }

    public long getScheduledTime() {
        return scheduledTime;
    }
}
