/*
 * Checks SetRingtoneActivity, the screen that a list row opens. The tests cover playback with
 * wrap-around, setting a sound as ringtone, alarm or notification once writing settings is
 * allowed, and assigning a sound to a contact after permissions, a dialog and a rewarded ad. Each
 * test opens the screen through open(), which also clears the intents started for result so far.
 * Contacts is registered under the contacts authority to answer the picker's query and record the
 * assigned ringtone.
 */
package com.prinerex.stringtones.activities;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.WRITE_CONTACTS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinerex.stringtones.AppHost;
import com.prinerex.stringtones.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.StorageUtil;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends AppHost {
    private SetRingtoneActivity player;

    @After
    public void endProgressThread() {
        // the screen's progress thread polls until its player field is cleared
        if (player != null) {
            // JUnit runs this before AppHost's clearStatics, so the progress thread ends before
            // the shared statics are reset.
            player.mediaPlayer = null;
        }
    }

    /**
     * Sets the WRITE_SETTINGS app-op mode for this app's uid and package. With MODE_ERRORED the
     * screen asks for the grant; with MODE_ALLOWED it writes directly.
     */
    private static void writeSettings(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Each asked() call removes one intent started for result, so the loop empties the queue and
     * later asked() calls see only what the test itself triggers.
     */
    private void open(int row) {
        launch();
        click(list(), row, R.id.rlRingtone);
        player = Robolectric.buildActivity(SetRingtoneActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        while (asked() != null) {
            // the list's own start of this screen
        }
    }

    private String title() {
        return ((TextView) player.findViewById(R.id.title_text)).getText().toString();
    }

    /**
     * Idling after the click lets work that the click posted to the main looper finish before the
     * asserts.
     */
    private void press(int id) {
        player.findViewById(id).performClick();
        layout();
    }

    /**
     * Returns the resource id the play button's drawable was created from, which is
     * R.drawable.pause while playing and R.drawable.play_arrow otherwise.
     */
    private int playIcon() {
        return shadowOf(((ImageView) player.findViewById(R.id.play_button)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Opens the options dialog and clicks the given option in the most recent dialog.
     */
    private void choose(int option) {
        press(R.id.optionsButton);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        layout();
    }

    private Intent asked() {
        ShadowActivity.IntentForResult started = shadowOf(player).getNextStartedActivityForResult();
        return started == null ? null : started.intent;
    }

    @Test
    public void playerPlaysPausesMovesWithWrapAroundAndGoesBack() {
        List<ShadowMediaPlayer> created = new ArrayList<>();
        // The listener is set before open so that every MediaPlayer the screen creates is recorded
        // and can be checked for release at the end.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> created.add(shadow));
        open(4);
        assertEquals("Transporter", title());
        press(R.id.play_button);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pause, playIcon());
        press(R.id.play_button);
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_arrow, playIcon());

        press(R.id.next_button);
        assertEquals("Bell Ringing", title());
        assertTrue(player.mediaPlayer.isPlaying());
        press(R.id.prev_button);
        assertEquals("Transporter", title());
        press(R.id.prev_button);
        assertEquals("Sonar", title());

        press(R.id.play_button);
        press(R.id.next_button);
        assertEquals("Transporter", title());
        press(R.id.back_button_player);
        assertTrue(player.isFinishing());
        assertNull(player.mediaPlayer);
        // every player that the screen made, playing or paused when replaced, is released
        for (ShadowMediaPlayer made : created) {
            assertEquals(ShadowMediaPlayer.State.END, made.getState());
        }
    }

    /**
     * Checks that the raw file was copied at full length into the storage directory. It also
     * checks that the last MediaStore insert carries the given flag and title, and that the
     * setting's URI ends in an id equal to the number of inserts so far, for example 3 after the
     * third.
     */
    private void assertSet(String setting, String flag, String toast) throws Exception {
        File copy = new File(StorageUtil.getStorageDirectory(player), "bell_ringing.mp3");
        try (AssetFileDescriptor raw = player.getResources().openRawResourceFd(R.raw.bell_ringing)) {
            assertEquals(raw.getLength(), copy.length());
        }
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(player.getContentResolver()).getInsertStatements();
        ShadowContentResolver.InsertStatement insert = inserts.get(inserts.size() - 1);
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertTrue(insert.getContentValues().getAsBoolean(flag));
        assertEquals("bell_ringing.mp3", insert.getContentValues().getAsString(MediaStore.MediaColumns.TITLE));
        String id = String.valueOf(inserts.size());
        assertEquals(id, Uri.parse(Settings.System.getString(player.getContentResolver(), setting)).getLastPathSegment());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setAsRingtoneAlarmAndNotificationAfterWriteSettingsGrant() throws Exception {
        writeSettings(AppOpsManager.MODE_ERRORED);
        open(0);
        choose(R.id.ringtone);
        Intent writeSettings = asked();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, writeSettings.getAction());
        shadowOf(player).receiveResult(writeSettings, Activity.RESULT_CANCELED, null);
        assertNull(Settings.System.getString(player.getContentResolver(), Settings.System.RINGTONE));
        assertTrue(shadowOf(player.getContentResolver()).getInsertStatements().isEmpty());

        choose(R.id.ringtone);
        writeSettings = asked();
        // The mode changes before the result is delivered, so the screen's check on return finds
        // writing allowed.
        writeSettings(AppOpsManager.MODE_ALLOWED);
        shadowOf(player).receiveResult(writeSettings, Activity.RESULT_OK, null);
        assertSet(Settings.System.RINGTONE, MediaStore.Audio.Media.IS_RINGTONE, "Ringtone set");

        choose(R.id.alarm);
        assertSet(Settings.System.ALARM_ALERT, MediaStore.Audio.Media.IS_ALARM, "Alarm set");
        choose(R.id.notification);
        assertSet(Settings.System.NOTIFICATION_SOUND, MediaStore.Audio.Media.IS_NOTIFICATION, "Notification set");
        assertNull(asked());
    }

    /** The system's contacts, with one contact, Ann, id 7. */
    public static class Contacts extends ContentProvider {
        /**
         * The field is static because the provider instance is made by Robolectric, so the test
         * reads the recorded value through the class.
         */
        static String ringtone;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{7, "Ann"});
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            if (args[0].equals("7")) {
                ringtone = values.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE);
            }
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }
    }

    private int rewardedShown() {
        return (int) ShadowLog.getLogsForTag("AdStandIn").stream().filter(log -> log.msg.startsWith("rewarded shown")).count();
    }

    @Test
    public void contactRingtoneNeedsPermissionsThenDialogAdAndPicker() {
        writeSettings(AppOpsManager.MODE_ALLOWED);
        open(1);
        choose(R.id.contact);
        ShadowActivity.PermissionsRequest request = shadowOf(player).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_CONTACTS, WRITE_CONTACTS}, request.requestedPermissions);
        // Removes any intent already started for result, so the later null check sees only what
        // the discard button starts.
        asked();
        player.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.button_keep));

        shadowOf(player.getApplication()).grantPermissions(READ_CONTACTS, WRITE_CONTACTS);
        choose(R.id.contact);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button_discard).performClick();
        assertFalse(dialog.isShowing());
        assertNull(asked());

        choose(R.id.contact);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_keep).performClick();
        assertEquals(1, rewardedShown());
        Intent picker = asked();
        assertEquals(Intent.ACTION_PICK, picker.getAction());

        // The provider is registered just before the picker result, which the screen reads through
        // the contacts query and update.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(player).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        // The contact's custom ringtone is the raw/ URI of row 1's sound, doorbell. The toast
        // names the contact from the query's name column.
        assertEquals("android.resource://com.prinerex.stringtones/raw/" + R.raw.doorbell, Contacts.ringtone);
        assertEquals("Ringtone assigned to: Ann", ShadowToast.getTextOfLatestToast());

        ConnectivityManager network = (ConnectivityManager) player.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, keep goes straight to the picker, and the rewarded ad count
        // stays at 1.
        shadowOf(network).setActiveNetworkInfo(null);
        choose(R.id.contact);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_keep).performClick();
        assertEquals(Intent.ACTION_PICK, asked().getAction());
        assertEquals(1, rewardedShown());
    }
}
