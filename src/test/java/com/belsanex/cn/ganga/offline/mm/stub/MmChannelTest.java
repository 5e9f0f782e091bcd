/*
 * Builds the MM channel the way the billing SDK does, by the class name in the sf_class_name
 * string, then drives init, lifecycle, exit and pay through its adapters. Results are checked
 * through the listener calls collected in heard, through log lines captured by ShadowLog and
 * through toasts. Two pieces of static state outlive a test: MmBasicAdapter.purchase, which is
 * cleared before each test, and ConfigManager's config, which is restored after each test. Work
 * posted to the main looper, such as init, runs only when a test idles that looper, so assertions
 * must come after the idle.
 */
package com.belsanex.cn.ganga.offline.mm.stub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.peltario.empclicker.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MmChannelTest {
	/**
	 * Holds each listener call in order as "success x" or "failed x". The tests compare the whole
	 * list, so an extra or missing callback fails them.
	 */
	private final List<String> heard = new ArrayList<String>();
	private final SFIPayResultListener listener = new SFIPayResultListener() {
		public void onSuccess(String result) {
			heard.add("success " + result);
		}

		public void onFailed(String result) {
			heard.add("failed " + result);
		}
	};
	private final Application app = RuntimeEnvironment.getApplication();
	private SFChannelAdapter channel;

	/** A purchase whose orders are paid; it lies among the tests alone. */
	static final class PaidPurchase extends Purchase {
		@Override
		public void order(Context context, String code, int count, String userData, boolean consumable,
				OnPurchaseListener listener) {
			listener.onBillingFinish("1030000", new HashMap());
		}
	}

	@Before
	public void createChannelByItsName() throws Exception {
		// The static field would otherwise keep a Purchase set by an earlier test.
		MmBasicAdapter.purchase = null;
		// getConstructor needs a public no-argument constructor, which the public SFChannelAdapter
		// has by default.
		channel = (SFChannelAdapter) Class.forName(app.getString(R.string.sf_class_name)).getConstructor().newInstance();
	}

	@After
	public void restoreConfig() throws Exception {
		// ConfigManager's config is a shared singleton, so a payTypeIndex changed in one test
		// would carry into the next; it is put back to 0 after every test.
		ConfigManager.getInstance().getConfig().payTypeIndex = 0;
	}

	private void runMainLooper() {
		// Runs the tasks already posted to the main looper, such as the work that onInit posts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pay(String payPointId) {
		// The pay result reaches the listener only after the looper is idled.
		channel.getPayAdapter().pay(app, payPointId, listener);
		runMainLooper();
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Returns the newest message for the tag, or null when the tag has no log.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void initSetsUpPurchaseOnTheMainLooper() {
		channel.getBasicAdapter().onInit(app);
		// Before the looper runs, purchase is still null, which shows that the setup is posted and
		// not done inline.
		assertFalse(MmPayChecker.canPay());
		runMainLooper();
		assertTrue(MmPayChecker.canPay());
		assertEquals("init finish code = " + Purchase.INIT_DONE, lastLog("tianhong"));
	}

	@Test
	public void payTypeIndexOutOfRangeIsLoggedAndLeavesPurchaseUnset() throws Exception {
		// Index 3 is expected to be out of range: init should log ArrayIndexOutOfBoundsException
		// and leave purchase null.
		ConfigManager.getInstance().getConfig().payTypeIndex = 3;
		channel.getBasicAdapter().onInit(app);
		runMainLooper();
		assertNull(MmBasicAdapter.purchase);
		assertTrue(lastLog("tianhong").startsWith("init e = java.lang.ArrayIndexOutOfBoundsException"));
	}

	@Test
	public void lifecycleReachesMobileAgentAndExitIsConfirmed() {
		// The cast is needed for isMusicEnabled, which the base type lacks.
		MmBasicAdapter basic = (MmBasicAdapter) channel.getBasicAdapter();
		basic.onResume(app);
		assertTrue(lastLog("MobileAgent").startsWith("onResume"));
		basic.onPause(app);
		assertTrue(lastLog("MobileAgent").startsWith("onPause"));
		assertTrue(basic.isMusicEnabled(app));
		// A one-element array lets the lambda write the confirmation back.
		boolean[] exit = new boolean[1];
		basic.onExit(app, confirmed -> exit[0] = confirmed);
		assertTrue(exit[0]);
		// A null exit listener must not throw.
		basic.onExit(app, null);
	}

	@Test
	public void unpaidOrderFailsAndSendsItsPayLog() {
		channel.getBasicAdapter().onInit(app);
		runMainLooper();
		pay("2");
		// The stub Purchase answers UNPAID, and the pay adapter is expected to report that as
		// onFailed("FAILED").
		assertEquals(List.of("failed FAILED"), heard);
		// substring(7) drops the "upload " prefix that SFUtilsInterface.up writes, leaving the hex
		// of the queued record.
		ByteBuffer record = ByteBuffer.wrap(HexFormat.of().parseHex(lastLog("SFUtils").substring(7)));
		assertEquals(70, record.getInt());
		// The second int counts the bytes after the first 8.
		assertEquals(record.capacity() - 8, record.getInt());
		// This long is skipped without being checked.
		record.getLong();
		// The pay point id.
		assertEquals(2, record.getInt());
		assertEquals(SFChannelAdapter.VERSION_CODE, record.getInt());
		// Skips CHANNEL's 2-byte length prefix plus its bytes; for "mm" that is 4 bytes.
		record.position(record.position() + 2 + SFChannelAdapter.CHANNEL.length());
		// The test expects 600 here, written as 200 * 3.
		assertEquals(200 * 3, record.getInt());
		assertEquals(-1, record.getShort());
	}

	@Test
	public void paidOrderSucceeds() {
		// Setting purchase directly skips init.
		MmBasicAdapter.purchase = new PaidPurchase();
		pay("1");
		assertEquals(List.of("success SUCCESS"), heard);
	}

	@Test
	public void payBeforeInitToastsAndFails() {
		pay("1");
		assertNotNull(ShadowToast.getLatestToast());
		// "failed " ends in a space because onFailed is expected to get an empty string.
		assertEquals(List.of("failed "), heard);
		assertEquals("paying = false", lastLog("SFUtils"));
	}

	@Test
	public void badPayPointIdsOnlyReportNotPaying() {
		MmBasicAdapter.purchase = new PaidPurchase();
		// "x" is not a number and "99" is expected to match no pay point. Either should log paying
		// = false and never call the listener.
		for (String id : new String[] { "x", "99" }) {
			// Clearing the log makes lastLog read only this id's line.
			ShadowLog.clear();
			pay(id);
			assertEquals("paying = false", lastLog("SFUtils"));
		}
		assertTrue(heard.isEmpty());
	}

	@Test
	public void otherPayCallsAnswerAsWritten() {
		SFPayAdapter pay = channel.getPayAdapter();
		// Expected fixed answers: not paid, no reply to a call, and no recharge.
		assertFalse(pay.isPaid(app, "1"));
		assertNull(pay.call(app, new byte[1]));
		assertFalse(pay.recharge(app, "server", 1, "player", "100", listener));
	}
}
