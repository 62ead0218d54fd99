/*
 * Part of the fund server stand-in (see FundServer): log in with ID type, ID number and login
 * password, and the logged-in customer's info.
 */
package fundserver;

import com.bm.huaanfund.utils.Constants.HandleTag;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LoginFunctions {
	static void register(FundServer server) {
		server.register(HandleTag.LOGIN, LoginFunctions::login);
		server.register(HandleTag.USER_INFO, LoginFunctions::userInfo);
	}

	/** The customer with this ID type and number, or null. */
	public static JsonObject findCustomer(FundServer server, String idType, String idNo) {
		for (JsonElement element : server.state.getAsJsonArray("customers")) {
			JsonObject customer = element.getAsJsonObject();
			if (customer.get("idType").getAsString().equals(idType) && customer.get("idNo").getAsString().equals(idNo)) {
				return customer;
			}
		}
		return null;
	}

	static void login(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = findCustomer(call.server, call.get("loginAccountType"), call.get("loginAccount"));
		if (customer == null || call.password == null
				|| !customer.get("loginPassword").getAsString().equals(call.password)) {
			throw new FundServer.Refused(FundServer.FAILURE, "证件号码或登录密码错误");
		}
		call.session.customer = customer;
		fillLogin(customer, call.get("loginType"), answer);
	}

	/** The LoginBean fields of a customer who has just logged in. */
	public static void fillLogin(JsonObject customer, String loginType, JsonObject answer) {
		answer.addProperty("customerType", "0");
		answer.addProperty("allowTransactions", "1");
		answer.addProperty("riskLevel", customer.get("riskLevel").getAsString());
		answer.addProperty("riskLevelDesc", customer.get("riskLevelDesc").getAsString());
		answer.addProperty("riskLevelFundConfig", "0");
		answer.addProperty("loginType", loginType);
		answer.addProperty("customerNo", customer.get("customerNo").getAsString());
		answer.addProperty("customerName", customer.get("name").getAsString());
		answer.addProperty("loginFinishFlag", "0");
		JsonObject account = new JsonObject();
		account.addProperty("tacode", "1");
		account.addProperty("fundAccount", customer.get("fundAccount").getAsString());
		JsonArray detail = new JsonArray();
		detail.add(account);
		answer.add("detail", detail);
	}

	static void userInfo(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		JsonObject info = new JsonObject();
		info.addProperty("customerNo", customer.get("customerNo").getAsString());
		info.addProperty("name", customer.get("name").getAsString());
		info.addProperty("idType", customer.get("idType").getAsString());
		info.addProperty("idNo", customer.get("idNo").getAsString());
		info.addProperty("mobileTelephone", customer.get("mobile").getAsString());
		info.addProperty("email", customer.get("email").getAsString());
		info.addProperty("address", customer.get("address").getAsString());
		info.addProperty("vocationCode", customer.has("vocationCode") ? customer.get("vocationCode").getAsString() : "");
		info.addProperty("fundAccountCard", customer.get("fundAccount").getAsString());
		info.addProperty("transactionAccount", customer.get("transactionsAccount").getAsString());
		info.addProperty("customerState", "0");
		JsonArray detail = new JsonArray();
		detail.add(info);
		answer.add("detail", detail);
	}
}
