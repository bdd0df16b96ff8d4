/*
 * Main screen that, after its parent's setup, schedules two kinds of promotion. A banner helper is
 * set up and asked to show an ad 3 seconds after creation. When the pro package is not installed,
 * a launch counter kept in preferences decides whether to open the pro banner screen 10 seconds
 * later. Analytics sessions follow onStart and onStop.
 */
package com.fenneVik.idd.activities;

import android.app.AlarmManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;

import com.flurry.android.FlurryAgent;
import com.fenneVik.idd.Constants;

import java.util.Random;

import mobi.dordemex.lib.ads.AppPreferences;
import mobi.dordemex.lib.ads.DordeMexAds;

public class MainActivity extends AbstractMainActivity {
	private static final String APP_RUN_COUNTER = "idd_free_run_counter";
	private static final String APP_FIRST_RUN = "idd_free_first_run";
	private DordeMexAds dordeMexAds;
	private Handler handler;
	private AppPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = new AppPreferences(getApplicationContext());
		handler = new Handler();
		dordeMexAds = new DordeMexAds(this);
		// The last argument works out to one and a half days in milliseconds (INTERVAL_DAY * 3 /
		// 2).
		dordeMexAds.initBanner(Constants.PKG_15PUZZLE, Banner15PuzzleActivity.class, 3, AlarmManager.INTERVAL_DAY * 3 / 2);
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				dordeMexAds.showAd();
			}
		}, 3000);

		// Users who have the pro package installed never get the pro ad, and none of its
		// preferences are touched.
		if (!isPackageInstalled(Constants.PKG_IDD_PRO)) {
			long firstAppRun = prefs.getLong(APP_FIRST_RUN, 0);
			long currentTime = System.currentTimeMillis();
			// A stored value of 0 means no first run has been recorded yet, so the first launch
			// only records the time.
			if (firstAppRun == 0) {
				prefs.putLong(APP_FIRST_RUN, currentTime);
			} else if ((currentTime - firstAppRun) >= AlarmManager.INTERVAL_DAY * 5) {
				int counter = prefs.getInt(APP_RUN_COUNTER, 0);
				// The ad shows when the counter reaches 0 and the counter is then reset. For
				// example, a reset to 12 means the next 12 launches count down 12 to 0 and the
				// 13th launch shows it again. The first launch past day five finds the default 0
				// and shows it at once.
				if (counter == 0) {

					showIddProAd();
					prefs.putInt(APP_RUN_COUNTER, randInt(10, 15));
					
				} else {
					prefs.putInt(APP_RUN_COUNTER, --counter);
				}
			}
		}
		

	}
	
	private void showIddProAd() {
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				Intent intent = new Intent(MainActivity.this, IddProBannerActivity.class);
				startActivity(intent);
			}
		}, 10000);
	}

	
	/**
	 * A random whole number from min to max, both included.
	 */
	private static int randInt(int min, int max) {
		// nextInt(max - min + 1) returns 0 to max - min, so the call randInt(10, 15) gives 0..5 +
		// 10, which is 10 to 15.
		return new Random().nextInt(max - min + 1) + min;
	}

	private boolean isPackageInstalled(String packageName) {
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

}
