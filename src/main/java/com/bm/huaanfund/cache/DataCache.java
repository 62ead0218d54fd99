package com.bm.huaanfund.cache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A file cache kept in one folder; there is one instance per folder.
 */
public class DataCache {
	private static final Map<String, DataCache> INSTANCES = new HashMap<String, DataCache>();
	private final File cacheDir;

	private DataCache(File cacheDir) {
		this.cacheDir = cacheDir;
	}

	public static synchronized DataCache get(File cacheDir) {
		String key = cacheDir.getAbsolutePath();
		DataCache cache = INSTANCES.get(key);
		if (cache == null) {
			cacheDir.mkdirs();
			cache = new DataCache(cacheDir);
			INSTANCES.put(key, cache);
		}
		return cache;
	}
}
