/*
 * Forwards the user's drags on the player's seek bar as an ACTION_SEEK_TO broadcast through the
 * player's broadcaster; touch start and stop are ignored.
 */
package app.ui.actions;

import android.content.Intent;
import android.widget.SeekBar;

import net.andromo.dev524178.app499009.Activities.ActivityPlayer;

public final class PlayerSeekBarListener
implements SeekBar.OnSeekBarChangeListener {
    private final ActivityPlayer player;

    public PlayerSeekBarListener(ActivityPlayer player) {
        this.player = player;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code rather than by the user are dropped, so setting the bar's progress
        // never sends a seek.
        if (!fromUser) return;
        // The position travels as a string; for example, progress 42 becomes "42".
        String value = String.valueOf(progress);
        Intent intent = new Intent("ACTION_SEEK_TO");
        intent.putExtra("ACTION_PAYLOAD", value);
        player.broadcaster.sendBroadcast(intent);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
