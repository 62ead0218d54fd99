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

	/** The function codes, sent as z_funcCode; CS takes them as its first argument. */
	public static class HandleTag {
		public static final String SESSION = "111";
		public static final String ID_TYPE = "201";
		public static final String LOGIN = "301";
		public static final String USER_INFO = "302";

		// main screen (4xx)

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
		public static final String QUEST_BANK_LIST = "551";
		public static final String ADD_BANK_CARD = "552";
		/** 查询交易账户信息: the trading accounts (cards) usable for a deposit or a withdrawal */
		public static final String TRANSACTIONS_ACCOUNT = "553";

		// save plans (6xx)
		public static final String SAVE_MONEY_OPEN = "601";
		public static final String SAVE_MONEY_QUERY = "602";
		public static final String SAVE_MONEY_OPENFLAG = "603";

		// deposit and withdraw (7xx)

		// records and earnings (8xx)

		// settings, profile, risk (9xx)
	}

	/** Request flags, handed to the listeners so that they know which request answered. */
	public static final int SAVEMONEYOPENLIST = 601;
	public static final int SAVEMONEYQUERY = 602;
	public static final int SAVEMONEYOPENFLAG = 603;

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
	/** The remembered customer's picture (a file path), shown on the login screen. */
	public static final String AVATAR_PATH = "avatar_path";
}
