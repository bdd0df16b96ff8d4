/*
 * There is no setAdListener, unlike Google's class.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google's full-screen ad, which no registry serves here. There is no ad network,
 * so no ad is ever loaded and there is nothing to show.
 */
public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
