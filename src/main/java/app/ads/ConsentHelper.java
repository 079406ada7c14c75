/*
 * Wraps the User Messaging Platform consent state in a lazily created singleton that the ad code
 * queries through canRequestAds. requestConsent first refreshes the consent information. On
 * success it loads and shows the consent form if one is required. Both the failed refresh and the
 * finished form lead to one onConsentReady call carrying any error.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentHelper {

    public interface ConsentCallback {
        void onConsentReady(FormError loadAndShowError);
    }
    /**
     * Created on the first getInstance call. Later calls return the same object and ignore their
     * context argument.
     */
    private static ConsentHelper instance;
    private final ConsentInformation consentInformation;

    private ConsentHelper(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static ConsentHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentHelper(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isAdsEnabled() {
        return canRequestAds();
    }

    /**
     * The request carries debug settings with one hashed test device id and no other options.
     */
    public void requestConsent(Activity activity, ConsentCallback callback) {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .addTestDeviceHashedId("6E743BA133510D3A0D553DD8599B2395")
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        // Success goes on to the consent form. Failure skips the form and passes the error
        // straight to the callback.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> showConsentForm(activity, callback),
                formError -> forwardConsentResult(callback, formError)
        );
    }

    private static void showConsentForm(Activity activity, ConsentCallback callback) {
        // A form is shown only when the platform reports one is required. The callback runs after
        // dismissal or at once when no form is needed.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> forwardConsentForm(callback, formError));
    }

    private static void forwardConsentForm(ConsentCallback callback, FormError loadAndShowError) {
        callback.onConsentReady(loadAndShowError);
    }

    private static void forwardConsentResult(ConsentCallback callback, FormError formError) {
        callback.onConsentReady(formError);
    }

    /**
     * True only for REQUIRED, so the unknown, not-required and obtained statuses all give false.
     */
    public boolean isConsentRequired() {
        return consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED;
    }

    /**
     * Opens the form that lets the user change an earlier consent choice.
     */
    public void showPrivacyOptions(Activity activity, ConsentForm.OnConsentFormDismissedListener callback) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, callback);
    }
}
