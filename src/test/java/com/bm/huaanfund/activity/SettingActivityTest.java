/*
 * Drives the settings screens, and the screens reached from them, against a local fund server,
 * checking both what the views show and what the server state holds afterwards. Each test starts a
 * server and logs in during setUp, and stops the server in tearDown. Screens are built with
 * Robolectric and polled with TestServer.idleUntil until server answers have been applied. The
 * keypad, dialog, text and customer helpers come from StorageActivityTest. Started activities are
 * caught from the shadow and rebuilt by hand from their intents to follow a flow onward.
 */
package com.bm.huaanfund.activity;

import static com.bm.huaanfund.activity.StorageActivityTest.customer;
import static com.bm.huaanfund.activity.StorageActivityTest.dialogWith;
import static com.bm.huaanfund.activity.StorageActivityTest.logIn;
import static com.bm.huaanfund.activity.StorageActivityTest.text;
import static com.bm.huaanfund.activity.StorageActivityTest.typePassword;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.TestServer;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.UserListBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.HashMap;

import fundserver.AccountFunctions;
import fundserver.FundServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	/**
	 * Server for the current test; tests read and edit its state JSON directly.
	 */
	private FundServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
		logIn();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Polls until the activity starts another one and returns that intent. The one-element array
	 * lets the lambda hand out the value it fetched, since a lambda cannot assign a local
	 * variable.
	 */
	private static Intent next(Activity a) throws Exception {
		Intent[] next = new Intent[1];
		TestServer.idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		return next[0];
	}

	/**
	 * Opens the settings screen and waits until both the phone number and the version line are
	 * filled in, the sign that its server answers have been applied.
	 */
	private SettingActivity setting() throws Exception {
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		TestServer.idleUntil(() -> text(a, R.id.setting_phone_number).length() > 0
				&& text(a, R.id.tv_wei_wallet_versions).length() > 0);
		return a;
	}

		@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aPhotoFromTheCameraBecomesTheRoundAvatarOfTheOtherScreens() throws Exception {
		// An implicit intent only resolves to activities whose filter carries the default
		// category, so the fake camera is registered with both the capture action and that
		// category.
		IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
		capture.addCategory(Intent.CATEGORY_DEFAULT);
		ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
		shadowOf(App.getInstance().getPackageManager()).addActivityIfNotPresent(camera);
		shadowOf(App.getInstance().getPackageManager()).addIntentFilterForActivity(camera, capture);
		SettingActivity a = setting();
		a.findViewById(R.id.layout_setting_head_portrait).performClick();
		shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.camera).performClick();
		// The recorded capture intent is kept because the result has to be sent back against it.
		Intent take = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.getAction());
		// A 40×40 bitmap filled red comes back under the "data" extra, where a capture without an
		// output location puts its thumbnail; the red makes the later pixel check easy to tell
		// apart.
		Bitmap taken = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		taken.eraseColor(Color.RED);
		Intent photo = new Intent().putExtra("data", taken);
		shadowOf(a).receiveResult(take, Activity.RESULT_OK, photo);
		// The screen writes the photo to a file and stores its path under HEAD_PORTRAIT; a
		// non-empty file shows the bitmap was written.
		String path = new SharedPreferencesUtil(a).getStringByKey(Constants.HEAD_PORTRAIT);
		assertTrue(new File(path).length() > 0);
		assertNotNull(((ImageView) a.findViewById(R.id.iv_head_portrait)).getDrawable());
		// Settings opened again and the 我 tab read the saved photo back, at half its size.
		assertIsThePhoto(((ImageView) setting().findViewById(R.id.iv_head_portrait)).getDrawable());
		// The 我 tab is opened from a fresh main screen to check that the same saved file feeds its
		// avatar.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.ll_menu_wo).performClick();
		// Polls until the tab's avatar view exists and holds a bitmap 20 pixels wide (the 40-pixel
		// photo halved) before checking it.
		TestServer.idleUntil(() -> main.findViewById(R.id.iv_me) != null
				&& ((ImageView) main.findViewById(R.id.iv_me)).getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) ((ImageView) main.findViewById(R.id.iv_me)).getDrawable()).getBitmap().getWidth() == 20);
		assertIsThePhoto(((ImageView) main.findViewById(R.id.iv_me)).getDrawable());
	}

	/**
	 * Accepts only a 20-pixel-wide bitmap whose centre pixel is strongly red. The centre is
	 * sampled because a round crop leaves the corners outside the circle, and the loose thresholds
	 * allow for colour changes from scaling.
	 */
	private static void assertIsThePhoto(Drawable shown) {
		Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
		assertEquals(20, bitmap.getWidth());
		int pixel = bitmap.getPixel(10, 10);
		assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 50 && Color.blue(pixel) < 50);
	}

		@Test
	public void theGestureSwitchGoesOffOnlyWithTheLoginPassword() throws Exception {
		SharedPreferencesUtil sp = new SharedPreferencesUtil(App.getInstance());
		// Seeds a gesture password so the switch starts on.
		sp.saveString(Constants.GESTURE_PASSWORD, "1");
		SettingActivity a = setting();
		a.findViewById(R.id.btn_gesture_password).performClick();
		// 654321 is not the login password (logIn uses 123456), so turning the switch off must be
		// refused.
		typePassword("654321");
		// Waits for the keypad popup to close and a dialog to appear, then checks that the stored
		// gesture value is untouched.
		TestServer.idleUntil(() -> BaseActivity.mHPopupWindow == null && ShadowDialog.getLatestDialog() != null);
		assertEquals("1", sp.getStringByKey(Constants.GESTURE_PASSWORD));
		a.findViewById(R.id.btn_gesture_password).performClick();
		// The login password clears the stored gesture value to an empty string.
		typePassword("123456");
		TestServer.idleUntil(() -> sp.getStringByKey(Constants.GESTURE_PASSWORD).isEmpty());
		assertEquals("", sp.getStringByKey(Constants.GESTURE_PASSWORD));
		// With the switch off, tapping it leads to gesture setup instead of asking for a password.
		a.findViewById(R.id.btn_gesture_password).performClick();
		assertEquals(GestureSettingActivity.class.getName(), next(a).getComponent().getClassName());
	}

	@Test
	public void logOutForgetsTheSessionAndShowsTheLoggedOutHome() throws Exception {
		SettingActivity a = setting();
		// The seeded mobile 13800138000 is shown masked, keeping its first three and last four
		// digits.
		assertEquals("138****8000", text(a, R.id.setting_phone_number));
		a.findViewById(R.id.btn_exit).performClick();
		// Confirming the logout dialog must send the app to the main screen and clear the static
		// login account.
		dialogWith("确定退出当前账户？").findViewById(R.id.tk_dialog_sure).performClick();
		Intent home = next(a);
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertNull(LoginBean.loginAccount);
		BaseBean[] answer = new BaseBean[1];
		// A fresh user-info request after logout gets the not-logged-in message, showing the
		// server session ended as well as the local one.
		ServerClient.post(Constants.HandleTag.USER_INFO, new HashMap<String, String>(), false, new UserListBean(),
				r -> answer[0] = r, null);
		TestServer.idleUntil(() -> answer[0] != null);
		assertEquals("请先登录", answer[0].msg);
		// The main screen is built from the intent that logout started, to check it comes up
		// logged out with its login button.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
		TestServer.idleUntil(() -> main.findViewById(R.id.login_btn) != null);
		assertTrue(main.findViewById(R.id.login_btn).isShown());
	}

	@Test
	public void profileIsSavedWithTheTradePasswordOnlyWhenValid() throws Exception {
		// The profile screen loads the seeded name and job from the server before anything is
		// edited.
		PersionalInfoActivity a = Robolectric.buildActivity(PersionalInfoActivity.class).setup().get();
		TestServer.idleUntil(() -> text(a, R.id.tv_job).length() > 0);
		assertEquals("张三", text(a, R.id.tv_name));
		assertEquals("企业职员", text(a, R.id.tv_job));
		((EditText) a.findViewById(R.id.et_adress)).setText("上海市浦东新区");
		((EditText) a.findViewById(R.id.et_email)).setText("zhangsan#example");
		a.findViewById(R.id.btn_save_persionalinfo).performClick();
		dialogWith("请输入正确的电子邮箱").findViewById(R.id.tk_dialog_sure).performClick();
		((EditText) a.findViewById(R.id.et_email)).setText("zs@example.cn");
		a.findViewById(R.id.layout_job).performClick();
		((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.picker)).setValue(2);
		ShadowDialog.getLatestDialog().findViewById(R.id.pw_sure).performClick();
		assertEquals("教师", text(a, R.id.tv_job));
		a.findViewById(R.id.btn_save_persionalinfo).performClick();
		// 111111 is not the trade password (147258 is), so the save fails and the server still
		// holds the old address.
		typePassword("111111");
		dialogWith("交易密码错误").findViewById(R.id.tk_dialog_sure).performClick();
		assertEquals("北京市东城区", customer(server).get("address").getAsString());
		a.findViewById(R.id.btn_save_persionalinfo).performClick();
		typePassword("147258");
		// The screen finishing is the sign the save succeeded; the server then holds the new
		// address, email and job code.
		TestServer.idleUntil(() -> a.isFinishing());
		assertEquals("上海市浦东新区", customer(server).get("address").getAsString());
		assertEquals("zs@example.cn", customer(server).get("email").getAsString());
		assertEquals("03", customer(server).get("vocationCode").getAsString());
		// Reopening the screen reads the saved values back from the server.
		PersionalInfoActivity again = Robolectric.buildActivity(PersionalInfoActivity.class).setup().get();
		TestServer.idleUntil(() -> text(again, R.id.tv_job).length() > 0);
		assertEquals("上海市浦东新区", text(again, R.id.et_adress));
		assertEquals("教师", text(again, R.id.tv_job));
	}

	@Test
	public void phoneChangesOnlyWithTheCodeSentToTheNewNumber() throws Exception {
		// The new number is entered here, and the check screen is built from the intent this
		// screen starts.
		ChangePhoneNumberActivity a = Robolectric.buildActivity(ChangePhoneNumberActivity.class).setup().get();
		((EditText) a.findViewById(R.id.edit_text)).setText("13900139000");
		a.findViewById(R.id.btn_next).performClick();
		PhoneCheckActivity check = Robolectric.buildActivity(PhoneCheckActivity.class, next(a)).setup().get();
		assertEquals("139****9000", text(check, R.id.txt_phone));
		// Reads the code the server sent to the new number, so the test can type a wrong one first
		// and then the right one.
		String code = AccountFunctions.smsCode(server, "13900139000");
				((EditText) check.findViewById(R.id.edit_check)).setText(code.equals("000000") ? "111111" : "000000");
		check.findViewById(R.id.btn_next).performClick();
		StorageActivityTest.typePassword("147258");
		dialogWith("验证码错误，请重新输入").findViewById(R.id.tk_dialog_sure).performClick();
		// A wrong code leaves the mobile as it was, even though the trade password was right.
		assertEquals("13800138000", customer(server).get("mobile").getAsString());
				((EditText) check.findViewById(R.id.edit_check)).setText(code);
		check.findViewById(R.id.btn_next).performClick();
		StorageActivityTest.typePassword("147258");
		TestServer.idleUntil(() -> check.isFinishing());
		assertEquals("13900139000", customer(server).get("mobile").getAsString());
		// The settings screen then shows the new number masked.
		assertEquals("139****9000", text(setting(), R.id.setting_phone_number));
	}

	@Test
	public void answeredQuestionsGiveTheLevelTheServerScoredAndCanBeRetaken() throws Exception {
		// The assessment screen first shows the level already saved for the customer.
		RiskAssessmentActivity a = Robolectric.buildActivity(RiskAssessmentActivity.class).setup().get();
		TestServer.idleUntil(() -> a.findViewById(R.id.btn_steady).isShown());
		assertEquals("我的风险等级：稳健型", text(a, R.id.btn_steady));
		a.findViewById(R.id.btn_assess).performClick();
		TestServer.idleUntil(() -> a.findViewById(R.id.question) != null);
		// The counter "1/4" means four questions in all.
		assertTrue(text(a, R.id.question).startsWith("1/4"));
		a.findViewById(R.id.rl_one).performClick();
		// btn_last returns to question 1, whose ticked answer is still marked.
		a.findViewById(R.id.btn_last).performClick();
		assertTrue(a.findViewById(R.id.iv_answer_one).isShown());
		// Re-answers question 1 and answers questions 2 to 4. After the last answer the result
		// screen is started, the server has stored risk level "4", and the score it shows is 15.
		for (int id : new int[] {R.id.rl_four, R.id.rl_four, R.id.rl_three, R.id.rl_four}) {
			a.findViewById(id).performClick();
		}
		Intent result = next(a);
		assertEquals("4", customer(server).get("riskLevel").getAsString());
		// The result screen, built from the intent that submitting started, shows the level name
		// and the score.
		RiskAssessResultActivity r = Robolectric.buildActivity(RiskAssessResultActivity.class, result).setup().get();
		assertEquals("进取型", text(r, R.id.tv_type));
		assertEquals("评测得分：15", text(r, R.id.tv_info_one));
		// Retaking leads back to the assessment screen.
		r.findViewById(R.id.risk_again).performClick();
		assertEquals(RiskAssessmentActivity.class.getName(), next(r).getComponent().getClassName());
	}

	@Test
	public void versionPageShowsTheInstalledAndNewestVersionsAndDownloadsTheUpdate() throws Exception {
		// Raising the server's newest version to 1.1 before settings opens leaves the installed
		// 1.0 behind.
		server.state.getAsJsonObject("version").addProperty("newClientVersion", "1.1");
		assertEquals("V1.0（最新V1.1）", text(setting(), R.id.tv_wei_wallet_versions));
		WeiQianBaoVersionActivity v = Robolectric.buildActivity(WeiQianBaoVersionActivity.class).setup().get();
		assertEquals("当前版本 V1.0", text(v, R.id.tv_version_info));
		assertEquals("最新版本 V1.1", text(v, R.id.version_number));
		v.findViewById(R.id.rl_update).performClick();
		// Accepting the update dialog starts a VIEW intent for the download.
		dialogWith("发现新版本 V1.1，是否更新？").findViewById(R.id.tk_dialog_sure).performClick();
		assertEquals(Intent.ACTION_VIEW, next(v).getAction());
	}
}
