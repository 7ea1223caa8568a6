// Stand-in for the outside rewarded-ad network, which is not rebuilt here:
// it shows no ad and reports every ad as watched to the end.
package com.androidAd.adManager.AdNetworks;

import android.app.Activity;

import reward.RewardCallback;

public final class RewardAdManager {
    public static void loadAndShowRewardAd(Activity activity, RewardCallback callback) {
        callback.onRewarded();
    }
}
