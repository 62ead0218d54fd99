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

import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

/*提取成功页面*/
@SuppressLint("HandlerLeak")
public class TakeOutSuccessActivity extends BaseActivity implements View.OnClickListener{

	static {
		// Runs once, when the class is first initialized, before any instance is created.
		ELibrary.getLibrary().i1("OTE2");
	}
	
	private TextView title;
	private TextView modetitle;
	private TextView takeAmount;
	private Button iKnow;
	private ImageView ivBack;
	private SharedPreferencesUtil sp;
	/**
	 * Stays null until assigned; check it before using it.
	 */
	private Intent intent = null;
	private MDialog rdialog;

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
	 * The no-argument Handler binds to the main Looper here, and it keeps an implicit reference to
	 * the activity while messages are pending.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MjEw");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};
	
	public void showRunningActivityDialog(int untreatedCount) {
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
