// Stand-in for the Google Mobile Ads SDK's app-open ad (not served here). No ad is fetched or
// drawn: a load always answers with an ad, and showing one reports it shown, then dismissed.
package w1;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class a_2 {
    public abstract static class a_3 {
        public abstract void a(u1.k_2 loadAdError);

        public abstract void b(Object ad);
    }

    private final String unitId;
    private u1.j_2 callback;

    private a_2(String unitId) {
        this.unitId = unitId;
    }

    public static void c(Context context, String unitId, u1.f_2 request, a_3 loadCallback) {
        Log.d("AdStandIn", "app open loaded: " + unitId);
        loadCallback.b(new a_2(unitId));
    }

    public void d(u1.j_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        Log.d("AdStandIn", "app open shown: " + unitId);
        if (callback != null) {
            callback.e();
            callback.b();
        }
    }
}
