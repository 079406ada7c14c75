// Stand-in for the xplosion library's heart view (not served here): an image view whose
// selected state picks its picture; f(listener) plays a short pulse, then calls the listener.
package uk.bandev.xplosion;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class XplosionView extends ImageView {
    public XplosionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void f(AnimatorListenerAdapter listener) {
        ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.3f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.3f, 1f));
        pulse.setDuration(300);
        pulse.addListener(listener);
        pulse.start();
    }
}
