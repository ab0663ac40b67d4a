package radio.fm.web.cbien.web.sleeptimer;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import radio.fm.web.cbien.web.utils.Keys;

public class PauseMusicNotifier {
    /**
     * Differs from the countdown's ID 1, so the two can be posted and cancelled separately.
     */
    private static final int NOTIFICATION_ID = 2;

    private final Context context;

    public static PauseMusicNotifier get(final Context context) {
        return new PauseMusicNotifier(context.getApplicationContext());
    }

    private PauseMusicNotifier(final Context context) {
        this.context = context;
    }

    public void postNotification() {
        // Reuses the countdown channel and title; only the text differs.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID,
                CountdownNotifier.nouvelleNotification(context, Keys.MUSIQUE_EN_PAUSE).build());
    }

    public void cancelNotification() {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }
}
