/*
 * Checks network connectivity through ConnectivityManager; there is one static check and no stored
 * state.
 */
package mobi.dordemex.lib.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

	public static class Connectivity {

		/**
		 * Whether the active network is connected.
		 */
		public static boolean isConnected(Context context) {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no network is active; that case yields false
			// rather than throwing.
			return info != null && info.isConnected();
		}
	}
}
