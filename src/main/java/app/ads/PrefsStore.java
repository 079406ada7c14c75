/*
 * Static string store over the MyRingtonePref preferences file, which is reopened on every call
 * into a shared static field. putString returns true only when it actually wrote.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PrefsStore {

    public static String prefFileName = "MyRingtonePref";
    static SharedPreferences prefs;

    public static String getString(String key, String def, Context context) {
        prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        return prefs.getString(key, def);
    }

    public static boolean putString(String key, String value, Context context) {
        if (value != null) {
            String prev = getString(key, "", context);
            // For example, a stored "5" with value "5" returns false without a commit. A missing
            // key reads as "", so storing "" under a new key is skipped too.
            if (prev.equals(value)) {
                return false;
            }
        } else {
            return false;
        }

        prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
        return true;
    }
}
