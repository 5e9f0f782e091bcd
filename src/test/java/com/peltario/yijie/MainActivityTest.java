/*
 * Checks the launcher activity's name, icon and banner resources, and that sf_class_name names
 * SFChannelAdapter. It also checks that IsTelecom is true only for subscriber ids starting 460031,
 * and that GetTime reads SystemClock.elapsedRealtime.
 */
package com.peltario.yijie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.belsanex.cn.ganga.offline.mm.stub.SFChannelAdapter;
import com.peltario.empclicker.R;
import com.peltario.iwanttd.GetTime;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherStartsWithTheAppsResources() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// setup() takes the activity through create, start and resume.
		assertTrue(activity.isResumed());
		ApplicationInfo info = activity.getApplicationInfo();
		assertEquals(activity.getString(R.string.app_name), info.loadLabel(activity.getPackageManager()).toString());
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.drawable.app_banner, info.banner);
		// Both the SDK and the tests load the channel by this string, so it must follow any rename
		// of SFChannelAdapter.
		assertEquals(SFChannelAdapter.class.getName(), activity.getString(R.string.sf_class_name));
	}

	@Test
	public void onlyA46003ImsiIsTelecom() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// No subscriber id has been set yet.
		assertFalse("no SIM", activity.IsTelecom());
		for (String imsi : new String[] { "460031", "460001", "460021", "460011", "310260" }) {
			// Each 6-digit prefix plus 9 digits makes a 15-digit id.
			shadowOf(activity.getSystemService(TelephonyManager.class)).setSubscriberId(imsi + "234567890");
			// The message is the prefix, so a failure names the prefix that failed; only 460031
			// should give true.
			assertEquals(imsi, imsi.equals("460031"), activity.IsTelecom());
		}
	}

	@Test
	public void gameClockIsElapsedRealtime() {
		// Moving the shadow clock by 5 s first means a value read from another clock, or cached
		// earlier, would not match.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		assertEquals(SystemClock.elapsedRealtime(), GetTime.GetJavaTime());
	}
}
