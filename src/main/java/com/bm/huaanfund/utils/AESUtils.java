package com.bm.huaanfund.utils;

import android.annotation.SuppressLint;

import com.edog.ELibrary;

@SuppressLint("TrulyRandom")
public class AESUtils {

	static {
		ELibrary.getLibrary().i1("Mjc0");
	}
	
	@SuppressLint("TrulyRandom")
	public static String encrypt(String input, String key) throws Exception {
		return null;
	}
	
	public static byte[] encrypt2(byte[] input, String key) throws Exception {
		return null;

	}
	
	public static byte[] desEncrypt(byte[] encryptText, String key) throws Exception {
		return null;
	}



}
