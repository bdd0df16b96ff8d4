/*
 * Builder offers only build(), unlike Google's, which also takes keywords and other targeting.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for Google's ad SDK, which no registry serves here: a request carries nothing.
 */
public final class AdRequest {

    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
