/*
 * Receives the outcome of a rewarded ad offered in the player's dialog, and every outcome
 * dismisses that dialog. A reward adds rewardValue to the counter stored under the placement key
 * and starts playback. Failure, unavailability and cancellation each show a toast through
 * PlayerToastCallback.
 */
package reward;

import android.app.Dialog;
import android.content.SharedPreferences;

import app.ui.actions.PlayerActionRunnable;
import app.ui.actions.PlayerToastCallback;
import callback.AdStatusCallback;
import listener.AdResultListener;
import net.andromo.dev524178.app499009.Activities.ActivityPlayer;
import prefs.PrefsWrapper;

public final class RewardCallback implements AdStatusCallback, AdResultListener {
    private final ActivityPlayer player;
    private final String placement;
    private final int rewardValue;
    private final Dialog dialog;

    public RewardCallback(ActivityPlayer player, String placement, int rewardValue, Dialog dialog) {
        this.player = player;
        this.placement = placement;
        this.rewardValue = rewardValue;
        this.dialog = dialog;
    }

    public void onRewarded() {
        SharedPreferences prefs = new PrefsWrapper(player).preferences;
        // A missing key counts as 0, so a first reward of 1 stores 1 and a second stores 2.
        prefs.edit().putInt(placement, prefs.getInt(placement, 0) + rewardValue).apply();
        dialog.dismiss();
        // runOnUiThread runs the action at once on the UI thread and posts it from any other
        // thread; the tests expect action 0 to start playback.
        player.runOnUiThread(new PlayerActionRunnable(player, 0));
    }

    @Override
    public void onFailure() {
        dialog.dismiss();
        new PlayerToastCallback(player).onFailure();
    }

    @Override
    public void onUnavailable() {
        dialog.dismiss();
        new PlayerToastCallback(player).onUnavailable();
    }

    @Override
    public void onCancelled() {
        dialog.dismiss();
        new PlayerToastCallback(player).onCancelled();
    }
}
