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

import com.bm.huaanfund.bean.RiskAssessListBean;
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
	private RiskAssessListBean.RiskAssessBean riskAssessBean;
	private MDialog rdialog;
	private Intent intent = null;
	private ImageView image;
	private String s;
	private String str;

	static {
		// Runs once, when the class is first initialized and before any instance's onCreate; the
		// argument is passed exactly as written.
		ELibrary.getLibrary().i1("OTA2");
	}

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
	 * Built on the thread that creates the activity, so messages run on that thread's looper; the
	 * anonymous class keeps the activity reachable.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MTUx");
		}

		public void handleMessage(Message msg) {
		}

		;
	};


}
