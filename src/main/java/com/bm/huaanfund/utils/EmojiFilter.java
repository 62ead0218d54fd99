/*
 * containsEmoji and the private per-character check return false, and filterEmoji returns null,
 * for any input.
 */
package com.bm.huaanfund.utils;

import com.edog.ELibrary;

public class EmojiFilter {
	
	static {
		ELibrary.getLibrary().i1("Mjc5");
	}
	
	    public static boolean containsEmoji(String source) {
	        return false;
	    }
	 
	    private static boolean isEmojiCharacter(char codePoint) {
	        return false;
	    }
	 
	    public static String filterEmoji(String s) {
				return null;
	    }
}
