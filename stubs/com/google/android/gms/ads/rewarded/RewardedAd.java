// Stand-in for the Google Mobile Ads SDK's rewarded ad (not served here). No ad is fetched or
// drawn: a load always answers with an ad; showing one hands the listener a reward item, then
// reports it dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private final String unitId;
    private FullScreenContentCallback callback;

    private RewardedAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String unitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        Log.d("AdStandIn", "rewarded loaded: " + unitId);
        // Answers inside load, before it returns; the SDK answers later.
        loadCallback.onAdLoaded(new RewardedAd(unitId));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Log.d("AdStandIn", "rewarded shown: " + unitId);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
