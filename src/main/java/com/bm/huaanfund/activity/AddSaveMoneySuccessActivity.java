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

import com.bm.huaanfund.AppManager;
import com.bm.huaanfund.R;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

/**
 * 恭喜您，定时定额投资计划成功
 * 
 */
public class AddSaveMoneySuccessActivity extends BaseActivity implements
		View.OnClickListener {
	static {
		ELibrary.getLibrary().i1("ODg1");
	}

	private ImageView ivBack;
	private TextView title, ivAmount, bankName, tailNum, tvInfo, ivDate, tv_one,
			tv_two, tv_1, tv_2;
	private Button btnIkonw;
	private String logourl;
	private CircleImageView imageLogo;
	private Typeface typeFace;
	private SharedPreferencesUtil sp;
	private MDialog rdialog;
	/**
	 * Copies of the intent extras. tag holds the plan's agreement number and is passed on to
	 * AutoSaveMoneyActivity.
	 */
	private String date, amount, tag, bankname, tailnum;
	private Intent intent = null;

	/**
	 * Created on the main thread; handleMessage does nothing with messages.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MjM=");
		}

		@Override
		public void handleMessage(Message msg) {

		}
	};

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_savemoney_success);
		initViews();
	}

	@Override
	public void findViews() {
		ivBack = (ImageView) findViewById(R.id.iv_back_operate);
		title = (TextView) findViewById(R.id.tv_top_title);
		tvInfo = (TextView) findViewById(R.id.tv_info);
		bankName = (TextView) findViewById(R.id.bank_name);
		tailNum = (TextView) findViewById(R.id.tail_num);
		imageLogo = (CircleImageView) findViewById(R.id.bank_logo);
		ivAmount = (TextView) findViewById(R.id.tv_storage_number);
		ivDate = (TextView) findViewById(R.id.tv_save_date);
		tv_one = (TextView) findViewById(R.id.tv_one);
		tv_two = (TextView) findViewById(R.id.tv_two);
		tv_1 = (TextView) findViewById(R.id.tv_1);
		tv_2 = (TextView) findViewById(R.id.tv_2);
		btnIkonw = (Button) findViewById(R.id.btn_iknow);
	}

	@Override
	public void init() {
		title.setText("提交成功");
		// The font is loaded into a field before setTypeface runs, because setTypeface reads the
		// field and would apply null if called earlier.
		typeFace = Typeface
				.createFromAsset(getAssets(), "Conv_.otf");
		ivDate.setTypeface(typeFace);
		ivAmount.setTypeface(typeFace);
		bankName.setTypeface(typeFace);
		setTypeface();

		sp = SharedPreferencesUtil.getSharedPreferencesUtil(
				AddSaveMoneySuccessActivity.this, Constants.SP_NAME);
		// rdialog is created here but not shown; onStop only dismisses it if it is showing.
		rdialog = new MDialog(this, R.style.CustomDialog);

		// 开通页带来的计划：首次扣款日、金额、卡
		date = getIntent().getStringExtra("date");
		// Missing extras come back as null, and setText(null) then shows an empty label.
		amount = getIntent().getStringExtra("amount");
		tag = getIntent().getStringExtra("tag");
		bankname = getIntent().getStringExtra("bankname");
		tailnum = getIntent().getStringExtra("tailnum");
		logourl = getIntent().getStringExtra("logourl");
		ivDate.setText(date);
		ivAmount.setText(amount);
		bankName.setText(bankname);
		tailNum.setText(tailnum);
		// The logo is loaded from the URL the opening page passed in.
		VolleyRequestImageManager.downloadImage(logourl, imageLogo);

		// Keeps the launching intent. Both navigation paths in onClick replace it before use.
		intent = getIntent();
	}

	@Override
	public void addListeners() {
		btnIkonw.setOnClickListener(this);
		ivBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_iknow:
			// Quick repeated taps are ignored, so only one AutoSaveMoneyActivity start happens.
			if (DoubleClickUtil.isFastDoubleClick()) {
				return;
			}
			intent = new Intent(AddSaveMoneySuccessActivity.this,
					AutoSaveMoneyActivity.class);
			intent.putExtra("tag", tag);
			// 回到原来的计划列表（重新建立），只留一个列表
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;
		case R.id.iv_back_operate:
			if (DoubleClickUtil.isFastDoubleClick()) {
				return;
			}
			// The progress dialog is stopped at the start of the callback, so it closes whatever
			// the result.
			mDialogHelper.startProgressDialog();
			LoginStateChecker.getlogin(new IProcessCheckFinishedListener() {
				@Override
				public void OnProcessCheckFinished(Boolean result) {
					mDialogHelper.stopProgressDialog();
					if (result) {
						intent = new Intent(AddSaveMoneySuccessActivity.this,
								AutoSaveMoneyActivity.class);
						intent.putExtra("tag", tag);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);
						finish();
					} else {
						finish();
					}
				}
			});
		}
	}

	private void setTypeface() {
		tailNum.setTypeface(typeFace);
	}

	/**
	 * Only tags 2, 5 and 8 build a dialog; other tags show nothing. Tag 5's right button opens
	 * LoginActivity and finishes every activity tracked by AppManager.
	 */
	public void showRunningActivityDialog(int tag) {
		if (tag == 2) {
			MOneButtonDialog failDiaog = new MOneButtonDialog(this,
					R.style.CustomDialog, 1);
			failDiaog.setTitle(" ");
			failDiaog.setMessage("您的信息不够完善，请完善信息再购买。");
			failDiaog.setDialogOnClickListener(new MDialogOnClickListener() {
				@Override
				public void OnLeftButtonClick() {
				}

				@Override
				public void OnRightButtonClick() {
					finish();
				}
			});
			failDiaog.show();
		}else if(tag==8){
			MOneButtonDialog rDialog = new MOneButtonDialog(AddSaveMoneySuccessActivity.this, R.style.CustomDialog, 2);
			rDialog.setDialogOnClickListener(new MDialogOnClickListener() {
				@Override
				public void OnLeftButtonClick() {

				}

				@Override
				public void OnRightButtonClick() {
					finish();
				}
			});
			rDialog.setTitle(" ");
			rDialog.setMessage("请求失败，请稍后重试");
			rDialog.setCancelable(false);
			rDialog.show();
		}
		 else if (tag == 5) {
			MDialog rDialog = new MDialog(this,
					R.style.CustomDialog);
			rDialog.setContentView(R.layout.dialog_login_state_modify);
			rDialog.setDialogOnClickListener(new MDialogOnClickListener() {
				@Override
				public void OnLeftButtonClick() {

				}

				@Override
				public void OnRightButtonClick() {
					intent = new Intent(AddSaveMoneySuccessActivity.this,
							LoginActivity.class);
					startActivity(intent);
					AppManager.getAppManager().finishAllActivity();
				}
			});
			TextView message = (TextView) rDialog.findViewById(R.id.al_message);
			message.setText(" ");
			rDialog.setCancelable(false);
			rDialog.show();
		}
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
		// A new ProcessTask is started each time the page stops, and its result goes to
		// AddSaveMoneySuccessProcessCheckListener.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new AddSaveMoneySuccessProcessCheckListener(this));
		task.execute();
		if (rdialog != null) {
			if (rdialog.isShowing()) {
				rdialog.dismiss();
			}
		}
	}

}
