package app.ads;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompat activity, so that the bottom sheet gets its theme and
 * activity results can be registered.
 */
public class BaseActivity extends AppCompatActivity {
}
