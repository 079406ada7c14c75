package app.ads;

import android.util.Log;

/**
 * Reloads after every dismissal or failed show so the next rewarded ad is ready. The listener is
 * used without a null check, so it must be set first.
 */
class RewardedContentCallback extends u1.j_2 {
    final RewardedLoadCallback loadCallback;

    RewardedContentCallback(RewardedLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void b() {
        Log.d("AdHelper", "Ad was dismissed.");
        loadCallback.adHelper.rewardedAd = null;
        loadCallback.adHelper.loadRewardedAd(loadCallback.activity);
        loadCallback.adHelper.listener.onRewardedDismissed();
    }

    @Override
    public void c(u1.a_2 adError) {
        Log.d("AdHelper", "Ad failed to show.");
        loadCallback.adHelper.rewardedAd = null;
        loadCallback.adHelper.loadRewardedAd(loadCallback.activity);
        loadCallback.adHelper.listener.onRewardedShowFailed();
    }

    @Override
    public void e() {
        Log.d("AdHelper", "Ad was shown.");
    }
}
