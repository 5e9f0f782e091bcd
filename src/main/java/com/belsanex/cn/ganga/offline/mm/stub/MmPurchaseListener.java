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
	public final void onBillingFinish(String orderId, HashMap arg1) {
		// Runs before the branch below, for success and failure alike.
		SFUtilsInterface.sp(false);
		// Only these three result codes count as success. Every other code is reported as failed,
		// and the SDK's reason text goes into the log.
		if (!"1030000".equalsIgnoreCase(orderId)
				&& !"1020000".equalsIgnoreCase(orderId)
				&& !"1090003".equalsIgnoreCase(orderId)) {
			adapter.payResultListener.onFailed("FAILED");
			String reason = Purchase.getReason(orderId);
			adapter.sendPayLog(65535, reason);
		} else {
			adapter.payResultListener.onSuccess("SUCCESS");
			adapter.sendPayLog(0, "SUCCESS");
		}
		
	}

	@Override
	public final void onInitFinish(String orderId) {
	}

	@Override
	public final void onQueryFinish(String arg0, HashMap arg1) {
	}

	@Override
	public final void onUnsubscribeFinish(String arg0) {
	}
}
