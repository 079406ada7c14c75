// Stand-in for the User Messaging Platform's entry point (not served here): no form is drawn;
// the consent form step and the privacy options complete at once, with no error.
package n4;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class f_2 {
    public static c_2 a(Context context) {
        return new c_2(context);
    }

    public static void b(Activity activity, b_2.a_2 listener) {
        new c_2(activity).formDone();
        Log.d("ConsentStandIn", "consent form step done");
        listener.a(null);
    }

    public static void c(Activity activity, b_2.a_2 listener) {
        Log.d("ConsentStandIn", "privacy options shown");
        listener.a(null);
    }
}
