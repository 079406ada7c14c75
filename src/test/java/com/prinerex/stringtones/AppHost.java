package com.prinerex.stringtones;

import androidx.recyclerview.widget.RecyclerView;

import com.prinerex.stringtones.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

import app.ads.ConsentHelper;

/**
 * The host's part in every run: Robolectric creates MyApplications from the manifest; this gives
 * the raw sounds their media info (1 s each), launches MainActivity and clears the statics that a
 * real process would lose between runs.
 */
public abstract class AppHost {
    protected MainActivity main;

    @Before
    public void giveMediaInfo() {
        // Every data source reports 1000 ms of audio and no preparation delay, so previews prepare
        // and complete on the test clock.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void clearStatics() throws Exception {
        // ConsentHelper keeps its one instance in a static field; clearing it makes the next test
        // build a new helper that rereads consent.
        Field instance = ConsentHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The shared player would otherwise leak from one test into the next.
        MainActivity.mediaPlayer = null;
    }

    protected MainActivity launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        layout();
        return main;
    }

    protected static void layout() {
        // Runs the main thread's posted work, so rows are bound and callbacks have fired.
        ShadowLooper.idleMainLooper();
    }

    protected RecyclerView list() {
        return main.findViewById(R.id.rvRingtones);
    }

    protected static void click(RecyclerView list, int row, int viewId) {
        layout();
        // Rows exist only after layout; before it, findViewHolderForAdapterPosition returns null.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId).performClick();
        layout();
    }
}
