package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginOutBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

/**
 * mHandler is an anonymous Handler that keeps a reference to this activity.
 */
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
	MDialog mdialog,rdialog;
	private SharedPreferencesUtil sp;
	LoginOutBean loginOutBean = new LoginOutBean();
	
	// native initialization
	static {
		// Runs once when this class is first initialized, before any instance exists.
		ELibrary.getLibrary().i1("ODkw");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViews. findViews must run before init, which uses
		// txt_title.
		setContentView(R.layout.activity_change_phone_number);
		
		findViews();
		init();
		addListeners();
		
	}

	@Override
	public void findViews() {
		rl_error = (RelativeLayout) findViewById(R.id.rl_error);
		error_txt = (TextView) findViewById(R.id.error_txt);
		title = (TextView) findViewById(R.id.tv_choose_title);
		txt_title = (TextView) findViewById(R.id.text_title);
		ivBack = (ImageView) findViewById(R.id.iv_back);
		btnNext = (Button) findViewById(R.id.btn_next);
	}

	@Override
	public void init() {
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		txt_title.setTextColor(getResources().getColor(R.color.white));
		txt_title.setText(R.string.change_phone_number);
		// This must precede initTitleBar, which colors the title bar from statusBarColorResource.
		// It also replaces the theme color read in the base onCreate, and the base onResume
		// reapplies it.
		setStatusBarColorResource(R.color.white);
		initTitleBar();
	}

	@Override
	public void addListeners() {
		ivBack.setOnClickListener(this);
		btnNext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

	}

	private void showDialog(String msg, String code) {
	}

	private void sendHuaanCheckSms(final String z_password,
			final String mobileTelephone,
			boolean isGetNewSessionKey) {
	}

	private class TextChangeWatcher implements TextWatcher {
		/**
		 * Fixed at construction; it tells which input this watcher was created for.
		 */
		private int index;

		static {
			ELibrary.getLibrary().i1("NjA=");
		}

		public TextChangeWatcher(int index) {
			this.index = index;
		}

		@Override
		public void afterTextChanged(Editable s) {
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

	class ProcessCheckListener implements IProcessCheckFinishedListener {

		static {
			ELibrary.getLibrary().i1("NTE1");
		}

		@Override
		public void OnProcessCheckFinished(Boolean result) {
		}
	}

	class ClickListenerA implements android.view.View.OnClickListener {

		static {
			ELibrary.getLibrary().i1("NTc=");
		}

		@Override
		public void onClick(View v) {
		}
	}

	class ClickListenerB implements android.view.View.OnClickListener {

		static {
			ELibrary.getLibrary().i1("NTg=");
		}

		@Override
		public void onClick(View v) {

		}
	}

	class ClickListenerC implements android.view.View.OnClickListener {

		static {
			ELibrary.getLibrary().i1("NTk=");
		}

		@Override
		public void onClick(View v) {

		}
	}
	
	class CodeClickListener implements android.view.View.OnClickListener {

		/**
		 * Fixed at construction, so each click reports the code it was built with.
		 */
		final private String code;

		static {
			ELibrary.getLibrary().i1("NTY=");
		}
		
		CodeClickListener(String code){
			this.code = code;
			
		}
		@Override
		public void onClick(View v) {
		}
	}

	class SuccessListener implements Response.Listener<BaseBean> {

		static {
			ELibrary.getLibrary().i1("NTE3");
		}

		@Override
		public void onResponse(BaseBean response) {
		}
	}
	
	class FlaggedSuccessListener implements Response.Listener<BaseBean> {
		/**
		 * Carries the caller's flag into the response callback.
		 */
		private final int flag;

		static {
			ELibrary.getLibrary().i1("NTE2");
		}
		
		FlaggedSuccessListener(int flag){
			this.flag = flag;
		}
		
		@Override
		public void onResponse(BaseBean response) {
		}
	}
	
	
	class FlaggedErrorListener implements Response.ErrorListener {
		/**
		 * Carries the caller's flag into the error callback.
		 */
		private final int flag;

		static {
			ELibrary.getLibrary().i1("NTE0");
		}

		FlaggedErrorListener(int flag){
			this.flag = flag;
		}
		
		@Override
		public void onErrorResponse(VolleyError error) {
		}
	}
	private Response.Listener<BaseBean> successListener() {
		return new SuccessListener();
	}
	
	/**
	 * Each call returns a new listener bound to the given flag.
	 */
	private Response.Listener<BaseBean> checkVersionSuccessListener(int flag){
		return new FlaggedSuccessListener(flag);
	}
	

	private Response.ErrorListener errorListener(int flag) {
		return new FlaggedErrorListener(flag);
	}
	protected void onStart() {
		super.onStart();
	}

	protected void onStop() {
		super.onStop();
	}

	/**
	 * Created while the activity is constructed on the main thread, so its messages are handled on
	 * the main looper.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("NTU=");
		}

		public void handleMessage(Message msg) {
		}
	};

	@Override
	protected void onResume() {
		// Calling super lets the base class reapply the status bar color on each resume.
		super.onResume();
	}
	public void showRunningActivityDialog(int dialogResId) {
		
	}
	
	private View.OnFocusChangeListener MyFocusListener = new View.OnFocusChangeListener(){
		static {
			ELibrary.getLibrary().i1("NTQ=");
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
		}
	};
}
