package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.huaanfund.bean.TransactionRecordListBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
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
	private int count = 3;
	private MDialog mdialog;
	private boolean isDeal = false;
	// 交易记录信息
	TransactionRecordListBean.TransactionRecordBean transactionRecordBean = null;
	/**
	 * Start as empty strings, not null, until a record is shown.
	 */
	private String symbol = "";
	private String money = "";
	/**
	 * Stays null until an intent is assigned.
	 */
	private Intent intent = null;
	/**
	 * Built with the no-argument constructor, so it binds to the looper of the thread that creates
	 * the activity, normally the main thread.
	 */
	private Handler mHandler = new Handler() {
		static {
			// Runs when the anonymous Handler class is first loaded, which is when the first
			// activity instance initialises mHandler.
			ELibrary.getLibrary().i1("Njc=");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};

	// 类加载时交由 ELibrary 处理
	static {
		// Runs once when the class is first loaded, so this ELibrary call always happens before
		// onCreate of any instance.
		ELibrary.getLibrary().i1("ODky");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void findViews() {
	}

	@SuppressLint("InflateParams")
	@Override
	public void init() {
	}

	@Override
	public void addListeners() {
	}

	@Override
	public void onClick(View v) {
	}

	private void showPwdDialog() {
	}

	private void showDialog() {
	}

	/**
	 * 校验交易密码
	 */
	private boolean JuagePassword() {

		return false;
	}

	public void showRunningActivityDialog(int action) {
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

}
