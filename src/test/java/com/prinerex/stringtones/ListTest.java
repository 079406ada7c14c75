/*
 * Checks the ringtone list through MainActivity's real views. The tests cover names and stored
 * hearts, one-at-a-time preview playback, the favourites list, search, and PrefsStore.putString.
 * Favourites are stored with BoolPrefs under each sound's file name, and preview state is read
 * from the static MainActivity.mediaPlayer, which AppHost clears after each test. AppHost gives
 * every sound a length of 1000 ms, which sets the timings used below.
 */
package com.prinerex.stringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinerex.stringtones.activities.MainActivity;
import com.prinerex.stringtones.activities.SetRingtoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.BoolPrefs;
import app.ads.PrefsStore;
import app.model.Ringtone;

@RunWith(RobolectricTestRunner.class)
public class ListTest extends AppHost {
    /**
     * NAMES and SOUNDS are index-aligned: entry i is the name and raw resource the list shows at
     * row i.
     */
    private static final String[] NAMES = {"Bell Ringing", "Doorbell", "Red Alert", "Sonar", "Transporter"};
    private static final int[] SOUNDS = {R.raw.bell_ringing, R.raw.doorbell, R.raw.red_alert, R.raw.sonar, R.raw.transporter};

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so these
     * helpers are called only after layout() has idled the looper.
     */
    private String rowName(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvRingtoneName)).getText().toString();
    }

    private int playVisibility(RecyclerView list, int row) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivPlay).getVisibility();
    }

    private boolean heart(RecyclerView list, int row) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.sbFavorite).isSelected();
    }

    /**
     * Takes the intent that a row tap started from MainActivity and builds the player screen from
     * it, so the title shows which ringtone the tap chose.
     */
    private String openedTitle() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        SetRingtoneActivity player = Robolectric.buildActivity(SetRingtoneActivity.class, intent).setup().get();
        return ((TextView) player.findViewById(R.id.title_text)).getText().toString();
    }

    @Test
    public void listShowsEveryRawSoundWithItsNameAndStoredHeart() {
        new BoolPrefs(app()).putBoolean("transporter.mp3", true);
        RecyclerView list = launch().findViewById(R.id.rvRingtones);

        assertEquals(NAMES.length, list.getAdapter().getItemCount());
        List<Ringtone> ringtones = MyApplications.getInstance().ringtones;
        for (int i = 0; i < NAMES.length; i++) {
            assertEquals(NAMES[i], ringtones.get(i).getName());
            assertEquals(SOUNDS[i], ringtones.get(i).getRawResId());
            assertEquals(NAMES[i], rowName(list, i));
        }
        assertEquals("transporter.mp3", ringtones.get(4).getFileName());
        assertTrue(heart(list, 4));
        assertFalse(heart(list, 0));
    }

    @Test
    public void previewPlaysOneRowAtATimeAndResetsOnCompletion() {
        RecyclerView list = launch().findViewById(R.id.rvRingtones);

        click(list, 0, R.id.ivPlay);
        MediaPlayer first = MainActivity.mediaPlayer;
        assertTrue(first.isPlaying());
        assertEquals(DataSource.toDataSource(app(), Uri.parse("android.resource://com.prinerex.stringtones/" + R.raw.bell_ringing)),
                shadowOf(first).getDataSource());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPause).getVisibility());

        click(list, 1, R.id.ivPlay);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, playVisibility(list, 0));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPause).getVisibility());

        click(list, 1, R.id.ivPause);
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, playVisibility(list, 1));

        // With a length of 1000 ms, after 500 ms the bar has max 1000 and some progress. After 600
        // ms more (1100 in all), completion clears the static player, resets the bar to 0 and
        // shows play again.
        click(list, 2, R.id.ivPlay);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ProgressBar bar = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.pbRingtoneProgress);
        assertEquals(1000, bar.getMax());
        assertTrue(bar.getProgress() > 0);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertNull(MainActivity.mediaPlayer);
        assertEquals(0, bar.getProgress());
        assertEquals(View.VISIBLE, playVisibility(list, 2));
    }

    @Test
    public void heartIsStoredUnderTheRingtoneKeyAndShownAfterReload() {
        RecyclerView list = launch().findViewById(R.id.rvRingtones);

        click(list, 2, R.id.sbFavorite);
        assertTrue(new BoolPrefs(app()).getBoolean("red_alert.mp3"));
        MyApplications.getInstance().ringtoneFragment.loadRingtones();
        layout();
        assertTrue(heart(list, 2));
        assertTrue(((Ringtone) MyApplications.getInstance().ringtones.get(2)).isFavorite());

        click(list, 2, R.id.sbFavorite);
        assertFalse(new BoolPrefs(app()).getBoolean("red_alert.mp3"));
        assertFalse(heart(list, 2));
    }

    @Test
    public void favouritesListShowsOnlyFavouritesAndOpensTheTappedOne() {
        new BoolPrefs(app()).putBoolean("doorbell.mp3", true);
        new BoolPrefs(app()).putBoolean("sonar.mp3", true);
        launch();
        click(list(), 1, R.id.ivPlay);
        main.findViewById(R.id.favorites_button).performClick();
        layout();
        RecyclerView favorites = main.findViewById(R.id.rvFavorites);
        assertEquals(View.VISIBLE, favorites.getVisibility());
        assertEquals(2, favorites.getAdapter().getItemCount());
        assertEquals("Doorbell", rowName(favorites, 0));
        assertEquals("Sonar", rowName(favorites, 1));
        assertNull(MainActivity.mediaPlayer);
        assertEquals(View.VISIBLE, playVisibility(favorites, 0));

        // Row 1 of the favourites list must open Sonar, not the full list's row 1 (Doorbell).
        click(favorites, 1, R.id.rlRingtone);
        assertEquals("Sonar", openedTitle());

        click(favorites, 1, R.id.ivPlay);
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertNull(MainActivity.mediaPlayer);
        assertEquals(View.VISIBLE, playVisibility(favorites, 1));

        // Un-hearting row 0 here drops it from the adapter, from app.favorites and from prefs,
        // leaving one row.
        click(favorites, 0, R.id.sbFavorite);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals(1, MyApplications.getInstance().favorites.size());
        assertFalse(new BoolPrefs(app()).getBoolean("doorbell.mp3"));
    }

    @Test
    public void searchedRowOpensItsOwnRingtone() {
        launch();
        click(list(), 3, R.id.ivPlay);
        ((EditText) main.findViewById(R.id.search)).setText("sON");
        layout();
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Sonar", rowName(list(), 0));
        assertNull(MainActivity.mediaPlayer);
        assertEquals(View.VISIBLE, playVisibility(list(), 0));

        click(list(), 0, R.id.rlRingtone);
        assertEquals("Sonar", openedTitle());
    }

    @Test
    public void searchIgnoresCaseAndMatchesWholeNames() {
        launch();
        String[] queries = {"", "RING", "Transporter", "Transporters", "xyz"};
        int[] counts = {5, 1, 1, 0, 0};
        for (int i = 0; i < queries.length; i++) {
            MyApplications.getInstance().ringtoneFragment.filterRingtones(queries[i]);
            assertEquals(queries[i], counts[i], list().getAdapter().getItemCount());
        }
    }

    @Test
    public void putStringRefusesNullAndUnchangedValues() {
        assertFalse(PrefsStore.putString("load_time", null, app()));
        assertTrue(PrefsStore.putString("load_time", "5", app()));
        assertFalse(PrefsStore.putString("load_time", "5", app()));
        assertEquals("5", PrefsStore.getString("load_time", "0", app()));
    }
}
