/*
 * Reads and writes long and int values in the default SharedPreferences. Each put commits
 * synchronously before returning. Reading a key stored with the other type throws
 * ClassCastException.
 */
package mobi.dordemex.lib.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Numbers kept in the application's default SharedPreferences.
 */
public class AppPreferences {

	private final SharedPreferences prefs;

	public AppPreferences(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}

	public void putLong(String key, long value) {
		// commit blocks until the value is written; its boolean result is not returned to the
		// caller.
		prefs.edit().putLong(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}
}
