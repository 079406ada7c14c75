/*
 * Handles the result of one rewarded ad load for an AdHelper by storing the loaded ad or clearing
 * the field and retrying. The activity is kept so that retries and the content callback load the
 * next ad from the same place.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class RewardedLoadCallback extends RewardedAdLoadCallback {
    final AdHelper adHelper;
    final Activity activity;

    RewardedLoadCallback(AdHelper adHelper, Activity activity) {
        this.adHelper = adHelper;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load is retried at once with the same activity. The listener is told
        // afterwards, and only if one is set.
        adHelper.rewardedAd = null;
        adHelper.loadRewardedAd(activity);
        if (adHelper.listener != null) {
            adHelper.listener.onRewardedLoadFailed();
        }
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        adHelper.rewardedAd = rewardedAd;
        // Each ad gets its own content callback, linked back to this loader.
        adHelper.rewardedAd.setFullScreenContentCallback(new RewardedContentCallback(this));
    }
}
