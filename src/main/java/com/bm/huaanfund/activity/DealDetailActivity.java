/*
 * Shows one transaction record that the caller passes in, optionally behind a six-digit
 * trading-password prompt. init reads the record and isPwd: 1 opens the password dialog, and any
 * other value fills the views at once through showRecord. The password, retry and re-login dialogs
 * are driven by listener classes in this package, which reach the private members through the
 * static bridges. onStop starts a process check whose listener raises BaseActivity.IsShowing, and
 * the next onStart clears that flag and opens gesture login for a logged-in user who has a stored
 * gesture password.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.adapter.DealDetailAdapter;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.TransactionRecordListBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.utils.Tools;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.MagicTextView;
import com.bm.huaanfund.views.SecurityPasswordEditText;
import com.edog.ELibrary;

/**
 * @ClassName: DealDetailActivity
 * @Description:交易明细
 */
@SuppressLint("HandlerLeak")
public class DealDetailActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iv_back_operate;
	private TextView tv_title;
	private ImageView iv_01;
	private CircleImageView iv_icon;
	private TextView tv_01;
	private TextView tv_02;
	View view_02;
	private MagicTextView tv_03;

	private TextView tv_04;
	private TextView tv_05;
	private TextView tv_06;
	private TextView tv_07;

	private RelativeLayout rl_01;
	private RelativeLayout rl_03;
	private RelativeLayout rl_06;

	private TextView tv_10;
	private TextView tv_11;
	private TextView tv_12;
	private TextView tv_13;
	private TextView tv_14;

	private TextView tv_15;
	private TextView tv_16;
	private TextView tv_17;
	private TextView tv_top_title;

	private MDialog pdialog;
	private SecurityPasswordEditText editText;

	private SharedPreferencesUtil sp;
	private int isPwd = 0;
	private MDialog rdialog;
	/**
	 * Remaining password attempts shown by showDialog. It starts at 3 and is changed only through
	 * updateCount.
	 */
	private int count = 3;
	private MDialog mdialog;
	/**
	 * True when the record's recordState is "1"; picks the success texts, the second date and the
	 * timeline icon.
	 */
	private boolean isDeal = false;
	// 交易记录信息
	TransactionRecordListBean.TransactionRecordBean transactionRecordBean = null;
	private String symbol = "";
	private String money = "";
	private Intent intent = null;
	/**
	 * Every message's what is passed to showRunningActivityDialog; only 5 and 6 show a dialog.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("Njc=");
		}

		@Override
		public void handleMessage(Message msg) {
			showRunningActivityDialog(msg.what);
		}
	};

	// 类加载时交由 ELibrary 处理
	static {
		ELibrary.getLibrary().i1("ODky");
	}

	// Static bridges for the listener classes
	static void callShowPwdDialog(DealDetailActivity activity) {
		activity.showPwdDialog();
	}

	static boolean callJuagePassword(DealDetailActivity activity) {
		return activity.JuagePassword();
	}

	static void callShowDialog(DealDetailActivity activity) {
		activity.showDialog();
	}

	static void callShowRecord(DealDetailActivity activity) {
		activity.showRecord();
	}

	/**
	 * count is read and written only through these two bridges and showDialog's message.
	 */
	static int countOf(DealDetailActivity activity) {
		return activity.count;
	}

	static void updateCount(DealDetailActivity activity, int count) {
		activity.count = count;
	}

	static MDialog pdialogOf(DealDetailActivity activity) {
		return activity.pdialog;
	}

	static MDialog rdialogOf(DealDetailActivity activity) {
		return activity.rdialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dealdetail);
		findViews();
		init();
		addListeners();
	}

	@Override
	public void findViews() {
		iv_back_operate = (ImageView) findViewById(R.id.iv_back_operate);
		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		tv_title = (TextView) findViewById(R.id.tv_title);
		iv_01 = (ImageView) findViewById(R.id.iv_01);
		iv_icon = (CircleImageView) findViewById(R.id.iv_icon);
		tv_01 = (TextView) findViewById(R.id.tv_01);
		tv_02 = (TextView) findViewById(R.id.tv_02);
		view_02 = findViewById(R.id.view_02);
		tv_03 = (MagicTextView) findViewById(R.id.tv_03);
		tv_04 = (TextView) findViewById(R.id.tv_04);
		tv_05 = (TextView) findViewById(R.id.tv_05);
		tv_06 = (TextView) findViewById(R.id.tv_06);
		tv_07 = (TextView) findViewById(R.id.tv_07);
		rl_01 = (RelativeLayout) findViewById(R.id.rl_01);
		rl_03 = (RelativeLayout) findViewById(R.id.rl_03);
		rl_06 = (RelativeLayout) findViewById(R.id.rl_06);
		tv_10 = (TextView) findViewById(R.id.tv_10);
		tv_11 = (TextView) findViewById(R.id.tv_11);
		tv_12 = (TextView) findViewById(R.id.tv_12);
		tv_13 = (TextView) findViewById(R.id.tv_13);
		tv_14 = (TextView) findViewById(R.id.tv_14);
		tv_15 = (TextView) findViewById(R.id.tv_15);
		tv_16 = (TextView) findViewById(R.id.tv_16);
		tv_17 = (TextView) findViewById(R.id.tv_17);
	}

	@SuppressLint("InflateParams")
	@Override
	public void init() {
		// Preferences opened under Constants.SP_NAME; onStart reads the gesture password from
		// them.
		sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
		tv_top_title.setText("交易详情");
		intent = getIntent();
		transactionRecordBean = (TransactionRecordListBean.TransactionRecordBean) intent
				.getSerializableExtra("transactionRecordBean");
		// 打开时要求交易密码的记录先过交易密码
		isPwd = intent.getIntExtra("isPwd", 0);
		// Only 1 asks for the password first. A missing extra defaults to 0 and shows the record
		// directly.
		if (isPwd == 1) {
			showPwdDialog();
		} else {
			showRecord();
		}
	}

	/**
	 * 记录的各项，金额从 0 数到实际金额
	 */
	private void showRecord() {
		TransactionRecordListBean.TransactionRecordBean bean = transactionRecordBean;
		// Only the exact string "1" counts as done; any other state, null included, shows the
		// pending texts.
		isDeal = "1".equals(bean.recordState);
		symbol = DealDetailAdapter.symbolOf(bean);
		money = bean.subamt;
		tv_title.setText(bean.txName);
		tv_01.setText(bean.merchant);
		tv_02.setText("基金代码 " + bean.fundCode);
		tv_04.setText(DealDetailAdapter.stateOf(bean));
		tv_05.setText(bean.transactionsAccount);
		tv_06.setText(bean.seriousNo);
		tv_07.setText(symbol);
		// subamt must be plain numeric text, because Double.parseDouble throws on null and on text
		// such as a number with grouping commas.
		tv_03.setValue(Double.parseDouble(money));
		tv_10.setText("提交" + bean.txName + "申请");
		tv_11.setText(bean.acceptTime);
		tv_12.setText("基金公司确认");
		// Six zeros are appended to transactionsDate before Tools.getDate formats it. The same
		// value fills tv_15 only when isDeal.
		tv_13.setText(Tools.getDate(bean.transactionsDate + "000000", 0));
		tv_14.setText(isDeal ? bean.txName + "成功" : bean.txName + DealDetailAdapter.stateOf(bean));
		tv_15.setText(isDeal ? Tools.getDate(bean.transactionsDate + "000000", 0) : "");
		iv_01.setImageResource(isDeal ? R.drawable.time_point : R.drawable.line_time_point);
		// rl_06 is only ever made visible here; an empty or null retmsg leaves it as the layout
		// set it.
		if (!TextUtils.isEmpty(bean.retmsg)) {
			tv_17.setText(bean.retmsg);
			rl_06.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void addListeners() {
		// Only the back button gets a listener; onClick below handles the same id.
		iv_back_operate.setOnClickListener(new DealDetailBackClickListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_back_operate) {
			finish();
		}
	}

	private void showPwdDialog() {
		pdialog = new MDialog(this, true);
		pdialog.setTitle("请输入交易密码");
		pdialog.setMessage("查看交易明细需要验证交易密码", 14);
		// editText is replaced with each new prompt, so JuagePassword reads the field of the
		// latest dialog.
		editText = pdialog.getEt();
		editText.setVisibility(View.VISIBLE);
		pdialog.setLeftButton("取消", true, new DealDetailPwdCancelClickListener(this));
		pdialog.setRightButton("确定", new DealDetailPwdConfirmClickListener(this));
		pdialog.setCancelable(false);
		pdialog.show();
	}

	/**
	 * 交易密码输错：还有机会时重输，没有机会时离开
	 */
	private void showDialog() {
		mdialog = new MDialog(this, true);
		mdialog.setTitle("提示");
		// With count 2, the message says 2 attempts remain and offers cancel or retry. With count
		// 0 or less, the left button gets no listener and the right button closes the screen.
		if (count > 0) {
			mdialog.setMessage("交易密码须为6位数字，您还可以输入" + count + "次", 16);
			mdialog.setLeftButton("取消", true, new DealDetailPwdGiveUpClickListener(this));
			mdialog.setRightButton("重新输入", new DealDetailPwdRetryClickListener(this));
		} else {
			mdialog.setMessage("交易密码输入错误次数过多，请稍后再试", 16);
			mdialog.setLeftButton("取消", false, null);
			mdialog.setRightButton("确定", new DealDetailPwdGiveUpClickListener(this));
		}
		mdialog.setCancelable(false);
		mdialog.show();
	}

	/**
	 * 校验交易密码
	 */
	private boolean JuagePassword() {
		String password = editText.getPw();
		// The whole text must be exactly six ASCII digits. "123456" passes, while "12345",
		// "1234567" and "12a456" fail, and null returns false.
		return password != null && password.matches("\\d{6}");
	}

	public void showRunningActivityDialog(int tag) {
		// Tags 5 and 6 differ only in their message; any other tag is ignored.
		switch (tag) {
		case 5:
		case 6:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage(tag == 5 ? "您停留时间过久，请重新登录" : "请求失败，请重新登录", 16);
			rdialog.setLeftButton("取消", true, new DealDetailReloginCancelClickListener(this));
			rdialog.setRightButton("重新登录", new DealDetailReloginClickListener(this));
			rdialog.setCancelable(false);
			rdialog.show();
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
			IsShowing = false;
			// Gesture login opens only for a logged-in account with a non-empty stored gesture
			// password, and the screen is started by class name.
			if (LoginBean.loginAccount != null
					&& !TextUtils.isEmpty(sp.getStringByKey(Constants.GESTURE_PASSWORD))) {
				Intent gesture = new Intent();
				gesture.setClassName(this, "com.bm.huaanfund.activity.GestureLoginActivity");
				startActivity(gesture);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Each stop starts a new ProcessTask. A TRUE result raises IsShowing, which onStart above
		// reads.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new DealDetailProcessCheckListener(this));
		task.execute();
	}

}
