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

import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

/**
 * HandlerLeak is suppressed because the anonymous Handler below keeps an implicit reference to
 * this activity.
 */
@SuppressLint("HandlerLeak")
public class WeiQianBaoVersionActivity extends BaseActivity implements View.OnClickListener{

	static {
		// Runs once, when the class is first initialized, before onCreate of any instance.
		ELibrary.getLibrary().i1("OTE4");
	}

	private ImageView ivBack;
	private TextView tvTitle;
	private RelativeLayout rlUpdate;
	private RelativeLayout rlScore;
	private TextView tvUpDate;
	private TextView tvVersionNumber;
	private TextView tv_score;
	private TextView tv_version_info;
	private SharedPreferencesUtil sp;
	/**
	 * Stays null until assigned; check it before starting an activity with it.
	 */
	private Intent intent = null;
	private MDialog rdialog;
	private TextView tv_1;
	ImageView iv_update_info;
	ImageView iv_turn_right;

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
	 * The no-argument Handler binds to the creating thread's Looper, which for activity fields is
	 * the main thread.
	 */
	private Handler mHandler = new Handler() {
		static {
			// Runs once, when this anonymous Handler class is initialized.
			ELibrary.getLibrary().i1("MjE3");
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

	private void setTypeface() {
	}

	@Override
	protected void onStart() {
	}

	@Override
	protected void onStop() {
	}
}
