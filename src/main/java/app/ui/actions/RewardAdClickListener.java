/*
 * Runs on a tap in the player screen: the UI state changes first, then RewardAdManager is called
 * with the player and a new RewardCallback built from the fields captured at construction, so each
 * click makes its own callback.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.androidAd.adManager.AdNetworks.RewardAdManager;

import net.andromo.dev524178.app499009.Activities.ActivityPlayer;
import reward.RewardCallback;

/**
 * Swaps two layouts, then requests a rewarded ad. Placement, reward value and dialog are passed
 * unchanged into RewardCallback.
 */
public final class RewardAdClickListener implements View.OnClickListener {

    private final String placement;
    private final int rewardValue;
    private final Dialog dialog;
    private final ActivityPlayer player;
    private final LinearLayout hiddenView;
    private final LinearLayout shownView;

    public RewardAdClickListener(
            ActivityPlayer player,
            LinearLayout hiddenView,
            LinearLayout shownView,
            String placement,
            int rewardValue,
            Dialog dialog) {
        this.player = player;
        this.hiddenView = hiddenView;
        this.shownView = shownView;
        this.placement = placement;
        this.rewardValue = rewardValue;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.hiddenView.setVisibility(View.GONE);
        this.shownView.setVisibility(View.VISIBLE);
        // The hidden layout is also made unclickable, and it stays so, since nothing here restores
        // it.
        this.hiddenView.setClickable(false);

        // loadAndShowRewardAd is called on every tap that reaches here; whatever the ad outcome,
        // the swapped layouts are left as they are.
        RewardAdManager.loadAndShowRewardAd(player, new RewardCallback(player, placement, rewardValue, dialog));
    }
}
