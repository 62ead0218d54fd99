/*
 * Carries trading details for a product: net values, a price date, open-window times, first and
 * top-up minimum amounts, the shareholder-code and split-accounting flags, the usable share, and a
 * list of trading accounts with bank, payment and registration data.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

public class TransactionsBean extends BaseBean {

	private static final long serialVersionUID = 7798907815339787941L;

	public String netValue;

	public String totalNetValue;

	public String priceDate;

	public String openTradeBegin;// 开放日开始时间

	public String openTradeEnd;// 开放日结束时间

	public String appendMinAmount;// 追加最低金额

	/**
	 * Both minimum amounts are text, so compare them with an entered amount only after parsing.
	 */
	public String firstMinAmount;// 首次最低金额

	public String shareHolderCodeFlag;// 是否要填写持份码标识:0 必填,1 可不填,2 不填

	/** 适用于理财产品查询时判断是否分账计算，1代表分账，其它代表不分账 */
	public String separatelyCalculateFlag;

	public String usableShare;// 可用份额

	public List<TardingAccountInfo> detail;

	static {
		ELibrary.getLibrary().i1("NjM4");
	}

	@Override
	public String toString() {
		return null;
	}

	/**
	 * Inner class, so each account entry references its enclosing bean.
	 */
	public class TardingAccountInfo implements Serializable {

		private static final long serialVersionUID = 3003800374730110625L;

		public String transactionsAccount;

		public String transactionsName;

		public String realTransactionsAccount;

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
		  
		  public String planname;

		static {
			ELibrary.getLibrary().i1("MjQ5");
		}

		@Override
		public String toString() {
			return null;
		}

	}

}
