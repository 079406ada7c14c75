// Stand-in for the User Messaging Platform's consent information (not served here). No server is
// asked: an update always succeeds with status REQUIRED, and ads may be requested once the form
// step has run. The state is kept in the app's own preferences, as the platform keeps it.
package n4;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class c_2 {
    public enum c_3 {
        UNKNOWN,
        REQUIRED
    }

    public interface b_2 {
        void a();
    }

    public interface a_2 {
        void a(e_2 formError);
    }

    private final SharedPreferences state;

    c_2(Context context) {
        state = context.getApplicationContext().getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE);
    }

    public void a(Activity activity, d_2 params, b_2 onSuccess, a_2 onFailure) {
        state.edit().putString("status", c_3.REQUIRED.name()).commit();
        onSuccess.a();
    }

    public c_3 b() {
        return c_3.valueOf(state.getString("status", c_3.UNKNOWN.name()));
    }

    public boolean c() {
        return state.getBoolean("form_done", false);
    }

    void formDone() {
        state.edit().putBoolean("form_done", true).commit();
    }
}
