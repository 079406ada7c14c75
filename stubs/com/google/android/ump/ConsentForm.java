// Stand-in for the User Messaging Platform's consent form (not served here): only its
// dismissed listener, with null for no error.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
