/*
 * Plays a list of bundled ringtone sounds one at a time and lets the user make the current one the
 * device ringtone, alarm or notification sound, or a contact's ringtone. onCreate picks one of the
 * application's shared lists using two intent extras and the premium flag. A single mediaPlayer
 * field is shared by the playback buttons, a background progress thread, the completion callback
 * and the lifecycle callbacks. An option chosen in the bottom sheet becomes an action code kept in
 * pendingAction, so it can be replayed after the system write-settings screen returns. Contact
 * assignment runs through a confirmation dialog, an optional rewarded ad, the contact picker and
 * handleContactResult.
 */
package com.prinerex.stringtones.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prinerex.stringtones.MyApplications;
import com.prinerex.stringtones.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

import app.ads.AdHelper;
import app.ads.BaseActivity;
import app.ads.PrefsStore;
import app.ads.StorageUtil;
import app.model.Ringtone;
import permissions.PermissionManager;

/**
 * Implements RewardListener so the ad helper can report rewarded-ad outcomes here, and
 * OnCompletionListener, which playRawResource registers on every player it creates.
 */
public class SetRingtoneActivity extends BaseActivity implements AdHelper.RewardListener, MediaPlayer.OnCompletionListener {

    AdView adView;
    ProgressBar progressBar;
    ImageView prevButton,nextButton,playButton,albumArtView,trackImageView;
    /**
     * The one player shared by the click handlers, the progress thread and the lifecycle
     * callbacks; null means no player exists, and the progress thread stops only when it sees
     * null.
     */
    MediaPlayer mediaPlayer;
    /**
     * Index into ringtoneList; playNext and playPrevious wrap it around so it stays between 0 and
     * size - 1.
     */
    int currentIndex;
    ImageView backButton;
    TextView titleText;
    Dialog dialog;
    /**
     * Set true only by onRewardEarned and reset to false when the contact option is chosen, so a
     * reward from an earlier ad cannot open the picker on a later dismissal.
     */
    boolean pendingContactPick = false;
    boolean contactPickRequested = false;
    private PermissionManager permissionHelper;
    private String ringtoneDirectory;
    public String[] permissions;

    /**
     * Raw list replaced in onCreate by one of the application's shared lists; each read casts the
     * element to Ringtone, so an element of any other type throws ClassCastException.
     */
    private ArrayList ringtoneList = new ArrayList();
    private Ringtone currentItem;
    /**
     * Action code for the option in progress: 0 ringtone, 1 alarm, 2 contact, 3 notification. It
     * is kept so handleWriteSettingsResult can replay it once write-settings access is granted.
     */
    int pendingAction=0;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches the STARTED state; the picker's result goes to handleContactResult.
     */
    private final ActivityResultLauncher<Intent> contactPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleContactResult(result)
    );
    /**
     * Result of the system write-settings screen; handleWriteSettingsResult checks the permission
     * again rather than relying on the result code.
     */
    private final ActivityResultLauncher<Intent> writeSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleWriteSettingsResult(result)
    );
    @Override
    public void onRewardEarned() {
        // Only records the reward; the picker is opened later in onRewardedDismissed, after the ad
        // has closed.
        pendingContactPick = true;
    }

    @Override
    public void onRewardedDismissed() {
        // Closing the ad without earning the reward leaves the flag false, so no picker opens.
        if (pendingContactPick) {
            pickContact();

        }
    }

    /**
     * Nothing happens on failure; pendingContactPick stays false, so the contact flow ends here.
     */
    @Override
    public void onRewardedLoadFailed() {

    }

    @Override
    public void onRewardedShowFailed() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_screen);
        bindViews();
        permissionHelper = new PermissionManager(this);
        if (MyApplications.getInstance().isNetworkConnected()) {
            // Banner loading and listener registration both need a connection and an ad loader;
            // setListener makes this activity the receiver of the reward callbacks above.
            if (MyApplications.getInstance().adLoader != null) {

                adView = findViewById(R.id.player_ad_view);
                MyApplications.getInstance().adLoader.loadBannerAd(SetRingtoneActivity.this,adView);
                MyApplications.getInstance().adLoader.setListener(SetRingtoneActivity.this);
            }
        }

        ringtoneDirectory = StorageUtil.getStorageDirectory(this);
        // getExtras() must not be null, and "position" must be a valid index for whichever list is
        // chosen below; for example, position 5 on a four-item list makes get throw.
        currentIndex = getIntent().getExtras().getInt("position");

        // List choice: favorites plus premium uses recentItems, favorites alone uses favorites,
        // premium alone uses categories, and otherwise ringtones.
        if (getIntent().getExtras().getBoolean("isFromFavorite")) {
            if(MyApplications.getInstance().isPremium){
                ringtoneList = MyApplications.getInstance().recentItems;
            }else{
                ringtoneList = MyApplications.getInstance().favorites;
            }
        } else {
            if (MyApplications.getInstance().isPremium) {
                ringtoneList = MyApplications.getInstance().categories;
            } else {
                ringtoneList = MyApplications.getInstance().ringtones;

            }
        }
        // currentItem is updated together with currentIndex; every set and assign action reads
        // currentItem rather than the index.
        currentItem = (Ringtone) ringtoneList.get(currentIndex);
        titleText.setText(((Ringtone) ringtoneList.get(currentIndex)).getTitle());

        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.custom_progress_bar));


        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three states: no player yet, playing, or paused. A finished track stays in the
                // paused state because onCompletion rewinds it.
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(SetRingtoneActivity.this, currentItem.getRawResId());
                    mediaPlayer.start();
                    // The player created just above is playing, so playRawResource stops and
                    // releases it, starts a fresh one, adds the completion listener and starts the
                    // progress thread.
                    playRawResource(getApplicationContext(), currentItem.getRawResId(), progressBar);
                } else if (mediaPlayer.isPlaying()) {
                    playButton.setImageResource(R.drawable.play_arrow);
                    mediaPlayer.pause();
                    // Returns early so the pause icon set at the end applies only when playback
                    // starts or resumes.
                    return;
                } else {
                    // No new progress thread is needed on resume: the earlier thread keeps polling
                    // while mediaPlayer is non-null and resumes updating once isPlaying is true
                    // again.
                    mediaPlayer.start();
                }
                playButton.setImageResource(R.drawable.pause);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playNext();
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playPrevious();

            }
        });
        View optionsButton = findViewById(R.id.optionsButton);
        optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionsSheet();
            }
        });
        if (MyApplications.getInstance().isNetworkConnected()) {
            if (MyApplications.getInstance().adLoader != null) {
                // Preloads the rewarded ad at creation so it can be ready when the user confirms
                // the contact option.
                MyApplications.getInstance().adLoader.loadRewardedAd(SetRingtoneActivity.this);
            }
        }

    }

    /**
     * Each row closes the sheet and passes its action code to checkPermissionsAndApply; the codes
     * match those read in applyAction.
     */
    private void showOptionsSheet() {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheetdialog);
        LinearLayout ringtone = bottomSheetDialog.findViewById(R.id.ringtone);
        LinearLayout alarm = bottomSheetDialog.findViewById(R.id.alarm);
        LinearLayout contact = bottomSheetDialog.findViewById(R.id.contact);
        LinearLayout notification = bottomSheetDialog.findViewById(R.id.notification);
        bottomSheetDialog.show();
        ringtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                checkPermissionsAndApply(0);
            }
        });
        alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                checkPermissionsAndApply(1);
            }
        });
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any earlier reward before the contact flow starts, so only a reward
                // earned in this flow opens the picker.
                pendingContactPick = false;
                contactPickRequested = true;
                bottomSheetDialog.dismiss();
                checkPermissionsAndApply(2);

            }
        });
        notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                checkPermissionsAndApply(3);
            }
        });
    }

    /**
     * Runs on its own thread and reads the shared mediaPlayer field directly; each call starts a
     * separate thread.
     */
    private void startProgressUpdates(ProgressBar progressBar) {
        Runnable progressUpdater = new Runnable() {
            @Override
            public void run() {
                MediaPlayer player;
                // The field is copied into a local on each pass; the loop ends only when the field
                // becomes null, as onBackPressed, playNext and playPrevious set it.
                while ((player = mediaPlayer) != null) {
                    try {
                        int totalDuration = player.getDuration();
                        // Progress is measured in milliseconds: for a 30000 ms track, a position
                        // of 15000 fills the bar halfway.
                        progressBar.setMax(totalDuration);
                        progressBar.setIndeterminate(false);
                        int currentPosition = 0;
                        // Polls every 200 ms while the player is playing; the loop ends when
                        // playback pauses or completes, or when the position reaches the duration,
                        // and the outer loop then starts it again.
                        while (mediaPlayer != null && mediaPlayer.isPlaying() && currentPosition < totalDuration) {
                            try {
                                Thread.sleep(200); // Update every 200ms
                                currentPosition = mediaPlayer.getCurrentPosition();
                                progressBar.setProgress(currentPosition);

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reset progress when MediaPlayer is null
                if (player == null) {
                    try {
                        progressBar.setProgress(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        new Thread(progressUpdater).start();
    }



    /**
     * The settings screen does not report a useful result code, so access is checked again with
     * canWrite. If it is still denied, nothing is applied and pendingAction keeps its value.
     */
    private void handleWriteSettingsResult(ActivityResult result) {
        if (result != null) {
                if (Settings.System.canWrite(this)) {
                    Log.d("TAG", "MainActivity.CODE_WRITE_SETTINGS_PERMISSION success");
                    applyAction(pendingAction);
                }

        }
    }

    private void checkPermissionsAndApply(int action) {
        // Stored first so any path that ends in the settings screen can replay the same action
        // later.
        pendingAction = action;
        // Up to API 30 (R), storage write permission is needed before copying. For example, on API
        // 29 with storage granted but write-settings denied, control falls through to
        // requestWriteSettingsOrApply.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {

            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (!permissionHelper.hasPermissions(permissions)) {
                permissionHelper.requestPermissions(permissions);
                // Returns right after the request; the action code remains in pendingAction.
                return;
            } else if (Settings.System.canWrite(this)) {
                applyAction(action);
                return;
            }
        } else if (Settings.System.canWrite(this)) {
            applyAction(action);
            return;
        }

        // If we reach here, still need WRITE_SETTINGS
        requestWriteSettingsOrApply();
    }

    /**
     * Dispatches on the code saved by checkPermissionsAndApply; a code outside 0 to 3 does
     * nothing.
     */
    private void applyAction(int action) {
        // Apply based on type
        if (action == 0) {
            setRingtoneFromRaw(currentItem);
        } else if (action == 1) {
            setAlarmFromRaw(currentItem);
        } else if (action == 2) {
            // Contact permissions are checked only here, after the write-settings check has
            // passed. If either is missing, the request is made and the dialog is not shown.
            String[] permission={Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS};
            if (!permissionHelper.hasPermissions(permission)) {
                permissionHelper.requestPermissions(permission);
                return;
            }
            showContactDialog(currentItem);
        } else if (action == 3) {
            setNotificationFromRaw(currentItem);
        }
    }

    public void requestWriteSettingsOrApply() {
        if (Settings.System.canWrite(this)) {
            applyAction(pendingAction);
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            // The "package:" URI opens this app's own entry on the modify-system-settings screen
            // rather than the full list.
            intent.setData(Uri.parse("package:" + getPackageName()));
            writeSettingsLauncher.launch(intent);
        }
    }

    public void checkWriteSettings() {
        // Same as requestWriteSettingsOrApply; it replays pendingAction or opens the settings
        // screen.
        requestWriteSettingsOrApply();
    }

    public void bindViews() {
        prevButton = findViewById(R.id.prev_button);
        playButton = findViewById(R.id.play_button);
        trackImageView = findViewById(R.id.track_image);
        progressBar = findViewById(R.id.progressBar);
        albumArtView = findViewById(R.id.album_art);
        nextButton= findViewById(R.id.next_button);
        titleText= findViewById(R.id.title_text);
        backButton= findViewById(R.id.back_button_player);
        
    }


    public void playNext() {
       // Wraps around: with five items, moving on from index 4 goes back to 0.
       if(currentIndex<ringtoneList.size()-1){
           currentIndex++;
           currentItem = (Ringtone) ringtoneList.get(currentIndex);
           // The old player is stopped and released, playing or paused, before it is replaced.
           if (mediaPlayer != null) {
               mediaPlayer.stop();
               mediaPlayer.release();
               mediaPlayer = null;
               playButton.setImageResource(R.drawable.play_arrow);
           }
           // As in the play button, this started player is then replaced inside playRawResource by
           // a fresh one with the completion listener and progress thread.
           mediaPlayer = MediaPlayer.create(this, currentItem.getRawResId());
           mediaPlayer.start();

           titleText.setText(((Ringtone) ringtoneList.get(currentIndex)).getTitle());
           playRawResource(getApplicationContext(), currentItem.getRawResId(), progressBar);

       }else{
           // Last item reached, so the first item is loaded and the player is rebuilt in the same
           // way as in the branch above.
           currentIndex=0;
           currentItem = (Ringtone) ringtoneList.get(0);
           if (mediaPlayer != null) {
               mediaPlayer.stop();
               mediaPlayer.release();
               mediaPlayer = null;
               playButton.setImageResource(R.drawable.play_arrow);
           }
           mediaPlayer = MediaPlayer.create(this, currentItem.getRawResId());
           mediaPlayer.start();
           playRawResource(getApplicationContext(), currentItem.getRawResId(), progressBar);
           titleText.setText(((Ringtone) ringtoneList.get(currentIndex)).getTitle());

       }

        playButton.setImageResource(R.drawable.pause);
    }

    public void playPrevious() {
        // Wraps around the other way: from index 0 with five items it moves to index 4.
        if(currentIndex>0){
            currentIndex--;
            currentItem = (Ringtone) ringtoneList.get(currentIndex);
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                playButton.setImageResource(R.drawable.play_arrow);
            }
        }else{
            currentIndex=ringtoneList.size()-1;
            currentItem = (Ringtone) ringtoneList.get(currentIndex);
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                playButton.setImageResource(R.drawable.play_arrow);
            }
        }
            // Both branches leave mediaPlayer null, so a new player is always created here and
            // then replaced in playRawResource, as in playNext.
            mediaPlayer = MediaPlayer.create(this, currentItem.getRawResId());
        mediaPlayer.start();
        playRawResource(getApplicationContext(), currentItem.getRawResId(), progressBar);
        titleText.setText(((Ringtone) ringtoneList.get(currentIndex)).getTitle());

        playButton.setImageResource(R.drawable.pause);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on so permissionHelper receives the results of the requests it issued.
        permissionHelper.onPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Copies the current raw sound into the storage directory, then setNotification registers that
     * file and makes it the notification sound.
     */
    private void setNotificationFromRaw(Ringtone ringtone) {
        File file = new File(ringtoneDirectory + "/" + ringtone.getFileName());
        Log.d("ContentValues", "setDefaultRingtone: " + file.getPath());
        AssetFileDescriptor fis = null;
        FileOutputStream fos = null;
        // Addresses the bundled sound through an android.resource URI, using the numeric resource
        // id after "/raw/".
        Uri soundUri1 = Uri.parse("android.resource://" + getPackageName() + "/raw/" + ringtone.getRawResId());
        Log.d("URI ", "setRingtoneTes: " + soundUri1.getPath());
        Log.d("URI ", "setRingtoneTes: " + soundUri1.toString());
        ContentResolver contentResolver =getContentResolver();
        try {
            // If the resource cannot be opened, the error is only logged and the method still goes
            // on to register the file at the target path.
            fis = contentResolver.openAssetFileDescriptor(soundUri1, "r");
            try {
                byte[] buffer = new byte[1024];
                FileInputStream inputStream = fis.createInputStream();
                // Overwrites any file with the same name, so setting the same sound again replaces
                // the earlier copy.
                fos = new FileOutputStream(file);
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }
                fos.close();
                fis.close();
            } catch (IOException e) {
                Log.e("get in catch", "IOException exception " + e.getMessage());
            }
        } catch (FileNotFoundException e) {
            Log.e("get in catch", "FileNotFoundException exception " + e.getMessage());
        }
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE"));
        setNotification(file);
    }
    /**
     * Uses the same copy steps as setNotificationFromRaw; it differs only in finishing with
     * setRingtone.
     */
    private void setRingtoneFromRaw(Ringtone ringtone) {

        File file = new File(ringtoneDirectory + "/" + ringtone.getFileName());
        AssetFileDescriptor fis = null;
        FileOutputStream fos = null;
        Uri soundUri1 = Uri.parse("android.resource://" + getPackageName() + "/raw/" + ringtone.getRawResId());
        ContentResolver contentResolver =getContentResolver();
        try {
            fis = contentResolver.openAssetFileDescriptor(soundUri1, "r");
            try {
                byte[] buffer = new byte[1024];
                FileInputStream inputStream = fis.createInputStream();
                fos = new FileOutputStream(file);
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }
                fos.close();
                fis.close();
            } catch (IOException e) {
                Log.e("get in catch", "IOException exception " + e.getMessage());
            }
        } catch (FileNotFoundException e) {
            Log.e("get in catch", "FileNotFoundException exception " + e.getMessage());
        }
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE"));
        setRingtone(file);
    }

    /**
     * Uses the same copy steps as the other two; the content resolver is handed on so setAlarm can
     * also write the ALARM_ALERT system setting.
     */
    public void setAlarmFromRaw(Ringtone ringtone) {

        File file = new File(ringtoneDirectory + "/" + ringtone.getFileName());
        AssetFileDescriptor fis = null;
        FileOutputStream fos = null;
        Uri soundUri1 = Uri.parse("android.resource://" + getPackageName() + "/raw/" + ringtone.getRawResId());
        ContentResolver contentResolver =getContentResolver();
        try {
            fis = contentResolver.openAssetFileDescriptor(soundUri1, "r");
            try {
                byte[] buffer = new byte[1024];
                FileInputStream inputStream = fis.createInputStream();
                fos = new FileOutputStream(file);
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                }
                fos.close();
                fis.close();
            } catch (IOException e) {
                Log.e("get in catch", "IOException exception " + e.getMessage());
            }
        } catch (FileNotFoundException e) {
            Log.e("get in catch", "FileNotFoundException exception " + e.getMessage());
        }
        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE"));
        setAlarm(file, contentResolver);
    }

    /**
     * Starts playback and a fresh progress thread; a playing player is stopped and released
     * first, then replaced by a new instance.
     */
    private void playRawResource(Context context,int resourceId,ProgressBar progressBar) {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Stop music if mediaPlayer is already playing
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(context, resourceId);
        mediaPlayer.start();
        // Every call starts another progress thread; earlier threads also keep polling while
        // mediaPlayer stays non-null.
        startProgressUpdates(progressBar);

        mediaPlayer.setOnCompletionListener(this);
    }


    @Override
    public void onBackPressed() {
        // The player is released and the field set to null before finishing, which also ends any
        // progress thread.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        finish();
        if (MyApplications.getInstance().isNetworkConnected()) {
            long currentTime = System.currentTimeMillis();
            // The saved time defaults to "0" when missing, so the gap is larger than 70000 ms and
            // the ad is shown; saved 1000000 and current 1050000 gives 50000, so no ad.
            long previousTime = Long.parseLong(PrefsStore.getString("load_time", "0", SetRingtoneActivity.this));
            if (((currentTime - previousTime) > 70000L) && MyApplications.getInstance().adLoader != null) {

                MyApplications.getInstance().adLoader.showSecondInterstitialAd(SetRingtoneActivity.this);
            }
        }
    }

    /**
     * Resets the icon and rewinds, so the next press of play takes the resume path and starts from
     * the beginning.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        playButton.setImageResource(R.drawable.play_arrow);
        if (mediaPlayer.isPlaying()||mediaPlayer!=null) {
            mediaPlayer.seekTo(0);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Rewinds before pausing, so after returning the user must press play again and playback
        // starts at 0.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(0);
            playButton.setImageResource(R.drawable.play_arrow);
            mediaPlayer.pause();
        }
    }

    /**
     * Maps the file extension to a MIME type, for example "tone.mp3" gives "mp3" and then
     * "audio/mpeg"; the result is null when no mapping exists.
     */
    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String mimeType = null;
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }


    /**
     * Registers the copied file as an alarm sound in MediaStore and makes it the default alarm. On
     * API 29 (Q) and later the bytes are written through the new row's URI; earlier versions point
     * the DATA column at the file.
     */
    private void setAlarm(File file, ContentResolver contentResolver) {

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(file.getAbsolutePath()));
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri newUri = getContentResolver().
                    insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream fos = getContentResolver().openOutputStream(newUri)) {
                // The whole file is read into one array sized from its length; a 48000 byte file
                // gives a 48000 byte array filled by a single read call.
                byte[] bytearray = new byte[(int) file.length()];
                try {
                    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
                    bis.read(bytearray, 0, bytearray.length);
                    bis.close();
                    fos.write(bytearray);

                    fos.close();
                    fos.flush();
                } catch (IOException e) {
                }
                // Inside the try, so any exception before this point skips setting the default and
                // the toast.
                RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
                        RingtoneManager.TYPE_ALARM, newUri);
                Settings.System.putString(contentResolver, Settings.System.ALARM_ALERT, newUri.toString());

                Toast.makeText(this, "Alarm set", Toast.LENGTH_SHORT).show();
            }catch (Exception e){}

        } else {
            // Before Q, the row names the file path, and any existing row for that path is deleted
            // before the insert.
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            Uri newUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            getContentResolver().delete(newUri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
            Uri url = getContentResolver().insert(newUri, values);
            // Uses the URI returned by the first insert as the default alarm.
            RingtoneManager.setActualDefaultRingtoneUri(SetRingtoneActivity.this, RingtoneManager.TYPE_ALARM, url);
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            getContentResolver().insert(uri, values);

            Toast.makeText(this, "Alarm set", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Same registration as setAlarm but flagged as a notification sound. Here the default is set
     * outside the try, so it runs even if the copy fails, and the toast is always shown.
     */
    private void setNotification(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(file.getAbsolutePath()));
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri newUri = getContentResolver().
                    insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream fos = getContentResolver().openOutputStream(newUri)) {
                byte[] bytearray = new byte[(int) file.length()];
                try {
                    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
                    bis.read(bytearray, 0, bytearray.length);
                    bis.close();
                    fos.write(bytearray);

                    fos.close();
                    fos.flush();
                } catch (IOException e) {
                }

            }catch (Exception e){}
            // newUri comes from the insert above and is set as the default notification sound
            // whether or not the byte copy succeeded.
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
                    RingtoneManager.TYPE_NOTIFICATION, newUri);

        } else {
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            Uri newUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            getContentResolver().delete(newUri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
            Uri url = getContentResolver().insert(newUri, values);
            RingtoneManager.setActualDefaultRingtoneUri(SetRingtoneActivity.this, RingtoneManager.TYPE_NOTIFICATION, url);
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            getContentResolver().insert(uri, values);


        }
        Toast.makeText(SetRingtoneActivity.this, "Notification set", Toast.LENGTH_SHORT).show();
    }


    /**
     * Same structure as setNotification but flagged and applied as the ringtone; the toast is
     * shown on both version paths.
     */
    private void setRingtone(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, getMimeType(file.getAbsolutePath()));
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        ContentResolver contentResolver = SetRingtoneActivity.this.
                getContentResolver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri newUri = contentResolver.
                    insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream fos = getContentResolver().openOutputStream(newUri)) {
                byte[] bytearray = new byte[(int) file.length()];
                try {
                    BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
                    bis.read(bytearray, 0, bytearray.length);
                    bis.close();
                    fos.write(bytearray);

                    fos.close();
                    fos.flush();
                } catch (IOException e) {
                }

            }catch (Exception e){}

            RingtoneManager.setActualDefaultRingtoneUri(
                    getApplicationContext(),
                    RingtoneManager.TYPE_RINGTONE,
                    newUri);


        } else {
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            Uri newUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            getContentResolver().delete(newUri, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});
            Uri url = getContentResolver().insert(newUri, values);
            RingtoneManager.setActualDefaultRingtoneUri(SetRingtoneActivity.this, RingtoneManager.TYPE_RINGTONE, url);
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            // Throws NullPointerException if no content URI can be derived for the path, so the
            // second insert and the toast are skipped.
            Objects.requireNonNull(uri);
            getContentResolver().insert(uri, values);
        }
        Toast.makeText(this, "Ringtone set", Toast.LENGTH_SHORT).show();
    }

    public void pickContact() {
            // Opens the contact list; the chosen contact's URI comes back in handleContactResult.
            Intent pickContactIntent=new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            contactPickerLauncher.launch(pickContactIntent);

    }


    /**
     * Handles only RESULT_OK; a cancelled pick returns without changes. Any exception is logged
     * and the contact is left unchanged.
     */
    private void handleContactResult(ActivityResult result) {
        if (result != null && result.getResultCode()== Activity.RESULT_OK) {
            try {
                Uri contactUri = result.getData().getData();
                String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME};
                ContentResolver cr = getContentResolver();
                Cursor contactCursor = cr.query(contactUri, projection, null, null, null);

                if (contactCursor != null) {
                    // Only the first row of the cursor is read, which is the single picked
                    // contact.
                    contactCursor.moveToFirst();

                    // Copy audio to the storage directory
                    try {
                        // Copies the raw sound into the storage directory, overwriting a file of
                        // the same name; a failed copy is ignored and assignment continues.
                        File internalFile = new File(StorageUtil.getStorageDirectory(SetRingtoneActivity.this) + "/" + currentItem.getFileName());
                        InputStream inputStream = getResources().openRawResource(currentItem.getRawResId());
                        OutputStream outputStream = new FileOutputStream(internalFile);
                        int read;
                        byte[] bytes = new byte[1024];
                        while ((read = inputStream.read(bytes)) > 0) {
                            outputStream.write(bytes, 0, read);
                        }
                        outputStream.flush();
                        outputStream.close();
                        inputStream.close();
                    } catch (Exception e) {
                    }

                    // Notify media content providers
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE));

                    // Assign ringtone to contact
                    String ringtoneUri = "android.resource://" + getPackageName() + "/raw/" + currentItem.getRawResId();
                    ContentValues values = new ContentValues();
                    values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri);
                    // Updates only the contact row whose _ID matches the picked contact.
                    getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values,
                            ContactsContract.Contacts._ID + "=?", new String[]{contactCursor.getString(contactCursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))});

                    Toast.makeText(this, "Ringtone assigned to: " + contactCursor.getString(contactCursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME)), Toast.LENGTH_LONG).show();
                    contactCursor.close();
                }
            } catch (Exception e) {
                Log.e("TAG", "onActivityResult: " + e.getMessage());
                e.getLocalizedMessage();
            }
        }
    }



    /**
     * Confirmation dialog for the contact option: discard only closes it, and keep leads to the
     * rewarded ad or straight to the picker.
     */
    public void showContactDialog(Ringtone ringtone) {
        // Initialize dialog
        dialog = new Dialog(this);

        // Set custom dialog layout
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.contact_dialog_layout);

        // Initialize and assign variable
        Button button_discard = dialog.findViewById(R.id.button_discard);
        Button button_keep = dialog.findViewById(R.id.button_keep);


        // set listener
        button_discard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss dialog
                dialog.dismiss();

            }
        });
        button_keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rewinds and pauses current playback before the ad or picker appears, matching
                // the state onPause leaves.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.seekTo(0);
                    playButton.setImageResource(R.drawable.play_arrow);
                    mediaPlayer.pause();

                }
                // Online with an ad loader, the picker opens later from onRewardedDismissed, and
                // only if the reward was earned. Online without a loader, only the dialog closes.
                // Offline, the picker opens at once.
                if (MyApplications.getInstance().isNetworkConnected()) {
                    if (MyApplications.getInstance().adLoader != null) {
                        MyApplications.getInstance().adLoader.showRewardedAd(SetRingtoneActivity.this,ringtone);
                    }
                }else{
                    pickContact();
                }
                dialog.dismiss();

            }
        });

        dialog.show();


    }

}
