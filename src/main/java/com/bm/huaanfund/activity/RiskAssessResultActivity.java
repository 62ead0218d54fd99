/*
 * Shows one risk assessment result that the starting intent passes under "riskAssessBean": a level
 * picture, the level description, the score and the validity date, plus a button to take the
 * assessment again. onCreate runs findViews, then init, then addListeners, so the views exist
 * before init fills them and listeners are attached last. When the page stops it starts a
 * ProcessTask whose listener sets the shared BaseActivity.IsShowing flag on a true result. The
 * next onStart clears that flag and opens the gesture login page if an account is logged in and a
 * gesture password is stored.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.RiskAssessListBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

/**
 * Description:风险结果页
 */
@SuppressLint("HandlerLeak")
public class RiskAssessResultActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView ivBack;
	private TextView title, tvInfoOne, tvInfoTwo, tvType;
	private Button btnRiskOnce;
	private SharedPreferencesUtil sp;
	private Typeface typeFace;
	/**
	 * Read from the intent in init, which dereferences it at once, so the starting intent must
	 * carry this extra.
	 */
	private RiskAssessListBean.RiskAssessBean riskAssessBean;
	private MDialog rdialog;
	private Intent intent = null;
	private ImageView image;
	private String s;
	private String str;

	static {
		ELibrary.getLibrary().i1("OTA2");
	}

	/** 再评一次 */
	static void callAssessAgain(RiskAssessResultActivity a) {
		// Finishing right after the start removes this result page from the back stack, so leaving
		// the new assessment does not land on the old result.
		a.intent = new Intent(a, RiskAssessmentActivity.class);
		a.startActivity(a.intent);
		a.finish();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_risk_assess_result);
		findViews();
		init();
		addListeners();
    }

	@Override
	public void findViews() {
		ivBack = (ImageView) findViewById(R.id.iv_back_operate);
		title = (TextView) findViewById(R.id.tv_top_title);
		image = (ImageView) findViewById(R.id.iv_image);
		tvType = (TextView) findViewById(R.id.tv_type);
		tvInfoOne = (TextView) findViewById(R.id.tv_info_one);
		tvInfoTwo = (TextView) findViewById(R.id.tv_info_two);
		btnRiskOnce = (Button) findViewById(R.id.risk_again);
	}

	@Override
	public void init() {
		sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
		rdialog = new MDialog(this, mHandler);
		typeFace = App.typeFace;
		title.setText("评测结果");
		riskAssessBean = (RiskAssessListBean.RiskAssessBean) getIntent().getSerializableExtra("riskAssessBean");
		// 1 保守型, 2 稳健型, 3 平衡型, 4 进取型
		int[] pictures = {R.drawable.pic_not_evaluated, R.drawable.pic_conservative, R.drawable.pic_steady,
				R.drawable.pic_active_allocation, R.drawable.pic_aggress};
		s = riskAssessBean.level;
		// Only a single digit 0 to 4 selects a picture; null, "5", "10" or any other text falls
		// back to index 0, so pictures[level] stays in range. For example, level "3" gives
		// pictures[3] and level "" gives pictures[0].
		int level = s != null && s.matches("[0-4]") ? Integer.parseInt(s) : 0;
		image.setImageResource(pictures[level]);
		tvType.setText(riskAssessBean.levelDesc);
		// A null or empty score leaves the line blank rather than showing the label alone; the
		// validity date below follows the same rule.
		str = TextUtils.isEmpty(riskAssessBean.score) ? "" : "评测得分：" + riskAssessBean.score;
		tvInfoOne.setText(str);
		tvInfoTwo.setText(TextUtils.isEmpty(riskAssessBean.invalidDate) ? "" : "有效期至 " + riskAssessBean.invalidDate);
		// App.typeFace may be null, and then the three texts keep their layout typeface.
		if (typeFace != null) {
			tvType.setTypeface(typeFace);
			tvInfoOne.setTypeface(typeFace);
			tvInfoTwo.setTypeface(typeFace);
		}
	}

	@Override
	public void addListeners() {
		ivBack.setOnClickListener(new RiskAssessResultBackClickListener(this));
		btnRiskOnce.setOnClickListener(new RiskAssessResultAgainClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// The again button starts a new assessment; any other view closes the page.
		if (v.getId() == R.id.risk_again) {
			callAssessAgain(this);
		} else {
			finish();
		}
	}

	public void showRunningActivityDialog(int state) {
		rdialog.showDialog(state, "");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// IsShowing is static in BaseActivity and set by this page's process-check listener. It is
		// cleared before the login check, so one set opens the gesture page at most once.
		if (IsShowing) {
			IsShowing = false;
			if (LoginBean.loginAccount != null && !TextUtils.isEmpty(sp.getStringByKey(Constants.GESTURE_PASSWORD))) {
				intent = new Intent(this, GestureLoginActivity.class);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The check runs each time the page leaves the screen, and its result decides whether the
		// next onStart asks for the gesture login.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new RiskAssessResultProcessCheckListener(this));
		task.execute();
	}

	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTUx");
		}

		public void handleMessage(Message msg) {
			// COMFIRMTIME is the only message handled; init created rdialog with this handler, so
			// the dialog's messages arrive here.
			if (msg.what == ShareDatas.COMFIRMTIME) {
				rdialog.trun();
			}
		}

		;
	};


}
