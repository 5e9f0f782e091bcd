/*
 * Gives the billing SDK the MM channel's basic and pay adapters, plus the public constants that
 * are read by reflection.
 */
package com.belsanex.cn.ganga.offline.mm.stub;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;

/**
 * The MM channel's entry: the billing SDK creates it by the name in string sf_class_name, and
 * reads its CHANNEL and VERSION_CODE.
 */
public final class SFChannelAdapter {
	/**
	 * CHANNEL and VERSION_CODE are read by name through reflection, so they must stay public
	 * static. The pay record the tests decode holds VERSION_CODE, then CHANNEL as a 2-byte length
	 * followed by its UTF-8 bytes.
	 */
	public static final String CHANNEL = "mm";
	public static final int VERSION_CODE = 1;
	/**
	 * Each channel instance owns its own adapters, but MmBasicAdapter.purchase is static and is
	 * shared by all of them.
	 */
	private final MmBasicAdapter basicAdapter = new MmBasicAdapter();
	private final MmPayAdapter payAdapter = new MmPayAdapter();

	public SFBasicAdapterBase getBasicAdapter() {
		return basicAdapter;
	}

	public SFPayAdapter getPayAdapter() {
		return payAdapter;
	}
}
