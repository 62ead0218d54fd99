/*
 * Request envelope whose header fields start with fixed defaults and whose typed request items go
 * into inputList.
 */
package com.bm.huaanfund.bean;

import com.bm.huaanfund.utils.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InputBean<T> implements Serializable {

	private static final long serialVersionUID = 3964016438263924197L;

	public String z_timestamp;// 时间戳 20130930164506
	public String z_funcCode = Constants.HandleTag.SESSION;// 功能号111
	public String z_sessionKey;
	public String z_tradeType = "a";// 初始化为a
	public String z_commerceId = "ha_lanse";
	public String z_funcVersion = "100";// 固定100
	/**
	 * Starts as an empty list, so callers can add items without a null check; every element must
	 * itself be serializable for Java serialization of the envelope to succeed.
	 */
	public List<T> inputList = new ArrayList<T>();

	public InputBean() {
	}
}
