// Stand-in for the Google Mobile Ads SDK's interstitial ad (not served here). No ad is fetched or
// drawn: a load always answers with an ad, and showing one reports it shown, then dismissed.
package e2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class a_2 {
    private final String unitId;
    private u1.j_2 callback;

    private a_2(String unitId) {
        this.unitId = unitId;
    }

    public static void b(Context context, String unitId, u1.f_2 request, b_2 loadCallback) {
        Log.d("AdStandIn", "interstitial loaded: " + unitId);
        loadCallback.b(new a_2(unitId));
    }

    public void c(u1.j_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        Log.d("AdStandIn", "interstitial shown: " + unitId);
        if (callback != null) {
            callback.e();
            callback.b();
        }
    }
}
