/*
 * Fills the fields of RingtoneAdapter.RingtoneViewHolder from an inflated row and wires its clicks
 * to the holder's methods. The progress bar and the row container both call playOpenActivity, and
 * the play and pause icons call playAudio and pauseAudio. The constructor runs once per holder,
 * and unbind reverses all of it. The target is cleared on the first unbind, so a second call
 * throws IllegalStateException.
 */
package com.prinerex.stringtones.adaptr;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinerex.stringtones.R;

import uk.bandev.xplosion.XplosionView;

public class RingtoneAdapter$RingtoneViewHolder_ViewBinding implements Unbinder {
    private RingtoneAdapter.RingtoneViewHolder target;
    /**
     * References to the views that got click listeners are kept so that unbind can detach those
     * listeners after the holder's fields are nulled.
     */
    private View progressBarView;
    private View ivPlayView;
    private View ivPauseView;
    private View rlRingtoneView;

    public RingtoneAdapter$RingtoneViewHolder_ViewBinding(RingtoneAdapter.RingtoneViewHolder ringtoneViewHolder, View view) {
        this.target = ringtoneViewHolder;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method in that error. castView then checks that the view is a
        // ProgressBar.
        View progressView = Utils.findRequiredView(view, R.id.pbRingtoneProgress, "field 'progressBar' and method 'playOpenActivity'");
        ringtoneViewHolder.progressBar = Utils.castView(progressView, R.id.pbRingtoneProgress, "field 'progressBar'", ProgressBar.class);
        this.progressBarView = progressView;
        // The debouncing listener ignores further clicks on debounced views until the main thread
        // has handled the current one, so a quick double tap does not run the method twice.
        progressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ringtoneViewHolder.playOpenActivity();
            }
        });
        View playView = Utils.findRequiredView(view, R.id.ivPlay, "field 'ivPlay' and method 'playAudio'");
        ringtoneViewHolder.ivPlay = Utils.castView(playView, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        this.ivPlayView = playView;
        playView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ringtoneViewHolder.playAudio();
            }
        });
        View pauseView = Utils.findRequiredView(view, R.id.ivPause, "field 'ivPause' and method 'pauseAudio'");
        ringtoneViewHolder.ivPause = Utils.castView(pauseView, R.id.ivPause, "field 'ivPause'", ImageView.class);
        this.ivPauseView = pauseView;
        pauseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ringtoneViewHolder.pauseAudio();
            }
        });
        // These two views get no click binding, so only the holder fields are set and no view
        // reference is kept here.
        ringtoneViewHolder.tvRingtoneName = Utils.findRequiredViewAsType(view, R.id.tvRingtoneName, "field 'tvRingtoneName'", TextView.class);
        ringtoneViewHolder.sbFavorite = Utils.findRequiredViewAsType(view, R.id.sbFavorite, "field 'sbFavorite'", XplosionView.class);

        // The row container has a click method but no holder field, so it is stored only in this
        // binding.
        View ringtoneRowView = Utils.findRequiredView(view, R.id.rlRingtone, "method 'playOpenActivity'");
        this.rlRingtoneView = ringtoneRowView;
        ringtoneRowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                ringtoneViewHolder.playOpenActivity();
            }
        });
    }

    @Override
    public void unbind() {
        RingtoneAdapter.RingtoneViewHolder ringtoneViewHolder = this.target;
        // A null target means unbind already ran.
        if (ringtoneViewHolder != null) {
            this.target = null;
            ringtoneViewHolder.progressBar = null;
            ringtoneViewHolder.ivPlay = null;
            ringtoneViewHolder.ivPause = null;
            ringtoneViewHolder.tvRingtoneName = null;
            ringtoneViewHolder.sbFavorite = null;
            this.progressBarView.setOnClickListener(null);
            this.progressBarView = null;
            this.ivPlayView.setOnClickListener(null);
            this.ivPlayView = null;
            this.ivPauseView.setOnClickListener(null);
            this.ivPauseView = null;
            this.rlRingtoneView.setOnClickListener(null);
            this.rlRingtoneView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
