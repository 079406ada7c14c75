/*
 * Builds the launcher screen and connects its controls to app-wide state held on the
 * MyApplications singleton. The search field and the favourites button switch between the
 * fragment's list and a favourites list, and the privacy button opens the consent helper's
 * options. Ad loading starts only inside the consent request's callback, so no ad is requested
 * before the consent step ends.
 */
package com.prinerex.stringtones.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinerex.stringtones.MyApplications;
import com.prinerex.stringtones.R;
import com.prinerex.stringtones.adaptr.RingtoneAdapter;

import java.util.ArrayList;

import app.ads.ConsentHelper;
import app.model.Ringtone;

/**
 * Launcher screen: hosts RingtoneFragment's list, a search field, a favourites list and the
 * privacy options; it asks for consent before any ad is requested.
 */
public class MainActivity extends AppCompatActivity {
    // The one player that the list rows share, so that only one row plays at a time.
    public static MediaPlayer mediaPlayer;
    private View listView;
    private RecyclerView favoritesView;
    private View privacyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplications app = MyApplications.getInstance();
        // The singleton keeps a reference to this screen in its mainActivity field.
        app.mainActivity = this;
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.fragment_container);
        favoritesView = findViewById(R.id.rvFavorites);
        privacyButton = findViewById(R.id.privacy_button);

        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit first hides the favourites list so that the filtered list is what
                // shows. The null check skips filtering until the fragment has put itself on the
                // singleton.
                showList();
                if (app.ringtoneFragment != null) {
                    app.ringtoneFragment.filterRingtones(s.toString());
                }
            }
        });
        findViewById(R.id.favorites_button).setOnClickListener(v -> {
            if (favoritesView.getVisibility() == View.VISIBLE) {
                showList();
                // Hearts changed in the favourites list show again after the list reloads.
                app.ringtoneFragment.loadRingtones();
            } else {
                showFavorites();
            }
        });
        privacyButton.setOnClickListener(v -> app.consentHelper.showPrivacyOptions(this, formError -> { }));

        ConsentHelper consent = app.consentHelper;
        // The callback runs when the consent step ends, with or without an error. Ads start only
        // if canRequestAds allows them, and the privacy button stays visible only when consent is
        // required.
        consent.requestConsent(this, error -> {
            if (consent.canRequestAds()) {
                app.initAdLoader();
                app.loadAppOpenAd(this);
            }
            privacyButton.setVisibility(consent.isConsentRequired() ? View.VISIBLE : View.GONE);
        });
    }

    private void showList() {
        favoritesView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    private void showFavorites() {
        MyApplications app = MyApplications.getInstance();
        // The list is rebuilt from app.ringtones each time it opens, keeping list order. With
        // doorbell.mp3 and sonar.mp3 hearted, the result is Doorbell, Sonar.
        app.favorites = new ArrayList();
        for (Ringtone ringtone : (ArrayList<Ringtone>) app.ringtones) {
            if (ringtone.isFavorite()) {
                app.favorites.add(ringtone);
            }
        }
        // Each opening gets a new adapter. ListTest shows that un-hearting a row here removes it
        // from both the adapter and app.favorites.
        favoritesView.setAdapter(new RingtoneAdapter(this, app.favorites, true));
        listView.setVisibility(View.GONE);
        favoritesView.setVisibility(View.VISIBLE);
    }

    public void showAppOpenAd() {
        // The empty callback means nothing follows when the ad closes.
        MyApplications.getInstance().showAppOpenAd(this, () -> { });
    }
}
