// Stand-in for the Google Mobile Ads SDK's rewarded ad (not served here). No ad is fetched or
// drawn: a load always answers with an ad; showing one hands the listener a reward item, then
// reports it dismissed.
package l2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class c_2 {
    private final String unitId;
    private u1.j_2 callback;

    private c_2(String unitId) {
        this.unitId = unitId;
    }

    public static void b(Context context, String unitId, u1.f_2 request, d_2 loadCallback) {
        Log.d("AdStandIn", "rewarded loaded: " + unitId);
        loadCallback.b(new c_2(unitId));
    }

    public void c(u1.j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity, u1.n_2 rewardListener) {
        Log.d("AdStandIn", "rewarded shown: " + unitId);
        if (callback != null) {
            callback.e();
        }
        rewardListener.a(new b_2(1, "reward"));
        if (callback != null) {
            callback.b();
        }
    }
}
