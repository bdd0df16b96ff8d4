/*
 * Drives the promotion rules through Robolectric: a 15 Puzzle banner paced by DordeMexAds, and an
 * upgrade prompt opened by MainActivity. Both are ruled by times and counters in AppPreferences.
 * Tests move time by rewriting those preferences, then learn what opened by popping started
 * intents from the shadow of the application or of MainActivity.
 */
package com.fenneVik.idd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.fenneVik.idd.activities.Banner15PuzzleActivity;
import com.fenneVik.idd.activities.IddProBannerActivity;
import com.fenneVik.idd.activities.MainActivity;

import mobi.dordemex.lib.ads.AppPreferences;
import mobi.dordemex.lib.ads.DordeMexAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    /**
     * 36 hours: 86,400,000 × 3 / 2 = 129,600,000 ms. The same gap is passed to initBanner, so
     * rewinding by one interval makes the banner due.
     */
    private static final long BANNER_INTERVAL = AlarmManager.INTERVAL_DAY * 3 / 2;
    /**
     * These are the preference keys that the code under test reads and writes, and the tests move
     * its clocks through these exact names.
     */
    private static final String BANNER_TIME = Constants.PKG_15PUZZLE + "_launchTime";
    private static final String PROMPT_FIRST_RUN = "idd_free_first_run";
    private static final String PROMPT_COUNTER = "idd_free_run_counter";

    /**
     * Robolectric gives each test a fresh application, so these preferences start empty; the
     * five-day prompt test relies on no first-run time being stored.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);

    @Test
    public void mainScreenOpensPuzzleBannerOnceItsIntervalHasPassed() {
        // One interval ago makes the banner due on this start, while the prompt's first-run time
        // is only now recorded, so exactly one screen opens.
        prefs.putLong(BANNER_TIME, System.currentTimeMillis() - BANNER_INTERVAL);
        assertEquals(Banner15PuzzleActivity.class.getName(), startMain());
    }

    @Test
    public void bannerShowsThreeTimesAtItsIntervalAfterTheFirstStart() {
        DordeMexAds ads = puzzleAds();
        // The first call only records the start time, which is checked next, and shows nothing.
        assertFalse(shown(ads));
        assertTrue(prefs.getLong(BANNER_TIME, 0) > 0);
        assertFalse(shown(ads));
        // Each pass rewinds one interval and expects a show, then expects an immediate retry to
        // stay hidden because the time was reset. After three shows, the limit given to
        // initBanner, even a due banner stays hidden.
        for (int i = 0; i < 3; i++) {
            moveBannerTimeBack();
            assertTrue(shown(ads));
            assertFalse(shown(ads));
        }
        moveBannerTimeBack();
        assertFalse(shown(ads));
    }

    @Test
    public void bannerWaitsForNetworkAndStopsForGoodOnceInstalled() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        DordeMexAds ads = puzzleAds();
        // Offline, the first call does not even record a start time.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(shown(ads));
        assertEquals(0, prefs.getLong(BANNER_TIME, 0));

        shadowOf(cm).setActiveNetworkInfo(network);
        assertFalse(shown(ads));
        // The banner is due, yet it stays hidden while offline.
        moveBannerTimeBack();
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(shown(ads));
        shadowOf(cm).setActiveNetworkInfo(network);

        PackageInfo puzzle = new PackageInfo();
        puzzle.packageName = Constants.PKG_15PUZZLE;
        shadowOf(app.getPackageManager()).installPackage(puzzle);
        // It stays hidden while the package is installed, and is still hidden once the package is
        // removed and another interval passes, so the stop is expected to last.
        assertFalse(shown(ads));
        shadowOf(app.getPackageManager()).deletePackage(Constants.PKG_15PUZZLE);
        moveBannerTimeBack();
        assertFalse(shown(ads));
    }

    @Test
    public void upgradePromptOpensFromTheFifthDayThenCountsDown() {
        // Five days back (432,000,000 ms) opens the prompt, which sets a countdown of 10 to 15
        // starts.
        prefs.putLong(PROMPT_FIRST_RUN, System.currentTimeMillis() - AlarmManager.INTERVAL_DAY * 5);
        assertEquals(IddProBannerActivity.class.getName(), startMain());
        int counter = prefs.getInt(PROMPT_COUNTER, 0);
        assertTrue(counter >= 10 && counter <= 15);

        // At 1, the next start only counts down to 0; the start after that opens the prompt again.
        prefs.putInt(PROMPT_COUNTER, 1);
        assertNull(startMain());
        assertEquals(0, prefs.getInt(PROMPT_COUNTER, -1));
        assertEquals(IddProBannerActivity.class.getName(), startMain());
    }

    @Test
    public void upgradePromptWaitsFiveDaysAndNeverShowsWithProInstalled() {
        assertNull(startMain());
        long firstRun = prefs.getLong(PROMPT_FIRST_RUN, 0);
        assertTrue(firstRun > 0);
        // Four days is too early.
        prefs.putLong(PROMPT_FIRST_RUN, firstRun - AlarmManager.INTERVAL_DAY * 4);
        assertNull(startMain());

        prefs.putLong(PROMPT_FIRST_RUN, firstRun - AlarmManager.INTERVAL_DAY * 5);
        PackageInfo pro = new PackageInfo();
        pro.packageName = Constants.PKG_IDD_PRO;
        shadowOf(app.getPackageManager()).installPackage(pro);
        // With the pro app installed, nothing opens and the counter is never set.
        assertNull(startMain());
        assertEquals(0, prefs.getInt(PROMPT_COUNTER, 0));
    }

    @Test
    public void bannerInstallOpensStorePageAndCancelCloses() {
        Class<?>[] banners = {Banner15PuzzleActivity.class, IddProBannerActivity.class};
        String[] packages = {Constants.PKG_15PUZZLE, Constants.PKG_IDD_PRO};
        for (int i = 0; i < banners.length; i++) {
            Activity banner = click(banners[i], R.id.btnInstall);
            Intent store = shadowOf(banner).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + packages[i], store.getDataString());
            assertTrue(banner.isFinishing());

            banner = click(banners[i], R.id.btnCancel);
            assertNull(shadowOf(banner).getNextStartedActivity());
            assertTrue(banner.isFinishing());
        }
    }

    private DordeMexAds puzzleAds() {
        DordeMexAds ads = new DordeMexAds(app);
        ads.initBanner(Constants.PKG_15PUZZLE, Banner15PuzzleActivity.class, 3, BANNER_INTERVAL);
        return ads;
    }

    private boolean shown(DordeMexAds ads) {
        ads.showAd();
        // getNextStartedActivity removes what it returns, so each call sees only what its own
        // showAd started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent != null && intent.getComponent().getClassName().equals(Banner15PuzzleActivity.class.getName());
    }

    private void moveBannerTimeBack() {
        prefs.putLong(BANNER_TIME, prefs.getLong(BANNER_TIME, 0) - BANNER_INTERVAL);
    }

    /**
     * Starts the main screen, waits out its delayed banner and prompt, and gives the class name
     * of the one activity that it opened, or null.
     */
    private String startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ten seconds of simulated time covers both delays, and a second started intent fails the
        // test instead of being ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertNull(shadowOf(main).getNextStartedActivity());
        return started == null ? null : started.getComponent().getClassName();
    }

    @SuppressWarnings("unchecked")
    private static Activity click(Class<?> cls, int buttonId) {
        // The cast is unchecked because the array holds Class<?>; setup takes the activity through
        // create, start, resume and visible.
        Activity activity = Robolectric.buildActivity((Class<Activity>) cls).setup().get();
        activity.findViewById(buttonId).performClick();
        // Idling runs what the click posted before the caller checks started activities and
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
