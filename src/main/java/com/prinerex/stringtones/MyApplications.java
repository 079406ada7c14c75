/*
 * Application subclass that sets up process-wide state when the app starts and shows a full-screen
 * app-open ad through its inner AppOpenAdManager. onCreate publishes the object through the static
 * instance and gets the ConsentHelper. It registers the object for both per-activity callbacks and
 * process lifecycle events, and only then creates the manager. onActivityStarted keeps the latest
 * started activity in currentActivity, except while an ad is on screen, and the manager uses that
 * activity as the context when it reloads after finding no ad. showAppOpenAd either shows a cached
 * ad loaded less than four hours ago, or calls the listener at once and starts a new load when
 * consent allows.
 */
package com.prinerex.stringtones;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.prinerex.stringtones.activities.MainActivity;
import com.prinerex.stringtones.fragments.RingtoneFragment;

import java.util.ArrayList;
import java.util.Date;

import app.ads.AdHelper;
import app.ads.ConsentHelper;
import app.ads.PrefsStore;
import player.PlayerHelper;

public class MyApplications extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Null until initAdLoader runs; nothing in this class calls that method.
     */
    public AdHelper adLoader;
    /**
     * Set in onCreate; every reload path in AppOpenAdManager asks canRequestAds() on it before
     * loading, so it must exist before any show call.
     */
    public ConsentHelper consentHelper;
    /**
     * Assigned in onCreate, so getInstance returns null before then, for example during
     * attachBaseContext.
     */
    public static MyApplications instance;
    public boolean isPremium = false;
    public boolean isAdLoaded = false;
    // Instance of RingtoneFragment
    public RingtoneFragment ringtoneFragment = null;
    // Reference to PlayerHelper
    public PlayerHelper playerHelper = null;
    // Reference to MainActivity
    public MainActivity mainActivity = null;


    public static MyApplications getInstance() {
        return instance;
    }

    /**
     * Created as the last step of onCreate; onActivityStarted, loadAppOpenAd and showAppOpenAd all
     * dereference it.
     */
    public AppOpenAdManager appOpenAdManager;

    /**
     * The last activity started while no ad was showing; showAdIfAvailable passes it to loadAd
     * when no ad is ready.
     */
    private Activity currentActivity;

    /**
     * The four raw lists have no element type and are left null here; code that assigns them
     * decides what they hold.
     */
    public ArrayList ringtones;
    public ArrayList categories;
    public ArrayList recentItems;
    public ArrayList favorites;


    /**
     * ProcessLifecycleOwner calls this when the app comes to the foreground, but it only forwards
     * to the interface's empty default, so foregrounding alone neither loads nor shows an ad.
     */
    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    /**
     * Each call builds a new AdHelper and drops any earlier one.
     */
    public void initAdLoader() {
        adLoader = new AdHelper(this);
    }

    public boolean isNetworkConnected() {
        // Returns false when there is no active network, and true only if the active network
        // reports it is connected.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // test for connection
        return cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isConnected();
    }


    /**
     * Goes straight to the manager's loadAd, which skips the call if a load is running or a fresh
     * ad is cached; unlike the reloads inside showAdIfAvailable, this path does not consult
     * consentHelper.
     */
    public void loadAppOpenAd(Activity activity) {
        appOpenAdManager.loadAd(activity);
    }

    /**
     * If an ad is already on screen the manager returns without calling listener, so a caller
     * waiting on onShowAdComplete gets no callback for that call.
     */
    public void showAppOpenAd(Activity activity, OnShowAdCompleteListener listener) {
        appOpenAdManager.showAdIfAvailable(activity, listener);
    }

    /**
     * Runs before onCreate, so the call below happens before instance, consentHelper or
     * appOpenAdManager exist.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }

    /**
     * The empty callbacks are there only to satisfy ActivityLifecycleCallbacks; onActivityStarted
     * is the only one that does work.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {


    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is showing, any activity started, such as the ad's own full-screen screen,
        // is not kept as the context for later loads.
        if (!appOpenAdManager.isShowingAd)
            currentActivity = activity;

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {


    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }


    /**
     * Fired once the app-open step is over, whether the ad was dismissed, failed to show or was
     * not ready.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before appOpenAdManager exists; this is fine because no activity starts until
        // onCreate returns, and onActivityStarted reads the manager.
        registerActivityLifecycleCallbacks(this);
        instance = this;
        consentHelper = ConsentHelper.getInstance(getApplicationContext());

        // Adds this object as an observer of the whole process's lifecycle, which routes
        // foreground events to onStart.
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(this);

        appOpenAdManager = new AppOpenAdManager();

    }


    /**
     * A non-static inner class, so it reads the outer consentHelper and currentActivity directly,
     * while the outer onActivityStarted reads its isShowingAd.
     */
    public class AppOpenAdManager {
        private AppOpenAd appOpenAd = null;
        private boolean isLoading = false;
        private boolean isShowingAd = false;

        /**
         * Milliseconds since the epoch of the last successful load; the initial 0 does not matter
         * because isAdAvailable checks appOpenAd for null first.
         */
        private long loadTime = 0;

        /**
         * A failed load only clears isLoading and does not retry; the next attempt comes from a
         * later showAdIfAvailable, dismissal, failure or loadAppOpenAd call.
         */
        private void loadAd(Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }

            // Set before the asynchronous load, so a second call arriving before either callback
            // returns early at the guard.
            this.isLoading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    context.getString(R.string.admob_app_open_id),
                    request,
                    new AppOpenAd.AppOpenAdLoadCallback() {

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                            AppOpenAdManager.this.isLoading = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }

                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            // The ad is stored before isLoading is cleared, so no window opens in
                            // which a new load could start while this ad is being kept.
                            appOpenAd = ad;
                            AppOpenAdManager.this.isLoading = false;
                            loadTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }
                    });
        }

        private boolean wasLoadedWithinHours(long hours) {
            // Example with hours 4: the limit is 3,600,000 × 4 = 14,400,000 ms; an ad loaded 3 h
            // 59 min ago (14,340,000 ms) passes, while one loaded exactly 4 h ago fails, because
            // the check is strict.
            long dateDifference = (new Date()).getTime() - loadTime;
            long hoursMilliseconds = 3600000 * hours;
            return dateDifference < hoursMilliseconds;
        }

        private boolean isAdAvailable() {
            // An ad older than four hours counts as missing, so loadAd then fetches a new one to
            // replace it.
            return appOpenAd != null && wasLoadedWithinHours(4L);
        }

        private void showAdIfAvailable(final Activity activity, @NonNull final OnShowAdCompleteListener listener) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // The listener runs before the load starts, so the caller goes on at once without
                // waiting for an ad.
                listener.onShowAdComplete();
                // Reloads with currentActivity, not with the activity passed in.
                if (consentHelper.canRequestAds()) loadAd(currentActivity);
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");
            // The callback is attached before show(), so dismissal or failure during showing is
            // caught.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            // State is cleared before the listener and the reload: the listener
                            // sees no ad on screen, and with appOpenAd null, loadAd's guard lets
                            // the new load through.
                            isShowingAd = false;
                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
                            listener.onShowAdComplete();

                            if (consentHelper.canRequestAds()) loadAd(activity);

                            // Saves the dismissal time, not the load time, as a decimal string of
                            // milliseconds under "load_time"; the in-memory loadTime field is not
                            // changed here.
                            PrefsStore.putString("load_time", "" + System.currentTimeMillis(), activity);

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            // The failure path clears the same state and reloads, but writes
                            // nothing to PrefsStore.
                            isShowingAd = false;

                            Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            listener.onShowAdComplete();

                            if (consentHelper.canRequestAds()) loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before show() so the onActivityStarted call for the ad's screen already sees an
            // ad showing and leaves currentActivity alone.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }
}
