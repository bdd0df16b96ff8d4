/*
 * Application subclass that starts Flurry analytics once per process, before any activity opens
 * its session. It also holds an app-wide ad flag that begins true and changes only through its
 * setter.
 */
package com.fenneVik.idd;

import android.app.Application;

import com.flurry.android.FlurryAgent;

public class IddApp extends Application {

    private boolean needToShowAds = true;


    @Override
    public void onCreate() {
        super.onCreate();

        // initializing Flurry analytics
        FlurryAgent.init(getApplicationContext(), Config.FLURRY_API_KEY);
    }

    public boolean isNeedToShowAds() {
        return needToShowAds;
    }

    public void setNeedToShowAds(boolean needToShowAds) {
        this.needToShowAds = needToShowAds;
    }
}
