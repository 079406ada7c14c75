/*
 * Shows a vertical RecyclerView of ringtones. loadRingtones fills it from the application-wide
 * list, and filterRingtones narrows that list into the application's categories list. Each list is
 * shown through a new RingtoneAdapter1, wrapped in a NativeAdAdapter when ads are enabled.
 * RingtoneAdapter1 plays one ringtone at a time through the static MainActivity.mediaPlayer and
 * shows its progress on the playing row. It sets its click listeners directly in bindRingtone and
 * opens SetRingtoneActivity with the row's index in the full list. recyclerView is assigned in
 * onCreateView, so onViewCreated and both list methods depend on the view having been created.
 */
package com.prinerex.stringtones.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinerex.stringtones.MyApplications;
import com.prinerex.stringtones.R;
import com.prinerex.stringtones.activities.MainActivity;
import com.prinerex.stringtones.activities.SetRingtoneActivity;

import java.util.ArrayList;

import uk.bandev.xplosion.XplosionView;

import app.model.Ringtone;

import nativeads.NativeAdAdapter;

import app.ads.BoolPrefs;
import app.ads.RingtoneLoader;

public class RingtoneFragment extends Fragment {
    /**
     * Assigned from the inflated layout in onCreateView; every adapter built by this fragment is
     * set on it.
     */
    RecyclerView recyclerView;

    /**
     * A non-static inner class, so an instance can only be built through a fragment instance. It
     * shares the static player with every other adapter that uses MainActivity.mediaPlayer.
     */
    public class RingtoneAdapter1 extends RecyclerView.Adapter {
        private Context context;
        private ArrayList ringtones;
        private BoolPrefs favoriteStore;
        private boolean favoritesOnly;
        private FragmentProgressUpdater progressUpdater;
        private int playingPosition;

        class RingtoneViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivPause)
            ImageView ivPause;
            @BindView(R.id.ivPlay)
            ImageView ivPlay;
            @BindView(R.id.pbRingtoneProgress)
            ProgressBar progressBar;
            @BindView(R.id.rlRingtone)
            RelativeLayout relativeLayout;
            @BindView(R.id.sbFavorite)
            XplosionView sbFavorite;
            @BindView(R.id.tvRingtoneName)
            TextView tvRingtoneName;

            RingtoneViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                view.setTag(view);
            }
        }

        /**
         * Polling continues while the position stored by playRingtoneAt equals playingPosition, on
         * whichever holder bindRingtone last assigned for that row. Each run copies the duration
         * and the current position, in milliseconds, into the bar and reposts itself after 100 ms.
         * Once the player is null or another row is playing, it cancels its pending posts on the
         * current holder's bar.
         */
        private class FragmentProgressUpdater implements Runnable {
            RingtoneViewHolder holder;
            int position;

            private FragmentProgressUpdater() {
            }

            public void setPosition(int position) {
                this.position=position;
            }
            @Override
            public void run() {
                if(MainActivity.mediaPlayer != null && this.position == RingtoneAdapter1.this.playingPosition) {
                    this.holder.progressBar.setMax(MainActivity.mediaPlayer.getDuration());
                    this.holder.progressBar.setProgress(MainActivity.mediaPlayer.getCurrentPosition());
                    this.holder.progressBar.postDelayed(this, 100);
                } else {
                    this.holder.progressBar.removeCallbacks(RingtoneAdapter1.this.progressUpdater);
                }
            }
        }

        /**
         * The ringtone must be in the list, because remove(-1) throws when indexOf finds nothing.
         */
        private void removeRingtone(Ringtone ringtone) {
            int index = this.ringtones.indexOf(ringtone);
            this.ringtones.remove(index);
            notifyItemRemoved(index);

        }

        /**
         * MediaPlayer.create returns an already prepared player, so start follows directly. On
         * completion, the listener stops polling, zeroes the bar, releases the player and sets the
         * static field to null, resets playingPosition to -1, clears the ringtone's flag and
         * rebinds all rows.
         */
        private void playRingtone(Ringtone ringtone) {
            MainActivity.mediaPlayer = MediaPlayer.create(context, ringtone.getAudio());
            MainActivity.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    RingtoneAdapter1.this.progressUpdater.holder.progressBar.removeCallbacks(RingtoneAdapter1.this.progressUpdater);
                    RingtoneAdapter1.this.progressUpdater.holder.progressBar.setProgress(0);
                    MainActivity.mediaPlayer.release();
                    MainActivity.mediaPlayer = null;
                    RingtoneAdapter1.this.playingPosition = -1;
                    ringtone.setPlaying(false);
                    RingtoneAdapter1.this.notifyDataSetChanged();
                }
            });
            MainActivity.mediaPlayer.start();
        }

        /**
         * The click listeners below capture the position i of this bind and are replaced the next
         * time the holder is bound. The playing row retargets the shared updater to this holder
         * and restarts polling; other rows cancel pending updater posts on their own bar and zero
         * it.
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

            ringtoneViewHolder.sbFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ringtoneViewHolder.sbFavorite.isSelected()) {
                        ringtoneViewHolder.sbFavorite.setSelected(false);
                        ringtone.setFavorite(false);
                        RingtoneAdapter1.this.favoriteStore.putBoolean(ringtone.getKey(), false);
                        if (RingtoneAdapter1.this.favoritesOnly) {
                            RingtoneAdapter1.this.removeRingtone(ringtone);
                        }
                    } else {
                        ringtoneViewHolder.sbFavorite.setSelected(true);
                        ringtone.setFavorite(true);
                        RingtoneAdapter1.this.favoriteStore.putBoolean(ringtone.getKey(), true);
                        ringtoneViewHolder.sbFavorite.f(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                super.onAnimationEnd(animator);
                            }
                        });
                    }
                }
            });


            // Clicks on both the row container and the progress bar open the settings screen for
            // this row.
            ringtoneViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openRingtoneSettings(i);
                }
            });

            ringtoneViewHolder.progressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openRingtoneSettings(i);
                }
            });

            // playRingtoneAt stores the new player before these lines run, so getDuration reads
            // the ringtone just started. The icons are set here at once and again by the rebind
            // that playRingtoneAt requests.
            ringtoneViewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playRingtoneAt(i,ringtoneViewHolder);
                    ringtoneViewHolder.ivPlay.setVisibility(View.GONE);
                    ringtoneViewHolder.ivPause.setVisibility(View.VISIBLE);
                    ringtoneViewHolder.progressBar.setMax(MainActivity.mediaPlayer.getDuration());
                    ringtoneViewHolder.progressBar.post(RingtoneAdapter1.this.progressUpdater);



                }
            });
            // pauseRingtone stops playback and rebinds every row; the icons on this holder are
            // swapped right away as well.
            ringtoneViewHolder.ivPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pauseRingtone(i);
                    ringtoneViewHolder.ivPlay.setVisibility(View.VISIBLE);
                    ringtoneViewHolder.ivPause.setVisibility(View.GONE);
                }
            });

        }

        @Override
        public RingtoneViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new RingtoneViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ringtone, viewGroup, false));
        }

        /**
         * Stops the shared player without releasing it, and only when the ringtone at index is
         * flagged as playing. The stopped player stays in the static field until playRingtoneAt
         * releases it. Every row is rebound regardless.
         */
        void pauseRingtone(int index){
            Ringtone ringtone = (Ringtone) this.ringtones.get(index);
            if (ringtone.isPlaying()) {
                ringtone.setPlaying(false);
                ((Ringtone) this.ringtones.get(index)).setPlaying(false);
                if (MainActivity.mediaPlayer != null && MainActivity.mediaPlayer.isPlaying()) {
                    MainActivity.mediaPlayer.stop();
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Stops and resets a running player, leaves only this ringtone flagged as playing and
         * records its index. It then cancels the previous row's polling, releases the old player
         * and starts the new one before rebinding.
         */
        void playRingtoneAt(int index, RingtoneViewHolder holder) {
            Ringtone ringtone = (Ringtone) this.ringtones.get(index);
            if (MainActivity.mediaPlayer != null && MainActivity.mediaPlayer.isPlaying()) {
                MainActivity.mediaPlayer.stop();
                MainActivity.mediaPlayer.reset();
            }

            // Comparison is by object identity, so only the chosen ringtone keeps its playing
            // flag.
            for (int i = 0; i < this.ringtones.size(); i++) {
                if(this.ringtones.get(i) != ringtone) {
                    ((Ringtone) this.ringtones.get(i)).setPlaying(false);
                }
            }

            ringtone.setPlaying(true);
            ((Ringtone) this.ringtones.get(index)).setPlaying(true);
            this.playingPosition = index;

            // A non-null player at this point is either the one just stopped and reset or one
            // stopped by pauseRingtone. The previous row's bar is cleared before the updater moves
            // to the new holder.
            if(MainActivity.mediaPlayer != null) {
                if(this.progressUpdater.holder != null) {
                    this.progressUpdater.holder.progressBar.removeCallbacks(this.progressUpdater);
                    this.progressUpdater.holder.progressBar.setProgress(0);
                }
                MainActivity.mediaPlayer.release();
            }
            // The holder and position are set before playback starts, because the completion
            // listener and the first poll both read them.
            this.progressUpdater.holder = holder;
            this.progressUpdater.setPosition(index);
            RingtoneAdapter1.this.playRingtone(ringtone);
            notifyDataSetChanged();
        }

        void openRingtoneSettings(int index){
            Intent intent = new Intent(this.context, SetRingtoneActivity.class);
            // The position is the ringtone's index in the full shared list, which the settings
            // screen reads it against, so a filtered row opens its own ringtone.
            intent.putExtra("position", MyApplications.getInstance().ringtones.indexOf(this.ringtones.get(index)));
            intent.putExtra("isFromFavorite", RingtoneAdapter1.this.favoritesOnly);
            this.context.startActivity(intent);
            // The application's app-open ad is shown after the activity is started.
            MyApplications.getInstance().mainActivity.showAppOpenAd();
        }


        @Override
        public int getItemCount() {
            return this.ringtones.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            bindRingtone((RingtoneAdapter1.RingtoneViewHolder) viewHolder, i);
        }

        public RingtoneAdapter1(Context context, ArrayList arrayList, boolean favoritesOnly) {
            this.context = context;
            this.ringtones = arrayList;
            this.favoritesOnly = favoritesOnly;
            this.favoriteStore = new BoolPrefs(context);
            this.playingPosition = -1;
            this.progressUpdater = new RingtoneAdapter1.FragmentProgressUpdater();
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

    /**
     * The filtered list replaces the application's categories field, and a fresh adapter is built
     * on it with favoritesOnly false. That constructor stops a running player and clears the
     * playing flag of each matching ringtone.
     */
    public void filterRingtones(String query) {
        int queryLength = query.length();
        MyApplications.getInstance().categories = new ArrayList<>();
        for (Ringtone ringtone : (ArrayList<Ringtone>) MyApplications.getInstance().ringtones) {
            // A query longer than the name cannot be contained in it, so the length test rejects
            // such names before the case-insensitive substring search. For example, the query
            // "Bell" matches "Church bells".
            if (queryLength <= ringtone.getName().length() && ringtone.getName().toLowerCase().contains(query.toLowerCase())) {
                MyApplications.getInstance().categories.add(ringtone);
            }
        }
        RecyclerView.Adapter filteredAdapter = new RingtoneAdapter1(getContext(), MyApplications.getInstance().categories, false);
        if (MyApplications.getInstance().consentHelper.isAdsEnabled()) {
            // The wrapper is built with an ad interval of 4 here, against 30 for the full list in
            // loadRingtones.
            filteredAdapter =  NativeAdAdapter.Builder.create(getString(R.string.admob_native), filteredAdapter, "medium").setAdInterval(4).build();

        }
        recyclerView.setAdapter(filteredAdapter);
    }

    /**
     * Replaces the application-wide list, which filterRingtones searches and openRingtoneSettings
     * indexes into; the adapter is then built on that same list object.
     */
    public void loadRingtones() {
        MyApplications.getInstance().ringtones = new RingtoneLoader().loadRingtones(getContext());
        RecyclerView.Adapter allAdapter = new RingtoneAdapter1(getContext(), MyApplications.getInstance().ringtones, false);
        if (MyApplications.getInstance().consentHelper.isAdsEnabled()) {
            allAdapter =  NativeAdAdapter.Builder.create(getString(R.string.admob_native), allAdapter, "medium").setAdInterval(30).build();

        }
        recyclerView.setAdapter(allAdapter);
    }

    /**
     * Sets a vertical, non-reversed layout manager on the list before the first adapter is
     * attached by loadRingtones.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        loadRingtones();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.frag, viewGroup, false);
        recyclerView = inflate.findViewById(R.id.rvRingtones);
        // The fragment registers itself in the application while its view exists and clears the
        // entry again in onDestroyView.
        MyApplications.getInstance().ringtoneFragment = this;
        return inflate;
    }

    /**
     * The application's reference is cleared before the view is torn down, so it never points at a
     * fragment without a view.
     */
    @Override
    public void onDestroyView() {
        MyApplications.getInstance().ringtoneFragment = null;
        super.onDestroyView();
    }
}
