/*
 * Checks the ad, consent and push-message flows by counting log lines that the app writes under
 * fixed tags. Each test launches MainActivity through AppHost. The counts rely on ShadowLog
 * holding only the current test's messages.
 */
package com.prinerex.stringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prinerex.stringtones.activities.SetRingtoneActivity;
import com.prinerex.stringtones.fcm.MyFirebasMsgSce;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import app.ads.AdHelper;
import app.ads.PrefsStore;
import nativeads.NativeAdAdapter;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppHost {
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Counts the messages under tag that begin with start, so a prefix such as "interstitial
     * shown: " also matches the unit id that follows it.
     */
    private static long count(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(start)).count();
    }

    /**
     * Taps row 0, then builds the player screen from the intent MainActivity started, taking it
     * through create, start and resume.
     */
    private SetRingtoneActivity openPlayer() {
        click(list(), 0, R.id.rlRingtone);
        return Robolectric.buildActivity(SetRingtoneActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void adsStartOnlyAfterConsentAndPrivacyOptionsAreOffered() {
        MyApplications application = MyApplications.getInstance();
        assertFalse(application.consentHelper.canRequestAds());
        new AdHelper(app()).loadRewardedAd(Robolectric.buildActivity(SetRingtoneActivity.class).get());
        assertEquals(0, ShadowLog.getLogsForTag("AdStandIn").size());

        launch();
        assertEquals(1, count("ConsentStandIn", "consent form step done"));
        assertEquals(2, count("AdStandIn", "interstitial loaded"));
        assertEquals(1, count("AdStandIn", "app open loaded"));
        assertTrue(list().getAdapter() instanceof NativeAdAdapter);

        View privacy = main.findViewById(R.id.privacy_button);
        assertEquals(View.VISIBLE, privacy.getVisibility());
        privacy.performClick();
        assertEquals(1, count("ConsentStandIn", "privacy options shown"));

        // commit writes synchronously, so the filter that follows already sees the cleared consent
        // state and rebuilds the list without native ads.
        app().getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE).edit().clear().commit();
        application.ringtoneFragment.filterRingtones("");
        assertFalse(list().getAdapter() instanceof NativeAdAdapter);
    }

    @Test
    public void rowShowsAppOpenAdAndPlayerLoadsBannerAndRewarded() {
        launch();
        long before = System.currentTimeMillis();
        openPlayer();
        assertEquals(1, count("AdStandIn", "app open shown"));
        assertEquals(2, count("AdStandIn", "app open loaded"));
        long stored = Long.parseLong(PrefsStore.getString("load_time", "0", app()));
        assertTrue(stored >= before && stored <= System.currentTimeMillis());
        assertEquals(1, count("AdStandIn", "banner requested"));
        assertEquals(1, count("AdStandIn", "rewarded loaded"));
    }

    @Test
    public void leavingThePlayerShowsTheSecondInterstitialOnlyAfter70Seconds() {
        launch();
        String second = app().getString(R.string.second_interstitial_ad_unit_id);
        // the app-open ad shown on opening the player stores "load_time" now
        openPlayer().onBackPressed();
        assertEquals(0, count("AdStandIn", "interstitial shown: " + second));

        SetRingtoneActivity player = openPlayer();
        long before = System.currentTimeMillis();
        // Sets "load_time" to 70100 ms ago, 100 ms past the 70 s limit. This comes after
        // openPlayer, whose own app-open ad has already written the current time.
        PrefsStore.putString("load_time", "" + (before - 70100), app());
        player.onBackPressed();
        assertEquals(1, count("AdStandIn", "interstitial shown: " + second));
        // Showing the interstitial writes a new "load_time" of at least before, which starts the
        // 70 s wait again.
        assertTrue(Long.parseLong(PrefsStore.getString("load_time", "0", app())) >= before);
    }

    @Test
    public void pushMessageLogsSenderAndOnlyThePartsItHas() {
        Intent full = new Intent().putExtra("from", "sender-1").putExtra("song", "sonar")
                .putExtra("gcm.notification.body", "New tones");
        // A message with "from", one data key and a notification body logs three lines. The
        // assertion below expects only the "song" key in the data payload.
        Robolectric.buildService(MyFirebasMsgSce.class, full).create().startCommand(0, 1);
        // A message with only a sender logs just its "From:" line, with no payload or body lines.
        Robolectric.buildService(MyFirebasMsgSce.class, new Intent().putExtra("from", "sender-2")).create().startCommand(0, 2);

        List<String> logged = ShadowLog.getLogsForTag("MyFirebaseMsgService").stream()
                .map(log -> log.msg).collect(Collectors.toList());
        assertEquals(List.of("From: sender-1", "Message data payload: {song=sonar}",
                "Message Notification Body: New tones", "From: sender-2"), logged);
    }
}
