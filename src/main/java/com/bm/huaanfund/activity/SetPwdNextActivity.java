/*
 * Collects a new login or trade password twice through six one-digit boxes, then sends it to the
 * server together with the old password passed in from SetPwdActivity. Text watchers move focus
 * between the boxes. On the sixth digit, or on the confirm button, they call callInputFinished,
 * which keeps the first entry in pw, clears the boxes through handler, and compares the second
 * entry with it before calling modifyPwd. Server replies go to the separate listener classes in
 * this package, which reach back through the static accessors and call* wrappers to show the
 * inline error banner or a result dialog. index decides both the wording on screen and which
 * endpoint modifyPwd posts to.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.AccountBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginOutBean;
import com.bm.huaanfund.bean.MsMBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CustomLightTextView;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.util.HashMap;
import java.util.Map;

/**
 * HandlerLeak is suppressed for the two anonymous Handler subclasses below, each of which holds a
 * reference to this activity.
 */
@SuppressLint("HandlerLeak")
@TargetApi(9)
public class SetPwdNextActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * rdialog is built once in init and shown by showRunningActivityDialog; mdialog stays null
	 * until showDialog first runs and is rebuilt on each call.
	 */
	@SuppressWarnings("unused")
	private MDialog rdialog, mdialog;
	private TextView tv_top_title, info_error_txt;
	private ImageView iv_back_operate;
	private RelativeLayout rl_info_error;
	private SharedPreferencesUtil sp;
	/**
	 * Set to MODIFY_PWD or SEND_CHECK_SMS at the start of each request, before the session-key
	 * branch, so it names the request last started even when only a session key was fetched.
	 */
	private int requestId;
	/**
	 * Supplies bankno and validToken to sendCheckAccount.
	 */
	MsMBean msMBean = new MsMBean();
	/**
	 * Which password is changed, compared with ShareDatas.MODIFY_LOGIN_PWD; it is a byte because
	 * init reads it with getByteExtra.
	 */
	private byte index = 0;
	/**
	 * Starts as the launching intent in init and is replaced through storeIntent when the result
	 * dialog sends the user back to SetPwdActivity.
	 */
	private Intent intent = null;
	/**
	 * Empty while the first entry is awaited, then holds the six digits of that entry; it is reset
	 * to empty after a mismatch.
	 */
	private String pw = "";
	/**
	 * The old password from the "ack" extra, or empty when the extra is absent; modifyPwd sends it
	 * as both z_password and the old password.
	 */
	private String tag = "";
	private CustomLightTextView setpwd_txt;
	private Typeface typeFace;
	/**
	 * Positions 0 to 5 of getEditTextFromIndex, in this order.
	 */
	private EditText one, two, three, four, five, six;
	AccountBean accountBean = new AccountBean();
	/**
	 * Passed to the password-change post as the type its reply is parsed into, and reused on every
	 * call.
	 */
	LoginOutBean loginOutBean = new LoginOutBean();

	static {
		ELibrary.getLibrary().i1("OTA5");
	}

	/**
	 * These static accessors and the call* wrappers let the listener classes in this package read
	 * private state and call private methods of a given activity.
	 */
	static RelativeLayout infoErrorLayoutOf(SetPwdNextActivity activity) {
		return activity.rl_info_error;
	}

	static SharedPreferencesUtil preferencesOf(SetPwdNextActivity activity) {
		return activity.sp;
	}

	/**
	 * Replaces the stored intent. intentOf returns whatever was last set here.
	 */
	static void storeIntent(SetPwdNextActivity activity, Intent intent) {
		activity.intent = intent;
	}

	static Intent intentOf(SetPwdNextActivity activity) {
		return activity.intent;
	}

	static String pwOf(SetPwdNextActivity activity) {
		return activity.pw;
	}

	static String tagOf(SetPwdNextActivity activity) {
		return activity.tag;
	}

	static int requestIdOf(SetPwdNextActivity activity) {
		return activity.requestId;
	}

	static MDialog mdialogOf(SetPwdNextActivity activity) {
		return activity.mdialog;
	}

	static MDialog rdialogOf(SetPwdNextActivity activity) {
		return activity.rdialog;
	}

	/** The requests of this screen (requestId), and handler's message that clears the boxes. */
	static final int MODIFY_PWD = 1;
	/**
	 * MODIFY_PWD and SEND_CHECK_SMS are also the flag handed to the error and session-key
	 * listeners, so callRequest can tell which request to repeat.
	 */
	static final int SEND_CHECK_SMS = 2;
	private static final int CLEAR = 0;

	/** The name of the password this screen changes. */
	private String passwordName() {
		// Any index that differs from MODIFY_LOGIN_PWD, the byteFlag default included, gets the
		// trade password name.
		return index == ShareDatas.MODIFY_LOGIN_PWD ? "登录密码" : "交易密码";
	}

	/**
	 * An entry of six digits is complete: the first is kept in pw, the second must equal it, then
	 * the password is changed on the server.
	 */
	static void callInputFinished(SetPwdNextActivity a) {
		// scanEditTextHasNull returns true only when all six boxes hold text; when one is empty it
		// has already shown the prompt and focused that box, so this method just returns.
		if (!a.scanEditTextHasNull()) {
			return;
		}
		// Trace: with pw empty, an entry of 123456 is joined into pw, the prompt asks for it again
		// and the boxes are cleared. A second 123456 equals pw and calls modifyPwd; 123457 shows
		// the mismatch banner and starts over from the first entry.
		if (a.pw.length() == 0) {
			for (int i = 0; i < 6; i++) {
				a.pw = a.pw + a.getEditTextFromIndex(i).getText().toString().trim();
			}
			a.setpwd_txt.setText("请再次输入新" + a.passwordName());
			// The clearing is queued on handler instead of done here, so it runs after the current
			// afterTextChanged call has returned.
			a.handler.sendEmptyMessage(CLEAR);
		} else if (!a.judgePassWord()) {
			a.showAnimation("两次输入的密码不一致，请重新输入");
			// Emptying pw makes the next complete entry count as a fresh first entry.
			a.pw = "";
			a.setpwd_txt.setText("请输入新" + a.passwordName());
			a.handler.sendEmptyMessage(CLEAR);
		} else {
			a.modifyPwd();
		}
	}

	/** Repeats the request picked by flag on the session just fetched. */
	static void callRequest(SetPwdNextActivity a, int flag) {
		// Any flag other than SEND_CHECK_SMS, not only MODIFY_PWD, repeats the password change
		// with the current tag and pw.
		if (flag == SEND_CHECK_SMS) {
			a.sendCheckAccount();
		} else {
			a.modifyPwd();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setpwd);
		// findViews must run before init and addListeners, which write to and attach to the view
		// fields it fills.
		findViews();
		init();
		addListeners();
	}

	@Override
	public void findViews() {
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		info_error_txt = (TextView) findViewById(R.id.info_error_txt);
		iv_back_operate = (ImageView) findViewById(R.id.iv_back_operate);
		rl_info_error = (RelativeLayout) findViewById(R.id.rl_info_error);
		setpwd_txt = (CustomLightTextView) findViewById(R.id.setpwd_txt);
		one = (EditText) findViewById(R.id.ps_one);
		two = (EditText) findViewById(R.id.ps_two);
		three = (EditText) findViewById(R.id.ps_three);
		four = (EditText) findViewById(R.id.ps_four);
		five = (EditText) findViewById(R.id.ps_five);
		six = (EditText) findViewById(R.id.ps_six);
		// This runs last because setTypeface needs all six boxes found above.
		setTypeface();
	}

	/**
	 * byteFlag: which password (ShareDatas.MODIFY_LOGIN_PWD or the trade password); "ack": the old
	 * password entered on SetPwdActivity, kept in tag.
	 */
	@Override
	public void init() {
		intent = getIntent();
		// Without a byteFlag extra, index falls back to ShareDatas.MODIFY_CARD_PWD.
		index = intent.getByteExtra("byteFlag", ShareDatas.MODIFY_CARD_PWD);
		tag = intent.getStringExtra("ack") == null ? "" : intent.getStringExtra("ack");
		sp = new SharedPreferencesUtil(this);
		// The dialog is given mHandler, which calls rdialog.trun on a ShareDatas.COMFIRMTIME
		// message.
		rdialog = new MDialog(this, mHandler);
		tv_top_title.setText("修改" + passwordName());
		setpwd_txt.setText("请输入新" + passwordName());
	}

	@Override
	public void addListeners() {
		// Watcher numbers are 1-based: watcher n treats box n-2 as the previous box and box n as
		// the next one (0-based). Watcher 1 on the first box has no previous box (-1), and watcher
		// 6 on the last box has no next box (6), so it completes the entry.
		one.addTextChangedListener(new TextChangeWatcher(1));
		two.addTextChangedListener(new TextChangeWatcher(2));
		three.addTextChangedListener(new TextChangeWatcher(3));
		four.addTextChangedListener(new TextChangeWatcher(4));
		five.addTextChangedListener(new TextChangeWatcher(5));
		six.addTextChangedListener(new TextChangeWatcher(6));
		// Only boxes two to six get the key listener, and it returns false, so each key is still
		// handled by the box itself.
		two.setOnKeyListener(keyListener);
		three.setOnKeyListener(keyListener);
		four.setOnKeyListener(keyListener);
		five.setOnKeyListener(keyListener);
		six.setOnKeyListener(keyListener);
		// Tapping boxes two to six recolors the tapped box through setFlag(true, …); the first box
		// has no click listener.
		two.setOnClickListener(this);
		three.setOnClickListener(this);
		four.setOnClickListener(this);
		five.setOnClickListener(this);
		six.setOnClickListener(this);
		findViewById(R.id.btn).setOnClickListener(new SetPwdNextConfirmClickListener(this));
		rl_info_error.setOnClickListener(new SetPwdNextHideErrorClickListener(this));
		iv_back_operate.setOnClickListener(new SetPwdNextBackClickListener(this));
		one.requestFocus();
	}

	static void callSetFlag(SetPwdNextActivity activity, boolean isNull,
			int index) {
		activity.setFlag(isNull, index);
	}

	/**
	 * isNull true paints #116CC0 and false paints #9F9F9F; an index outside 0 to 5 does nothing,
	 * since the lookup returns null.
	 */
	private void setFlag(boolean isNull, int index) {
		EditText edit = getEditTextFromIndex(index);
		if (edit != null) {
			edit.setBackgroundColor(Color.parseColor(isNull ? "#116CC0" : "#9F9F9F"));
		}
	}

	static EditText callGetEditTextFromIndex(SetPwdNextActivity activity, int index) {
		return activity.getEditTextFromIndex(index);
	}

	/**
	 * Any index outside 0 to 5 gives null; the loops over 0 to 5 elsewhere rely on getting a box
	 * every time.
	 */
	private EditText getEditTextFromIndex(int index) {
		switch (index) {
		case 0:
			return one;
		case 1:
			return two;
		case 2:
			return three;
		case 3:
			return four;
		case 4:
			return five;
		case 5:
			return six;
		default:
			return null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ps_two:
			setFlag(true, 1);
			break;
		case R.id.ps_three:
			setFlag(true, 2);
			break;
		case R.id.ps_four:
			setFlag(true, 3);
			break;
		case R.id.ps_five:
			setFlag(true, 4);
			break;
		case R.id.ps_six:
			setFlag(true, 5);
			break;
		default:
			break;
		}
	}

	static boolean callJudgePassWord(SetPwdNextActivity activity) {
		return activity.judgePassWord();
	}

	/** The second entry equals the first (pw). */
	private boolean judgePassWord() {
		// The second entry is built the same way pw was, with each box trimmed, so the two strings
		// compare like for like.
		String again = "";
		for (int i = 0; i < 6; i++) {
			again = again + getEditTextFromIndex(i).getText().toString().trim();
		}
		return again.equals(pw);
	}

	static boolean callScanEditTextHasNull(SetPwdNextActivity activity) {
		return activity.scanEditTextHasNull();
	}

	// 检测密码是否为空---------------------------------------------
	private boolean scanEditTextHasNull() {
		// Boxes are scanned from the first, so focus goes to the earliest empty one.
		for (int i = 0; i < 6; i++) {
			if (getEditTextFromIndex(i).getText().toString().length() == 0) {
				showAnimation("请输入新" + passwordName());
				getEditTextFromIndex(i).requestFocus();
				return false;
			}
		}
		return true;
	}

	static Handler handlerOf(SetPwdNextActivity activity) {
		return activity.handler;
	}

	static void callShowAnimation(SetPwdNextActivity activity, String message) {
		activity.showAnimation(message);
	}

	private void showAnimation(String message) {
		// The banner stays up until a box gets non-empty text or the banner itself is tapped.
		info_error_txt.setText(message);
		rl_info_error.setVisibility(View.VISIBLE);
	}

	private void setTypeface() {
		typeFace = Typeface.createFromAsset(getAssets(), ShareDatas.typeface_path);
		for (int i = 0; i < 6; i++) {
			getEditTextFromIndex(i).setTypeface(typeFace);
		}
	}

	static void callShowDialog(SetPwdNextActivity activity, String message,
			String code) {
		activity.showDialog(message, code);
	}

	@SuppressWarnings("unused")
	private void showDialog(String message, String code) {
		mdialog = new MDialog(this, true);
		mdialog.setTitle("提示");
		mdialog.setMessage(message, 16);
		mdialog.setLeftButton("", false, null);
		// Only the right button is given an action. Its listener keeps code, so that on the tap it
		// can decide whether to go back to SetPwdActivity before closing.
		mdialog.setRightButton("确定", new SetPwdNextDialogConfirmClickListener(this, code));
		mdialog.setCancelable(false);
		mdialog.show();
	}

	static void callModifyPwd(SetPwdNextActivity activity) {
		activity.modifyPwd();
	}

	/** The old password (from SetPwdActivity) is checked by the server, which sets the new one. */
	private void modifyPwd() {
		// false means post now instead of fetching a session key first.
		modifyPwd(tag, tag, pw, false);
	}

	static void callSendCheckAccount(SetPwdNextActivity activity) {
		activity.sendCheckAccount();
	}

	private void sendCheckAccount() {
		// The id number is the stored LOGIN_ME preference, upper-cased, sent with idType "01" and
		// channel "3"; the other text fields are empty.
		sendCheckSms("", "", msMBean.bankno, "01", sp.getShardPreferences(SharedPreferencesUtil.LOGIN_ME).toUpperCase(),
				"", "", "", "", "", "", "3", "", "", msMBean.validToken, false);
	}

	public void showRunningActivityDialog(int tag) {
		// SetPwdNextSuccessListener passes 5 here when the server reports SESSION_INVALID.
		rdialog.showDialog(tag, "");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Each stop starts a new ProcessTask. Its result goes to SetPwdNextProcessCheckListener,
		// which sets BaseActivity.IsShowing when the result is true.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new SetPwdNextProcessCheckListener(this));
		task.execute();
	}

	static void callSendCheckSms(SetPwdNextActivity activity, String z_password,
			String paySeatNo, String bankno, String idType, String idNo,
			String customerName, String bankAccount, String mobilePhone,
			String idValidateDate, String password, String validCode,
			String channel, String referralCode, String promotionFlag,
			String validToken, boolean isGetNewSessionKey) {
		activity.sendCheckSms(z_password, paySeatNo, bankno, idType, idNo,
				customerName, bankAccount, mobilePhone, idValidateDate,
				password, validCode, channel, referralCode, promotionFlag,
				validToken, isGetNewSessionKey);
	}

	// --------------------------------------------------------------------
	private void sendCheckSms(String z_password, String paySeatNo,
			String bankno, String idType, String idNo, String customerName,
			String bankAccount, String mobilePhone, String idValidateDate,
			String password, String validCode, String channel,
			String referralCode, String promotionFlag, String validToken,
			boolean isGetNewSessionKey) {
		requestId = SEND_CHECK_SMS;
		// When true, only a session key is requested; its listener is given SEND_CHECK_SMS so that
		// callRequest can send this request again.
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(SEND_CHECK_SMS), errorListener(SEND_CHECK_SMS));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", z_password);
		params.put("paySeatNo", paySeatNo);
		params.put("bankno", bankno);
		params.put("idType", idType);
		params.put("idNo", idNo);
		params.put("customerName", customerName);
		params.put("bankAccount", bankAccount);
		params.put("mobilePhone", mobilePhone);
		params.put("validCode", validCode);
		params.put("channel", channel);
		params.put("validToken", validToken);
		// The reply is parsed into a fresh MsMBean, not into the msMBean field.
		ServerClient.post(Constants.HandleTag.SEND_CHECK_SMS, params, false, new MsMBean(), successListener(),
				errorListener(SEND_CHECK_SMS));
	}

	private class TextChangeWatcher implements TextWatcher {
		private int index;

		static {
			ELibrary.getLibrary().i1("MTcy");
		}

		public TextChangeWatcher(int index) {
			this.index = index;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// 输入后跳到下一格，删除后回到上一格；第六格输完即完成一次输入
			EditText previous = getEditTextFromIndex(index - 2);
			EditText next = getEditTextFromIndex(index);
			// Deleting a digit moves focus back one box; on the first box there is none, so focus
			// stays.
			if (s.length() == 0) {
				if (previous != null) {
					previous.requestFocus();
				}
			} else if (next != null) {
				next.requestFocus();
			} else {
				callInputFinished(SetPwdNextActivity.this);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Typing hides the message; the boxes cleared after an entry keep it.
			if (s.length() > 0) {
				// Only non-empty text hides the banner; the emptying done by CLEAR leaves a
				// mismatch message showing.
				rl_info_error.setVisibility(View.GONE);
			}
		}

	}

	private View.OnKeyListener keyListener = new View.OnKeyListener() {
		static {
			ELibrary.getLibrary().i1("MTY1");
		}

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			return false;
		}
	};

	private Handler handler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTY2");
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == CLEAR) {
				// Clearing from the last box down makes each emptied box's watcher move focus one
				// box back; requesting focus on the first box afterwards leaves it there either
				// way.
				for (int i = 5; i >= 0; i--) {
					getEditTextFromIndex(i).setText("");
				}
				one.requestFocus();
			}
		}
	};

	/**
	 * Kept separate from handler. Code outside this class reaches it only through dialogHandlerOf.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTY3");
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == ShareDatas.COMFIRMTIME) {
				// ShareDatas.COMFIRMTIME is the only message this handler acts on.
				rdialog.trun();
			}
		}
	};

	static Handler dialogHandlerOf(SetPwdNextActivity activity) {
		return activity.mHandler;
	}

	static void callModifyPwd(SetPwdNextActivity activity, String z_password,
			String theOldPassword, String theNewPassword,
			boolean isGetNewSessionKey) {
		activity.modifyPwd(z_password, theOldPassword, theNewPassword,
				isGetNewSessionKey);
	}
	
	private void modifyPwd(String z_password, String theOldPassword,
			String theNewPassword, boolean isGetNewSessionKey) {
		requestId = MODIFY_PWD;
		// When true, only a session key is requested, and its listener is given MODIFY_PWD for
		// callRequest.
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(MODIFY_PWD), errorListener(MODIFY_PWD));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", z_password);
		params.put("newPassword", theNewPassword);
		// A login-password index posts to MODIFY_LOGIN_PWD, and any other index posts to
		// MODIFY_TRADE_PWD.
		ServerClient.post(index == ShareDatas.MODIFY_LOGIN_PWD ? Constants.HandleTag.MODIFY_LOGIN_PWD
				: Constants.HandleTag.MODIFY_TRADE_PWD, params, false, loginOutBean, successListener(),
				errorListener(MODIFY_PWD));
	}

	/**
	 * A new listener is made for each request, carrying the flag of that request.
	 */
	private Response.ErrorListener errorListener(int flag) {
		return new SetPwdNextErrorListener(this, flag);
	}

	private Response.Listener<BaseBean> successListener() {
		return new SetPwdNextSuccessListener(this);
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
		return new SetPwdNextCheckVersionSuccessListener(this, flag);
	}

}
