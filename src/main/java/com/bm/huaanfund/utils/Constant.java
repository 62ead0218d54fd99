/*
 * Two mutable process-wide strings, empty until some screen assigns them.
 */
package com.bm.huaanfund.utils;

/**
 * 开户时选定的银行卡：银行名称和卡号（开户页核对卡号后写入，开户成功页显示）
 */
public class Constant {
	public static String BANKNAME = "";
	public static String BANKNO = "";
}
