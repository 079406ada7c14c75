/*
 * Shows a list of Ringtone objects in a RecyclerView and plays one of them at a time through the
 * static MainActivity.mediaPlayer. It also toggles favorites, which are saved through BoolPrefs
 * under each ringtone's key, and opens SetRingtoneActivity when a row is clicked. The holder's
 * click methods drive playback: playAudio clears every other ringtone's playing flag, releases the
 * previous player, points the single ProgressUpdater at the clicked holder and calls playRingtone,
 * whose completion listener resets the same state. bindRingtone takes each row's play or pause
 * icon from the ringtone's playing flag and restarts progress polling only on the row at
 * playingPosition. After each state change, notifyDataSetChanged brings every row back in line.
 */
package com.prinerex.stringtones.adaptr;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinerex.stringtones.MyApplications;
import com.prinerex.stringtones.R;
import com.prinerex.stringtones.activities.MainActivity;
import com.prinerex.stringtones.activities.SetRingtoneActivity;

import java.util.ArrayList;

import uk.bandev.xplosion.XplosionView;

import app.model.Ringtone;

import app.ads.BoolPrefs;

public class RingtoneAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's list itself, not a copy; removeRingtone changes it in place.
     */
    private ArrayList ringtones;
    private BoolPrefs favoriteStore;
    /**
     * When true, unfavoriting a ringtone removes its row from the list right away.
     */
    private boolean favoritesOnly;
    private ProgressUpdater progressUpdater;
    /**
     * Adapter position of the row whose ringtone is playing, or -1 when none is; ProgressUpdater
     * and bindRingtone compare positions against it.
     */
    private int playingPosition;

    class RingtoneViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPause)
        ImageView ivPause;
        @BindView(R.id.ivPlay)
        ImageView ivPlay;
        @BindView(R.id.pbRingtoneProgress)
        ProgressBar progressBar;
        @BindView(R.id.sbFavorite)
        XplosionView sbFavorite;
        @BindView(R.id.tvRingtoneName)
        TextView tvRingtoneName;

        RingtoneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setTag(view);
        }

        /**
         * Stops the shared player without releasing it, and only when the ringtone is flagged as
         * playing. The stopped player stays in the static field until the next playAudio releases
         * it through its non-null check. Every row is rebound either way.
         */
        @OnClick
        void pauseAudio() {
            Ringtone ringtone = (Ringtone) RingtoneAdapter.this.ringtones.get(getAdapterPosition());
            if (ringtone.isPlaying()) {
                ivPlay.setVisibility(View.VISIBLE);
                ivPause.setVisibility(View.GONE);
                ringtone.setPlaying(false);
                ((Ringtone) RingtoneAdapter.this.ringtones.get(getAdapterPosition())).setPlaying(false);
                if (MainActivity.mediaPlayer != null && MainActivity.mediaPlayer.isPlaying()) {
                    MainActivity.mediaPlayer.stop();
                }
            }
            RingtoneAdapter.this.notifyDataSetChanged();
        }

        @OnClick
        void playAudio() {
            Ringtone ringtone = (Ringtone) RingtoneAdapter.this.ringtones.get(getAdapterPosition());
            // A running player is stopped and reset before the flags change.
            if (MainActivity.mediaPlayer != null && MainActivity.mediaPlayer.isPlaying()) {
                MainActivity.mediaPlayer.stop();
                MainActivity.mediaPlayer.reset();
            }

            // Flags are compared by object identity, so after this loop the clicked ringtone is
            // the only one that can be flagged as playing.
            for (int i = 0; i < RingtoneAdapter.this.ringtones.size(); i++) {
                if(RingtoneAdapter.this.ringtones.get(i) != ringtone)
                    ((Ringtone) RingtoneAdapter.this.ringtones.get(i)).setPlaying(false);
            }

            ivPlay.setVisibility(View.GONE);
            ivPause.setVisibility(View.VISIBLE);
            ringtone.setPlaying(true);
            ((Ringtone) RingtoneAdapter.this.ringtones.get(getAdapterPosition())).setPlaying(true);
            RingtoneAdapter.this.playingPosition = getAdapterPosition();

            // A non-null player here is either the one stopped and reset above or one stopped by
            // pauseAudio. The previous row's polling is cancelled and its bar zeroed before the
            // player is released, because the updater is about to move to this holder. The static
            // field still points at the released player until playRingtone replaces it.
            if(MainActivity.mediaPlayer != null) {
                if(RingtoneAdapter.this.progressUpdater.holder != null) {
                    RingtoneAdapter.this.progressUpdater.holder.progressBar.removeCallbacks(RingtoneAdapter.this.progressUpdater);
                    RingtoneAdapter.this.progressUpdater.holder.progressBar.setProgress(0);
                }
                MainActivity.mediaPlayer.release();
            }
            // The updater is retargeted before playback starts, because the completion listener
            // and the first poll both read its holder.
            RingtoneAdapter.this.progressUpdater.holder = this;
            RingtoneAdapter.this.playRingtone(ringtone);
            // playRingtone has already stored the new player, so getDuration reads the ringtone
            // just started.
            progressBar.setMax(MainActivity.mediaPlayer.getDuration());
            progressBar.post(RingtoneAdapter.this.progressUpdater);
            RingtoneAdapter.this.notifyDataSetChanged();
        }

        /**
         * Passes the row position, the whole list and the favorites-only flag as extras, then
         * shows the application's app-open ad after starting the activity.
         */
        @OnClick
        void playOpenActivity() {
            Intent intent = new Intent(RingtoneAdapter.this.context, SetRingtoneActivity.class);
            intent.putExtra("position", getAdapterPosition());
            intent.putExtra("arraylist", RingtoneAdapter.this.ringtones);
            intent.putExtra("isFromFavorite", RingtoneAdapter.this.favoritesOnly);
            RingtoneAdapter.this.context.startActivity(intent);
            MyApplications.getInstance().mainActivity.showAppOpenAd();
        }
    }

    /**
     * One Runnable is shared by all rows and reposted on the target holder's progress bar every
     * 100 ms; each run copies the duration and the current position, both in milliseconds, into
     * the bar. It stops itself when the player is null or when the holder has been rebound to
     * another row. For example, with playingPosition 2 and the holder now showing row 5,
     * getAdapterPosition returns 5 and the else branch cancels the pending posts.
     */
    private class ProgressUpdater implements Runnable {
        RingtoneViewHolder holder;

        private ProgressUpdater(){}

        @Override
        public void run() {
            if(MainActivity.mediaPlayer != null && this.holder.getAdapterPosition() == RingtoneAdapter.this.playingPosition) {
                this.holder.progressBar.setMax(MainActivity.mediaPlayer.getDuration());
                this.holder.progressBar.setProgress(MainActivity.mediaPlayer.getCurrentPosition());
                this.holder.progressBar.postDelayed(this, 100);
            } else {
                this.holder.progressBar.removeCallbacks(RingtoneAdapter.this.progressUpdater);
            }
        }
    }

    /**
     * The ringtone must be in the list: indexOf returns -1 otherwise, and remove(-1) throws.
     * Removing a row above the playing one moves playingPosition down so it still names the same
     * item. For example, with row 4 playing, removing index 1 gives 3, while removing the playing
     * row or a row after it leaves the value unchanged.
     */
    private void removeRingtone(Ringtone ringtone) {
        int index = this.ringtones.indexOf(ringtone);
        this.ringtones.remove(index);
        notifyItemRemoved(index);
        if (index < this.playingPosition) {
            this.playingPosition--;
        }
        MyApplications.getInstance().isAdLoaded = true;
    }

    /**
     * MediaPlayer.create returns a player that is already prepared, so start can follow directly.
     * On completion, the listener cancels polling on the updater's current holder and zeroes its
     * bar. It then releases the player, sets the static field to null, resets playingPosition to
     * -1, clears the captured ringtone's flag and rebinds every row so its icon shows play again.
     */
    private void playRingtone(Ringtone ringtone) {
        MainActivity.mediaPlayer = MediaPlayer.create(context, ringtone.getAudio());
        MainActivity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                RingtoneAdapter.this.progressUpdater.holder.progressBar.removeCallbacks(RingtoneAdapter.this.progressUpdater);
                RingtoneAdapter.this.progressUpdater.holder.progressBar.setProgress(0);
                MainActivity.mediaPlayer.release();
                MainActivity.mediaPlayer = null;
                RingtoneAdapter.this.playingPosition = -1;
                ringtone.setPlaying(false);
                RingtoneAdapter.this.notifyDataSetChanged();
            }
        });
        MainActivity.mediaPlayer.start();
    }

    /**
     * After scrolling, RecyclerView may show the playing row in a different holder, so the updater
     * is retargeted here. Every other row cancels any pending updater post on its own bar and
     * zeroes it, so a recycled holder does not keep the previous row's progress.
     */
    public void bindRingtone(RingtoneViewHolder ringtoneViewHolder, int i) {
        Ringtone ringtone = (Ringtone) this.ringtones.get(i);
        if(i == this.playingPosition){
            this.progressUpdater.holder = ringtoneViewHolder;
            ringtoneViewHolder.progressBar.post(this.progressUpdater);
        } else {
            ringtoneViewHolder.progressBar.removeCallbacks(this.progressUpdater);
            ringtoneViewHolder.progressBar.setProgress(0);
        }
        // Even and odd rows use different progress drawables
        if (i % 2 == 0) {
            ringtoneViewHolder.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.context, R.drawable.bag_progress));
        } else {
            ringtoneViewHolder.progressBar.setProgressDrawable(ContextCompat.getDrawable(this.context, R.drawable.bag_progress2));
        }
        ringtoneViewHolder.tvRingtoneName.setText(ringtone.getName());
        if (!ringtone.isPlaying()) {
            ringtoneViewHolder.ivPlay.setVisibility(View.VISIBLE);
            ringtoneViewHolder.ivPause.setVisibility(View.GONE);
        } else {
            ringtoneViewHolder.ivPlay.setVisibility(View.GONE);
            ringtoneViewHolder.ivPause.setVisibility(View.VISIBLE);
        }

        if (ringtone.isFavorite()) {
            ringtoneViewHolder.sbFavorite.setSelected(true);
        } else {
            ringtoneViewHolder.sbFavorite.setSelected(false);
        }

        // A new listener is set on every bind so that it captures the ringtone this holder
        // currently shows. The click decides the direction from the view's selected state rather
        // than the model flag, then writes the new value under the ringtone's key.
        ringtoneViewHolder.sbFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ringtoneViewHolder.sbFavorite.isSelected()) {
                    ringtoneViewHolder.sbFavorite.setSelected(false);
                    ringtone.setFavorite(false);
                    RingtoneAdapter.this.favoriteStore.putBoolean(ringtone.getKey(), false);
                    if (RingtoneAdapter.this.favoritesOnly) {
                        RingtoneAdapter.this.removeRingtone(ringtone);
                    }
                } else {
                    ringtoneViewHolder.sbFavorite.setSelected(true);
                    ringtone.setFavorite(true);
                    RingtoneAdapter.this.favoriteStore.putBoolean(ringtone.getKey(), true);
                    ringtoneViewHolder.sbFavorite.f(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                        }
                    });
                }
            }
        });
    }

    /**
     * The row is inflated with the parent for layout parameters but not attached, because
     * RecyclerView attaches it itself.
     */
    @Override
    public RingtoneViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RingtoneViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ringtone, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.ringtones.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates RingtoneViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindRingtone((RingtoneAdapter.RingtoneViewHolder) viewHolder, i);
    }

    /**
     * Any player still running is stopped and released when a new adapter is built, and no item
     * stays flagged as playing, so a new list never starts with sound from an old one.
     */
    public RingtoneAdapter(Context context, ArrayList arrayList, boolean favoritesOnly) {
        this.context = context;
        this.ringtones = arrayList;
        this.favoritesOnly = favoritesOnly;
        this.favoriteStore = new BoolPrefs(context);
        // -1 means no row is playing yet.
        this.playingPosition = -1;
        this.progressUpdater = new ProgressUpdater();
        
        if(MainActivity.mediaPlayer != null && MainActivity.mediaPlayer.isPlaying()) {
            MainActivity.mediaPlayer.stop();
            MainActivity.mediaPlayer.release();
            MainActivity.mediaPlayer = null;
        }
        for (Object ringtone : arrayList) {
            ((Ringtone) ringtone).setPlaying(false);
        }
    }
}
