/*
 * Checks the splash screen's two exits: the end of the logo animation opens MainActivity and
 * finishes the splash, while pressing back first leaves it finishing with nothing opened.
 */
package com.fenneVik.idd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fenneVik.idd.activities.MainActivity;
import com.fenneVik.idd.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Robolectric plays a shown view's animations through to their end when the window is made
 * visible.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void logoAnimationEndOpensMainScreen() {
        // Stopping short of visible() keeps the animation from running, so nothing is started yet.
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class).create().start().resume();
        SplashActivity splash = controller.get();
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // visible() runs the whole animation in one step.
        controller.visible();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringSplashClosesItAndOpensNothing() {
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class).create().start().resume();
        SplashActivity splash = controller.get();
        // Back is pressed before the animation plays, so its end must not start MainActivity.
        splash.onBackPressed();
        controller.visible();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
