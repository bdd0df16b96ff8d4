/*
 * Follows the real launch path by intents alone: the launcher intent names the splash class, and
 * the splash's first started intent names the next screen. Each screen is built from its class
 * name and drawn to a PNG.
 */
package com.fenneVik.idd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does, by the manifest's launcher activity, plays the splash screen to
 * its end and follows the screen that it opens, saving a screenshot of each under target/.
 * Run with: mvn test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the manifest's launcher entry; with none declared it is
        // null and getComponent fails.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = startActivity(intent);
        screenshot(splash, "target/screen-1-splash.png");

        // setup makes the splash visible, which plays its animation to the end, so its started
        // intent is already recorded here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        screenshot(startActivity(next), "target/screen-2-main.png");
    }

    @SuppressWarnings("unchecked")
    private Activity startActivity(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component, so the intent must be explicit.
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Started " + cls.getSimpleName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private void screenshot(Activity activity, String path) throws Exception {
        // Idling lets pending layout run so the decor view has a size, since a zero width or
        // height makes createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            // Quality 100 is ignored for lossless PNG, and the target folder must already exist or
            // opening the stream throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
