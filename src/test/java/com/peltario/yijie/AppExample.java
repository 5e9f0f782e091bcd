/*
 * Runs the game's start-up and billing flow once and prints each step to standard output. The
 * system property imsi supplies the SIM subscriber id. The property pay lists the pay point ids to
 * buy, separated by commas. The steps run in order: the activity is built, the telecom check and
 * game clock are printed, the channel is made by its resource name, init runs with its main-looper
 * work, then resume, pause, each pay and finally exit.
 */
package com.peltario.yijie;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.telephony.TelephonyManager;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.belsanex.cn.ganga.offline.mm.stub.SFChannelAdapter;
import com.peltario.empclicker.R;
import com.peltario.iwanttd.GetTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The README's start example: does the part of the game's scripts and the billing SDK. */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

	@Test
	public void run() throws Exception {
		// Sends every Log call to standard output, so the init code, the MobileAgent lines, the
		// order lines and the upload hex all show.
		ShadowLog.stream = System.out;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With -Dimsi unset, the subscriber id is set to null.
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSubscriberId(System.getProperty("imsi"));
		System.out.println("IsTelecom: " + activity.IsTelecom());
		System.out.println("GetJavaTime: " + GetTime.GetJavaTime());

		SFChannelAdapter channel = (SFChannelAdapter) Class.forName(activity.getString(R.string.sf_class_name))
				.getDeclaredConstructor().newInstance();
		SFBasicAdapterBase basic = channel.getBasicAdapter();
		basic.onInit(activity);
		// Purchase is set only once this posted init work runs. Paying before it would toast and
		// fail, as payBeforeInitToastsAndFails shows.
		shadowOf(Looper.getMainLooper()).idle();
		basic.onResume(activity);
		basic.onPause(activity);
		SFPayAdapter pay = channel.getPayAdapter();
		// An unset property gives "", which splits to one empty id that is skipped. "1,,2" pays 1
		// and then 2.
		for (String id : System.getProperty("pay", "").split(",")) {
			if (id.isEmpty()) {
				continue;
			}
			pay.pay(activity, id, new SFIPayResultListener() {
				public void onSuccess(String result) {
					System.out.println("pay " + id + ": onSuccess(" + result + ")");
				}

				public void onFailed(String result) {
					System.out.println("pay " + id + ": onFailed(" + result + ")");
				}
			});
			// Idling after each pay lets its result print before the next id is paid.
			shadowOf(Looper.getMainLooper()).idle();
			// The count adds up over all ids so far and is not reset for each one.
			System.out.println("pay " + id + ": toasts shown so far " + ShadowToast.shownToastCount());
		}
		basic.onExit(activity, exit -> System.out.println("onGameExit(" + exit + ")"));
	}
}
