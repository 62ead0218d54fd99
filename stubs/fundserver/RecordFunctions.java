/*
 * Part of the fund server stand-in (see FundServer): transaction records, earnings history, yield series.
 */
package fundserver;

import com.bm.huaanfund.utils.Constants.HandleTag;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecordFunctions {
	/** txCode of the movements that add to the wallet (转入, 定投) and of the one that takes from it (转出). */
	static final String DEPOSIT = "022";
	static final String WITHDRAW = "024";
	static final String SAVE_PLAN = "039";
	/** How many days back from today the yields are published. */
	static final int YIELD_DAYS = 366;

	static void register(FundServer server) {
		server.register(HandleTag.TRANSACTION_RECORD, RecordFunctions::transactionRecord);
		server.register(HandleTag.EARNINGS_HISTORY, RecordFunctions::earningsHistory);
		server.register(HandleTag.EARNINGS_GRAPH, RecordFunctions::earningsGraph);
	}

	/** yyyyMMdd inside [begin, end]; an empty bound is open. */
	static boolean inRange(String date, String begin, String end) {
		return (begin.isEmpty() || date.compareTo(begin) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0);
	}

	/** The page (1-based) of the list; rows 0 or absent means all. */
	static <T> List<T> page(List<T> all, String pageIndex, String rowsOfPage) {
		int rows = rowsOfPage.isEmpty() ? 0 : Integer.parseInt(rowsOfPage);
		if (rows <= 0) {
			return all;
		}
		int index = Math.max(pageIndex.isEmpty() ? 1 : Integer.parseInt(pageIndex), 1);
		int from = Math.min((index - 1) * rows, all.size());
		return all.subList(from, Math.min(from + rows, all.size()));
	}

	/** The customer's records of a type ("" = all) applied for in the date range, newest first, one page. */
	static void transactionRecord(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		String type = call.get("queryTradeType");
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement element : customer.getAsJsonArray("transactions")) {
			JsonObject record = element.getAsJsonObject();
			if ((type.isEmpty() || type.equals(record.get("txCode").getAsString()))
					&& inRange(record.get("applyDate").getAsString(), call.get("beginDate"), call.get("endDate"))) {
				found.add(record);
			}
		}
		found.sort((a, b) -> b.get("acceptTime").getAsString().compareTo(a.get("acceptTime").getAsString()));
		JsonArray detail = new JsonArray();
		for (JsonObject record : page(found, call.get("pageIndex"), call.get("rowsOfPage"))) {
			detail.add(record.deepCopy());
		}
		answer.addProperty("totalRecordCount", String.valueOf(found.size()));
		answer.add("detail", detail);
		JsonObject account = new JsonObject();
		account.addProperty("planname", "微钱包");
		account.addProperty("transactionsAccount", customer.get("transactionsAccount").getAsString());
		account.addProperty("account", customer.get("fundAccount").getAsString());
		JsonArray accounts = new JsonArray();
		accounts.add(account);
		answer.add("transactionsAccountDetail", accounts);
	}

	/**
	 * The fund's published yields, dated by the server's calendar: one a day from a year back up to
	 * and including today. The seed holds the values; each day takes the one at its place in the
	 * repeating series, so a day keeps its yield whenever it is asked for.
	 */
	static List<JsonObject> yields(FundServer server) {
		JsonArray series = server.state.getAsJsonArray("yields");
		LocalDate today = LocalDate.now(server.clock);
		List<JsonObject> dated = new ArrayList<JsonObject>();
		for (LocalDate day = today.minusDays(YIELD_DAYS); !day.isAfter(today); day = day.plusDays(1)) {
			JsonObject yield = series.get(Math.floorMod(day.toEpochDay(), series.size())).getAsJsonObject().deepCopy();
			yield.addProperty("date", day.format(DateTimeFormatter.BASIC_ISO_DATE));
			dated.add(yield);
		}
		return dated;
	}

	/** The newest published yield: today's. */
	static JsonObject latestYield(FundServer server) {
		List<JsonObject> dated = yields(server);
		return dated.get(dated.size() - 1);
	}

	/**
	 * The wallet balance at the end of a day: today's balance less the movements made after it.
	 */
	static BigDecimal balanceAt(JsonObject customer, String date) {
		BigDecimal balance = new BigDecimal(customer.get("balance").getAsString());
		for (JsonElement element : customer.getAsJsonArray("transactions")) {
			JsonObject record = element.getAsJsonObject();
			if (!"1".equals(record.get("recordState").getAsString())
					|| record.get("transactionsDate").getAsString().compareTo(date) <= 0) {
				continue;
			}
			BigDecimal amount = new BigDecimal(record.get("subamt").getAsString());
			String code = record.get("txCode").getAsString();
			if (WITHDRAW.equals(code)) {
				balance = balance.add(amount);
			} else if (DEPOSIT.equals(code) || SAVE_PLAN.equals(code)) {
				balance = balance.subtract(amount);
			}
		}
		return balance.max(BigDecimal.ZERO);
	}

	/**
	 * Settles the earnings of each published yield day not yet in the customer's earnings:
	 * balance at the end of that day times the income per 10,000 of that day.
	 */
	static JsonArray settleEarnings(FundServer server, JsonObject customer) {
		JsonArray earnings = customer.getAsJsonArray("earnings");
		List<String> settled = new ArrayList<String>();
		for (JsonElement element : earnings) {
			settled.add(element.getAsJsonObject().get("transactionDate").getAsString());
		}
		for (JsonObject yield : yields(server)) {
			String date = yield.get("date").getAsString();
			if (settled.contains(date)) {
				continue;
			}
			BigDecimal amount = balanceAt(customer, date).multiply(new BigDecimal(yield.get("per10k").getAsString()))
					.divide(new BigDecimal("10000"), 2, RoundingMode.HALF_UP);
			JsonObject day = new JsonObject();
			day.addProperty("transactionDate", date);
			day.addProperty("confirmAmount", amount.toPlainString());
			earnings.add(day);
		}
		return earnings;
	}

	/** The customer's daily earnings in the date range, newest first, one page. */
	static void earningsHistory(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonElement element : settleEarnings(call.server, customer)) {
			JsonObject day = element.getAsJsonObject();
			if (inRange(day.get("transactionDate").getAsString(), call.get("beginDate"), call.get("endDate"))) {
				found.add(day);
			}
		}
		found.sort((a, b) -> b.get("transactionDate").getAsString().compareTo(a.get("transactionDate").getAsString()));
		JsonArray detail = new JsonArray();
		for (JsonObject day : page(found, call.get("pageIndex"), call.get("rowsOfPage"))) {
			detail.add(day.deepCopy());
		}
		answer.addProperty("totalRowsCount", String.valueOf(found.size()));
		answer.add("detail", detail);
	}

	/**
	 * The fund's published series in the date range: netValue is the 7-day annualised yield (%),
	 * totalNetValue the income per 10,000 shares; order "1" is newest first.
	 */
	static void earningsGraph(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		call.customer();
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject yield : yields(call.server)) {
			String date = yield.get("date").getAsString();
			if (inRange(date, call.get("beginDate"), call.get("endDate"))) {
				JsonObject point = new JsonObject();
				point.addProperty("priceDate", date);
				point.addProperty("netValue", yield.get("yield7").getAsString());
				point.addProperty("totalNetValue", yield.get("per10k").getAsString());
				found.add(point);
			}
		}
		found.sort((a, b) -> a.get("priceDate").getAsString().compareTo(b.get("priceDate").getAsString()));
		if ("1".equals(call.get("order"))) {
			Collections.reverse(found);
		}
		JsonArray detail = new JsonArray();
		for (JsonObject point : page(found, call.get("pageIndex"), call.get("rowsOfPage"))) {
			detail.add(point);
		}
		answer.addProperty("totalRowsCount", String.valueOf(found.size()));
		answer.add("detail", detail);
	}
}
