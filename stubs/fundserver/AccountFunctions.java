/*
 * Part of the fund server stand-in (see FundServer): card check, password check, SMS, open an account, set and change the passwords.
 * The SMS gateway stand-in prints each code it sends to stdout; the codes and the opening
 * applications they belong to are kept in state.sms, keyed by validToken.
 */
package fundserver;

import com.bm.huaanfund.utils.Constants.HandleTag;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

public class AccountFunctions {
	private static final SecureRandom RANDOM = new SecureRandom();

	static void register(FundServer server) {
		server.register(HandleTag.CHECK_BANK_CARD, AccountFunctions::checkBankCard);
		server.register(HandleTag.CHECK_PASSWORD, AccountFunctions::checkPassword);
		server.register(HandleTag.SEND_CHECK_SMS, AccountFunctions::sendSms);
		server.register(HandleTag.CHECK_SMS, AccountFunctions::checkSms);
		server.register(HandleTag.OPEN_ACCOUNT, AccountFunctions::openAccount);
		server.register(HandleTag.MODIFY_TRADE_PWD, AccountFunctions::modifyTradePassword);
		server.register(HandleTag.MODIFY_LOGIN_PWD, AccountFunctions::modifyLoginPassword);
	}

	/** The last SMS code sent to this mobile, or null (what the customer reads on the phone). */
	public static String smsCode(FundServer server, String mobile) {
		String code = null;
		for (String token : sms(server).keySet()) {
			JsonObject record = sms(server).getAsJsonObject(token);
			if (record.get("mobile").getAsString().equals(mobile)) {
				code = record.get("code").getAsString();
			}
		}
		return code;
	}

	/** The SMS gateway stand-in for a code of its own: printed, and kept in state.sms under a new token. */
	static String sendCode(FundServer server, String mobile) {
		JsonObject record = new JsonObject();
		record.addProperty("mobile", mobile);
		record.addProperty("code", digits(6));
		record.addProperty("seqId", digits(8));
		record.addProperty("verified", false);
		sms(server).add(digits(16), record);
		System.out.println("[短信] 发送至 " + mobile + " 验证码 " + record.get("code").getAsString());
		return record.get("code").getAsString();
	}

	private static JsonObject sms(FundServer server) {
		if (!server.state.has("sms")) {
			server.state.add("sms", new JsonObject());
		}
		return server.state.getAsJsonObject("sms");
	}

	/** The customer with this ID number (letters in any case), or null. */
	static JsonObject customerByIdNo(FundServer server, String idNo) {
		for (JsonElement element : server.state.getAsJsonArray("customers")) {
			JsonObject customer = element.getAsJsonObject();
			if (customer.get("idNo").getAsString().equalsIgnoreCase(idNo)) {
				return customer;
			}
		}
		return null;
	}

	/** The bank of a card number by its prefix (seed "banks"), or null. */
	static JsonObject bankOf(FundServer server, String cardNo) {
		for (JsonElement element : server.state.getAsJsonArray("banks")) {
			JsonObject bank = element.getAsJsonObject();
			if (cardNo.startsWith(bank.get("prefix").getAsString())) {
				return bank;
			}
		}
		return null;
	}

	/** Why this card cannot open an account, or null when it can. */
	static String cardRefusal(FundServer server, String cardNo, JsonObject bank) {
		if (bank == null) {
			return "暂不支持该银行的银行卡";
		}
		if (!"1".equals(bank.get("allowOpen").getAsString())) {
			return bank.get("notAllowOpenMsg").getAsString();
		}
		for (JsonElement element : server.state.getAsJsonArray("customers")) {
			for (JsonElement card : element.getAsJsonObject().getAsJsonArray("cards")) {
				if (card.getAsJsonObject().get("bankAccount").getAsString().equals(cardNo)) {
					return "该银行卡已绑定其他账户";
				}
			}
		}
		return null;
	}

	private static void checkCardNumber(String cardNo) throws FundServer.Refused {
		if (!cardNo.matches("\\d{16,19}")) {
			throw new FundServer.Refused(FundServer.FAILURE, "请输入正确的银行卡号");
		}
	}

	static void checkBankCard(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		String cardNo = call.get("bankCardNumber");
		checkCardNumber(cardNo);
		JsonObject bank = bankOf(call.server, cardNo);
		String refusal = cardRefusal(call.server, cardNo, bank);
		if (bank != null) {
			answer.addProperty("bankno", bank.get("bankNo").getAsString());
			answer.addProperty("bankName", bank.get("bankName").getAsString());
			answer.addProperty("payseatno", bank.get("paySeatNo").getAsString());
			answer.addProperty("needValidPhone", bank.get("needValidPhone").getAsString());
			answer.addProperty("cardTypeName", bank.get("cardTypeName").getAsString());
			answer.addProperty("cardType", bank.get("cardType").getAsString());
			answer.addProperty("logoUrl", "");
		}
		answer.addProperty("allowOpen", refusal == null ? "1" : "0");
		answer.addProperty("notAllowOpenMsg", refusal == null ? "" : refusal);
	}

	/**
	 * queryType 1: has the customer with this ID number (or the logged-in one) a trade password;
	 * 2: has the customer's mobile passed an SMS check (one-time password). With z_password the
	 * trade password is checked too.
	 */
	static void checkPassword(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.get("idNo").isEmpty() ? call.customer() : customerByIdNo(call.server, call.get("idNo"));
		boolean result;
		if ("2".equals(call.get("queryType"))) {
			result = false;
			if (customer != null) {
				for (String token : sms(call.server).keySet()) {
					JsonObject record = sms(call.server).getAsJsonObject(token);
					result |= record.get("verified").getAsBoolean()
							&& record.get("mobile").getAsString().equals(customer.get("mobile").getAsString());
				}
			}
		} else {
			result = customer != null && !customer.get("tradePassword").getAsString().isEmpty();
		}
		if (result && call.password != null && !call.password.isEmpty()
				&& !call.password.equals(customer.get("tradePassword").getAsString())) {
			throw new FundServer.Refused(FundServer.FAILURE, "交易密码错误");
		}
		answer.addProperty("queryResult", result ? "1" : "0");
	}

	/**
	 * Sends a code to mobilePhone. With a bank account and a name it opens an application for an
	 * account (checked here); with a known validToken it sends that application a new code; with
	 * no mobile the code goes to the customer of idNo (or the logged-in one).
	 */
	static void sendSms(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject records = sms(call.server);
		String token = call.get("validToken");
		JsonObject record = records.has(token) ? records.getAsJsonObject(token) : null;
		if (record == null) {
			record = new JsonObject();
			String mobile = call.get("mobilePhone");
			String cardNo = call.get("bankAccount");
			if (mobile.isEmpty()) {
				JsonObject customer = call.get("idNo").isEmpty() ? call.customer()
						: customerByIdNo(call.server, call.get("idNo"));
				if (customer == null) {
					throw new FundServer.Refused(FundServer.FAILURE, "客户不存在");
				}
				mobile = customer.get("mobile").getAsString();
			} else if (!cardNo.isEmpty()) {
				checkCardNumber(cardNo);
				JsonObject bank = bankOf(call.server, cardNo);
				String refusal = cardRefusal(call.server, cardNo, bank);
				if (refusal != null) {
					throw new FundServer.Refused(FundServer.FAILURE, refusal);
				}
				if (call.get("customerName").isEmpty() || call.get("idNo").isEmpty()) {
					throw new FundServer.Refused(FundServer.FAILURE, "请填写姓名和证件号码");
				}
				if (customerByIdNo(call.server, call.get("idNo")) != null) {
					throw new FundServer.Refused(FundServer.FAILURE, "该证件号码已开户，请直接登录");
				}
				record.addProperty("idType", call.get("idType"));
				record.addProperty("idNo", call.get("idNo").toUpperCase());
				record.addProperty("customerName", call.get("customerName"));
				record.addProperty("bankAccount", cardNo);
				record.addProperty("bankNo", bank.get("bankNo").getAsString());
				record.addProperty("bankName", bank.get("bankName").getAsString());
				record.addProperty("paySeatNo", bank.get("paySeatNo").getAsString());
				record.addProperty("needValidPhone", bank.get("needValidPhone").getAsString());
			}
			if (!mobile.matches("1\\d{10}")) {
				throw new FundServer.Refused(FundServer.FAILURE, "请输入正确的手机号码");
			}
			record.addProperty("mobile", mobile);
			token = digits(16);
			records.add(token, record);
		}
		String code = digits(6);
		record.addProperty("code", code);
		record.addProperty("seqId", digits(8));
		record.addProperty("verified", false);
		System.out.println("[短信] 发送至 " + record.get("mobile").getAsString() + " 验证码 " + code);
		answer.addProperty("validCodeSeqId", record.get("seqId").getAsString());
		answer.addProperty("validToken", token);
	}

	static void checkSms(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject records = sms(call.server);
		String token = call.get("validToken");
		if (!records.has(token)) {
			throw new FundServer.Refused(FundServer.FAILURE, "验证码已失效，请重新获取");
		}
		JsonObject record = records.getAsJsonObject(token);
		if (!record.get("code").getAsString().equals(call.get("validCode"))) {
			throw new FundServer.Refused(FundServer.FAILURE, "验证码错误，请重新输入");
		}
		record.addProperty("verified", true);
		answer.addProperty("validCodeSeqId", record.get("seqId").getAsString());
		answer.addProperty("validToken", token);
	}

	/**
	 * Opens the account of the application behind validToken: a new customer with a fund account
	 * and the card bound. The password set here (z_password) is the trade password and, since
	 * opening sets no other, also the login password.
	 */
	static void openAccount(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject records = sms(call.server);
		String token = call.get("validToken");
		JsonObject record = records.has(token) ? records.getAsJsonObject(token) : null;
		if (record == null || !record.has("bankAccount")) {
			throw new FundServer.Refused(FundServer.FAILURE, "开户信息已失效，请重新开户");
		}
		if ("1".equals(record.get("needValidPhone").getAsString()) && !record.get("verified").getAsBoolean()) {
			throw new FundServer.Refused(FundServer.FAILURE, "请先完成手机验证");
		}
		if (!call.get("bandCardId").isEmpty() && !call.get("bandCardId").equals(record.get("bankAccount").getAsString())) {
			throw new FundServer.Refused(FundServer.FAILURE, "银行卡号与开户信息不符");
		}
		String password = call.password == null ? "" : call.password;
		if (!password.matches("\\d{6}")) {
			throw new FundServer.Refused(FundServer.FAILURE, "交易密码须为6位数字");
		}
		String idNo = record.get("idNo").getAsString();
		if (customerByIdNo(call.server, idNo) != null) {
			throw new FundServer.Refused(FundServer.FAILURE, "该证件号码已开户，请直接登录");
		}
		String refusal = cardRefusal(call.server, record.get("bankAccount").getAsString(),
				bankOf(call.server, record.get("bankAccount").getAsString()));
		if (refusal != null) {
			throw new FundServer.Refused(FundServer.FAILURE, refusal);
		}
		JsonArray customers = call.server.state.getAsJsonArray("customers");
		int n = customers.size() + 1;
		JsonObject customer = new JsonObject();
		customer.addProperty("customerNo", String.format("C%04d", n));
		customer.addProperty("name", record.get("customerName").getAsString());
		customer.addProperty("idType", record.get("idType").getAsString());
		customer.addProperty("idNo", idNo);
		customer.addProperty("loginPassword", password);
		customer.addProperty("tradePassword", password);
		customer.addProperty("mobile", record.get("mobile").getAsString());
		customer.addProperty("email", "");
		customer.addProperty("address", "");
		customer.addProperty("riskLevel", "0");
		customer.addProperty("riskLevelDesc", "未评测");
		customer.addProperty("fundAccount", String.format("F%010d", n));
		customer.addProperty("transactionsAccount", String.format("T%04d", n));
		customer.addProperty("gesture", "");
		customer.addProperty("balance", "0.00");
		customer.addProperty("frozen", "0.00");
		JsonObject card = new JsonObject();
		card.addProperty("bankNo", record.get("bankNo").getAsString());
		card.addProperty("bankName", record.get("bankName").getAsString());
		card.addProperty("bankAccount", record.get("bankAccount").getAsString());
		card.addProperty("paySeatNo", record.get("paySeatNo").getAsString());
		card.addProperty("limitPerTrans", "50000");
		card.addProperty("limitPerDay", "100000");
		card.addProperty("limitPerMonth", "1000000");
		JsonArray cards = new JsonArray();
		cards.add(card);
		customer.add("cards", cards);
		customer.add("transactions", new JsonArray());
		customer.add("plans", new JsonArray());
		customer.add("earnings", new JsonArray());
		customers.add(customer);
		record.remove("bankAccount");
		answer.addProperty("customerNo", customer.get("customerNo").getAsString());
		answer.addProperty("fundAccount", customer.get("fundAccount").getAsString());
		answer.addProperty("openResult", "1");
		answer.addProperty("uin", idNo);
		answer.addProperty("bankno", card.get("bankNo").getAsString());
	}

	/**
	 * The logged-in customer's trade password: with a validToken whose SMS check the customer's
	 * mobile passed, set to z_password; otherwise z_password is the old one and newPassword the new.
	 */
	static void modifyTradePassword(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		String token = call.get("validToken");
		String newPassword;
		if (!token.isEmpty()) {
			JsonObject record = sms(call.server).has(token) ? sms(call.server).getAsJsonObject(token) : null;
			if (record == null || !record.get("verified").getAsBoolean()
					|| !record.get("mobile").getAsString().equals(customer.get("mobile").getAsString())) {
				throw new FundServer.Refused(FundServer.FAILURE, "请先完成手机验证");
			}
			newPassword = call.password == null ? "" : call.password;
		} else {
			if (!customer.get("tradePassword").getAsString().equals(call.password)) {
				throw new FundServer.Refused(FundServer.FAILURE, "原交易密码错误");
			}
			newPassword = call.get("newPassword");
		}
		if (!newPassword.matches("\\d{6}")) {
			throw new FundServer.Refused(FundServer.FAILURE, "交易密码须为6位数字");
		}
		customer.addProperty("tradePassword", newPassword);
	}

	/** The logged-in customer's login password: z_password is the old one, newPassword the new. */
	static void modifyLoginPassword(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		if (!customer.get("loginPassword").getAsString().equals(call.password)) {
			throw new FundServer.Refused(FundServer.FAILURE, "原登录密码错误");
		}
		String newPassword = call.get("newPassword");
		if (newPassword.length() < 6) {
			throw new FundServer.Refused(FundServer.FAILURE, "登录密码不能少于6位");
		}
		customer.addProperty("loginPassword", newPassword);
	}

	private static String digits(int length) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < length; i++) {
			s.append(RANDOM.nextInt(10));
		}
		return s.toString();
	}
}
