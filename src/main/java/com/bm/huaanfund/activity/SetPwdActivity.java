/*
 * First step of changing the login or trade password. The user types the current six-digit
 * password into six one-character boxes. Once it is complete, the page opens SetPwdNextActivity
 * with the mode under "byteFlag" and the typed password under "ack", then finishes. Each box's
 * TextChangeWatcher moves focus forward on input and back on deletion, and the sixth box starts
 * callInputFinished, as the confirm button does. For the trade password a process check must first
 * report that one is set, while the login password goes straight on; both paths reach the next
 * page through a NEXT message on handler.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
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
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.utils.HaoLog;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CustomLightTextView;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

/**
 * Description:设置密码页
 */
@SuppressLint("HandlerLeak")
public class SetPwdActivity extends BaseActivity implements View.OnClickListener {
	private EditText one, two, three, four, five, six;
	private CustomLightTextView setpwd_txt;
	private ImageView iv_back_operate;
	private TextView tv_top_title,info_error_txt;
	/**
	 * The mode comes from the intent's byteFlag: MODIFY_LOGIN_PWD, or MODIFY_CARD_PWD by default.
	 * It is also passed on to the next page.
	 */
	private byte index = 0;
	private SharedPreferencesUtil sp;
	/**
	 * The six boxes joined by judgePassWord, later sent to the next page.
	 */
	private String pw = "";
	private MDialog rdialog;
	private Typeface typeFace;
	/**
	 * Label used in the title, the prompt and the error texts.
	 */
	private String tag = "";
	private Intent intent = null;

	static {
		ELibrary.getLibrary().i1("OTA4");
	}

	/**
	 * Returns false for every key, so it consumes nothing and the boxes keep their default key
	 * handling.
	 */
	@SuppressLint("NewApi")
	private View.OnKeyListener keyListener = new View.OnKeyListener() {
		static {
			ELibrary.getLibrary().i1("MTU5");
		}

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			return false;
		}
	};

	/** The old password is entered: on to the new one (what 0). */
	private static final int NEXT = 0;

	/** The old password is complete (the sixth box or the button): checked, then on to the new one. */
	static void callInputFinished(SetPwdActivity a) {
		// The emptiness check runs first. With a blank box, the user sees the prompt to enter the
		// password and focus jumps to the first empty box, rather than seeing the length error.
		if (!a.scanEditTextHasNull() || !a.judgePassWord()) {
			return;
		}
		if (a.index == ShareDatas.MODIFY_LOGIN_PWD) {
			a.handler.sendEmptyMessage(NEXT);
		} else {
			// The trade password can only be changed once it is set.
			a.ProcessCheckJYPassword(new SetPwdProcessCheckListener(a));
		}
	}

	static void callTradePasswordChecked(SetPwdActivity a, boolean isSet) {
		// isSet is the trade-password process check result; false shows an error and keeps the
		// user on this page.
		if (isSet) {
			a.handler.sendEmptyMessage(NEXT);
		} else {
			a.showError("您尚未设置交易密码");
		}
	}

	static void callHideError(SetPwdActivity a) {
		a.info_error_txt.setVisibility(View.GONE);
	}

	/**
	 * All errors share one text view, which any edit in a box or a tap on the text hides again.
	 */
	private void showError(String message) {
		info_error_txt.setText(message);
		info_error_txt.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setpwd);
		findViews();
		init();
		addListeners();
	}

	@Override
	public void findViews() {
		one = (EditText) findViewById(R.id.ps_one);
		two = (EditText) findViewById(R.id.ps_two);
		three = (EditText) findViewById(R.id.ps_three);
		four = (EditText) findViewById(R.id.ps_four);
		five = (EditText) findViewById(R.id.ps_five);
		six = (EditText) findViewById(R.id.ps_six);
		setpwd_txt = (CustomLightTextView) findViewById(R.id.setpwd_txt);
		iv_back_operate = (ImageView) findViewById(R.id.iv_back_operate);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		info_error_txt = (TextView) findViewById(R.id.info_error_txt);
		setTypeface();
	}

	/**
	 * byteFlag: ShareDatas.MODIFY_LOGIN_PWD changes the login password, anything else the trade
	 * password.
	 */
	@Override
	public void init() {
		intent = getIntent();
		// With no byteFlag in the intent, the page changes the trade password.
		index = intent.getByteExtra("byteFlag", ShareDatas.MODIFY_CARD_PWD);
		sp = new SharedPreferencesUtil(this);
		rdialog = new MDialog(this, mHandler);
		tag = index == ShareDatas.MODIFY_LOGIN_PWD ? "登录密码" : "交易密码";
		tv_top_title.setText("修改" + tag);
		setpwd_txt.setText("请输入原" + tag);
	}

	@Override
	public void addListeners() {
		// Watchers are numbered 1 to 6 while getEditTextFromIndex counts from 0 to 5. Watcher n
		// therefore sees index n-2 as the previous box and index n as the next: watcher 1 has no
		// previous box and watcher 6 has no next.
		one.addTextChangedListener(new TextChangeWatcher(1));
		two.addTextChangedListener(new TextChangeWatcher(2));
		three.addTextChangedListener(new TextChangeWatcher(3));
		four.addTextChangedListener(new TextChangeWatcher(4));
		five.addTextChangedListener(new TextChangeWatcher(5));
		six.addTextChangedListener(new TextChangeWatcher(6));
		two.setOnKeyListener(keyListener);
		three.setOnKeyListener(keyListener);
		four.setOnKeyListener(keyListener);
		five.setOnKeyListener(keyListener);
		six.setOnKeyListener(keyListener);
		iv_back_operate.setOnClickListener(this);
		two.setOnClickListener(this);
		three.setOnClickListener(this);
		four.setOnClickListener(this);
		five.setOnClickListener(this);
		six.setOnClickListener(this);
		findViewById(R.id.btn).setOnClickListener(new SetPwdConfirmClickListener(this));
		info_error_txt.setOnClickListener(new SetPwdHideErrorClickListener(this));
		// Input starts in the first box.
		one.requestFocus();
	}

	@Override
	public void onClick(View v) {
		// Box ids map to the index one below their position, so ps_four becomes 3, and setFlag
		// paints that box blue.
		switch (v.getId()) {
		case R.id.iv_back_operate:
			finish();
			break;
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

	/**
	 * Maps 0 to 5 onto the six boxes. Any other index gives null, which the watcher and setFlag
	 * use as the edge check at each end.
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

	private class TextChangeWatcher implements TextWatcher {

		private int index;

		static {
			ELibrary.getLibrary().i1("MTY0");
		}

		public TextChangeWatcher(int index) {
			this.index = index;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// 输入后跳到下一格，删除后回到上一格；第六格输完即进行下一步
			EditText previous = getEditTextFromIndex(index - 2);
			// For example, watcher 3 has box two (index 1) as previous and box four (index 3) as
			// next.
			EditText next = getEditTextFromIndex(index);
			if (s.length() == 0) {
				if (previous != null) {
					previous.requestFocus();
				}
			} else if (next != null) {
				next.requestFocus();
			} else {
				// This is reached only when the sixth box gets text. callInputFinished can still
				// stop with an error if an earlier box is empty.
				callInputFinished(SetPwdActivity.this);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			// Any edit clears an error left by an earlier check.
			info_error_txt.setVisibility(View.GONE);
		}
	}

	/**
	 * Description: 检测密码安全等级
	 */
	private void setFlag(boolean isNull, int index) {
		EditText edit = getEditTextFromIndex(index);
		if (edit != null) {
			// true paints the box #116CC0 and false paints it #9F9F9F; onClick passes true for
			// each box.
			edit.setBackgroundColor(Color.parseColor(isNull ? "#116CC0" : "#9F9F9F"));
		}
	}

	/**
	 * Description:检测密码是否为空，为空为true
	 */
	private boolean checkHasNull() {
		// Returns true as soon as any of the six boxes is empty.
		for (int i = 0; i < 6; i++) {
			if (getEditTextFromIndex(i).getText().toString().length() == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Description:判断两次输入密码是否相同
	 * (here: the six boxes make the whole password, which is kept in pw)
	 */
	private boolean judgePassWord() {
		// pw is rebuilt from scratch on each call. Each box is trimmed, so a box holding only a
		// space adds nothing: five digits plus a space give length 5, and the length error is
		// shown.
		pw = "";
		for (int i = 0; i < 6; i++) {
			pw = pw + getEditTextFromIndex(i).getText().toString().trim();
		}
		if (pw.length() != 6) {
			showError("请输入6位" + tag);
			return false;
		}
		return true;

	}

	/**
	 * Description:判断输入框是否合法
	 */
	private boolean scanEditTextHasNull() {
		if (!checkHasNull()) {
			return true;
		}
		showError("请输入原" + tag);
		// Focus goes to the first empty box only, so gaps are filled from left to right.
		for (int i = 0; i < 6; i++) {
			if (getEditTextFromIndex(i).getText().toString().length() == 0) {
				getEditTextFromIndex(i).requestFocus();
				break;
			}
		}
		return false;
	}

	private void DEBUG(String msg) {
		if (HaoLog.DEBUG) {
			Log.e(HaoLog.DEBUGTag, msg);
		}
	}

	/**
	 * Description:设置字体样式
	 */
	private void setTypeface() {
		// The font is loaded from assets instead of App.typeFace. findViews calls this after all
		// six boxes are found, which getEditTextFromIndex needs here.
		typeFace = Typeface.createFromAsset(getAssets(), ShareDatas.typeface_path);
		for (int i = 0; i < 6; i++) {
			getEditTextFromIndex(i).setTypeface(typeFace);
		}
	}

	/**
	 * Description:等待对话框
	 */
	public void showRunningActivityDialog(int state) {
		// rdialog was created with mHandler, which receives the dialog's COMFIRMTIME messages.
		rdialog.showDialog(state, "");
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
	}

	private Handler handler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTYw");
		}

		public void handleMessage(Message msg) {
			// NEXT is sent by callInputFinished for the login password and by
			// callTradePasswordChecked for the trade password. Finishing here means backing out of
			// the next page does not return to this step.
			if (msg.what == NEXT) {
				DEBUG("old password entered");
				intent = new Intent(SetPwdActivity.this, SetPwdNextActivity.class);
				intent.putExtra("byteFlag", index);
				intent.putExtra("ack", pw);
				startActivity(intent);
				finish();
			}
		}
	};

	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTYx");
		}

		public void handleMessage(Message msg) {
			// COMFIRMTIME is the only message handled; it steps the running dialog through trun.
			if (msg.what == ShareDatas.COMFIRMTIME) {
				rdialog.trun();
			}
		}
	};

}
