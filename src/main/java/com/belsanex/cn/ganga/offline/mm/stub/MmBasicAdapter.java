package com.belsanex.cn.ganga.offline.mm.stub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chinaMobile.MobileAgent;
import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

import mm.purchasesdk.Purchase;

public final  class MmBasicAdapter extends SFBasicAdapterBase {

	// pay types passed to Purchase.setAppInfo, indexed by the configured pay type index
	static int[] payTypes = new int[] { 1, 2, 3, };
	/**
	 * Set by MmInitHandler on the main looper. MmPayHandler reads it when it places an order.
	 */
	public static Purchase purchase;
	Context context = null;
	private Handler handler = null;

	public void onInit(Context context) {
		super.onInit(context);
		this.context = context;
		// The handler is created once and reused, so a repeated onInit only posts another init
		// message.
		if(handler==null)
			handler=new MmInitHandler(this,Looper.getMainLooper());
		// message 1: initialise the purchase SDK
		handler.sendEmptyMessage(1);
	}

	public void onDestroy(Context context) {
		super.onDestroy(context);
	}

	public void viewMoreGames(Context context) {
	}

	public boolean isMusicEnabled(Context context) {
		return true;
	}

	public void showUI(Context context) {
		/**
		 * 如有需要 在此处理自身的屏幕提示
		 */
	}
	
	public final void onPause(Context context) {
		super.onPause(context);
		// 当您在该Activity的onPause方法中调用时，自动统计Activity时长
		MobileAgent.onPause(context);
	}

	public final void onResume(Context context) {
		super.onResume(context);
		// 当您在该Activity的onResume方法中调用时，自动统计Activity时长
		MobileAgent.onResume(context);
	}

	@Override
	public void onExit(Context context, SFGameExitListener gameExitListener) {
		// Exit is always confirmed with true. The listener may be null.
		if (gameExitListener != null) {
			gameExitListener.onGameExit(true);
		}
	}

	

}
