// Stand-in for the billing SDK's pay result listener, which the game hands in.
package com.belsanex.cn.ganga.offline.helper;

public interface SFIPayResultListener {
	void onSuccess(String result);

	void onFailed(String result);
}
