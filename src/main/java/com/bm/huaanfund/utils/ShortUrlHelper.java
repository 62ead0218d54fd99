/*
 * The shortening, unshortening and JSON helpers each return null for any input, so no URL or
 * response text comes back from this class.
 */
package com.bm.huaanfund.utils;

import com.edog.ELibrary;

import java.util.Map;

public class ShortUrlHelper {
	static {
		ELibrary.getLibrary().i1("Mjg5");
	}
 
    public static String createShortUrl(String longUrl) {
        return null;
    }							
    
    public static String unShortUrl(String shortUrl) {
        return null;
    }
 
    private static String getJsonObjByPost(String httpUrl, Map<String, String> param) {
        return null;
    }
    
    private static String getJsonObjString(String src, String code) throws Exception {
        return null;
    }
}
