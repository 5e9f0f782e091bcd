/*
 * Receives purchase SDK callbacks for one MmPayAdapter and acts only on billing results; every
 * other callback is empty.
 */
package com.belsanex.cn.ganga.offline.mm.stub;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

final class MmPurchaseListener implements OnPurchaseListener {
	private MmPayAdapter adapter;

	MmPurchaseListener(MmPayAdapter adapter) {
		this.adapter = adapter;
	}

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
		SFUtilsInterface.sp(false);
		// Three result codes count as success, which logs 0; any other code reports failure and
		// logs 65535 with the SDK's reason text. Both paths call sp(false) first and use
		// payResultListener, which pay must have set.
		if (!"1030000".equalsIgnoreCase(code)
				&& !"1020000".equalsIgnoreCase(code)
				&& !"1090003".equalsIgnoreCase(code)) {
			adapter.payResultListener.onFailed("FAILED");
			String reason = Purchase.getReason(code);
			adapter.sendPayLog(65535, reason);
		} else {
			adapter.payResultListener.onSuccess("SUCCESS");
			adapter.sendPayLog(0, "SUCCESS");
		}
		
	}

	@Override
	public final void onInitFinish(String code) {
	}

	@Override
	public final void onQueryFinish(String arg0, HashMap arg1) {
	}

	@Override
	public final void onUnsubscribeFinish(String arg0) {
	}
}
