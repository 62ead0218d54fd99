package com.bm.huaanfund.activity;

import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Sends functions on the logged-in session, as the app does, to make the customer's records. */
final class RecordsTestSupport {
	private RecordsTestSupport() {
	}

	/** Sends one function as the app does, on the logged-in session, and waits for its answer. */
	static void send(String handleTag, Map<String, String> params) throws Exception {
		final BaseBean[] answer = new BaseBean[1];
		ServerClient.post(handleTag, params, false, new BaseBean(), r -> answer[0] = r, e -> {
			throw new AssertionError(e);
		});
		TestServer.idleUntil(() -> answer[0] != null);
		if (!Constants.SUCCESS.equals(answer[0].code)) {
			throw new AssertionError(answer[0].msg);
		}
	}

	/** A deposit and then a withdrawal of the seeded customer, which make the records. */
	static void depositAndWithdraw(String deposit, String withdrawal) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("transactionsAccount", "T0001");
		params.put("amount", deposit);
		params.put("z_password", "147258");
		send(Constants.HandleTag.DEPOSIT, params);
		params.put("redemptionAmount", withdrawal);
		params.put("fastRedemptionFlag", "1");
		send(Constants.HandleTag.WITHDRAW, params);
	}

	/** yyyyMMdd of today plus days. */
	static String day(int days) {
		return new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + days * 86400000L));
	}
}
