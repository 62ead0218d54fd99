package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

public class UserListBean extends BaseBean {

	private static final long serialVersionUID = -4821030905755101654L;

	public List<UserInfoBean> detail;

	static {
		ELibrary.getLibrary().i1("NjQw");
	}

	@Override
	public String toString() {
		return null;
	}

	/**
	 * A non-static inner class: each entry references its enclosing list bean, which serialization
	 * writes out too.
	 */
	public class UserInfoBean implements Serializable {

		private static final long serialVersionUID = -2231037907964838709L;

		public String customerNo;// 客户号

		public String name;// 客户姓名

		public String englishlastname;// 姓

		/**
		 * The "ﬁ" in this name is the single ligature character U+FB01, not the letters f and i;
		 * any key or reflective lookup for this field must use the same character.
		 */
		public String englishﬁrstname;// 名

		public String idType;// 证件类型

		public String obligateinfo;// 证件有效期结束日期

		public String idNo;// 证件号码

		public String fundAccountCard;// 基金卡号

		public String sleepCount;// 休眠次数

		public String customerState;// CS：正常 0：休眠1：销户

		public String linkManTelephone;// 电话号码

		public String mobileTelephone;// 移动电话

		public String linkMan;// 联系人

		public String linkManIdType;// 联系人证件类型

		public String linkManIdNo;// 联系人证件号码

		public String areaCode;// 联系人区号

		public String nationality;// 国籍

		public String legalRepresentative;// 法定代表人姓名

		public String lrIdType;// 法人代表证件类型

		public String lrIdNo;// 法人代表证件号码

		public String marrytype;// 婚姻状况

		public String educationCode;// 学历学位

		public String familyincome;// 家庭收入

		public String investexperience;// 从业资格或投资经验

		public String vocationCode;// 职业类型

		public String annualIncome;// 年收入

		public String investType;// 投资范围

		public String familygenaration;// 家庭年龄

		/**
		 * Also spelled with the U+FB01 ligature, like englishﬁrstname; a plain "finaStat" will not
		 * match it.
		 */
		public String ﬁnaStat;// 财务状况

		public String faxFlag;// 推送交易确认标志

		public String telphone;

		public String postcode;// 邮编

		public String email;// Email

		public String broker;// 经纪人

		public String branchCode;// 分公司代码

		public String birthday;// 生日

		public String fax;// 传真

		public String lastUpdateDate;// 最后变更日期

		public String address;// 地址

		public String englishaddress;// 英文地址

		public String password;// 交易密码

		public String sex;// 性别

		public String openBankName;// 开户银行名称

		public String bankCode;// 开户银行代码

		public String companyNo;// 公司代码

		/** 开户行账号 */
		public String bankAccount;

		public String directorName;// 主任姓名

		public String recvFlag;// 派息方式：0：不分红，1：现金，2：，再投

		public String bankName;// 开户账号户名

		public String bonusMode;// 分红方式

		public String localFlag;// 本地标识：1：沪东，2：沪南，3：深东，4：深南，0：无

		public String receiveName;// 收款人名称

		public String transactionAccount;// 交易帐号

		public String registerDate;// 注册日期

		public String channelNo;// 通道号

		public String shStockAccount;// 上海证券账号

		public String szStockAccount;// 深圳证券账号

		public String transactionsStyle;
		public String agreenmentNo;

		public String shortName;// 简称

		public String investmentAdvisorNo;// 营销号

		public String validityDate;// 证件有效期

		public String idNo18;

		static {
			ELibrary.getLibrary().i1("MjUy");
		}

		@Override
		public String toString() {
			return null;
		}
	}

}
