/*
 * Part of the fund server stand-in (see FundServer): set the gesture and log in with it.
 */
package fundserver;

import com.bm.huaanfund.utils.Constants.HandleTag;
import com.google.gson.JsonObject;

public class GestureFunctions {
	static void register(FundServer server) {
		server.register(HandleTag.GESTURE_SETTING, GestureFunctions::setGesture);
		server.register(HandleTag.GESTURE_LOGIN, GestureFunctions::gestureLogin);
	}

	/** The logged-in customer sets the gesture (param password), confirmed with the login password (z_password). */
	static void setGesture(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = call.customer();
		if (call.password == null || !customer.get("loginPassword").getAsString().equals(call.password)) {
			throw new FundServer.Refused(FundServer.FAILURE, "登录密码错误");
		}
		String gesture = call.get("password");
		if (gesture.length() < 4) {
			throw new FundServer.Refused(FundServer.FAILURE, "手势密码至少连接4个点");
		}
		customer.addProperty("gesture", gesture);
	}

	/** Log in with ID type, ID number and the gesture (z_password): the same answer as the password login. */
	static void gestureLogin(FundServer.Call call, JsonObject answer) throws FundServer.Refused {
		JsonObject customer = LoginFunctions.findCustomer(call.server, call.get("loginAccountType"), call.get("loginAccount"));
		if (customer == null || customer.get("gesture").getAsString().isEmpty()) {
			throw new FundServer.Refused(FundServer.FAILURE, "未设置手势密码，请使用密码登录");
		}
		if (call.password == null || !customer.get("gesture").getAsString().equals(call.password)) {
			throw new FundServer.Refused(FundServer.FAILURE, "手势密码错误");
		}
		call.session.customer = customer;
		LoginFunctions.fillLogin(customer, call.get("loginType"), answer);
	}
}
