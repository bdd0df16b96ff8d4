/*
 * Holds the analytics key that IddApp passes to FlurryAgent.init when the application starts.
 */
package com.fenneVik.idd;

public class Config {

    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

}
