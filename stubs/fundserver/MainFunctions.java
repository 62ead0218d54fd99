/*
 * Part of the fund server stand-in (see FundServer): the main screen's tabs: total assets, wallet
 * balance and yields, products, and the bank-card list (which the card functions reuse).
 */
package fundserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MainFunctions {
	public static final String USER_TOTAL_ASSETS = "401";
	public static final String PRODUCT_LIST = "402";
	public static final String BANK_CARD_LIST = "551";

	static void register(FundServer server) {
		server.register(USER_TOTAL_ASSETS, MainFunctions::userTotalAssets);
		server.register(PRODUCT_LIST, MainFunctions::productList);
		server.register(BANK_CARD_LIST, CardFunctions::bankList);
	}

	static BigDecimal money(JsonObject object, String name) {
		return object.has(name) ? new BigDecimal(object.get(name).getAsString()) : BigDecimal.ZERO;
	}

	static String text(BigDecimal amount) {
		return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/** The wallet itself: the open-ended product (incomeType 0) of the product list. */
	public static JsonObject walletProduct(FundServer server) {
		for (JsonElement element : server.state.getAsJsonArray("products")) {
			if ("0".equals(element.getAsJsonObject().get("incomeType").getAsString())) {
				return element.getAsJsonObject();
			}
		}
		throw new IllegalStateException("no wallet product");
	}

	/** Income of one day on the balance: balance / 10000 * income per 10000 shares. */
	public static BigDecimal dailyIncome(FundServer server, JsonObject customer) {
		BigDecimal per10k = new BigDecimal(walletProduct(server).get("thousandIncome").getAsString());
		return money(customer, "balance").multiply(per10k).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP);
	}

	/**
	 * Total = usable balance + frozen (withdrawals and plans on their way); bonus = the earnings
	 * recorded so far; yesterday's income from the balance and the wallet's income per 10000.
	 */
	static void userTotalAssets(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		BigDecimal balance = money(customer, "balance");
		BigDecimal frozen = money(customer, "frozen");
		BigDecimal bonus = BigDecimal.ZERO;
		for (JsonElement element : customer.getAsJsonArray("earnings")) {
			bonus = bonus.add(money(element.getAsJsonObject(), "confirmAmount"));
		}
		answer.addProperty("totalBalance", text(balance.add(frozen)));
		answer.addProperty("availBalance", text(balance));
		answer.addProperty("totalBonus", text(bonus));
		answer.addProperty("yesterdayIncome", text(dailyIncome(call.server, customer)));
	}

	/** The products with their yields; no login needed. */
	static void productList(FundServer.Call call, JsonObject answer) {
		answer.add("detail", call.server.state.getAsJsonArray("products").deepCopy());
	}
}
