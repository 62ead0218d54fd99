/*
 * Both Base64 helpers return null for any input string, so callers get no text back.
 */
package com.bm.huaanfund.utils;

import com.edog.ELibrary;

public class EncryptUtil {
	
	static {
		ELibrary.getLibrary().i1("Mjgw");
	}
	/**
	 * BASE64Encoder
	 * @param str
	 */
	public static String encryptBASE64(String str){
		return null;
	}
	
	/**
	 * BASE64Decoder
	 * @param str
	 */
	public static String decryptBASE64(String str){
		return null;
	}
	
}
