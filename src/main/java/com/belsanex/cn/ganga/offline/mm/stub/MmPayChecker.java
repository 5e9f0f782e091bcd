/*
 * Reports whether MmBasicAdapter's static purchase field has been set.
 */
package com.belsanex.cn.ganga.offline.mm.stub;

final class MmPayChecker {
	/**
	 * True once MmInitHandler has set up the MM SDK's Purchase.
	 */
	static boolean canPay() {
		return MmBasicAdapter.purchase != null;
	}
}
