/*
 * Drives the two-step password change for both the trade password and the login password.
 * SetPwdActivity takes the old password, then SetPwdNextActivity takes the new one twice.
 * AccountFlowTest's helpers type digits, move to the next screen and read dialog messages. setUp
 * logs in on the server and sets the static LoginBean.loginAccount, which tearDown clears.
 * Outcomes are checked in the customer JSON on the server and by logging in again.
 */
package com.bm.huaanfund.activity;

import static com.bm.huaanfund.activity.AccountFlowTest.dialogMessage;
import static com.bm.huaanfund.activity.AccountFlowTest.login;
import static com.bm.huaanfund.activity.AccountFlowTest.next;
import static com.bm.huaanfund.activity.AccountFlowTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.ShareDatas;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fundserver.FundServer;

/** Changing the trade password and the login password of the logged-in customer. */
@RunWith(RobolectricTestRunner.class)
public class SetPwdTest {
	private static final String ID = "110101199001011234";
	private FundServer server;

	@Before
	public void logIn() throws Exception {
		server = TestServer.start();
		assertEquals(Constants.SUCCESS, login(ID, "123456").code);
		LoginBean.loginAccount = ID;
	}

	@After
	public void stopServer() {
		server.stop();
		LoginBean.loginAccount = null;
	}

	/** SetPwdActivity with the old password, then SetPwdNextActivity with the new one twice. */
	private Activity change(byte which, String old, String first, String again) throws Exception {
		// byteFlag chooses which password the same two screens change: ShareDatas.MODIFY_CARD_PWD
		// or ShareDatas.MODIFY_LOGIN_PWD.
		Intent intent = new Intent(App.getInstance(), SetPwdActivity.class).putExtra("byteFlag", which);
		Activity oldScreen = Robolectric.buildActivity(SetPwdActivity.class, intent).setup().get();
		type(oldScreen, old);
		Intent nextIntent = next(oldScreen);
		// The old password reaches the second screen as the ack extra; this assertion pins that
		// handoff.
		assertEquals(old, nextIntent.getStringExtra("ack"));
		Activity newScreen = Robolectric.buildActivity(SetPwdNextActivity.class, nextIntent).setup().get();
		type(newScreen, first);
		type(newScreen, again);
		return newScreen;
	}

	private JsonObject customer() {
		return server.state.getAsJsonArray("customers").get(0).getAsJsonObject();
	}

	@Test
	public void changeTradePasswordAndTheOldOneIsRefused() throws Exception {
		Activity screen = change(ShareDatas.MODIFY_CARD_PWD, "147258", "258369", "258369");
		assertEquals("密码修改成功", dialogMessage());
		assertEquals("258369", customer().get("tradePassword").getAsString());
		ShadowDialog.getLatestDialog().findViewById(R.id.tk_dialog_sure).performClick();
		assertTrue(screen.isFinishing());

		change(ShareDatas.MODIFY_CARD_PWD, "147258", "963852", "963852");
		assertEquals("原交易密码错误", dialogMessage());
		assertEquals("258369", customer().get("tradePassword").getAsString());
		// The title shows that the trade flag opened the trade-password screen.
		assertEquals("修改交易密码", ((TextView) screen.findViewById(R.id.tv_top_title)).getText().toString());
	}

	@Test
	public void changeLoginPasswordThenOnlyTheNewOneLogsIn() throws Exception {
		// The two new entries differ only in the last digit, 654321 against 654320, so the
		// mismatch error shows. Typing the matching pair then succeeds, and afterwards only the
		// new password logs in.
		Activity screen = change(ShareDatas.MODIFY_LOGIN_PWD, "123456", "654321", "654320");
		assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_info_error).getVisibility());
		assertEquals("两次输入的密码不一致，请重新输入",
				((TextView) screen.findViewById(R.id.info_error_txt)).getText().toString());
		// The same screen accepts a fresh pair after the mismatch without being rebuilt.
		type(screen, "654321");
		type(screen, "654321");
		assertEquals("密码修改成功", dialogMessage());
		assertNotEquals(Constants.SUCCESS, login(ID, "123456").code);
		assertEquals(Constants.SUCCESS, login(ID, "654321").code);
	}
}
