/*
 * Runs the purchase SDK setup on the looper it is given: message 1 reads the app id, key and pay
 * type index from ConfigManager, stores Purchase.getInstance() in MmBasicAdapter.purchase, sets
 * its app info and starts init with an MmInitListener.
 */
package com.belsanex.cn.ganga.offline.mm.stub;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import mm.purchasesdk.Purchase;

final class MmInitHandler extends Handler {
	private MmBasicAdapter adapter;

	MmInitHandler(MmBasicAdapter adapter, Looper looper) {
		super(looper);
		this.adapter = adapter;
	}

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:{
			try {
				ConfigManager config = ConfigManager.getInstance();
				String appid = config.getConfig().appId;
				String key = config.getConfig().appKey;
				// An index outside payTypes throws here before purchase is assigned; like any
				// failure in this block it is only logged.
				int paytype =MmBasicAdapter.payTypes[config.getConfig().payTypeIndex];
				MmBasicAdapter.purchase = Purchase.getInstance();
				MmBasicAdapter.purchase.setAppInfo(appid, key, paytype);
				MmBasicAdapter.purchase.init(adapter.context, new MmInitListener());
			} catch (Throwable e) {
				e.printStackTrace();
				Log.e("tianhong", "init e = " + e.toString());
			}
		}
			break;
		}

		super.handleMessage(msg);
	
	}

	
}
