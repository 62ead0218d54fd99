/*
 * Result screen opened by StorageActivity after a deposit. It shows the amount text it receives,
 * and the DepositBean's transfer, earnings-start and earnings-arrival dates, two of them with
 * weekday names. Each date is parsed with the pattern its field arrives in and shown as
 * yyyy-MM-dd; a missing or unparsable one is shown empty. On each stop it starts a background
 * check; on the next start after a true result, a logged-in user with a gesture password is sent
 * to gesture login. The handler turns message 5 into a relogin dialog.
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
import com.bm.huaanfund.bean.DepositBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("HandlerLeak") 
public class StorageSuccessActivity extends BaseActivity implements View.OnClickListener {

	// class initialisation through the ELibrary loader
	static{    
		ELibrary.getLibrary().i1("OTEy");    
	}    

	TextView tv_01,tv_02,tv_03,tv_04,tv_05,tv_income_time,tv_makemoney_time,tv_storage_date;
	private TextView title;
	private ImageView ivBack;
	private Button btnIknow;
	private MDialog rdialog;
	/**
	 * Holds the launching intent during init, and later the gesture-login intent.
	 */
	private Intent intent=null;
	private TextView makeMoneyNumber;
	private TextView makeMoneyDate;
	private TextView incomeDate;
	private SharedPreferencesUtil sp;

	static MDialog rdialogOf(StorageSuccessActivity a) {
		return a.rdialog;
	}

	static void updateIntent(StorageSuccessActivity a, Intent intent) {
		a.intent = intent;
	}

	static Intent intentOf(StorageSuccessActivity a) {
		return a.intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_storage_success);
		findViews();
		init();
		addListeners();
	}
	@Override
	public void findViews() {
		title = (TextView) findViewById(R.id.tv_top_title);
		ivBack = (ImageView) findViewById(R.id.iv_back_operate);
		tv_01 = (TextView) findViewById(R.id.tv_01);
		tv_02 = (TextView) findViewById(R.id.tv_02);
		tv_03 = (TextView) findViewById(R.id.tv_03);
		tv_04 = (TextView) findViewById(R.id.tv_04);
		tv_05 = (TextView) findViewById(R.id.tv_05);
		makeMoneyNumber = (TextView) findViewById(R.id.tv_number);
		tv_storage_date = (TextView) findViewById(R.id.tv_storage_date);
		makeMoneyDate = (TextView) findViewById(R.id.tv_makemoney_date);
		tv_makemoney_time = (TextView) findViewById(R.id.tv_makemoney_time);
		incomeDate = (TextView) findViewById(R.id.tv_income_date);
		tv_income_time = (TextView) findViewById(R.id.tv_income_time);
		btnIknow = (Button) findViewById(R.id.btn_iknow);
	}


	/**
	 * 转入结果：金额，转入、开始计算收益和收益到账的日期（DepositBean）
	 */
	@Override
	public void init() {
		sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
		title.setText("转入成功");
		intent = getIntent();
		DepositBean bean = (DepositBean) intent.getSerializableExtra("depositBean");
		// The amount already comes with two decimals, e.g. "100.50" is shown as "100.50元".
		makeMoneyNumber.setText(intent.getStringExtra("money") + "元");
		// With no bean, the date fields keep their layout text.
		if (bean != null) {
			// transactionsDate arrives as yyyyMMdd, the other two as date and time; all three are
			// shown as yyyy-MM-dd.
			tv_storage_date.setText(date(bean.transactionsDate, "yyyyMMdd"));
			makeMoneyDate.setText(date(bean.effectiveTime, "yyyy-MM-dd HH:mm:ss"));
			tv_makemoney_time.setText(week(bean.effectiveTime));
			incomeDate.setText(date(bean.earningsArrivalTime, "yyyy-MM-dd HH:mm:ss"));
			tv_income_time.setText(week(bean.earningsArrivalTime));
		}
		setTypeface();
	}

	private static Date parse(String value, String pattern) {
		try {
			// Empty or null text gives null without parsing, and so does a ParseException; date
			// and week turn null into empty text.
			return TextUtils.isEmpty(value) ? null : new SimpleDateFormat(pattern).parse(value);
		} catch (ParseException e) {
			return null;
		}
	}

	/** 日期显示为 yyyy-MM-dd */
	private static String date(String value, String pattern) {
		Date d = parse(value, pattern);
		return d == null ? "" : new SimpleDateFormat("yyyy-MM-dd").format(d);
	}

	private static String week(String value) {
		Date d = parse(value, "yyyy-MM-dd HH:mm:ss");
		// Locale.CHINA gives Chinese weekday names for EEEE, whatever the device language.
		return d == null ? "" : new SimpleDateFormat("EEEE", java.util.Locale.CHINA).format(d);
	}

	@Override
	public void addListeners() {
		// Both the back arrow and the confirm button only finish this screen.
		ivBack.setOnClickListener(new StorageSuccessBackClickListener(this));
		btnIknow.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_iknow:
			finish();
			break;
		}
	}

	private void setTypeface(){
		if (App.typeFace == null) {
			return;
		}
		title.setTypeface(App.typeFace);
		makeMoneyNumber.setTypeface(App.typeFace);
		btnIknow.setTypeface(App.typeFace);
	}

	public void showRunningActivityDialog(int tag) {
		switch (tag) {
		case 5:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage("您停留时间过久，请重新登录", 16);
			rdialog.setLeftButton("取消", false, null);
			rdialog.setRightButton("重新登录", new StorageSuccessReloginClickListener(this));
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
			// Cleared first, so gesture login opens at most once per return;
			// StorageSuccessProcessCheckListener sets the flag.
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
		// A fresh ProcessTask runs on every stop, and its result goes to
		// StorageSuccessProcessCheckListener.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new StorageSuccessProcessCheckListener(this));
		task.execute();
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {       
		static {
			ELibrary.getLibrary().i1("MTg4");
		}

		@Override
		public void handleMessage(Message msg) {         
			// Only code 5 opens a dialog here; other codes do nothing.
			showRunningActivityDialog(msg.what);
		}             
	}; 

}
