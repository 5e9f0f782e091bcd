/*
 * Returns milliseconds since boot, including deep sleep, via SystemClock.elapsedRealtime.
 */
package com.peltario.iwanttd;

import android.os.SystemClock;

public class GetTime {

	public static long GetJavaTime() {
		return SystemClock.elapsedRealtime();
	}
	
}
