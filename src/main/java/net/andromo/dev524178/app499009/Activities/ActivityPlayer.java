/*
 * Player screen that starts PlayerAudioService with its own launch extras and controls it only
 * through local broadcasts. It reads the service's static MediaPlayer directly to show state. A
 * main-looper handler runs PlayerActionRunnable again and again to refresh the view, and onDestroy
 * clears that handler so the loop stops. Every creation also shows a reward dialog whose offer and
 * close buttons get their own listeners.
 */
package net.andromo.dev524178.app499009.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.actions.DialogActionClickListener;
import app.ui.actions.PlayerActionRunnable;
import app.ui.actions.PlayerSeekBarListener;
import app.ui.actions.RewardAdClickListener;
import net.andromo.dev524178.app499009.R;
import net.andromo.dev524178.app499009.Services.PlayerAudioService;

public class ActivityPlayer extends Activity {
    public String title;
    public String source;
    public TextView titleView;
    public ImageView playPauseButton;
    public LocalBroadcastManager broadcaster;
    private SeekBar seekBar;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        broadcaster = LocalBroadcastManager.getInstance(this);
        titleView = findViewById(R.id.title);
        playPauseButton = findViewById(R.id.play_pause);
        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this));
        // putExtras copies the launch intent's title and source, which the service reads in
        // onStartCommand.
        startService(new Intent(this, PlayerAudioService.class).putExtras(getIntent()));
        // The action follows the current state: when paused, or when there is no player yet, it
        // sends ACTION_PLAY, otherwise ACTION_PAUSE.
        playPauseButton.setOnClickListener(view -> sendAction(isPaused() ? "ACTION_PLAY" : "ACTION_PAUSE"));
        handler.post(new PlayerActionRunnable(this, 2));

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_reward);
        LinearLayout offer = dialog.findViewById(R.id.offer);
        offer.setOnClickListener(new RewardAdClickListener(this, offer, dialog.findViewById(R.id.loading), "player", 1, dialog));
        dialog.findViewById(R.id.close).setOnClickListener(new DialogActionClickListener(this, dialog, 0));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void sendAction(String action) {
        broadcaster.sendBroadcast(new Intent(action));
    }

    /**
     * Also true before the service has created a player, so the first click always asks to play.
     */
    public boolean isPaused() {
        MediaPlayer mediaPlayer = PlayerAudioService.mediaPlayer;
        return mediaPlayer == null || !mediaPlayer.isPlaying();
    }

    public void refreshPlayerState() {
        MediaPlayer mediaPlayer = PlayerAudioService.mediaPlayer;
        // Skipped until the service has a player; max is the duration in milliseconds, for example
        // 60000 for a one-minute track.
        if (mediaPlayer != null) {
            seekBar.setMax(mediaPlayer.getDuration());
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
        }
    }

    /**
     * One refresh tick: action 1 runs now and action 2 is queued 1000 ms later on the shared
     * handler, so onDestroy's removeCallbacksAndMessages cancels a pending tick.
     */
    public static void runScheduledUpdate(ActivityPlayer player) {
        new PlayerActionRunnable(player, 1).run();
        player.handler.postDelayed(new PlayerActionRunnable(player, 2), 1000);
    }
}
