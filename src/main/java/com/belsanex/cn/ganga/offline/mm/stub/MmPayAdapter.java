/*
 * Handles a pay request by finding the numeric pay point id in the ConfigManager configuration,
 * then keeping the pay point, context and result listener and handing control to an MmPayHandler
 * on the main looper. That handler either places the order or reports failure, depending on
 * MmPayChecker.canPay(). The MmPurchaseListener built for each request reads payResultListener and
 * calls sendPayLog when billing finishes, so these fields are shared state and each pay call
 * replaces them.
 */
package com.belsanex.cn.ganga.offline.mm.stub;

import android.content.Context;
import android.os.Handler;

import com.belsanex.cn.ganga.offline.basic.IPW;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import mm.purchasesdk.OnPurchaseListener;

public final class MmPayAdapter implements SFPayAdapter {
	PayPoint payPoint = null;
	private ConfigManager config=null;

	 OnPurchaseListener purchaseListener=null;
	 Context context = null;
	 SFIPayResultListener payResultListener;
	 private Handler handler=null;
	@Override
	public boolean isPaid(Context context, String appid) {
		return false;
	}

	@Override
	public void pay(Context context, String payPointId,
			SFIPayResultListener resultListener) {
		
		try {
		payPoint=null;
		this.context = context;
		this.payResultListener = resultListener;
		this.config=ConfigManager.getInstance();
		purchaseListener=new MmPurchaseListener(this);
		
		// A non-numeric id throws here and an unknown id throws below; both end in the catch,
		// which calls sp(false) without calling the result listener.
		int id = Integer.parseInt(payPointId);
		for (PayPoint pp : config.getConfig().payPoints) {
			if (pp.id == id) {
				payPoint = pp;
				break;
			}
		}
		if (payPoint == null) {
			throw new Exception("DONT FIND PAY POINT");
		} else {
			// The handler is built once and keeps the looper and context of the first pay call;
			// later calls reuse it.
			if(handler==null)
				handler=new MmPayHandler(this, context.getMainLooper(), context);
			if(MmPayChecker.canPay())
			{
				if(handler!=null)
					//handler的工作是用来给purchase.order(...)发数据的
					handler.sendEmptyMessage(1);
			}else
			{
				if(handler!=null)
					// 支付失败提示
					handler.sendEmptyMessage(3);
			}

		}

	} catch (Throwable e) {
		//SF发出该条信息时，是认为支付失败的
		SFUtilsInterface.sp(false);
	}
	}

	@Override
	public byte[] call(Context context, byte[] message) {
		return null;
	}

	@Override
	public boolean recharge(Context context, String gameServer,
			int gamePlayerLevel, String gamePlayerName, String fillMoney,
			SFIPayResultListener resultListener) {
		return false;
	}

	@Override
	public void setPaid(Context context, String payPointId) {
	}

	
	@Override
	public void showUI(Context context) {
	}
	/**
	 * These bytes are turned into a String with the default charset by MmPayHandler and shown as
	 * the toast when canPay refuses.
	 */
	final byte[] failMessage=new byte[]{-24, -82, -95, -24, -76, -71, -27, -116, -123, -26, -100, -86, -27, -120, -99, -27, -89, -117, -27, -116, -106, -27, -82, -116, -26, -120, -112, -17, -68, -116, -24, -81, -73, -25, -88, -115, -27, -112, -114, -23, -121, -115, -26, -106, -80, -24, -76, -83, -28, -71, -80, -17, -68, -127};
	
	public void sendPayLog(int error_code, String text) {
		final int PAY_LOG_ACTION = 70;
		int channelAdapterVersionCode=SFUtilsInterface.gv(SFChannelAdapter.class.getName());
		String channel = SFUtilsInterface.gc(SFChannelAdapter.class.getName());
		// Needs payPoint from a successful lookup in pay; for example, a price of 600 and a count
		// of 2 log an amount of 1200.
		int paymentAmount = payPoint.price * payPoint.count;
		IPW dataWriter = SFUtilsInterface.iw();
		dataWriter.writeI32(PAY_LOG_ACTION);
		dataWriter.writeU32(0);
		dataWriter.writeI64(SFUtilsInterface.gi());
		dataWriter.writeI32(payPoint.id);
		dataWriter.writeI32(channelAdapterVersionCode);
		dataWriter.writeUTF8WithLength(channel, 2);
		dataWriter.writeI32(paymentAmount);
		dataWriter.writeI16(error_code);
		dataWriter.writeI64(System.currentTimeMillis());
		dataWriter.writeUTF8WithLength(text, 2);

		int len = dataWriter.getLength();
		// The zero U32 was written right after the 4-byte action, at offset 4, and writeI32At gets
		// len - 8 and 4 only once every field is written and the total length is known.
		dataWriter.writeI32At(len - 8, 4);
		SFUtilsInterface.a(dataWriter.toByteArray(), dataWriter.getLength());
		SFUtilsInterface.up(context);
		SFUtilsInterface.up(context);
	}
}
