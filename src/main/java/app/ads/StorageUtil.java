package app.ads;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

public abstract class StorageUtil {

    /**
     * Uses the first app-specific external files directory when storage is mounted, and the
     * internal files directory otherwise.
     */
    public static String getStorageDirectory(Context context) {
        String state = Environment.getExternalStorageState();
        // The first entry of getExternalFilesDirs can be null, in which case getAbsolutePath
        // throws.
        String file = Environment.MEDIA_MOUNTED.equals(state) ? ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0].getAbsolutePath() : context.getApplicationContext().getFilesDir().getAbsolutePath();
        return file;
    }
}
