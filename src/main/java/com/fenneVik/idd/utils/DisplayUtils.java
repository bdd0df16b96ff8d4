package com.fenneVik.idd.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

/**
 * Display related helper functions. 
 * 
 */
public class DisplayUtils {
	
	/**
	 * Gets the display size, regarding the device specific version
	 * @param context
	 * @param size (array size=2: x and y size respectively).
	 */
	@SuppressLint("NewApi")
	public static void getDisplaySize(Context context, int[] size) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		// getSize exists only from API 13; older devices use getWidth and getHeight instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point sizePoint = new Point();
			display.getSize(sizePoint);
			// The caller's array is filled in place and must hold at least two elements.
			size[0] = sizePoint.x;
			size[1] = sizePoint.y;
		} else { // PRE HONEYCOMB MR2
			size[0] = display.getWidth();
			size[1] = display.getHeight();
		}
	}
	
}
