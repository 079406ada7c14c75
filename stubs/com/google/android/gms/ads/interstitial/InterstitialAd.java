// Stand-in for the Google Mobile Ads SDK's interstitial ad (not served here). No ad is fetched or
// drawn: a load always answers with an ad, and showing one reports it shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private final String unitId;
    private FullScreenContentCallback callback;

    private InterstitialAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        Log.d("AdStandIn", "interstitial loaded: " + unitId);
        // Answers inside load, before it returns; the SDK answers later.
        loadCallback.onAdLoaded(new InterstitialAd(unitId));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Log.d("AdStandIn", "interstitial shown: " + unitId);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
