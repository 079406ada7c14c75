package app.ads;

import android.app.Activity;

import l2.c_2;
import l2.d_2;

import u1.k_2;

/**
 * Receives the result of one rewarded load; it keeps the activity so that later reloads can use
 * the same activity.
 */
class RewardedLoadCallback extends d_2 {
    final AdHelper adHelper;
    final Activity activity;

    RewardedLoadCallback(AdHelper adHelper, Activity activity) {
        this.adHelper = adHelper;
        this.activity = activity;
    }

    @Override
    public void a(k_2 loadAdError) {
        adHelper.rewardedAd = null;
        // A failed load retries at once with no limit, and the listener is told about every failed
        // attempt.
        adHelper.loadRewardedAd(activity);
        if (adHelper.listener != null) {
            adHelper.listener.onRewardedLoadFailed();
        }
    }

    @Override
    public void b(Object ad) {
        onRewardedAdLoaded((c_2) ad);
    }

    public void onRewardedAdLoaded(c_2 rewardedAd) {
        adHelper.rewardedAd = rewardedAd;
        // The content callback is attached before any show, so that dismissal and show errors can
        // reach the helper.
        adHelper.rewardedAd.c(new RewardedContentCallback(this));
    }
}
