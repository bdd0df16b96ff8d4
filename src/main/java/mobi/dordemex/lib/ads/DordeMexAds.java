package mobi.dordemex.lib.ads;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Shows another package's banner activity a limited number of times, while that package is not
 * installed.
 */
public class DordeMexAds {

	private final AppPreferences prefs;
	private final Context mContext;

	private Class<?> cls;
	private String pkg;
	private int numberOfShows = 3;
	private long interval = AlarmManager.INTERVAL_DAY;

	public DordeMexAds(Context context) {
		mContext = context;
		prefs = new AppPreferences(context);
	}

	/**
	 * 
	 * @param pkg
	 *            - package of banner to show
	 * @param cls
	 *            must be of activity type. Which will be shown as banner
	 * @param numberOfShows
	 *            - number of times to show on the same banner after app
	 *            installing
	 * @param interval
	 *            - period of time to wait between banner showings
	 */
	public void initBanner(String pkg, Class<?> cls, int numberOfShows,
			long interval) {
		initBanner(pkg, cls);
		this.numberOfShows = numberOfShows;
		this.interval = interval;
	}

	/**
	 * 
	 * @param pkg
	 *            - package of banner to show
	 * @param cls
	 *            must be of activity type. Which will be shown as banner
	 */
	public void initBanner(String pkg, Class<?> cls) {
		this.pkg = pkg;
		this.cls = cls;
	}

	public void showAd() {
		// Keys are per package, so each banner keeps its own counter and time.
		String prefNameCounter = pkg+"_counter";
		if (NetworkUtil.Connectivity.isConnected(mContext)
				&& !isPackageInstalled(pkg)) {
			String prefNameLaunchTime = pkg+"_launchTime";
			long currentTime = System.currentTimeMillis();
			long bannerLaunchTime = prefs.getLong(prefNameLaunchTime,
					0L);
			// The first connected call only records the time; no banner is shown.
			if (bannerLaunchTime == 0) {
				/*
				 * this is the first time banner is met so just save current
				 * time
				 */
				prefs.putLong(prefNameLaunchTime, currentTime);
			} else { // banner was met before
				// With 3 shows and a one-day interval, the banner appears on at most 3 calls, each
				// a day or more apart.
				int counter = prefs.getInt(prefNameCounter,
						numberOfShows);
				if (counter > 0) {
					if (currentTime - bannerLaunchTime >= interval) {
						prefs.putInt(prefNameCounter,
								--counter);
						// if time interval passed from the last banner shown
						// set current time as last launch time
						prefs.putLong(prefNameLaunchTime,
								currentTime);

						// launch banner activity!
						Intent intent = new Intent(mContext,
								cls);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}
				}
			}
		} else {// if no connection or app already installed
			// Once installed, the counter is zeroed so the banner never shows again.
			if(isPackageInstalled(pkg))
				prefs.putInt(prefNameCounter,
						0);
		}
	}

	private boolean isPackageInstalled(String packageName) {
		PackageManager pm = mContext.getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}
}
