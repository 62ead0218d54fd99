package com.bm.huaanfund.utils;

/**
 * The server's address, the function codes and result codes of its protocol, and the keys the
 * screens share.
 */
public class Constants {

	/**
	 * The server's address: a setting (system property huaan.server), by default this machine.
	 * Each request posts its envelope to URL + "key=" + key.
	 */
	public static String URL = System.getProperty("huaan.server", "http://127.0.0.1:8686/huaan/app") + "?";
	public static final String key = "ha_lanse";

	/** Result codes of the server. */
	public static final String SUCCESS = "0000";
	/** The session key is unknown or expired, or the sign does not match: get a new key and repeat. */
	public static final String SESSION_INVALID = "9999";

	/** runFlag of the session answer. */
	public static final String RUN_MAINTENANCE = "1";
	public static final String RUN_FORCE_UPDATE = "2";

	/** The function codes, sent as z_funcCode; ServerClient takes them as its first argument. */
	public static class HandleTag {
		public static final String SESSION = "111";
		public static final String ID_TYPE = "201";
		public static final String LOGIN = "301";
		public static final String USER_INFO = "302";

		// main screen (4xx)
		/** Total, usable and frozen assets, accumulated and yesterday's income (login needed). */
		public static final String USER_TOTAL_ASSETS = "401";
		/** The products with their yields (IncomeListBean); no login needed. */
		public static final String PRODUCT_LIST = "402";

		// gesture (45x)
		public static final String GESTURE_SETTING = "451";
		public static final String GESTURE_LOGIN = "452";

		// account opening and passwords (5xx)
		public static final String CHECK_BANK_CARD = "501";
		public static final String CHECK_PASSWORD = "502";
		public static final String SEND_CHECK_SMS = "503";
		public static final String CHECK_SMS = "504";
		public static final String OPEN_ACCOUNT = "505";
		public static final String MODIFY_TRADE_PWD = "506";
		public static final String MODIFY_LOGIN_PWD = "507";

		// bank cards (55x)
		/** The logged-in customer's bank cards (BankCardListBean). */
		public static final String BANK_CARD_LIST = "551";
		public static final String ADD_BANK_CARD = "552";
		/** 查询交易账户信息: the trading accounts (cards) usable for a deposit or a withdrawal */
				public static final String TRANSACTIONS_MODE = "553";
		/** Each card with its save-plan state, and switching a card's plan on or off. */
		public static final String CARD_PLAN_QUERY = "554";
		public static final String CARD_PLAN_SWITCH = "555";

		// save plans (6xx)
		public static final String SAVE_MONEY_OPEN = "601";
		public static final String SAVE_MONEY_QUERY = "602";
		public static final String SAVE_MONEY_OPENFLAG = "603";
		/** 储蓄计划期限（月、季、半年对应的 schedtype） */
		public static final String SAVE_MONEY_TERMS = "604";
		public static final String SAVE_MONEY_MODIFY = "605";

		// deposit and withdraw (7xx)
		/** 交易账号与可用份额查询 */
		public static final String TRANSACTIONS_ACCOUNT = "701";
		/** 转入转出用的绑定卡（卡的交易账号和限额） */
		public static final String MONEY_BANK_CARDS = "702";
		/** 工作日查询：当前、前一、下一与 T+N 交易日 */
		public static final String WORK_DAY = "703";
		public static final String DEPOSIT = "704";
		public static final String TRANSACTIONS_CHECK = "705";
		public static final String WITHDRAW = "706";
		public static final String DYNAMIC_PWD = "707";
		public static final String DYNAMIC_PWD_CHECK = "708";

		// records and earnings (8xx)
		public static final String TRANSACTION_RECORD = "801";
		public static final String EARNINGS_HISTORY = "802";
		public static final String EARNINGS_GRAPH = "803";

		// settings, profile, risk (9xx)
		public static final String LOGIN_OUT = "901";
		/** 职业列表 (IdTypeListBeen) */
		public static final String JOB_TYPE = "902";
		public static final String REVISE_USER_INFO = "903";
		/** 向新手机号码发送验证码 */
		public static final String SEND_HUAAN_CHECK_SMS = "904";
		public static final String MODIFY_PHONE = "905";
		public static final String RISK_QUESTION = "906";
		public static final String RISK_ANSWER = "907";
		public static final String RISK_RESULT = "908";
	}

	/** Request flags, handed to the listeners so that they know which request answered. */
	public static final int SAVEMONEYOPENLIST = 601;
	public static final int SAVEMONEYQUERY = 602;
	public static final int SAVEMONEYOPENFLAG = 603;
	public static final int SAVEMONEYTERMS = 604;
	public static final int SAVEMONEYMODIFY = 605;
	public static final int SAVEMONEYBANKLIST = 702;

	/** SharedPreferences. */
	public static final String SP_NAME = "userInfo";
	public static final String LOGIN_STATE = "login_state";
		public static final String FUND_ACCOUNT_ELEVEN = "fund_account";
	/** The remembered customer's login account, and the gesture that customer set. */
	public static final String LOGIN_ACCOUNT = "login_account";
	public static final String GESTURE_PASSWORD = "gesture_password";
	/** The remembered customer's ID type (with LOGIN_ACCOUNT), customer number and name. */
	public static final String LOGIN_ACCOUNT_TYPE = "login_account_type";
	public static final String CUSTOMER_NO = "customer_no";
	public static final String CUSTOMER_NAME = "customer_name";
	/** Path of the avatar picture the customer chose (shown on 我 and on the login screen). */
	public static final String HEAD_PORTRAIT = "head_portrait";
	/** The newest version and its update URL, as the settings screen's version check found them. */
	public static final String NEW_CLIENT_VERSION = "new_client_version";
	public static final String UPDATE_URL = "update_url";
	/** The theme colour resource, as BaseActivity reads it. */
	public static final String DEFAULT_THEME_COLOR = "default_theme_color";
}
