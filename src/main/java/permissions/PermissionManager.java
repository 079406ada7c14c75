package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and requests runtime permissions for one activity through the platform. A request only
 * asks; the caller's action is not resumed by the answer, so the user chooses it again.
 */
public class PermissionManager {
    /**
     * Results are matched by this one code; results for any other code are ignored.
     */
    private static final int REQUEST_CODE = 100;
    private final Activity activity;

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * An empty array counts as granted.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /**
     * Only logs each answer. The loop stops at the shorter array, so a cancelled request with
     * empty arrays logs nothing.
     */
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            Log.d("PermissionManager", permissions[i] + (granted ? " granted" : " denied"));
        }
    }
}
