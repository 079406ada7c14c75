package app.ads;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;

public abstract class StorageUtil {

    /**
     * Uses the first app-specific external files directory when storage is mounted and that entry
     * is there, and the internal files directory otherwise.
     */
    public static String getStorageDirectory(Context context) {
        String state = Environment.getExternalStorageState();
        File external = Environment.MEDIA_MOUNTED.equals(state) ? ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0] : null;
        String file = external != null ? external.getAbsolutePath() : context.getApplicationContext().getFilesDir().getAbsolutePath();
        return file;
    }
}
