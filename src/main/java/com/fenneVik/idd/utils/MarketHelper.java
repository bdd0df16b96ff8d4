/*
 * Builds store page addresses for an app package or for the developer, and opens an app's page by
 * trying the market scheme first and then the web address if no activity handles that scheme.
 */
package com.fenneVik.idd.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class MarketHelper {
	
	public static final String getApplicationPageUrl(final String pkg) {
        return "market://details?id=" + pkg; //$NON-NLS-1$
    }
	
	public static final String getApplicationPageHttpUrl(final String pkg) {
        return "http://play.google.com/store/apps/details?id=" + pkg; //$NON-NLS-1$
    }
	
	public static final String getDeveloperPageUrl() {
        return "market://search?q=pub:ExampleDev"; //$NON-NLS-1$
    }
	
	public static final String getDeveloperPageHttpUrl() {
        return "http://play.google.com/store/apps/developer?id=ExampleDev"; //$NON-NLS-1$
    }

	public static void goToMarket(Context context, String pkg) {
		try {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getApplicationPageUrl(pkg)));
			// NEW_TASK is needed because the given context need not be an activity.
			browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(browserIntent);
		} catch (ActivityNotFoundException anfe) {
			anfe.printStackTrace();
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getApplicationPageHttpUrl(pkg)));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
