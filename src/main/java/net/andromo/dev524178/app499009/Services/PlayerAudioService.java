/*
 * Started service that keeps one MediaPlayer in a static field so that screens can poll it
 * directly. Each start command replaces that player with a new one, prepared synchronously from
 * the intent's source. Playback is then driven by local broadcasts for play, pause and seek. The
 * receiver for these is registered in onCreate and unregistered in onDestroy.
 */
package net.andromo.dev524178.app499009.Services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;

public class PlayerAudioService extends Service {
    /**
     * These statics outlive the service; onDestroy resets only mediaPlayer.
     */
    public static String currentTitle;
    public static String currentSource;
    public static MediaPlayer mediaPlayer;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "ACTION_PLAY":
                    mediaPlayer.start();
                    break;
                case "ACTION_PAUSE":
                    mediaPlayer.pause();
                    break;
                // Given the filter, only ACTION_SEEK_TO arrives here; its payload is a decimal
                // string in milliseconds, for example "4200" seeks to 4.2 s.
                default:
                    mediaPlayer.seekTo(Integer.parseInt(intent.getStringExtra("ACTION_PAYLOAD")));
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter("ACTION_PLAY");
        filter.addAction("ACTION_PAUSE");
        filter.addAction("ACTION_SEEK_TO");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        currentTitle = intent.getStringExtra("title");
        currentSource = intent.getStringExtra("source");
        // The old player is released before it is replaced, so a second start does not keep its
        // native resources.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(currentSource);
            // prepare() blocks until the source is ready; an IOException stops the service.
            mediaPlayer.prepare();
        } catch (IOException e) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
