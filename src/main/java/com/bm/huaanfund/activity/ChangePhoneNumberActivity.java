/*
 * Screen where a user enters a new mobile number so that a verification SMS can be sent to it. The
 * Next button is enabled only when the field holds exactly 11 characters, and a click then checks
 * the full number pattern. If the send succeeds, PhoneCheckActivity opens with the number and the
 * tag "modifyPhone". An expired session goes through mHandler to a dialog that forces a choice
 * between leaving and logging in again. Other server refusals show in a simple dialog. Each onStop
 * runs BaseActivity's background check; if the app was left, the next onStart opens gesture login
 * for a logged-in user who has a gesture password.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.LoginOutBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class ChangePhoneNumberActivity extends BaseActivity implements
		View.OnClickListener {
	private RelativeLayout rl_error;
	private TextView error_txt;
	private TextView title;
	private TextView txt_title;
	private Button btnNext;
	private ImageView del;
	private EditText editText;
	private ImageView ivBack;
	Intent intent = null;
	InputMethodManager imm;
	/**
	 * mdialog shows server refusals; rdialog is the login-expired prompt.
	 */
	MDialog mdialog,rdialog;
	private SharedPreferencesUtil sp;
	LoginOutBean loginOutBean = new LoginOutBean();
	
	// native initialization
	static {
		ELibrary.getLibrary().i1("ODkw");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_ponenumber);
		
		// The views are found first, because init already styles txt_title.
		findViews();
		init();
		addListeners();
		
	}

	@Override
	public void findViews() {
		rl_error = (RelativeLayout) findViewById(R.id.rl_error);
		error_txt = (TextView) findViewById(R.id.error_txt);
		title = (TextView) findViewById(R.id.tv_title);
		txt_title = (TextView) findViewById(R.id.tv_top_title);
		ivBack = (ImageView) findViewById(R.id.iv_back_operate);
		btnNext = (Button) findViewById(R.id.btn_next);
		del = (ImageView) findViewById(R.id.iv_del);
		editText = (EditText) findViewById(R.id.edit_text);
	}

	@Override
	public void init() {
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		txt_title.setTextColor(getResources().getColor(R.color.white));
		txt_title.setText(R.string.phone_check);
		sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
		// This must run before initTitleBar, which paints the title bar with the colour stored
		// here.
		setStatusBarColorResource(R.color.white);
		initTitleBar();
	}

	@Override
	public void addListeners() {
		ivBack.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		del.setOnClickListener(new ClearClickListener());
		editText.addTextChangedListener(new TextChangeWatcher(1));
		editText.setOnFocusChangeListener(MyFocusListener);
		// The button starts disabled and only TextChangeWatcher enables it.
		btnNext.setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_operate:
			finish();
			break;
		case R.id.btn_next:
			String mobile = editText.getText().toString().trim();
			// Example: "13800138000" passes; "23800138000" has 11 digits, so it enabled the
			// button, but it fails here and shows the inline error.
			if (!mobile.matches("1\\d{10}")) {
				error_txt.setText("请输入正确的手机号码");
				rl_error.setVisibility(View.VISIBLE);
				return;
			}
			// The keyboard is hidden only after the number is valid, so an error leaves it open
			// for correction.
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			sendHuaanCheckSms("", mobile, false);
			break;
		default:
			break;
		}
	}

	private void showDialog(String msg, String code) {
		mdialog = new MDialog(this, true);
		mdialog.setTitle("提示");
		mdialog.setMessage(msg, 16);
		mdialog.setLeftButton("", false, null);
		mdialog.setRightButton("确定", new CodeClickListener(code));
		mdialog.show();
	}

	/** 向新手机号码发送验证码 */
	private void sendHuaanCheckSms(final String z_password,
			final String mobileTelephone,
			boolean isGetNewSessionKey) {
		// With true, no SMS is sent yet: a session key is fetched first, and
		// FlaggedSuccessListener then sends again with false.
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(1), errorListener(1));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		// An empty z_password is sent in every call made in this class.
		params.put("z_password", z_password);
		params.put("mobileTelephone", mobileTelephone);
		ServerClient.post(Constants.HandleTag.SEND_HUAAN_CHECK_SMS, params, false, loginOutBean, successListener(),
				errorListener(1));
	}

	private class TextChangeWatcher implements TextWatcher {
		private int index;

		static {
			ELibrary.getLibrary().i1("NjA=");
		}

		public TextChangeWatcher(int index) {
			this.index = index;
		}

		@Override
		public void afterTextChanged(Editable s) {
			rl_error.setVisibility(View.GONE);
			del.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
			// The length is counted after trimming the ends, so "138 0013 8000" (13 characters
			// with inner spaces) keeps the button disabled.
			btnNext.setEnabled(s.toString().trim().length() == 11);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}

	}

	/**
	 * Runs when the task started in onStop finishes; true means the app went to the background,
	 * and it arms the gesture-login check in onStart.
	 */
	class ProcessCheckListener implements IProcessCheckFinishedListener {

		static {
			ELibrary.getLibrary().i1("NTE1");
		}

		@Override
		public void OnProcessCheckFinished(Boolean result) {
			if (Boolean.TRUE.equals(result)) {
				IsShowing = true;
			}
		}
	}

	class ClearClickListener implements android.view.View.OnClickListener {

		static {
			ELibrary.getLibrary().i1("NTc=");
		}

		@Override
		public void onClick(View v) {
			// 清空号码
			editText.setText("");
		}
	}

	class CancelClickListener implements android.view.View.OnClickListener {

		static {
			ELibrary.getLibrary().i1("NTg=");
		}

		@Override
		public void onClick(View v) {
			// 登录已失效：不再更换
			finish();
		}
	}

	class ReloginClickListener implements android.view.View.OnClickListener {

		static {
			ELibrary.getLibrary().i1("NTk=");
		}

		@Override
		public void onClick(View v) {
			// Clears the logged-in account before LoginActivity opens, so the user must log in
			// again; this screen then closes.
			LoginBean.setLoginAccount(null);
			intent = new Intent();
			intent.setClassName(ChangePhoneNumberActivity.this, "com.bm.huaanfund.activity.LoginActivity");
			startActivity(intent);
			finish();
		}
	}
	
	class CodeClickListener implements android.view.View.OnClickListener {

		final private String code;

		static {
			ELibrary.getLibrary().i1("NTY=");
		}
		
		CodeClickListener(String code){
			this.code = code;
			
		}
		@Override
		public void onClick(View v) {
			// A refused number is entered again.
			if (!Constants.SUCCESS.equals(code)) {
				editText.requestFocus();
			}
		}
	}

	class SuccessListener implements Response.Listener<BaseBean> {

		static {
			ELibrary.getLibrary().i1("NTE3");
		}

		@Override
		public void onResponse(BaseBean response) {
			if (Constants.SESSION_INVALID.equals(response.code)) {
				// Needs the login the server forgot with the session.
				mHandler.sendEmptyMessage(5);
			} else if (!Constants.SUCCESS.equals(response.code)) {
				showDialog(response.msg, response.code);
			} else {
				// The code is sent: PhoneCheckActivity takes it and changes the number.
				intent = new Intent(ChangePhoneNumberActivity.this, PhoneCheckActivity.class);
				intent.putExtra("tag", "modifyPhone");
				// The number is read again from the field and trimmed as in onClick; the field is
				// not cleared in between.
				intent.putExtra("mobilePhone", editText.getText().toString().trim());
				startActivity(intent);
				finish();
			}
		}
	}
	
	class FlaggedSuccessListener implements Response.Listener<BaseBean> {
		private final int flag;

		static {
			ELibrary.getLibrary().i1("NTE2");
		}
		
		FlaggedSuccessListener(int flag){
			this.flag = flag;
		}
		
		@Override
		public void onResponse(BaseBean response) {
			if (!Constants.SUCCESS.equals(response.code)) {
				showDialog(response.msg, response.code);
				return;
			}
			// The new session is stored before the resend, and the resend passes false so it does
			// not fetch another key.
			App.getInstance().setSessionBean((SessionBean) response);
			sendHuaanCheckSms("", editText.getText().toString().trim(), false);
		}
	}
	
	
	class FlaggedErrorListener implements Response.ErrorListener {
		private final int flag;

		static {
			ELibrary.getLibrary().i1("NTE0");
		}

		FlaggedErrorListener(int flag){
			this.flag = flag;
		}
		
		@Override
		public void onErrorResponse(VolleyError error) {
			// Network failures show in the inline error bar, not in a dialog; the flag is not
			// read.
			error_txt.setText(VolleyErrorHelper.getMessage(error, ChangePhoneNumberActivity.this));
			rl_error.setVisibility(View.VISIBLE);
		}
	}
	private Response.Listener<BaseBean> successListener() {
		return new SuccessListener();
	}
	
	private Response.Listener<BaseBean> checkVersionSuccessListener(int flag){
		return new FlaggedSuccessListener(flag);
	}
	

	private Response.ErrorListener errorListener(int flag) {
		return new FlaggedErrorListener(flag);
	}
	protected void onStart() {
		super.onStart();
		// The flag is cleared before the login check, so one trip to the background triggers at
		// most one gesture-login screen.
		if (IsShowing) {
			IsShowing = false;
			if (LoginBean.loginAccount != null && !TextUtils.isEmpty(sp.getStringByKey(Constants.GESTURE_PASSWORD))) {
				intent = new Intent(this, GestureLoginActivity.class);
				startActivity(intent);
			}
		}
	}

	protected void onStop() {
		super.onStop();
		// A new task is created and started on every stop, replacing the shared static reference.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new ProcessCheckListener());
		task.execute();
	}

	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("NTU=");
		}

		public void handleMessage(Message msg) {
			showRunningActivityDialog(msg.what);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
	}
	public void showRunningActivityDialog(int tag) {
		// Tags 5 and 6 show the relogin prompt; any other message is ignored.
		if (tag == 5 || tag == 6) {
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage("您停留时间过久，请重新登录", 16);
			rdialog.setLeftButton("取消", true, new CancelClickListener());
			rdialog.setRightButton("重新登录", new ReloginClickListener());
			// The dialog cannot be dismissed without a choice, so the user must either leave the
			// screen or log in again.
			rdialog.setCancelable(false);
			rdialog.show();
		}
	}
	
	private View.OnFocusChangeListener MyFocusListener = new View.OnFocusChangeListener(){
		static {
			ELibrary.getLibrary().i1("NTQ=");
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Focusing the field hides any earlier error, for example after a refusal dialog moves
			// focus back to it.
			if (hasFocus) {
				rl_error.setVisibility(View.GONE);
			}
		}
	};
}
