/*
 * Builds the ringtone list from the raw resources found by reflection. Each raw field becomes a
 * Ringtone with an .mp3 file name, a favorite flag from BoolPrefs and its resource id. The
 * ringtones text resource then supplies display names, matched line by line to list position. Its
 * line order must therefore follow the field order returned by getFields.
 */
package app.ads;

import android.content.Context;

import com.prinerex.stringtones.R;

import app.model.Ringtone;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class RingtoneLoader {
    public RingtoneLoader() {

    }

    public ArrayList loadRingtones(Context context) {
        ArrayList arrayList = new ArrayList();
        BoolPrefs prefs = new BoolPrefs(context);
        Field[] fields = R.raw.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            Ringtone ringtone = new Ringtone();
            Field field = fields[i];

            try {
                String str = field.getName();
                // Skips every name containing keep anywhere, such as keep or keep_list, and skips
                // the ringtones name list, which is not audio.
                if (!str.contains("keep") && !str.equals("ringtones")) {
                    ringtone.setFileName(str + ".mp3");
                    ringtone.setFavorite(prefs.getBoolean(ringtone.getKey()));
                    // getInt reads the static resource id, and for a static field its argument is
                    // ignored.
                    ringtone.setRawResId(R.raw.class.getField(str).getInt(str));
                    arrayList.add(ringtone);
                }
            } catch (Exception unused) {
            }
        }

        // Each line of the list is given, in order, to the ringtone at the same position
        InputStream openRawResource = context.getResources().openRawResource(R.raw.ringtones);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(openRawResource));
        int i = 0;
        try {
            try {
                // Reading stops at end of file. If there are more lines than ringtones, get throws
                // and the catch below ends the loop: with 3 ringtones and 5 lines, 3 are named and
                // 2 lines are dropped. If there are fewer lines, the remaining ringtones stay
                // unnamed.
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    ((Ringtone) arrayList.get(i)).setName(readLine);
                    i++;
                }
            } catch (Exception unused2) {
            }
            // Reached after the inner catch, so the reader closes whether the loop ended normally
            // or by an exception.
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            try {
                bufferedReader.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            throw th;
        }
        return arrayList;
    }

}
