package app.ads;

import android.app.Activity;
import android.content.Context;

import n4.c_2;
import n4.d_2;
import n4.e_2;

/**
 * A lazy singleton: the context from the first getInstance call is the one used, and later
 * contexts are ignored. It is not synchronized.
 */
public class ConsentHelper {

    public interface ConsentCallback {
        void onConsentReady(e_2 loadAndShowError);
    }
    private static ConsentHelper instance;
    private final c_2 consentInformation;

    private ConsentHelper(Context context) {
        consentInformation = n4.f_2.a(context);
    }

    public static ConsentHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentHelper(context);
        }
        return instance;
    }

    public boolean canRequestAds() {
        return consentInformation.c();
    }

    public boolean isAdsEnabled() {
        return canRequestAds();
    }

    public void requestConsent(Activity activity, ConsentCallback callback) {
        // The debug settings register a fixed test device id and are sent with every consent
        // request.
        n4.a_2 debugSettings = new n4.a_2.a_3(activity)
                .a("6EF81F89B1E24080980DCEBD076D52B3")
                .b();

        d_2 params = new d_2.a_2()
                .b(debugSettings)
                .a();

        // When the consent information updates, the form step runs and reports through the
        // callback. When the update fails, the callback gets that error directly. Either way the
        // callback runs once per request.
        consentInformation.a(
                activity,
                params,
                () -> showConsentForm(activity, callback),
                formError -> forwardConsentResult(callback, formError)
        );
    }

    private static void showConsentForm(Activity activity, ConsentCallback callback) {
        n4.f_2.b(activity, formError -> forwardConsentForm(callback, formError));
    }

    private static void forwardConsentForm(ConsentCallback callback, e_2 loadAndShowError) {
        callback.onConsentReady(loadAndShowError);
    }

    private static void forwardConsentResult(ConsentCallback callback, e_2 formError) {
        callback.onConsentReady(formError);
    }

    /**
     * Only the REQUIRED status counts; every other status returns false.
     */
    public boolean isConsentRequired() {
        return consentInformation.b() == c_2.c_3.REQUIRED;
    }

    public void showPrivacyOptions(Activity activity, n4.b_2.a_2 callback) {
        n4.f_2.c(activity, callback);
    }
}
