/*
 * Carries transaction records with a total record count, plus a list of account details. Record
 * entries hold the return code and message, a serial number, transaction codes and names,
 * accounts, the fund code, dates, quantity, amount, state and a check flag. Account entries hold a
 * product name, bank and payment data, and registration details. Both nested types are inner
 * classes tied to the enclosing bean, and each class calls ELibrary once at initialization.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

public class TransactionRecordListBean extends BaseBean {

	private static final long serialVersionUID = -8929543495164226016L;

	/**
	 * Held as text; parse it before any numeric use, such as comparing it with detail.size().
	 */
	public String totalRecordCount;

	public List<TransactionRecordBean> detail;

	public List<TransactionRecordDetailBean> transactionsAccountDetail;

	static {
		ELibrary.getLibrary().i1("NjM3");
	}

	@Override
	public String toString() {
		return null;
	}

	public class TransactionRecordBean implements Serializable {

		private static final long serialVersionUID = -5506258971661229354L;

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

		/**
		 * Quantity and amount are text; parse them before doing arithmetic.
		 */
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
			ELibrary.getLibrary().i1("MjQ2");
		}

		@Override
		public String toString() {
			return null;
		}

	}

	public class TransactionRecordDetailBean implements Serializable {

		private static final long serialVersionUID = -1052428417877144699L;

		public String planname;// 产品名称

		public String account;

		public String transactionsAccount;// 基金账号

		public String transactionsName;

		public String realTransactionsName;

		public String bankNo;

		public String paySeatNo;

		public String logoUrl;

		public String financialAccountName;

		public String discountInfo;
		
		  public String finatype;
		  
		  public String registdt;
		  
		  public String modifydt;
		  
		  public String state;
		  
		  public String idno;
		  
		  public String idtp;
		  
		  public String channeluin;

		static {
			ELibrary.getLibrary().i1("MjQ3");
		}

		@Override
		public String toString() {
			return null;
		}
	}

}
