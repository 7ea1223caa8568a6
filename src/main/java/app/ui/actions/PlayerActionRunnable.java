/*
 * Packages player-screen work as a Runnable so it can run later: index 0 asks for playback, 1
 * copies the audio service's static track fields into the screen, and every other value runs the
 * scheduled update.
 */
package app.ui.actions;

import net.andromo.dev524178.app499009.Activities.ActivityPlayer;
import net.andromo.dev524178.app499009.R;
import net.andromo.dev524178.app499009.Services.PlayerAudioService;

// Runs one of several player actions, chosen by the action index
public final class PlayerActionRunnable implements Runnable {

    private final int action;
    private final ActivityPlayer player;

    public PlayerActionRunnable(ActivityPlayer player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                player.sendAction("ACTION_PLAY");
                break;
            }
            case 1: {
                // Copy the service's current track info into the player screen
                String title = PlayerAudioService.currentTitle;
                player.title = title;
                player.source = PlayerAudioService.currentSource;
                // The title is read once into a local, so the field and the label show the same
                // value.
                player.titleView.setText(title);
                // The icon is chosen after refreshPlayerState: a paused player shows the play
                // arrow, otherwise the pause icon.
                player.refreshPlayerState();
                if (player.isPaused()) {
                    player.playPauseButton.setImageResource(R.drawable.ic_play_arrow);
                } else {
                    player.playPauseButton.setImageResource(R.drawable.ic_pause_circle);
                }
                break;
            }
            default: {
                ActivityPlayer.runScheduledUpdate(player);
                break;
            }
        }
    }
}
