/*
 * Posts and removes the ongoing notification that counts down to the sleep timer's scheduled
 * pause, and builds the notification base that PauseMusicNotifier also uses. Both notifiers post
 * on the same low-importance channel but under different ids (1 here, 2 there), so cancelling one
 * leaves the other in place. Each instance holds only the application context, so keeping one does
 * not keep an activity alive.
 */
package radio.fm.web.cbien.web.sleeptimer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import radio.fm.web.cbien.web.utils.Keys;
import radio.tunisie.direct.fm.web.R;

public class CountdownNotifier {
    private static final String CHANNEL_ID = "minuteur_arret";
    private static final int NOTIFICATION_ID = 1;

    private final Context context;

    public static CountdownNotifier get(final Context context) {
        return new CountdownNotifier(context.getApplicationContext());
    }

    private CountdownNotifier(final Context context) {
        this.context = context;
    }

    /**
     * scheduledTime is an epoch-millisecond instant, as returned by
     * TimerManager.getScheduledTime(). Posting again under the same id replaces the previous
     * countdown.
     */
    public void postNotification(final long scheduledTime) {
        final Bundle decompte = new Bundle();
        // The chronometer counts down to the setWhen time only when this extra is true; without
        // it, it would count up from that time.
        decompte.putBoolean(Notification.EXTRA_CHRONOMETER_COUNT_DOWN, true);
        // Ongoing, so the user cannot swipe the countdown away while the timer runs.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID,
                nouvelleNotification(context, Keys.ARRET_AUTOMATIQUE)
                        .setOngoing(true)
                        .setWhen(scheduledTime)
                        .setUsesChronometer(true)
                        .addExtras(decompte)
                        .build());
    }

    public void cancelNotification() {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }

    /**
     * Used for the notifications of both notifiers. On API 26 and later it registers the channel
     * first, because a notification posted on an unregistered channel is not shown there. Creating
     * a channel that already exists does not reset the importance the user chose.
     */
    static NotificationCompat.Builder nouvelleNotification(final Context context, final String texte) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, Keys.MINUTEUR_ARRET, NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.cbien_round_small_timer)
                .setContentTitle(Keys.MINUTEUR_ARRET)
                .setContentText(texte);
    }
}
