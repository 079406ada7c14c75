// Stand-in for the Google Mobile Ads SDK's banner view (not served here): it fetches and draws
// no ad, and only notes that a request came.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Extends View here; the SDK's AdView is a ViewGroup.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.d("AdStandIn", "banner requested");
    }
}
