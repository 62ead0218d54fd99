/*
 * Part of the fund server stand-in (see FundServer): the session and version function, and the
 * ID types.
 */
package fundserver;

import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.Constants.HandleTag;
import com.google.gson.JsonObject;

public class LaunchFunctions {
	static void register(FundServer server) {
		server.register(HandleTag.SESSION, LaunchFunctions::session);
		server.register(HandleTag.ID_TYPE, (call, answer) -> answer.add("detail", call.server.state.get("idTypes").deepCopy()));
	}

	/** A new session, with the version check: maintenance, a newer version, a forced update. */
	static void session(FundServer.Call call, JsonObject answer) {
		FundServer server = call.server;
		JsonObject version = server.state.getAsJsonObject("version");
		FundServer.Session session = server.newSession();
		answer.addProperty("sessionKey", session.sessionKey);
		answer.addProperty("signKey", session.signKey);
		answer.addProperty("dynamicKey", session.dynamicKey);
		String newest = version.get("newClientVersion").getAsString();
		String client = call.get("clientVersion");
		answer.addProperty("newClientVersion", newest);
		String runFlag = "0";
		if (version.get("maintenance").getAsBoolean()) {
			runFlag = Constants.RUN_MAINTENANCE;
			answer.addProperty("msg", version.get("maintenanceMessage").getAsString());
		} else if (compare(client, newest) < 0) {
			answer.addProperty("updateUrl", server.baseUrl() + FundServer.DOWNLOAD_PATH + version.get("fileName").getAsString());
			answer.addProperty("msg", version.get("updateMessage").getAsString());
			if (compare(client, version.get("minClientVersion").getAsString()) < 0) {
				runFlag = Constants.RUN_FORCE_UPDATE;
			}
		}
		answer.addProperty("runFlag", runFlag);
	}

	/** Compares dotted version numbers, 1.2 < 1.10. */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
			int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}
}
