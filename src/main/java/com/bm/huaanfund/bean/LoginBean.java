/*
 * Holds a login response: customer type, risk level and matching limit, customer name and number,
 * and a list of fund accounts. Two static fields record the account and account type used to log
 * in. Those static fields are shared by the whole process, are written only through the static
 * setters shown here or by direct assignment, and outlive any single LoginBean.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

public class LoginBean extends BaseBean {

	private static final long serialVersionUID = 4086236391249362967L;

	public String customerType;// 客户类型：0期货客户、1证券客户、3台资客户

	public String allowTransactions;// 是否允许交易

	public String riskLevel;// 客户风险类型(0-4)：0普通客户，1保守型，2稳健型，3平衡型，4进取型

	public String riskLevelDesc;// 客户风险类型描述

	public String riskLevelFundConfig;// 风险匹配0-6，0为不限最大可购买等级，1为风险等级最大为5级，大于等级5的产品不能购买

	public String loginType;// 登录类型：1.客户号登录;2.资金账号登录;3.交易账号登录

	public String customerNo;// 客户号

	public String customerName;// 客户姓名

	public String loginFinishFlag;// 登录完善标志
	// 0 使用登录跳过此次注册开户数据完善
	// 1 使用登录弹出登录完善提醒，并可以直接跳过此次登录的数据完善，进入用户中心
	// 2 使用登录强制弹出数据完善，如果客户在此点跳过，则跳回登录界面，本次登录失败

	public List<FundAccount> detail;

	/** 当前登录账号(客户输出登录的账号) */
	public static String loginAccount;
	/** 当前登录账号类型 2：资金账号，3：交易账号 */
	public static String loginAccountType;

	static {
		ELibrary.getLibrary().i1("NjI4");
	}

	/**
	 * Writes the process-wide value; static fields are not written by Java serialization, so a
	 * serialized LoginBean does not carry it.
	 */
	public static void setLoginAccount(String loginAccount) {
		LoginBean.loginAccount = loginAccount;
	}

	public static void setLoginAccountType(String loginAccountType) {
		LoginBean.loginAccountType = loginAccountType;
	}

	@Override
	public String toString() {
		// Prints every instance field but leaves out the two static login fields; the detail list
		// prints each element through FundAccount.toString, and a null detail prints as null.
		return "LoginBean [customerType=" + customerType + ", allowTransactions=" + allowTransactions
				+ ", riskLevel=" + riskLevel + ", riskLevelDesc=" + riskLevelDesc + ", riskLevelFundConfig="
				+ riskLevelFundConfig + ", loginType=" + loginType + ", customerNo=" + customerNo
				+ ", customerName=" + customerName + ", loginFinishFlag=" + loginFinishFlag + ", detail=" + detail
				+ "]";
	}

	public class FundAccount implements Serializable {

		private static final long serialVersionUID = -6247518973985209190L;

		public String tacode;// 交易类型，1是和讯，其他自行扩展
		public String fundAccount;// 资金账号

		static {
			ELibrary.getLibrary().i1("MjQw");
		}

		@Override
		public String toString() {
			return "FundAccount [tacode=" + tacode + ", fundAccount=" + fundAccount + "]";
		}
	}
}
