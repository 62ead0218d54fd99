/*
 * Part of the fund server stand-in (see FundServer): deposit, withdraw, trading account, work days, dynamic password.
 */
package fundserver;

import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.Constants.HandleTag;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

public class MoneyFunctions {
	/** The wallet fund. */
	static final String FUND_CODE = "000001";
	static final String MERCHANT = "基金公司";
	/** Orders after this hour of a work day count for the next work day. */
	static final int CUTOFF_HOUR = 15;
	/** Dynamic password: valid seconds and tries. */
	static final int DYNAMIC_VALID_SECONDS = 120;
	static final int DYNAMIC_TRIES = 3;

	/** Per session: the dynamic password sent, its time, tries left, and whether it was checked. */
	static class Dynamic {
		String code;
		long sent;
		int remain = DYNAMIC_TRIES;
		boolean checked;
	}

	private static final Map<FundServer.Session, Dynamic> dynamics = Collections.synchronizedMap(new WeakHashMap<FundServer.Session, Dynamic>());
	private static int serial = 0;

	static void register(FundServer server) {
		server.register(HandleTag.TRANSACTIONS_ACCOUNT, MoneyFunctions::transactionsAccount);
		server.register(HandleTag.MONEY_BANK_CARDS, MoneyFunctions::bankCards);
		server.register(HandleTag.WORK_DAY, MoneyFunctions::workDay);
		server.register(HandleTag.DEPOSIT, MoneyFunctions::deposit);
		server.register(HandleTag.TRANSACTIONS_CHECK, MoneyFunctions::transactionsCheck);
		server.register(HandleTag.WITHDRAW, MoneyFunctions::withdraw);
		server.register(HandleTag.DYNAMIC_PWD, MoneyFunctions::dynamicPwd);
		server.register(HandleTag.DYNAMIC_PWD_CHECK, MoneyFunctions::dynamicPwdCheck);
	}

	/** The trading account of a card: its own, else the customer's (first card) or the customer's with the card's number. */
	static String tradeAccount(JsonObject customer, int index) {
		JsonObject card = customer.getAsJsonArray("cards").get(index).getAsJsonObject();
		if (card.has("tradeAccount") && !card.get("tradeAccount").getAsString().isEmpty()) {
			return card.get("tradeAccount").getAsString();
		}
		String account = customer.get("transactionsAccount").getAsString();
		return index == 0 ? account : account + "-" + index;
	}

	static String text(JsonObject o, String name) {
		return o.has(name) ? o.get(name).getAsString() : "";
	}

	/** The card whose trading account this is, or a refusal. */
	static JsonObject card(JsonObject customer, String transactionsAccount) throws FundServer.Refused {
		JsonArray cards = customer.getAsJsonArray("cards");
		for (int i = 0; i < cards.size(); i++) {
			if (tradeAccount(customer, i).equals(transactionsAccount)) {
				return cards.get(i).getAsJsonObject();
			}
		}
		throw new FundServer.Refused(FundServer.FAILURE, "交易账号不存在");
	}

	static void transactionsAccount(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		JsonArray cards = customer.getAsJsonArray("cards");
		JsonArray detail = new JsonArray();
		for (int i = 0; i < cards.size(); i++) {
			JsonObject card = cards.get(i).getAsJsonObject();
			JsonObject info = new JsonObject();
			info.addProperty("transactionsAccount", tradeAccount(customer, i));
			info.addProperty("transactionsName", MERCHANT);
			info.addProperty("realTransactionsAccount", customer.get("fundAccount").getAsString());
			info.addProperty("realTransactionsName", customer.get("name").getAsString());
			info.addProperty("bankNo", text(card, "bankNo"));
			info.addProperty("paySeatNo", text(card, "paySeatNo"));
			info.addProperty("logoUrl", text(card, "logoUrl"));
			info.addProperty("financialAccountName", text(card, "bankName"));
			info.addProperty("state", "0");
			detail.add(info);
		}
		answer.add("detail", detail);
		answer.addProperty("netValue", "1.0000");
		answer.addProperty("totalNetValue", "1.0000");
		answer.addProperty("priceDate", new SimpleDateFormat("yyyyMMdd").format(new Date()));
		answer.addProperty("usableShare", customer.get("balance").getAsString());
	}

	static void bankCards(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		JsonArray cards = customer.getAsJsonArray("cards");
		JsonArray detail = new JsonArray();
		for (int i = 0; i < cards.size(); i++) {
			JsonObject card = cards.get(i).getAsJsonObject().deepCopy();
			card.addProperty("tradeAccount", tradeAccount(customer, i));
			card.addProperty("logoUrl", text(card, "logoUrl"));
			detail.add(card);
		}
		answer.add("detail", detail);
	}

	// ---- work days ----

	static boolean isWorkDay(Calendar day) {
		int d = day.get(Calendar.DAY_OF_WEEK);
		return d != Calendar.SATURDAY && d != Calendar.SUNDAY;
	}

	/** Moves the day by n work days (n may be negative). */
	static Calendar addWorkDays(Calendar day, int n) {
		Calendar c = (Calendar) day.clone();
		int step = n < 0 ? -1 : 1;
		for (int i = 0; i < Math.abs(n); i++) {
			do {
				c.add(Calendar.DATE, step);
			} while (!isWorkDay(c));
		}
		return c;
	}

	/** The work day an order placed at this moment counts for (T). */
	static Calendar tradeDay(Calendar moment) {
		Calendar c = (Calendar) moment.clone();
		boolean late = c.get(Calendar.HOUR_OF_DAY) >= CUTOFF_HOUR;
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		if (!isWorkDay(c) || late) {
			c = addWorkDays(c, 1);
		}
		return c;
	}

	static String day(Calendar c) {
		return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
	}

	static String time(Calendar c) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
	}

	/** queryWorkDay (yyyyMMdd, empty: now) and intervalDays (N of T+N). */
	static void workDay(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		Calendar moment = call.server.now();
		String query = call.get("queryWorkDay");
		if (!query.isEmpty() && !query.equals(day(moment))) {
			try {
				moment.setTime(new SimpleDateFormat("yyyyMMdd").parse(query));
			} catch (ParseException e) {
				throw new FundServer.Refused(FundServer.FAILURE, "日期格式有误");
			}
		}
		int interval = call.get("intervalDays").isEmpty() ? 1 : Integer.parseInt(call.get("intervalDays"));
		Calendar t = tradeDay(moment);
		answer.addProperty("currentWorkDay", day(t));
		answer.addProperty("nextWorkDay", day(addWorkDays(t, 1)));
		answer.addProperty("prevWorkDay", day(addWorkDays(t, -1)));
		answer.addProperty("TNWorkDay", day(addWorkDays(t, interval)));
	}

	// ---- money ----

	static BigDecimal amount(String value) throws FundServer.Refused {
		try {
			BigDecimal amount = new BigDecimal(value).setScale(2, RoundingMode.DOWN);
			if (amount.signum() <= 0) {
				throw new FundServer.Refused(FundServer.FAILURE, "请输入金额");
			}
			return amount;
		} catch (NumberFormatException e) {
			throw new FundServer.Refused(FundServer.FAILURE, "请输入金额");
		}
	}

	static void checkTradePassword(FundServer.Call call, JsonObject customer) throws FundServer.Refused {
		if (call.password == null || !customer.get("tradePassword").getAsString().equals(call.password)) {
			throw new FundServer.Refused(FundServer.FAILURE, "交易密码错误");
		}
	}

	/** The card's per-transaction, daily and monthly limits for one more movement of this kind. */
	static void checkLimits(JsonObject customer, JsonObject card, String account, String txCode, BigDecimal amount)
			throws FundServer.Refused {
		if (amount.compareTo(new BigDecimal(text(card, "limitPerTrans"))) > 0) {
			throw new FundServer.Refused(FundServer.FAILURE, "超过该卡单笔限额" + text(card, "limitPerTrans") + "元");
		}
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		BigDecimal day = amount, month = amount;
		for (JsonElement e : customer.getAsJsonArray("transactions")) {
			JsonObject t = e.getAsJsonObject();
			if (!txCode.equals(text(t, "txCode")) || !account.equals(text(t, "transactionsAccount"))) {
				continue;
			}
			String accepted = text(t, "acceptTime");
			if (accepted.startsWith(today)) {
				day = day.add(new BigDecimal(text(t, "subamt")));
			}
			if (accepted.startsWith(today.substring(0, 7))) {
				month = month.add(new BigDecimal(text(t, "subamt")));
			}
		}
		if (day.compareTo(new BigDecimal(text(card, "limitPerDay"))) > 0) {
			throw new FundServer.Refused(FundServer.FAILURE, "超过该卡单日限额" + text(card, "limitPerDay") + "元");
		}
		if (month.compareTo(new BigDecimal(text(card, "limitPerMonth"))) > 0) {
			throw new FundServer.Refused(FundServer.FAILURE, "超过该卡单月限额" + text(card, "limitPerMonth") + "元");
		}
	}

	static synchronized String serialNo(Calendar now) {
		serial = (serial + 1) % 10000;
		return new SimpleDateFormat("yyyyMMddHHmmss").format(now.getTime()) + String.format("%04d", serial);
	}

	/** Appends the movement to the customer's transactions, in the records screen's shape. */
	static JsonObject record(JsonObject customer, String txCode, String txName, String account, BigDecimal amount,
			Calendar now, Calendar tradeDay, String tradeStyid) {
		JsonObject r = new JsonObject();
		r.addProperty("seriousNo", serialNo(now));
		r.addProperty("txCode", txCode);
		r.addProperty("txName", txName);
		r.addProperty("transactionsAccount", account);
		r.addProperty("fundCode", FUND_CODE);
		r.addProperty("merchant", MERCHANT);
		r.addProperty("acceptTime", time(now));
		// listed under the day it was applied for; the trade day (T) is what it counts for
		r.addProperty("applyDate", day(now));
		r.addProperty("transactionsDate", day(tradeDay));
		r.addProperty("subamt", amount.toPlainString());
		r.addProperty("subquty", amount.toPlainString());
		r.addProperty("recordState", "1");
		r.addProperty("retcode", Constants.SUCCESS);
		r.addProperty("retmsg", "");
		r.addProperty("tradeStyid", tradeStyid);
		r.addProperty("checkFlag", "1");
		customer.getAsJsonArray("transactions").add(r);
		return r;
	}

	/** 转入: transactionsAccount (the card's), amount; z_password is the trade password. */
	static void deposit(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		String account = call.get("transactionsAccount");
		JsonObject card = card(customer, account);
		BigDecimal amount = amount(call.get("amount"));
		checkTradePassword(call, customer);
		checkLimits(customer, card, account, RecordFunctions.DEPOSIT, amount);
		Calendar now = call.server.now();
		Calendar t = tradeDay(now);
		BigDecimal balance = new BigDecimal(customer.get("balance").getAsString()).add(amount);
		customer.addProperty("balance", balance.setScale(2).toPlainString());
		JsonObject r = record(customer, RecordFunctions.DEPOSIT, "转入", account, amount, now, t, "0");
		answer.addProperty("transactionsDate", day(t));
		answer.addProperty("applicationNo", r.get("seriousNo").getAsString());
		// Confirmed and earning from T+1, the first earnings visible on T+2.
		answer.addProperty("availableTime", time(addWorkDays(t, 1)));
		answer.addProperty("effectiveTime", time(addWorkDays(t, 1)));
		answer.addProperty("earningsArrivalTime", time(addWorkDays(t, 2)));
	}

	static boolean needsDynamicPwd(FundServer.Call call, BigDecimal amount) {
		JsonObject money = call.server.state.getAsJsonObject("money");
		return money != null && amount.compareTo(new BigDecimal(money.get("dynamicPwdAbove").getAsString())) > 0;
	}

	static BigDecimal checkWithdrawal(JsonObject customer, JsonObject card, String account, BigDecimal amount)
			throws FundServer.Refused {
		BigDecimal balance = new BigDecimal(customer.get("balance").getAsString());
		if (amount.compareTo(balance) > 0) {
			throw new FundServer.Refused(FundServer.FAILURE, "取出金额超过可用份额" + balance.toPlainString() + "元");
		}
		checkLimits(customer, card, account, RecordFunctions.WITHDRAW, amount);
		return balance;
	}

	/** transactionsAccount, redemptionAmount: the card to pay to, and whether a dynamic password is needed. */
	static void transactionsCheck(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		String account = call.get("transactionsAccount");
		JsonObject card = card(customer, account);
		BigDecimal amount = amount(call.get("redemptionAmount"));
		checkWithdrawal(customer, card, account, amount);
		JsonObject d = new JsonObject();
		d.addProperty("transactionsAccount", account);
		d.addProperty("bankAccount", text(card, "bankAccount"));
		d.addProperty("bankName", text(card, "bankName"));
		d.addProperty("bankAccountName", customer.get("name").getAsString());
		d.addProperty("supportQueryFromBank", needsDynamicPwd(call, amount) ? "1" : "0");
		JsonArray detail = new JsonArray();
		detail.add(d);
		answer.add("detail", detail);
	}

	/** 转出: transactionsAccount, redemptionAmount, fastRedemptionFlag (1 real-time, 0 next work day); z_password. */
	static void withdraw(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		String account = call.get("transactionsAccount");
		JsonObject card = card(customer, account);
		BigDecimal amount = amount(call.get("redemptionAmount"));
		checkTradePassword(call, customer);
		BigDecimal balance = checkWithdrawal(customer, card, account, amount);
		if (needsDynamicPwd(call, amount)) {
			Dynamic dynamic = dynamics.get(call.session);
			if (dynamic == null || !dynamic.checked) {
				throw new FundServer.Refused(FundServer.FAILURE, "请先验证动态口令");
			}
			dynamics.remove(call.session);
		}
		boolean fast = "1".equals(call.get("fastRedemptionFlag"));
		Calendar now = call.server.now();
		Calendar t = tradeDay(now);
		customer.addProperty("balance", balance.subtract(amount).setScale(2).toPlainString());
		JsonObject r = record(customer, RecordFunctions.WITHDRAW, "转出", account, amount, now, t, fast ? "1" : "0");
		answer.addProperty("transactionsDate", day(t));
		answer.addProperty("applicationNo", r.get("seriousNo").getAsString());
		Calendar arrive = fast ? now : addWorkDays(t, 1);
		if (fast) {
			arrive.add(Calendar.HOUR_OF_DAY, 2);
		}
		answer.addProperty("effectiveTime", time(arrive));
	}

	/** Sends a dynamic password to the customer's mobile (the SMS gateway stand-in prints it). */
	static void dynamicPwd(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		String mobile = call.get("phoneNo").isEmpty() ? customer.get("mobile").getAsString() : call.get("phoneNo");
		if (!mobile.equals(customer.get("mobile").getAsString())) {
			throw new FundServer.Refused(FundServer.FAILURE, "手机号码与预留手机号不符");
		}
		Dynamic dynamic = new Dynamic();
		dynamic.code = AccountFunctions.sendCode(call.server, mobile);
		dynamic.sent = System.currentTimeMillis();
		dynamics.put(call.session, dynamic);
		answer.addProperty("validFlag", "1");
		answer.addProperty("remainVerifyCount", String.valueOf(dynamic.remain));
		answer.addProperty("effectiveTime", String.valueOf(DYNAMIC_VALID_SECONDS));
		answer.addProperty("phoneMessageID", String.valueOf(dynamic.sent));
	}

	/** validMessage: the dynamic password the customer typed. */
	static void dynamicPwdCheck(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		call.customer();
		Dynamic dynamic = dynamics.get(call.session);
		if (dynamic == null || dynamic.remain <= 0
				|| System.currentTimeMillis() - dynamic.sent > DYNAMIC_VALID_SECONDS * 1000L) {
			throw new FundServer.Refused(FundServer.FAILURE, "动态口令已失效，请重新获取");
		}
		if (!dynamic.code.equals(call.get("validMessage"))) {
			dynamic.remain--;
			throw new FundServer.Refused(FundServer.FAILURE, "动态口令错误，还可输入" + dynamic.remain + "次");
		}
		dynamic.checked = true;
		answer.addProperty("validFlag", "1");
		answer.addProperty("remainVerifyCount", String.valueOf(dynamic.remain));
	}
}
