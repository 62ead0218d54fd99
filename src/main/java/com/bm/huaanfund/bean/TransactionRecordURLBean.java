/*
 * Holds one transaction record with the same fields as TransactionRecordListBean's record entries,
 * plus a url. It implements Serializable directly instead of extending BaseBean, and being
 * top-level it needs no enclosing instance.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;

public class TransactionRecordURLBean implements Serializable {

	private static final long serialVersionUID = 4527870798269919101L;

	public String url;
	public String retcode;
	public String retmsg;// 拒绝原因

	public String seriousNo;
	public String txCode;
	public String merchant;// 基金公司
	public String orTxCode;
	public String txName;
	public String transactionsAccount;
	public String transactionsAccount2;
	public String fundCode;// 基金编号
	public String acceptTime;
	public String transactionsDate;
	public String subquty;
	public String subamt;
	public String recordState;
	public String tradeStyid;
	/**
	 * 核对标记(交易记录查询核对): 0 未核对, 1 已核对(该参数根据实际需求，进行交易记录和银行对账后，已经核实上的交易记录标记为“已核对”)
	 * 
	 * 注清算记录(返回值忽略), 宝宝贷还款记录, 定投升级记录
	 */
	public String checkFlag;

	static {
		ELibrary.getLibrary().i1("MjQ4");
	}

	@Override
	public String toString() {
		return null;
	}
}
