// Stand-in for the User Messaging Platform's consent information (not served here). No server is
// asked: an update always succeeds with status REQUIRED, and ads may be requested once the form
// step has run. The state is kept in the app's own preferences, as the platform keeps it.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {
    /**
     * Only two statuses; the platform also has NOT_REQUIRED and OBTAINED.
     */
    public enum ConsentStatus {
        UNKNOWN,
        REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private final SharedPreferences state;

    ConsentInformation(Context context) {
        state = context.getApplicationContext().getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        state.edit().putString("status", ConsentStatus.REQUIRED.name()).commit();
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(state.getString("status", ConsentStatus.UNKNOWN.name()));
    }

    public boolean canRequestAds() {
        return state.getBoolean("form_done", false);
    }

    void formDone() {
        state.edit().putBoolean("form_done", true).commit();
    }
}
