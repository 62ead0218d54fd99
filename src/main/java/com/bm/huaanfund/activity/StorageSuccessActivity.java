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

/**
 * At class level this suppresses the HandlerLeak check for every Handler in the class, including
 * any added later.
 */
@SuppressLint("HandlerLeak") 
public class StorageSuccessActivity extends BaseActivity implements View.OnClickListener {

	// class initialisation through the ELibrary loader
	static{    
		// Distinct loader string for this class; keep it unchanged and unshared.
		ELibrary.getLibrary().i1("OTEy");    
	}    

	TextView tv_01,tv_02,tv_03,tv_04,tv_05,tv_income_time,tv_makemoney_time,tv_storage_date;
	private TextView title;
	private ImageView ivBack;
	private Button btnIknow;
	private MDialog rdialog;
	/**
	 * intent stays null until assigned.
	 */
	private Intent intent=null;
	private TextView makeMoneyNumber;
	private TextView makeMoneyDate;
	private TextView incomeDate;
	private SharedPreferencesUtil sp;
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
	public void onClick(View view) {
	}

	private void setTypeface(){
	}

	public void showRunningActivityDialog(int tag) {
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

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {       
		static {
			ELibrary.getLibrary().i1("MTg4");
		}

		@Override
		public void handleMessage(Message msg) {         
		}             
	}; 

}
