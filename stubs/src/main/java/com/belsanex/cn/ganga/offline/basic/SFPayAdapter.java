// Stand-in for the billing SDK's interface of a channel's pay adapter.
package com.belsanex.cn.ganga.offline.basic;

import android.content.Context;

import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

public interface SFPayAdapter {
	boolean isPaid(Context context, String appid);

	void pay(Context context, String payPointId, SFIPayResultListener resultListener);

	byte[] call(Context context, byte[] message);

	boolean recharge(Context context, String gameServer, int gamePlayerLevel, String gamePlayerName,
			String fillMoney, SFIPayResultListener resultListener);

	void setPaid(Context context, String payPointId);

	void showUI(Context context);
}
