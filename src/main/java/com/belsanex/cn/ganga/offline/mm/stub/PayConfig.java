/*
 * Holds the values that ConfigManager parses; its fields stay mutable so that tests can change
 * payTypeIndex.
 */
package com.belsanex.cn.ganga.offline.mm.stub;

import java.util.ArrayList;
import java.util.List;

final class PayConfig {
	String appId;
	String appKey;
	int payTypeIndex;
	List<PayPoint> payPoints = new ArrayList<PayPoint>();
}
