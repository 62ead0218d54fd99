/*
 * Encrypts and decrypts with AES in ECB mode with PKCS5 padding, keyed by the UTF-8 bytes of a
 * string key. encrypt wraps encryptBytes and returns Base64 without line breaks. decrypt takes raw
 * ciphertext bytes, so Base64 text must be decoded before it is passed in.
 */
package com.bm.huaanfund.utils;

import android.annotation.SuppressLint;
import android.util.Base64;

import com.edog.ELibrary;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("TrulyRandom")
public class AESUtils {

	static {
		ELibrary.getLibrary().i1("Mjc0");
	}
	
	@SuppressLint("TrulyRandom")
		public static String encrypt(String input, String key) throws Exception {
		return Base64.encodeToString(encryptBytes(input.getBytes("UTF-8"), key), Base64.NO_WRAP);
	}
	
		public static byte[] encryptBytes(byte[] input, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		// The key's UTF-8 encoding must be 16, 24 or 32 bytes long, or init throws
		// InvalidKeyException.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
		return cipher.doFinal(input);
	}
	
		public static byte[] decrypt(byte[] encryptText, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
		return cipher.doFinal(encryptText);
	}



}
