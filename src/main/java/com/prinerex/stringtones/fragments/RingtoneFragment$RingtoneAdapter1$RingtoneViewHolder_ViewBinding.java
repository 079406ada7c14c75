/*
 * Fills the six view fields of RingtoneFragment's RingtoneAdapter1.RingtoneViewHolder from an
 * inflated row and clears them again in unbind. No click listeners are attached here, because
 * RingtoneAdapter1.bindRingtone sets them on each bind, so unbind has none to detach. The target
 * is cleared on the first unbind, and a second call throws IllegalStateException.
 */
package com.prinerex.stringtones.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinerex.stringtones.R;

import uk.bandev.xplosion.XplosionView;

public class RingtoneFragment$RingtoneAdapter1$RingtoneViewHolder_ViewBinding implements Unbinder {
    private RingtoneFragment.RingtoneAdapter1.RingtoneViewHolder target;

    public RingtoneFragment$RingtoneAdapter1$RingtoneViewHolder_ViewBinding(RingtoneFragment.RingtoneAdapter1.RingtoneViewHolder ringtoneViewHolder, View view) {
        this.target = ringtoneViewHolder;
        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class, and the description string names the field in that error.
        ringtoneViewHolder.progressBar = Utils.findRequiredViewAsType(view, R.id.pbRingtoneProgress, "field 'progressBar'", ProgressBar.class);
        ringtoneViewHolder.ivPlay = Utils.findRequiredViewAsType(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        ringtoneViewHolder.ivPause = Utils.findRequiredViewAsType(view, R.id.ivPause, "field 'ivPause'", ImageView.class);
        ringtoneViewHolder.tvRingtoneName = Utils.findRequiredViewAsType(view, R.id.tvRingtoneName, "field 'tvRingtoneName'", TextView.class);
        ringtoneViewHolder.sbFavorite = Utils.findRequiredViewAsType(view, R.id.sbFavorite, "field 'sbFavorite'", XplosionView.class);
        ringtoneViewHolder.relativeLayout = Utils.findRequiredViewAsType(view, R.id.rlRingtone, "field 'relativeLayout'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        RingtoneFragment.RingtoneAdapter1.RingtoneViewHolder ringtoneViewHolder = this.target;
        // A null target means unbind already ran.
        if (ringtoneViewHolder != null) {
            this.target = null;
            ringtoneViewHolder.progressBar = null;
            ringtoneViewHolder.ivPlay = null;
            ringtoneViewHolder.ivPause = null;
            ringtoneViewHolder.tvRingtoneName = null;
            ringtoneViewHolder.sbFavorite = null;
            ringtoneViewHolder.relativeLayout =null;

        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
