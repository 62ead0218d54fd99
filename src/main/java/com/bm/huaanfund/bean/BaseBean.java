/*
 * Common response fields: result code and message, a request id, a timestamp and the function
 * code; getRequestUrl returns z_funcCode and getRspmessage returns msg.
 */
package com.bm.huaanfund.bean;

import java.io.Serializable;

public class BaseBean<T> implements Serializable{
	private static final long serialVersionUID = -3839451655649992900L;

	public String code; // 交易结果编号
	public String msg; // 交易结果描述
	public int requestId;
	public String z_timestamp;
	public String z_funcCode;

	/** 应答所答的功能号（服务器回送请求的 z_funcCode） */
	public String getRequestUrl() {
		return z_funcCode;
	}

	public String getRspmessage() {
		return msg;
	}

}
