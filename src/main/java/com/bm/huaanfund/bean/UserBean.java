/*
 * Holds the avatar, customer number, id type and id number per instance. Address, name, email,
 * password and the other profile values live in static fields shared across the process.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;

public class UserBean implements Serializable {

	private static final long serialVersionUID = -8754306519731774501L;

	public String avatarUrl;// 客户头像
	public String customerNo;// 客户号
	public String idType;// 证件类型
	public String idNo;// 证件号码

	/**
	 * The static profile fields are not written by Java serialization, and any assignment changes
	 * the value seen through every UserBean.
	 */
	public static String address;
	public static String name;
	public static String email;
	public static String vocationCode;
	public static String obligateinfo;
	public static String validityDate;
	public static String fundAccountCard;
	public static String password;
	public static String shortName;

	static {
		ELibrary.getLibrary().i1("MjUx");
	}

	@Override
	public String toString() {
		return null;
	}
}
