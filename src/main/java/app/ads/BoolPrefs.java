/*
 * Reads and writes boolean flags in the private ringtones_pref preferences file; unset keys read
 * as false. RingtoneLoader reads each ringtone's favorite flag through it.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class BoolPrefs {
    private SharedPreferences prefs;

    public BoolPrefs(Context context) {
        prefs = context.getSharedPreferences("ringtones_pref", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }
}
