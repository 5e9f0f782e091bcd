// Stand-in for the billing SDK's utilities: records are queued, and an upload logs them in hex
// instead of sending them; the install id is made once per run.
package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.UUID;

public class SFUtilsInterface {
	private static final List<byte[]> queue = new ArrayList<>();
	private static final long installId = UUID.randomUUID().getMostSignificantBits();

	public static IPW iw() {
		return new IPW();
	}

	public static synchronized void a(byte[] record, int length) {
		queue.add(Arrays.copyOf(record, length));
	}

	public static synchronized void up(Context context) {
		for (byte[] record : queue) {
			Log.i("SFUtils", "upload " + HexFormat.of().formatHex(record));
		}
		queue.clear();
	}

	public static void sp(boolean paying) {
		Log.i("SFUtils", "paying = " + paying);
	}

	public static long gi() {
		return installId;
	}

	public static int gv(String channelClass) {
		return (Integer) channelField(channelClass, "VERSION_CODE");
	}

	public static String gc(String channelClass) {
		return (String) channelField(channelClass, "CHANNEL");
	}

	private static Object channelField(String channelClass, String name) {
		try {
			return Class.forName(channelClass).getField(name).get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
