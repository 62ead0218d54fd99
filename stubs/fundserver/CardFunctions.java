/*
 * Part of the fund server stand-in (see FundServer): bank cards, plan state per card, add a card.
 * Each card of a customer has its own trading account (tradeAccount): the first card uses the
 * customer's transactionsAccount, a card added later gets that account with "-n" after it.
 * A save plan (customers[i].plans) belongs to a card through its transactionsAccount; its
 * agreementState is "0" running, "1" paused, "2" ended.
 */
package fundserver;

import com.bm.huaanfund.utils.Constants.HandleTag;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CardFunctions {
	static void register(FundServer server) {
		server.register(HandleTag.ADD_BANK_CARD, CardFunctions::addCard);
		server.register(HandleTag.TRANSACTIONS_MODE, CardFunctions::transactionsAccounts);
		server.register(HandleTag.CARD_PLAN_QUERY, CardFunctions::saveMoneyQuery);
		server.register(HandleTag.CARD_PLAN_SWITCH, CardFunctions::saveMoneyOpenFlag);
	}

	/** The trading account of a customer's card. */
	public static String tradeAccount(JsonObject customer, JsonObject card) {
		return card.has("tradeAccount") ? card.get("tradeAccount").getAsString()
				: customer.get("transactionsAccount").getAsString();
	}

	/** The customer's card of this trading account, or null. */
	public static JsonObject cardOf(JsonObject customer, String tradeAccount) {
		for (JsonElement element : customer.getAsJsonArray("cards")) {
			if (tradeAccount(customer, element.getAsJsonObject()).equals(tradeAccount)) {
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	/** The card's plan that has not ended, or null. */
	static JsonObject planOf(JsonObject customer, String tradeAccount) {
		if (!customer.has("plans")) {
			return null;
		}
		for (JsonElement element : customer.getAsJsonArray("plans")) {
			JsonObject plan = element.getAsJsonObject();
			if (plan.get("transactionsAccount").getAsString().equals(tradeAccount)
					&& !PlanFunctions.ENDED.equals(plan.get("state").getAsString())) {
				return plan;
			}
		}
		return null;
	}

	/** The customer's cards (BankCardListBean.BankCard) with their limits. */
	static void bankList(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		JsonArray detail = new JsonArray();
		for (JsonElement element : customer.getAsJsonArray("cards")) {
			JsonObject card = element.getAsJsonObject();
			JsonObject bankCard = new JsonObject();
			bankCard.addProperty("tradeAccount", tradeAccount(customer, card));
			bankCard.addProperty("paySeatNo", card.get("paySeatNo").getAsString());
			bankCard.addProperty("bankNo", card.get("bankNo").getAsString());
			bankCard.addProperty("seatName", card.get("bankName").getAsString() + "快捷支付");
			bankCard.addProperty("bankName", card.get("bankName").getAsString());
			bankCard.addProperty("logoName", "");
			bankCard.addProperty("logoUrl", "");
			bankCard.addProperty("limitPerTrans", card.get("limitPerTrans").getAsString());
			bankCard.addProperty("limitPerDay", card.get("limitPerDay").getAsString());
			bankCard.addProperty("limitPerMonth", card.get("limitPerMonth").getAsString());
			bankCard.addProperty("bankAccount", card.get("bankAccount").getAsString());
			bankCard.addProperty("bankAccountName", customer.get("name").getAsString());
			detail.add(bankCard);
		}
		answer.add("detail", detail);
	}

	/**
	 * Binds a card to the logged-in customer: the trade password (z_password), the SMS code sent to
	 * mobilePhone (validToken, validCode: AccountFunctions' check) and the card check of the bank
	 * table must all pass.
	 */
	static void addCard(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		if (call.password == null || !call.password.equals(customer.get("tradePassword").getAsString())) {
			throw new FundServer.Refused(FundServer.FAILURE, "交易密码错误");
		}
		String cardNo = call.get("bankAccount");
		if (!cardNo.matches("\\d{16,19}")) {
			throw new FundServer.Refused(FundServer.FAILURE, "请输入正确的银行卡号");
		}
		JsonObject bank = AccountFunctions.bankOf(call.server, cardNo);
		String refusal = AccountFunctions.cardRefusal(call.server, cardNo, bank);
		if (refusal != null) {
			throw new FundServer.Refused(FundServer.FAILURE, refusal);
		}
		AccountFunctions.checkSms(call, new JsonObject());
		JsonObject record = call.server.state.getAsJsonObject("sms").getAsJsonObject(call.get("validToken"));
		if (!record.get("mobile").getAsString().equals(call.get("mobilePhone"))) {
			throw new FundServer.Refused(FundServer.FAILURE, "手机号码与验证码不符");
		}
		JsonArray cards = customer.getAsJsonArray("cards");
		JsonObject card = new JsonObject();
		card.addProperty("bankNo", bank.get("bankNo").getAsString());
		card.addProperty("bankName", bank.get("bankName").getAsString());
		card.addProperty("bankAccount", cardNo);
		card.addProperty("paySeatNo", bank.get("paySeatNo").getAsString());
		card.addProperty("limitPerTrans", "50000");
		card.addProperty("limitPerDay", "100000");
		card.addProperty("limitPerMonth", "1000000");
		card.addProperty("mobile", call.get("mobilePhone"));
		card.addProperty("tradeAccount", customer.get("transactionsAccount").getAsString() + "-" + (cards.size() + 1));
		cards.add(card);
		record.addProperty("verified", false);
		answer.addProperty("bankno", bank.get("bankNo").getAsString());
		answer.addProperty("bankUrl", "");
		answer.addProperty("customerNo", customer.get("customerNo").getAsString());
	}

	/**
	 * The trading accounts (TransactionsBean.TardingAccountInfo) usable for transactionsCode:
	 * for a deposit ("022") the cards whose deposits today stay under their daily limit, for a
	 * withdrawal every card. With transactionsAccount only that one.
	 */
	static void transactionsAccounts(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		JsonArray detail = new JsonArray();
		for (JsonElement element : customer.getAsJsonArray("cards")) {
			JsonObject card = element.getAsJsonObject();
			String account = tradeAccount(customer, card);
			if (!call.get("transactionsAccount").isEmpty() && !call.get("transactionsAccount").equals(account)) {
				continue;
			}
			if (RecordFunctions.DEPOSIT.equals(call.get("transactionsCode"))
					&& depositedToday(customer, account, today) >= Double.parseDouble(card.get("limitPerDay").getAsString())) {
				continue;
			}
			String cardNo = card.get("bankAccount").getAsString();
			JsonObject info = new JsonObject();
			info.addProperty("transactionsAccount", account);
			info.addProperty("transactionsName", card.get("bankName").getAsString() + "(" + cardNo.substring(cardNo.length() - 4) + ")");
			info.addProperty("realTransactionsAccount", account);
			info.addProperty("realTransactionsName", customer.get("name").getAsString());
			info.addProperty("bankNo", card.get("bankNo").getAsString());
			info.addProperty("paySeatNo", card.get("paySeatNo").getAsString());
			info.addProperty("logoUrl", "");
			info.addProperty("financialAccountName", customer.get("name").getAsString());
			info.addProperty("state", "0");
			detail.add(info);
		}
		answer.addProperty("firstMinAmount", "1.00");
		answer.addProperty("appendMinAmount", "1.00");
		answer.add("detail", detail);
	}

	private static double depositedToday(JsonObject customer, String account, String today) {
		double sum = 0;
		if (!customer.has("transactions")) {
			return sum;
		}
		for (JsonElement element : customer.getAsJsonArray("transactions")) {
			JsonObject record = element.getAsJsonObject();
			if (RecordFunctions.DEPOSIT.equals(record.get("txCode").getAsString()) && record.has("transactionsAccount")
					&& account.equals(record.get("transactionsAccount").getAsString())
					&& today.equals(record.get("transactionsDate").getAsString())) {
				sum += Double.parseDouble(record.get("subamt").getAsString());
			}
		}
		return sum;
	}

	/**
	 * The save-plan side of each card (SaveMoneyListBean.SaveMoneyBean): investmentDesc tells the
	 * card's plan. With transactionsAccount only that card.
	 */
	static void saveMoneyQuery(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		JsonArray detail = new JsonArray();
		for (JsonElement element : customer.getAsJsonArray("cards")) {
			JsonObject card = element.getAsJsonObject();
			String account = tradeAccount(customer, card);
			if (!call.get("transactionsAccount").isEmpty() && !call.get("transactionsAccount").equals(account)) {
				continue;
			}
			JsonObject plan = planOf(customer, account);
			JsonObject bean = new JsonObject();
			bean.addProperty("transactionsAccount", account);
			bean.addProperty("bankAccount", card.get("bankAccount").getAsString());
			bean.addProperty("bankLogo", "");
			bean.addProperty("transactionsName", card.get("bankName").getAsString());
			bean.addProperty("bankNo", card.get("bankNo").getAsString());
			bean.addProperty("paySeatNo", card.get("paySeatNo").getAsString());
			bean.addProperty("showType", "01");
			bean.addProperty("paySeatType", "1");
			bean.addProperty("investmentDesc", plan == null ? "未开通自动存" : describe(plan));
			detail.add(bean);
		}
		answer.addProperty("appendMinAmount", "100.00");
		answer.add("detail", detail);
	}

		/** "每月8日转入500.00元": the plan's period (PlanFunctions' schedtype) and the day of its next deduction. */
	private static String describe(JsonObject plan) {
		String[] periods = { "每月", "每季", "每两月", "每半年" };
		String cycle = periods[Integer.parseInt(plan.get("schedtype").getAsString())]
				+ Integer.parseInt(plan.get("nextDate").getAsString().substring(6)) + "日";
		return cycle + "转入" + plan.get("amount").getAsString() + "元";
	}

	/**
	 * The plans of the customer that have not ended (SaveMoneyOpenListBean). With tag "0" the plan
	 * of the card transactionsAccount runs again, with "1" it pauses; with no tag nothing changes.
	 */
	static void saveMoneyOpenFlag(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		String tag = call.get("tag");
		if (PlanFunctions.RUNNING.equals(tag) || PlanFunctions.PAUSED.equals(tag)) {
			JsonObject plan = planOf(customer, call.get("transactionsAccount"));
			if (plan == null) {
				throw new FundServer.Refused(FundServer.FAILURE, "该银行卡未开通自动存");
			}
			plan.addProperty("state", tag);
		} else if (!tag.isEmpty()) {
			throw new FundServer.Refused(FundServer.FAILURE, "不支持的操作");
		}
		JsonArray detail = new JsonArray();
		for (JsonElement element : PlanFunctions.plans(customer)) {
			JsonObject plan = element.getAsJsonObject();
			if (!PlanFunctions.ENDED.equals(plan.get("state").getAsString())) {
				detail.add(PlanFunctions.bean(plan));
			}
		}
		answer.add("detail", detail);
	}
}
