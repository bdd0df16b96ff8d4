/*
 * Only load callbacks exist here, while Google's class also has open, close and click callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google's ad SDK, which no registry serves here: the callbacks of an ad load.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
