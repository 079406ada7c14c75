// Stand-in for the User Messaging Platform's entry point (not served here): no form is drawn;
// the consent form step and the privacy options complete at once, with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new ConsentInformation(activity).formDone();
        Log.d("ConsentStandIn", "consent form step done");
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        Log.d("ConsentStandIn", "privacy options shown");
        listener.onConsentFormDismissed(null);
    }
}
