/*
 * Loads the MM channel's pay settings from the class-path resource mm_config.properties into one
 * shared PayConfig. The first getInstance call builds it, and getConfig hands the same object to
 * every later caller. The constructor does all the parsing, so a missing key or a malformed pay
 * point makes getInstance throw. The singleton then stays unset, and a later call tries again.
 */
package com.belsanex.cn.ganga.offline.mm.stub;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads mm_config.properties from the class path once.
 */
final class ConfigManager {
	private static ConfigManager instance;
	private final PayConfig config = new PayConfig();

	private ConfigManager() throws IOException {
		Properties properties = new Properties();
		// A missing resource gives a null stream. Try-with-resources skips closing a null
		// resource, but Properties.load then throws NullPointerException.
		try (InputStream in = ConfigManager.class.getResourceAsStream("/mm_config.properties")) {
			properties.load(in);
		}
		config.appId = properties.getProperty("appId");
		config.appKey = properties.getProperty("appKey");
		// Integer.parseInt throws NumberFormatException when payTypeIndex is absent or is not a
		// whole number.
		config.payTypeIndex = Integer.parseInt(properties.getProperty("payTypeIndex"));
		// stringPropertyNames has no set order, so payPoints is not sorted by id.
		for (String name : properties.stringPropertyNames()) {
			if (name.startsWith("payPoint.")) {
				// Each value is code,price,count,kind. For example, payPoint.5=A,100,2,0 gives id
				// 5, code A, price 100, count 2 and kind 0. Fewer than four fields throw
				// ArrayIndexOutOfBoundsException, and the keys payPoint.5 and payPoint.05 both
				// give id 5.
				String[] fields = properties.getProperty(name).split(",");
				PayPoint pp = new PayPoint();
				pp.id = Integer.parseInt(name.substring("payPoint.".length()));
				pp.code = fields[0];
				pp.price = Integer.parseInt(fields[1]);
				pp.count = Integer.parseInt(fields[2]);
				pp.kind = Integer.parseInt(fields[3]);
				config.payPoints.add(pp);
			}
		}
	}

	static synchronized ConfigManager getInstance() throws IOException {
		if (instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}

	/**
	 * Returns the shared object itself, not a copy, so a change made through it, such as the
	 * tests' payTypeIndex, is seen by every later caller.
	 */
	PayConfig getConfig() {
		return config;
	}
}
