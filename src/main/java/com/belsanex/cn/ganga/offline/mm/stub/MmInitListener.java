/*
 * Receives the MM SDK's purchase callbacks but acts only on init. onInitFinish logs the result
 * code at error level under the tag tianhong, which the tests read back, and every other callback
 * is empty, so any billing result sent to this listener is dropped.
 */
package com.belsanex.cn.ganga.offline.mm.stub;

import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

/**
 * Hears the MM SDK's answer to Purchase.init and logs it.
 */
final class MmInitListener implements OnPurchaseListener {

	@Override
	public final void onAfterApply() {
	}

	@Override
	public final void onAfterDownload() {
	}

	@Override
	public final void onBeforeApply() {
	}

	@Override
	public final void onBeforeDownload() {
	}

	@Override
	public final void onBillingFinish(String code, HashMap arg1) {
	}

	@Override
	public final void onInitFinish(String code) {
		Log.e("tianhong", "init finish code = " + code);
	}

	@Override
	public final void onQueryFinish(String arg0, HashMap arg1) {
	}

	@Override
	public final void onUnsubscribeFinish(String arg0) {
	}
}
