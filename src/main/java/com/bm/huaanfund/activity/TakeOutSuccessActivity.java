/*
 * Shows the outcome of a successful withdrawal: init reads the modeName and amount extras from the
 * starting intent and displays them, with 元 after the amount. The btn_iknow button and the back
 * arrow both finish the screen. onStop starts a ProcessTask whose listener may raise
 * BaseActivity.IsShowing. The next onStart clears that flag and opens gesture login for a
 * logged-in user with a stored gesture password.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import android.text.TextUtils;

import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

/*提取成功页面*/
@SuppressLint("HandlerLeak")
public class TakeOutSuccessActivity extends BaseActivity implements View.OnClickListener{

	static {
		ELibrary.getLibrary().i1("OTE2");
	}
	
	private TextView title;
	private TextView modetitle;
	private TextView takeAmount;
	private Button iKnow;
	private ImageView ivBack;
	private SharedPreferencesUtil sp;
	/**
	 * Holds the starting intent after init; onStart and the relogin button later replace it with
	 * other intents.
	 */
	private Intent intent = null;
	private MDialog rdialog;

	static void updateIntent(TakeOutSuccessActivity a, Intent intent) {
		a.intent = intent;
	}

	static Intent intentOf(TakeOutSuccessActivity a) {
		return a.intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_takeout_success);
		findViews();
		init();
		addListeners();
	}

	@Override
	public void findViews() {
		title = (TextView) findViewById(R.id.tv_top_title);
		ivBack = (ImageView) findViewById(R.id.iv_back_operate);
		modetitle = (TextView) findViewById(R.id.tv_mode);
		takeAmount = (TextView) findViewById(R.id.tv_takeout_amount);
		iKnow = (Button) findViewById(R.id.btn_iknow);
	}

	/**
	 * 转出结果：到账方式和金额
	 */
	@Override
	public void init() {
		sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
		intent = getIntent();
		title.setText("转出成功");
		modetitle.setText(intent.getStringExtra("modeName"));
		// The amount is shown exactly as passed, with no number formatting, followed by 元.
		takeAmount.setText(intent.getStringExtra("amount") + "元");
		if (App.typeFace != null) {
			title.setTypeface(App.typeFace);
			takeAmount.setTypeface(App.typeFace);
		}
	}

	@Override
	public void addListeners() {
		ivBack.setOnClickListener(new TakeOutSuccessBackClickListener(this));
		iKnow.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_iknow:
			finish();
			break;
		}
	}

	/**
	 * Posted messages go to showRunningActivityDialog, and only what 5 opens a dialog.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MjEw");
		}

		@Override
		public void handleMessage(Message msg) {
			showRunningActivityDialog(msg.what);
		}
	};
	
	public void showRunningActivityDialog(int tag) {
		switch (tag) {
		// Tag 5 is the timeout case: a non-cancelable dialog whose relogin button uses
		// TakeOutSuccessReloginClickListener.
		case 5:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage("您停留时间过久，请重新登录", 16);
			rdialog.setLeftButton("取消", false, null);
			rdialog.setRightButton("重新登录", new TakeOutSuccessReloginClickListener(this));
			rdialog.setCancelable(false);
			rdialog.show();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 从后台回来：设置过手势密码的登录用户先用手势登录
		if (IsShowing) {
			// Set by TakeOutSuccessProcessCheckListener and reset here first, so one raised flag
			// opens the gesture screen at most once.
			IsShowing = false;
			if (LoginBean.loginAccount != null
					&& !TextUtils.isEmpty(sp.getStringByKey(Constants.GESTURE_PASSWORD))) {
				intent = new Intent(this, GestureLoginActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A new ProcessTask runs on each stop. Its result decides what the next onStart does.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new TakeOutSuccessProcessCheckListener(this));
		task.execute();
	}
}
