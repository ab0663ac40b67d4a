/*
 * Alarm receiver that runs when the sleep timer expires: it takes audio focus so that the playing
 * app pauses, then swaps the countdown notification for the paused notice.
 */
package radio.fm.web.cbien.web.sleeptimer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class PauseMusicReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Le lecteur qui perd le focus audio met sa musique en pause.
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // The countdown is ongoing, so the user cannot dismiss it; it must be cancelled here once
        // the time is up. The focus request above passes no listener, so this app is never told
        // when it later loses focus.
        CountdownNotifier.get(context).cancelNotification();
        PauseMusicNotifier.get(context).postNotification();
    }
}
