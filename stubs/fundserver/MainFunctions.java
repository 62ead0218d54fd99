/*
 * Part of the fund server stand-in (see FundServer): the main screen's tabs: total assets, wallet
 * balance and yields, products, and the bank-card list (which the card functions reuse).
 */
package fundserver;

import com.bm.huaanfund.utils.Constants.HandleTag;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MainFunctions {
	static void register(FundServer server) {
		server.register(HandleTag.USER_TOTAL_ASSETS, MainFunctions::userTotalAssets);
		server.register(HandleTag.PRODUCT_LIST, MainFunctions::productList);
		server.register(HandleTag.BANK_CARD_LIST, CardFunctions::bankList);
	}

	static BigDecimal money(JsonObject object, String name) {
		return object.has(name) ? new BigDecimal(object.get(name).getAsString()) : BigDecimal.ZERO;
	}

	static String text(BigDecimal amount) {
		return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * Total = usable balance + frozen (withdrawals and plans on their way); bonus = the earnings
	 * settled so far (settled first); yesterday's income = the earning of the latest settled day.
	 */
	static void userTotalAssets(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		BigDecimal balance = money(customer, "balance");
		BigDecimal frozen = money(customer, "frozen");
		BigDecimal bonus = BigDecimal.ZERO;
		JsonObject latest = null;
		for (JsonElement element : RecordFunctions.settleEarnings(call.server, customer)) {
			JsonObject day = element.getAsJsonObject();
			bonus = bonus.add(money(day, "confirmAmount"));
			if (latest == null || day.get("transactionDate").getAsString().compareTo(latest.get("transactionDate").getAsString()) > 0) {
				latest = day;
			}
		}
		answer.addProperty("totalBalance", text(balance.add(frozen)));
		answer.addProperty("availBalance", text(balance));
		answer.addProperty("totalBonus", text(bonus));
		answer.addProperty("yesterdayIncome", text(latest == null ? BigDecimal.ZERO : money(latest, "confirmAmount")));
	}

	/** The products with their yields; no login needed. The wallet (incomeType 0) has the latest published yield. */
	static void productList(FundServer.Call call, JsonObject answer) {
		JsonArray products = call.server.state.getAsJsonArray("products").deepCopy();
		JsonObject latest = RecordFunctions.latestYield(call.server);
		for (JsonElement element : products) {
			JsonObject product = element.getAsJsonObject();
			if ("0".equals(product.get("incomeType").getAsString())) {
				product.addProperty("incomeValue", latest.get("yield7").getAsString());
				product.addProperty("thousandIncome", latest.get("per10k").getAsString());
			}
		}
		answer.add("detail", products);
	}
}
