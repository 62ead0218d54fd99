/*
 * Wraps one named SharedPreferences file, Constants.SP_NAME by default, with a single Editor
 * created at construction. Each save and delete commits at once, synchronously. Reads fall back to
 * "" for missing strings, false for missing booleans and 0 for missing ints.
 */
package com.bm.huaanfund.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.edog.ELibrary;

public class SharedPreferencesUtil {
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private Context mContext;
	static {
		ELibrary.getLibrary().i1("Mjg4");
	}

	/** 开户与密码页的键和取值（文件 Constants.SP_NAME） */
	public static final String HAS_SET_TRADE_PWD = "has_set_trade_pwd";
	public static final String HAS_FYOTP = "has_fyotp";
	/** 当前客户的证件号码：与记住的登录账号同一键 */
	public static final String LOGIN_ME = Constants.LOGIN_ACCOUNT;
	public static final String SHARED_YES = "1";
	public static final String SHARED_NO = "0";

	/**
	 * 用户信息文件（Constants.SP_NAME）
	 */
	public SharedPreferencesUtil(Context context) {
		this(context, Constants.SP_NAME);
	}

	public SharedPreferencesUtil(Context context, String sharedName) {
		sp = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
		// One editor serves every write. Because each write method commits immediately, changes
		// from separate calls are never left pending together.
		editor = sp.edit();
		mContext = context;
	}

	/**
	 * Builds a new wrapper on every call; nothing is cached between calls.
	 */
	public static SharedPreferencesUtil getSharedPreferencesUtil(Context context, String sharedName) {
		return new SharedPreferencesUtil(context, sharedName);
	}

	/**
	 * Same result as getBooleanByKey.
	 */
	public boolean getBooleanValue(String key) {
		return getBooleanByKey(key);
	}

	/**
	 * Same result as getStringByKey.
	 */
	public String getStringValue(String key) {
		return getStringByKey(key);
	}

	/**
	 * 保存String不同类型的数据
	 */
	public boolean saveString(String key, String values) {
		editor.putString(key, values);
		// commit writes to disk on the calling thread and returns false if the write fails. The
		// boolean, int and delete methods drop that result.
		return editor.commit();
	}



	/**
	 * 根据key值获取value,返回String类型
	 */
	public String getStringByKey(String key) {
		return sp.getString(key, "");
	}

	/**
	 * 保存Boolean类型
	 */
	public void saveBoolean(String key, boolean values) {
		editor.putBoolean(key, values);
		editor.commit();
	}

	
	
	/**
	 * 根据key获取Boolean类型
	 */
	public boolean getBooleanByKey(String key) {
		// A key holding a value of another type makes getBoolean throw ClassCastException instead
		// of returning the default.
		return sp.getBoolean(key, false);
	}



	/**
	 * 保存主题颜色
	 */
	public void saveDefaultThemeColor(String key, int colorRes) {
		editor.putInt(key, colorRes);
		editor.commit();
	}



	/**
	 * 获取主体颜色
	 */
	public int getDefaultThemeColor(String key) {
		return sp.getInt(key, 0);
	}
	
	/**
	 * 根据key获取String，未保存时为""
	 */
	public String getShardPreferences(String key) {
		// Same lookup and "" default as getStringByKey.
		return sp.getString(key, "");
	}

	public void deleteByKey(String key){
		editor.remove(key);
		editor.commit();
	}
	
	
}
