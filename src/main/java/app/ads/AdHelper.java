/*
 * Keeps two interstitial ads and one rewarded ad preloaded through the Mobile Ads SDK and shows
 * them on request. The constructor starts both interstitial loads only when ConsentHelper reports
 * that ads may be requested. Each load callback stores its ad in a field and attaches a
 * full-screen callback that clears the field and loads a replacement once the ad is dismissed or
 * fails to show, so a field is non-null only while an unused ad is ready. Rewarded loading goes
 * through RewardedLoadCallback and RewardedContentCallback, which write rewardedAd and report to
 * the listener given to setListener.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.prinerex.stringtones.MyApplications;
import com.prinerex.stringtones.R;
import com.prinerex.stringtones.activities.SetRingtoneActivity;

import app.model.Ringtone;

public class AdHelper {
    /**
     * Receives rewarded-ad outcomes from the rewarded callbacks and from the reward handler in
     * showRewardedAd.
     */
    public interface RewardListener {
        void onRewardedLoadFailed();

        void onRewardedShowFailed();

        void onRewardedDismissed();

        void onRewardEarned();
    }

    /**
     * Holds the ready first interstitial, or null while loading or after the ad has been used;
     * showInterstitialAd checks it before showing.
     */
    private InterstitialAd interstitialAd;
    /**
     * Holds the ready second interstitial under the same rule, checked by
     * showSecondInterstitialAd.
     */
    private InterstitialAd secondInterstitialAd;
    /**
     * Package-private so that RewardedLoadCallback and RewardedContentCallback can store and clear
     * the loaded rewarded ad.
     */
    RewardedAd rewardedAd;
    Context context;
    /**
     * Package-private so that the rewarded callbacks can report to it.
     */
    RewardListener listener;

    public AdHelper(Context context) {
        this.context = context;

        // The interstitial loads start only here and in their own callbacks, so if consent is not
        // yet given when this object is built, this instance loads no interstitials.
        if (MyApplications.getInstance().consentHelper.canRequestAds()) {
            loadInterstitialAd();
            loadSecondInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, and the result arrives asynchronously in
        // the callback below.
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("AdHelper", loadAdError.getMessage());
                interstitialAd = null;
                // A failed load is requested again at once, so loading repeats until one succeeds.
                loadInterstitialAd();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                AdHelper.this.interstitialAd = ad;
                Log.i("AdHelper", "onAdLoaded");

                // Attached to each loaded ad so that every shown ad ends by clearing the field and
                // preloading a replacement.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Cleared before the reload so that a used ad is never shown again.
                        interstitialAd = null;

                        Log.d("TAG", "The ad was dismissed.");
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }

                });
            }
        });
    }

    private void loadSecondInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.second_interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("AdHelper", loadAdError.getMessage());
                secondInterstitialAd = null;
                loadSecondInterstitialAd();
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                secondInterstitialAd = interstitialAd;
                Log.i("AdHelper", "onAdLoaded");

                secondInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        secondInterstitialAd = null;

                        Log.d("TAG", "The ad was dismissed.");
                        loadSecondInterstitialAd();
                        // Only a dismissal stores the time, as a decimal string of epoch
                        // milliseconds under load_time; a failure to show does not.
                        PrefsStore.putString("load_time", "" + System.currentTimeMillis(), context);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        secondInterstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                        loadSecondInterstitialAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("TAG", "The ad was shown.");
                    }

                });
            }
        });
    }

    /**
     * Rewarded ads load only when a caller asks. The callback keeps this activity, and later
     * reloads reuse it.
     */
    public void loadRewardedAd(Activity activity) {
        if (MyApplications.getInstance().consentHelper.canRequestAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, activity.getString(R.string.rewarded_ad_unit_id), adRequest,
                    new RewardedLoadCallback(this, activity));
        }
    }

    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    /**
     * The AdView does the loading itself, and nothing is requested without consent.
     */
    public void loadBannerAd(Context context, AdView adView) {
        if (MyApplications.getInstance().consentHelper.canRequestAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    public void showInterstitialAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    public void showSecondInterstitialAd(Activity activity) {
        if (secondInterstitialAd != null) {
            secondInterstitialAd.show(activity);
        }
    }

    /**
     * When no rewarded ad is loaded, the activity is cast to SetRingtoneActivity and its contact
     * picker opens directly, so callers must pass that activity type.
     */
    public void showRewardedAd(Activity activity, Ringtone ringtone) {
        if (rewardedAd != null) {
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d("AdHelper", "The user earned the reward.");
                    rewardItem.getType();
                    rewardItem.getAmount();
                    // The next rewarded ad is requested as soon as the reward is granted, before
                    // the listener is told.
                    loadRewardedAd(activity);
                    listener.onRewardEarned();
                }
            });
        } else {
            Log.d("AdHelper", "The rewarded ad wasn't ready yet.");
            ((SetRingtoneActivity) activity).pickContact();
        }
    }
}
