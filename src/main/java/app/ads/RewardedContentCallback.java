/*
 * Full-screen callback attached to each loaded rewarded ad. It reaches the owning AdHelper and
 * activity through the RewardedLoadCallback that loaded the ad. On dismissal or failure to show,
 * it clears rewardedAd, starts a new load with the same activity, and then notifies the listener,
 * in that order.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class RewardedContentCallback extends FullScreenContentCallback {
    final RewardedLoadCallback loadCallback;

    RewardedContentCallback(RewardedLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AdHelper", "Ad was dismissed.");
        loadCallback.adHelper.rewardedAd = null;
        loadCallback.adHelper.loadRewardedAd(loadCallback.activity);
        loadCallback.adHelper.listener.onRewardedDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("AdHelper", "Ad failed to show.");
        loadCallback.adHelper.rewardedAd = null;
        loadCallback.adHelper.loadRewardedAd(loadCallback.activity);
        loadCallback.adHelper.listener.onRewardedShowFailed();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AdHelper", "Ad was shown.");
    }
}
