/*
 * Part of the fund server stand-in (see FundServer): automatic save plans.
 * A plan is kept in customers[i].plans as {"planId","transactionsAccount","bankAccount","bankName","amount",
 * "schedtype","terms","state","createDate","nextDate"[,"endDate"]}; state "0" running, "1" paused, "2" ended.
 */
package fundserver;

import com.bm.huaanfund.utils.Constants.HandleTag;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Calendar;

public class PlanFunctions {
	static final String RUNNING = "0", PAUSED = "1", ENDED = "2";
	private static int serial = 0;

	static void register(FundServer server) {
		server.register(HandleTag.SAVE_MONEY_OPEN, PlanFunctions::open);
		server.register(HandleTag.SAVE_MONEY_QUERY, PlanFunctions::query);
		server.register(HandleTag.SAVE_MONEY_OPENFLAG, PlanFunctions::operate);
		server.register(HandleTag.SAVE_MONEY_TERMS, PlanFunctions::terms);
		server.register(HandleTag.SAVE_MONEY_MODIFY, PlanFunctions::modify);
	}

	/** The plan periods: schedtype and its months. */
	static void terms(FundServer.Call call, JsonObject answer) {
		answer.add("detail", call.server.state.getAsJsonArray("planTerms").deepCopy());
	}

	/** schedtype with the months it must have, or a refusal. */
	static String term(FundServer.Call call, String schedtype, String terms) throws FundServer.Refused {
		for (JsonElement e : call.server.state.getAsJsonArray("planTerms")) {
			JsonObject t = e.getAsJsonObject();
			if (t.get("schedtype").getAsString().equals(schedtype) && t.get("cycleValue").getAsString().equals(terms)) {
				return terms;
			}
		}
		throw new FundServer.Refused(FundServer.FAILURE, "请选择定期期限");
	}

	/** The first (next) deduction day: terms months after the given day. */
	static String nextDate(String terms) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, Integer.parseInt(terms));
		return MoneyFunctions.day(c);
	}

	static String param(FundServer.Call call, String name, String other) {
		return call.get(name).isEmpty() ? call.get(other) : call.get(name);
	}

	/** The amount, within the card's per-transaction limit. */
	static BigDecimal amount(FundServer.Call call, JsonObject card) throws FundServer.Refused {
		BigDecimal amount = MoneyFunctions.amount(call.get("amount"));
		if (amount.compareTo(new BigDecimal(MoneyFunctions.text(card, "limitPerTrans"))) > 0) {
			throw new FundServer.Refused(FundServer.FAILURE, "超过该卡单笔限额" + MoneyFunctions.text(card, "limitPerTrans") + "元");
		}
		return amount;
	}

	/** Opens a plan: the card (bankacc, or its transactionsAccount), amount, termtype/terms (or cycleUnit/cycleValue). */
	static void open(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		MoneyFunctions.checkTradePassword(call, customer);
		JsonArray cards = customer.getAsJsonArray("cards");
		int index = -1;
		for (int i = 0; i < cards.size(); i++) {
			JsonObject c = cards.get(i).getAsJsonObject();
			if (c.get("bankAccount").getAsString().equals(call.get("bankacc"))
					|| MoneyFunctions.tradeAccount(customer, i).equals(call.get("transactionsAccount"))) {
				index = i;
			}
		}
		if (index < 0) {
			throw new FundServer.Refused(FundServer.FAILURE, "银行卡不存在");
		}
		JsonObject card = cards.get(index).getAsJsonObject();
		String account = MoneyFunctions.tradeAccount(customer, index);
		BigDecimal amount = amount(call, card);
		String schedtype = param(call, "termtype", "cycleUnit");
		String terms = term(call, schedtype, param(call, "terms", "cycleValue"));
		for (JsonElement e : plans(customer)) {
			JsonObject p = e.getAsJsonObject();
			if (p.get("transactionsAccount").getAsString().equals(account) && !ENDED.equals(p.get("state").getAsString())) {
				throw new FundServer.Refused(FundServer.FAILURE, "该卡已有储蓄计划");
			}
		}
		Calendar now = Calendar.getInstance();
		JsonObject plan = new JsonObject();
		plan.addProperty("planId", "P" + MoneyFunctions.day(now) + String.format("%04d", ++serial));
		plan.addProperty("transactionsAccount", account);
		plan.addProperty("bankAccount", card.get("bankAccount").getAsString());
		plan.addProperty("bankName", card.get("bankName").getAsString());
		plan.addProperty("amount", amount.toPlainString());
		plan.addProperty("schedtype", schedtype);
		plan.addProperty("terms", terms);
		plan.addProperty("state", RUNNING);
		plan.addProperty("createDate", MoneyFunctions.day(now));
		plan.addProperty("nextDate", nextDate(terms));
		plans(customer).add(plan);
		answer.addProperty("agreementNo", plan.get("planId").getAsString());
		answer.addProperty("transactionsDate", plan.get("nextDate").getAsString());
		answer.addProperty("acceptTime", MoneyFunctions.time(now));
	}

	static JsonArray plans(JsonObject customer) {
		if (!customer.has("plans")) {
			customer.add("plans", new JsonArray());
		}
		return customer.getAsJsonArray("plans");
	}

	/** The customer's plans, in the shape of SaveMoneyOpenListBean.SaveMoneyOpenBean. */
	static void query(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonArray detail = new JsonArray();
		for (JsonElement e : plans(call.customer())) {
			detail.add(bean(e.getAsJsonObject()));
		}
		answer.add("detail", detail);
	}

	/** One plan in the shape of SaveMoneyOpenListBean.SaveMoneyOpenBean. */
	static JsonObject bean(JsonObject p) {
		JsonObject d = new JsonObject();
		d.addProperty("agreementNo", p.get("planId").getAsString());
		d.addProperty("transactionsAccount", p.get("transactionsAccount").getAsString());
		d.addProperty("projectName", p.get("bankName").getAsString());
		d.addProperty("amount", p.get("amount").getAsString());
		d.addProperty("cycleUnit", p.get("schedtype").getAsString());
		d.addProperty("cycleValue", p.get("terms").getAsString());
		d.addProperty("agreementState", p.get("state").getAsString());
		d.addProperty("startDate", p.get("createDate").getAsString());
		d.addProperty("transactionsDate", p.get("nextDate").getAsString());
		d.addProperty("terminationDate", MoneyFunctions.text(p, "endDate"));
		return d;
	}

	static JsonObject plan(FundServer.Call call, JsonObject customer) throws FundServer.Refused {
		for (JsonElement e : plans(customer)) {
			if (e.getAsJsonObject().get("planId").getAsString().equals(call.get("agreementNo"))) {
				return e.getAsJsonObject();
			}
		}
		throw new FundServer.Refused(FundServer.FAILURE, "储蓄计划不存在");
	}

	/** agreementNo, operateType: "1" pause a running plan, "2" resume a paused one, "0" delete (end) it. */
	static void operate(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		MoneyFunctions.checkTradePassword(call, customer);
		JsonObject plan = plan(call, customer);
		String state = plan.get("state").getAsString();
		String type = call.get("operateType");
		if (ENDED.equals(state)) {
			throw new FundServer.Refused(FundServer.FAILURE, "储蓄计划已终止");
		} else if ("1".equals(type) && RUNNING.equals(state)) {
			plan.addProperty("state", PAUSED);
		} else if ("2".equals(type) && PAUSED.equals(state)) {
			plan.addProperty("state", RUNNING);
			plan.addProperty("nextDate", nextDate(plan.get("terms").getAsString()));
		} else if ("0".equals(type)) {
			plan.addProperty("state", ENDED);
			plan.addProperty("endDate", MoneyFunctions.day(Calendar.getInstance()));
		} else {
			throw new FundServer.Refused(FundServer.FAILURE, "储蓄计划状态不允许此操作");
		}
		answer.addProperty("agreementNo", plan.get("planId").getAsString());
		answer.addProperty("agreementState", plan.get("state").getAsString());
	}

	/** agreementNo, amount, cycleUnit/cycleValue: a running or paused plan's new amount and period. */
	static void modify(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		MoneyFunctions.checkTradePassword(call, customer);
		JsonObject plan = plan(call, customer);
		if (ENDED.equals(plan.get("state").getAsString())) {
			throw new FundServer.Refused(FundServer.FAILURE, "储蓄计划已终止");
		}
		BigDecimal amount = amount(call, MoneyFunctions.card(customer, plan.get("transactionsAccount").getAsString()));
		String terms = term(call, call.get("cycleUnit"), call.get("cycleValue"));
		if (!terms.equals(plan.get("terms").getAsString())) {
			plan.addProperty("nextDate", nextDate(terms));
		}
		plan.addProperty("amount", amount.toPlainString());
		plan.addProperty("schedtype", call.get("cycleUnit"));
		plan.addProperty("terms", terms);
		answer.addProperty("agreementNo", plan.get("planId").getAsString());
		answer.addProperty("transactionsDate", plan.get("nextDate").getAsString());
		answer.addProperty("acceptTime", MoneyFunctions.time(Calendar.getInstance()));
	}
}
