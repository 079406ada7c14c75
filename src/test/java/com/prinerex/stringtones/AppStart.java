/*
 * Robolectric test that launches the app, draws MainActivity with native graphics and saves the
 * image as a PNG file under target.
 */
package com.prinerex.stringtones;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: `mvn -B test -Dtest=AppStart` lets Robolectric start the app and writes a picture of
 * MainActivity to target/main-activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppHost {
    @Test
    public void start() throws Exception {
        // launch idles the main looper, so the decor view is laid out and has a non-zero size
        // before it is drawn.
        View screen = launch().getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/main-activity.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainActivity drawn to " + file.getAbsolutePath());
    }
}
