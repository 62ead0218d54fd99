package com.bm.huaanfund.utils;

import com.edog.ELibrary;

import java.io.IOException;

public class ZipUtil {
	
	static {
		ELibrary.getLibrary().i1("MzAx");
	}
	/**
	 * 压缩
	 * @param str
	 * @throws IOException 
	 */
	public static byte[] compress(String str) throws IOException {
		
		return null;
	}

	/**
	 * 解压
	 * 
	 * @param data
	 * @throws IOException 
	 */
	public static byte[] uncompress(byte[] data) throws IOException {
		
		return null;
	}

}
