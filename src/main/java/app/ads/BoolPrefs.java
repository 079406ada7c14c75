package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A missing key reads as false, and each write is committed synchronously.
 */
public class BoolPrefs {
    private SharedPreferences prefs;

    public BoolPrefs(Context context) {
        prefs = context.getSharedPreferences("ringtones_pref", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String str) {
        return prefs.getBoolean(str, false);
    }

    public void putBoolean(String str, boolean b) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(str, b);
        edit.commit();
    }
}
