// Stand-in for the China Mobile MM billing SDK's Purchase. No billing service is reached: init
// reports that it is done and every order is answered unpaid. Open to a subclass for tests.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Purchase {
	public static final String INIT_DONE = "INIT_DONE";
	public static final String UNPAID = "UNPAID";
	private static Purchase instance;

	protected Purchase() {
	}

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey, int payType) {
		Log.d("Purchase", "app " + appId + ", pay type " + payType);
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_DONE);
	}

	public void order(Context context, String code, int count, String userData, boolean consumable,
			OnPurchaseListener listener) {
		Log.d("Purchase", "order " + code + " x " + count + (consumable ? ", consumable" : ""));
		listener.onBillingFinish(UNPAID, new HashMap());
	}

	public static String getReason(String code) {
		return UNPAID.equals(code) ? "not paid" : "billing code " + code;
	}
}
