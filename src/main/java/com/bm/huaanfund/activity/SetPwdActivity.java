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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
	 * A byte holds only -128 to 127; it starts at 0.
	 */
	private byte index = 0;
	private SharedPreferencesUtil sp;
	/**
	 * Starts as an empty string rather than null, so length() and concatenation do not throw
	 * before any input.
	 */
	private String pw = "";
	private MDialog rdialog;
	private Typeface typeFace;
	private String tag = "";
	private Intent intent = null;

	static {
		// Runs once, when the class is first initialized and before any instance's onCreate; the
		// argument is passed exactly as written.
		ELibrary.getLibrary().i1("OTA4");
	}

	@SuppressLint("NewApi")
	private View.OnKeyListener keyListener = new View.OnKeyListener() {
		static {
			ELibrary.getLibrary().i1("MTU5");
		}

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Returning false leaves the key event unconsumed, so the field still applies its
			// default handling.
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

	}

	@Override
	public void findViews() {

	}

	@Override
	public void init() {
	}

	@Override
	public void addListeners() {
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * The result can be null; callers must check it before use.
	 */
	private EditText getEditTextFromIndex(int index) {
		return null;
	}

	private class TextChangeWatcher implements TextWatcher {

		/**
		 * Each watcher keeps the index it was created with, so one class can serve several fields.
		 */
		private int index;

		static {
			ELibrary.getLibrary().i1("MTY0");
		}

		public TextChangeWatcher(int index) {
			this.index = index;
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int arg1, int arg2,
				int arg3) {

		}

		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
		}
	}

	/**
	 * Description: 检测密码安全等级
	 */
	private void setFlag(boolean isNull, int index) {

	}

	/**
	 * Description:检测密码是否为空，为空为true
	 */
	private boolean checkHasNull() {

		return false;
	}

	/**
	 * Description:判断两次输入密码是否相同
	 */
	private boolean judgePassWord() {
		return false;

	}

	/**
	 * Description:判断输入框是否合法
	 */
	private boolean scanEditTextHasNull() {

		return false;
	}

	private void DEBUG(String msg) {
	}

	/**
	 * Description:设置字体样式
	 */
	private void setTypeface() {
	}

	/**
	 * Description:等待对话框
	 */
	public void showRunningActivityDialog(int state) {
	}

	@Override
	protected void onResume() {

	}

	@Override
	protected void onStart() {
	}

	@Override
	protected void onStop() {
	}

	/**
	 * Both handlers are built on the thread that creates the activity and use its looper; each
	 * keeps the activity reachable.
	 */
	private Handler handler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTYw");
		}

		public void handleMessage(Message msg) {
		}
	};

	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTYx");
		}

		public void handleMessage(Message msg) {
		}
	};

}
