/*
 * Shows the fund account from the fundaccount extra and the bank name with the last five
 * characters of its number, each label in its own asset font. The next button goes to the home
 * screen. When HAS_FYOTP is not SHARED_YES it first runs ProcessCheckFyotp, and
 * AccountSucceedProcessCheckListener then goes home only if the check succeeds.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.utils.CommonHelper;
import com.bm.huaanfund.utils.Constant;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

@SuppressLint("HandlerLeak")
public class AccountSucceedActivity extends BaseActivity implements
		View.OnClickListener {

	private Intent intent = null;
	private SharedPreferencesUtil sp;
	private TextView tv_top_title;
	private ImageView iv_back_operate;
	private TextView txt_icon, txt_card, txt_num;
	private Button next;
	private String fundAccount;

	static {
		ELibrary.getLibrary().i1("ODgz");
	}

	static MDialog dialogOf(AccountSucceedActivity activity) {
		return activity.rdialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		findViews();
		init();
		addListeners();
	}

	@Override
	public void findViews() {

		setContentView(R.layout.activity_accountsucceed);

		tv_top_title = (TextView) findViewById(R.id.tv_top_title);
		iv_back_operate = (ImageView) findViewById(R.id.iv_back_operate);
		txt_icon = (TextView) findViewById(R.id.txt_icon);
		txt_card = (TextView) findViewById(R.id.txt_card);
		txt_num = (TextView) findViewById(R.id.txt_num);
		next = (Button) findViewById(R.id.next);
		// 传值
		intent = getIntent();
		// A missing extra leaves fundAccount null, and init then shows it as the text null.
		if (intent != null) {
			fundAccount = intent.getStringExtra("fundaccount");
		}
		sp = new SharedPreferencesUtil(AccountSucceedActivity.this);
		// rdialog is created here, before init runs, and is built with mHandler.
		rdialog = new MDialog(AccountSucceedActivity.this, mHandler);
		setTypeface();
	}

	@Override
	public void init() {
		tv_top_title.setText("华安基金管家");
		// Shows the bank name followed by the last five characters of BANKNO, so a number ending
		// in 67890 gives name(67890). BANKNO must have at least five characters, or substring
		// throws.
		txt_card.setText(Constant.BANKNAME + "("
				+ Constant.BANKNO.substring(Constant.BANKNO.length() - 5, Constant.BANKNO.length())
				+ ")");
		txt_icon.setText("基金账号    " + fundAccount);
	}

	@Override
	public void addListeners() {
		iv_back_operate.setOnClickListener(this);
		next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_operate:
			finish();
			break;
		case R.id.next:
			// Unless HAS_FYOTP is SHARED_YES, the check must succeed first
			// (AccountSucceedProcessCheckListener) before entering home.
			if (!sp.getShardPreferences(SharedPreferencesUtil.HAS_FYOTP).equals(
					sp.SHARED_YES)) {
				ProcessCheckFyotp(new AccountSucceedProcessCheckListener(this), true);

			} else {
				CommonHelper.enterHomeActivity(AccountSucceedActivity.this);
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Each label gets a different font: icomoon for the fund account line, fontawesome for the
	 * bank line, and the shared typeface path for txt_num.
	 */
	private void setTypeface() {
		Typeface typeFace = Typeface.createFromAsset(
				AccountSucceedActivity.this.getAssets(), "font/icomoon.ttf");
		txt_icon.setTypeface(typeFace);
		typeFace = Typeface.createFromAsset(AccountSucceedActivity.this
				.getAssets(), "font/fontawesome.otf");
		txt_card.setTypeface(typeFace);
		typeFace = Typeface.createFromAsset(AccountSucceedActivity.this
				.getAssets(), ShareDatas.typeface_path);
		txt_num.setTypeface(typeFace);
	}

	private MDialog rdialog;

	/**
	 * Every message first cancels rdialog's timer and dismisses its alert. ERROR then returns,
	 * COMFIRMTIME calls trun, and any other what does nothing more.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTQ=");
		}

		@Override
		public void handleMessage(Message msg) {
			if (rdialog != null) {
				rdialog.timer.cancel();
				if (rdialog.alertDialog != null) {
					rdialog.alertDialog.dismiss();
				}
			}
			switch (msg.what) {
			case ShareDatas.ERROR:
				return;
			case ShareDatas.COMFIRMTIME:
				rdialog.trun();
				break;
			default:
				break;
			}
		}

	};

	public void showRunningActivityDialog(int tag) {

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
	}

}
