package com.belsanex.cn.ganga.offline.mm.stub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;

final class MmPayHandler extends Handler {
	private  MmPayAdapter adapter;
	private final Context context;

	MmPayHandler(MmPayAdapter adapter, Looper looper, Context ctx) {
		super(looper);
		this.adapter = adapter;
		this.context = ctx;
	}

	@Override
	public final void handleMessage(Message msg) {

		// 1: place the order, 3: payment not possible
		if (msg.what == 1) {
			// Kind 1 marks the item as consumable in the order.
			boolean consumable = adapter.payPoint.kind == 1;
			Log.e("tianhong", "prepareSendHandler code = " + adapter.payPoint.code
					+ " payPoint.count = " + adapter.payPoint.count);
			try {

				// Uses the Purchase that init set up. A failure is only printed, so the result
				// listener is not called on this path.
				MmBasicAdapter.purchase.order(context, adapter.payPoint.code,
						adapter.payPoint.count, "0", consumable,
						adapter.purchaseListener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(msg.what == 3){
			Toast.makeText(adapter.context, new String(adapter.failMessage),Toast.LENGTH_SHORT).show();
			// The listener may be null. The failure is still reported through sp(false).
			if (adapter.payResultListener != null) {
				adapter.payResultListener.onFailed("");
			}
			SFUtilsInterface.sp(false);
		}

	}

}
