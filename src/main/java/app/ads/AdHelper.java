package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdView;
import com.prinerex.stringtones.MyApplications;
import com.prinerex.stringtones.R;
import com.prinerex.stringtones.activities.SetRingtoneActivity;

import l2.c_2;

import u1.k_2;
import u1.n_2;

import app.model.Ringtone;

/**
 * Holds two interstitial slots and one rewarded slot; each slot is null until its load succeeds
 * and goes back to null once the ad is dismissed or fails to show.
 */
public class AdHelper {
    public interface RewardListener {
        void onRewardedLoadFailed();

        void onRewardedShowFailed();

        void onRewardedDismissed();

        void onRewardEarned();
    }

    private e2.a_2 interstitialAd;
    private e2.a_2 secondInterstitialAd;
    c_2 rewardedAd;
    Context context;
    RewardListener listener;

    public AdHelper(Context context) {
        this.context = context;

        // Interstitials are preloaded only when consent allows ad requests; if it does not, both
        // slots stay null and the show calls do nothing.
        if (MyApplications.getInstance().appPrefs.canRequestAds()) {
            loadInterstitialAd();
            loadSecondInterstitialAd();
        }
    }

    private void loadInterstitialAd() {
        u1.f_2 adRequest = new u1.f_2.a_2().c();
        e2.a_2.b(context, context.getString(R.string.interstitial_ad_unit_id), adRequest, new e2.b_2() {
            @Override
            public void a(k_2 loadAdError) {
                Log.i("AdHelper", loadAdError.c());
                interstitialAd = null;
                // A failed load retries at once with no delay or retry limit, so an ad source that
                // keeps failing produces a continuous chain of requests.
                loadInterstitialAd();
            }

            @Override
            public void b(Object ad) {
                onAdLoaded((e2.a_2) ad);
            }

            public void onAdLoaded(e2.a_2 ad) {
                AdHelper.this.interstitialAd = ad;
                Log.i("AdHelper", "onAdLoaded");

                // The listener is attached as soon as the ad loads, so that dismissal clears the
                // slot and starts loading the next ad before this one is shown again.
                interstitialAd.c(new u1.j_2() {
                    @Override
                    public void b() {
                        interstitialAd = null;

                        Log.d("TAG", "The ad was dismissed.");
                        loadInterstitialAd();
                    }

                    @Override
                    public void c(u1.a_2 adError) {
                        interstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                        loadInterstitialAd();
                    }

                    @Override
                    public void e() {
                        Log.d("TAG", "The ad was shown.");
                    }

                });
            }
        });
    }

    private void loadSecondInterstitialAd() {
        u1.f_2 adRequest = new u1.f_2.a_2().c();
        e2.a_2.b(context, context.getString(R.string.second_interstitial_ad_unit_id), adRequest, new e2.b_2() {
            @Override
            public void a(k_2 loadAdError) {
                Log.i("AdHelper", loadAdError.c());
                secondInterstitialAd = null;
                loadSecondInterstitialAd();
            }

            @Override
            public void b(Object ad) {
                onAdLoaded((e2.a_2) ad);
            }

            public void onAdLoaded(e2.a_2 interstitialAd) {
                secondInterstitialAd = interstitialAd;
                Log.i("AdHelper", "onAdLoaded");

                secondInterstitialAd.c(new u1.j_2() {
                    @Override
                    public void b() {
                        secondInterstitialAd = null;

                        Log.d("TAG", "The ad was dismissed.");
                        loadSecondInterstitialAd();
                        // Only a dismissal of the second interstitial records the time as a string
                        // of epoch milliseconds under "load_time".
                        PrefsStore.putString("load_time", "" + System.currentTimeMillis(), context);
                    }

                    @Override
                    public void c(u1.a_2 adError) {
                        secondInterstitialAd = null;
                        Log.d("TAG", "The ad failed to show.");
                        loadSecondInterstitialAd();
                    }

                    @Override
                    public void e() {
                        Log.d("TAG", "The ad was shown.");
                    }

                });
            }
        });
    }

    public void loadRewardedAd(Activity activity) {
        if (MyApplications.getInstance().appPrefs.canRequestAds()) {
            u1.f_2 adRequest = new u1.f_2.a_2().c();
            c_2.b(activity, activity.getString(R.string.rewarded_ad_unit_id), adRequest,
                    new RewardedLoadCallback(this, activity));
        }
    }

    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    public void loadBannerAd(Context context, AdView adView) {
        if (MyApplications.getInstance().appPrefs.canRequestAds()) {
            u1.f_2 adRequest = new u1.f_2.a_2().c();
            adView.b(adRequest);
        }
    }

    public void showInterstitialAd(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.e(activity);
        }
    }

    public void showSecondInterstitialAd(Activity activity) {
        if (secondInterstitialAd != null) {
            secondInterstitialAd.e(activity);
        }
    }

    /**
     * Without a loaded rewarded ad the user still reaches the contact picker, so the activity
     * passed in must be a SetRingtoneActivity or the cast throws.
     */
    public void showRewardedAd(Activity activity, Ringtone ringtone) {
        if (rewardedAd != null) {
            rewardedAd.d(activity, new n_2() {
                @Override
                public void a(l2.b_2 rewardItem) {
                    Log.d("AdHelper", "The user earned the reward.");
                    rewardItem.b();
                    rewardItem.a();
                    // The next rewarded ad is requested before the listener is told, and listener
                    // must already be set by setListener or this call throws.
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
