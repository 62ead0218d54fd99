/*
 * Lets the user pick how a withdrawal is paid out and hands that choice back to the screen that
 * started this one. init builds two rows, real-time with tag "1" and normal with tag "0". It marks
 * the row named by the "mode" extra and asks the server for the next working day, which
 * TakeOutModeResponseListener passes to callArriveDate to fill the normal row's date. A row tap
 * goes through callChoose, and the real-time row needs a confirm in mydialog before callReturn
 * sets the result and finishes. The static call and Of helpers let the separate listener classes
 * reach private state, and onStop and onStart share BaseActivity.IsShowing for the gesture-login
 * check.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import android.text.TextUtils;

import com.android.volley.Response;
import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.adapter.TakeOutModeListAdapter;
import com.bm.huaanfund.bean.ArriveAccountDateBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class TakeOutModeActivity extends BaseActivity implements View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("OTE0");
	}

	private TextView title;
	private ImageView ivBack;
	private ListView listView;
	private SharedPreferencesUtil sp;
	TakeOutModeListAdapter adapter;
	
	private int requestId;
	/**
	 * Current choice, copied into the result by callReturn. init also builds the first (real-time)
	 * row from these defaults, so they must stay in step with that row.
	 */
	private String modeName = "实时到账(当天无收益)";
	private String tag = "1";
	private String date = "预计两小时内";
	private String baseInfoName = "";
	private ArriveAccountDateBean arriveAccountDateBean = new ArriveAccountDateBean();

	private List<Map<String, String>> list;
	/**
	 * The second (normal) row, kept so callArriveDate can write its date after the server answers.
	 * init creates it with an empty date.
	 */
	Map<String, String> map2;
	
	
	private Intent intent = null;

	/**
	 * Session-timeout prompt built by showRunningActivityDialog.
	 */
	private MDialog rdialog;

	/**
	 * Real-time confirmation prompt. The cancel and confirm listeners reach it through mydialogOf
	 * to dismiss it.
	 */
	private MDialog mydialog;

	/** Request flag of the arrival-day query. */
	static final int ARRIVE_DATE = 1;

	static MDialog rdialogOf(TakeOutModeActivity a) {
		return a.rdialog;
	}

	static MDialog mydialogOf(TakeOutModeActivity a) {
		return a.mydialog;
	}

	static Handler handlerOf(TakeOutModeActivity a) {
		return a.mHandler;
	}

	static void updateIntent(TakeOutModeActivity a, Intent intent) {
		a.intent = intent;
	}

	static Intent intentOf(TakeOutModeActivity a) {
		return a.intent;
	}

	/**
	 * Gives TakeOutModeResponseListener access to the private query. The listener passes true when
	 * the server reports an invalid session.
	 */
	static void callQueryArriveAccountDate(TakeOutModeActivity a, boolean isNeedNewSessionKey) {
		a.queryArriveAccountDate(isNeedNewSessionKey);
	}

	/** 普通到账：下一工作日到账 */
	static void callArriveDate(TakeOutModeActivity a, ArriveAccountDateBean bean) {
		// Keeps the bean and rewrites only the normal row's date. notifyDataSetChanged then
		// redraws the list.
		a.arriveAccountDateBean = bean;
		String day = bean.nextWorkDay;
		try {
			// Turns the server's yyyyMMdd day into MM月dd日 for display. On a ParseException, day
			// keeps the raw nextWorkDay text.
			day = new SimpleDateFormat("MM月dd日").format(new SimpleDateFormat("yyyyMMdd").parse(bean.nextWorkDay));
		} catch (ParseException e) {
			// 按原样显示
		}
		// The row text becomes 预计, then the day, then 24点前到账.
		a.map2.put("date", "预计" + day + "24点前到账");
		a.adapter.notifyDataSetChanged();
	}

	/** 点选一种方式：实时到账先提示当天无收益，普通到账直接选定 */
	static void callChoose(TakeOutModeActivity a, int position) {
		// position indexes list directly: 0 is the real-time row and 1 is the normal row.
		Map<String, String> item = a.list.get(position);
		a.modeName = item.get("modeName");
		a.tag = item.get("tag");
		a.date = item.get("date");
		// The adapter's mark moves before any dialog, so the real-time row already shows as picked
		// while the prompt is open.
		a.adapter.setCurrent(a.tag);
		// Tag "1" (real-time) waits for the confirm button, which calls callReturn. Any other tag
		// returns at once.
		if ("1".equals(a.tag)) {
			a.showMyDialog("实时到账的金额当天不计算收益，确定选择实时到账？");
		} else {
			callReturn(a);
		}
	}

	/** 把选中的方式交回转出页 */
	static void callReturn(TakeOutModeActivity a) {
		// A fresh Intent replaces the field and carries modeName, tag and date as extras for the
		// caller's result.
		a.intent = new Intent();
		a.intent.putExtra("modeName", a.modeName);
		a.intent.putExtra("tag", a.tag);
		a.intent.putExtra("date", a.date);
		// Reports RESULT_OK with the three extras, then finish closes this screen.
		a.setResult(RESULT_OK, a.intent);
		a.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_takeout_mode);
		findViews();
		init();
		addListeners();
	}

	@Override
	public void findViews() {
		title = (TextView) findViewById(R.id.tv_top_title);
		ivBack = (ImageView) findViewById(R.id.iv_back_operate);
		listView = (ListView) findViewById(R.id.listview);
	}

	@Override
	public void init() {
		sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
		title.setText("到账方式");
		if (App.typeFace != null) {
			title.setTypeface(App.typeFace);
		}
		// Tag of the mode the caller already chose. If it is null or empty, the adapter marks tag
		// "1", the real-time row.
		String current = getIntent().getStringExtra("mode");
		list = new ArrayList<Map<String, String>>();
		Map<String, String> map1 = new HashMap<String, String>();
		map1.put("modeName", modeName);
		map1.put("date", date);
		map1.put("tag", tag);
		list.add(map1);
		map2 = new HashMap<String, String>();
		map2.put("modeName", "普通到账(当天有收益)");
		map2.put("date", "");
		map2.put("tag", "0");
		list.add(map2);
		adapter = new TakeOutModeListAdapter(this, list, TextUtils.isEmpty(current) ? tag : current);
		listView.setAdapter(adapter);
		// Asks for the working day right away. Until the answer arrives, the normal row shows an
		// empty date.
		queryArriveAccountDate(false);
	}

	/**
	 * Only msg.what 5 from mHandler opens the timeout dialog. Its left button gets a null
	 * listener, and back cannot close it because it is not cancelable.
	 */
	public void showRunningActivityDialog(int tag) {
		switch (tag) {
		case 5:
			rdialog = new MDialog(this, true);
			rdialog.setTitle("提示");
			rdialog.setMessage("您停留时间过久，请重新登录", 16);
			rdialog.setLeftButton("取消", false, null);
			rdialog.setRightButton("重新登录", new TakeOutModeReloginClickListener(this));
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
			// The flag is cleared first, so one raised flag opens the gesture screen at most once.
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
		// Each stop starts a new ProcessTask. Its listener decides whether the next onStart asks
		// for the gesture login.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new TakeOutModeProcessCheckListener(this));
		task.execute();
	}
	
	/**
	 * With true, this only requests a new session key, tagging the listeners with ARRIVE_DATE, and
	 * sends no date query itself. Otherwise it posts today's date as queryWorkDay, with
	 * intervalDays "1", to WORK_DAY and parses the reply into a fresh ArriveAccountDateBean.
	 */
	private void queryArriveAccountDate(boolean isNeedNewSessionKey) {
		if (isNeedNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(ARRIVE_DATE), errorListener(ARRIVE_DATE));
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("queryWorkDay", new SimpleDateFormat("yyyyMMdd").format(new Date()));
		params.put("intervalDays", "1");
		ServerClient.post(Constants.HandleTag.WORK_DAY, params, false, new ArriveAccountDateBean(), successListener(),
				errorListener(ARRIVE_DATE));
	}

	@Override
	public void addListeners() {
		ivBack.setOnClickListener(new TakeOutModeBackClickListener(this));
		listView.setOnItemClickListener(new TakeOutModeItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_operate:
			finish();
			break;
		}
	}

	/**
	 * Handles messages on the looper of the thread that builds the activity. Each msg.what goes to
	 * showRunningActivityDialog.
	 */
	private Handler mHandler = new Handler() {
		static {
			ELibrary.getLibrary().i1("MjAw");
		}

		@Override
		public void handleMessage(Message msg) {
			showRunningActivityDialog(msg.what);
		}
	};

	private Response.ErrorListener errorListener(
			final int flag) {
		return new TakeOutModeErrorListener(this, flag);
	}
	
	private Response.Listener<BaseBean> successListener(

			) {
		return new TakeOutModeResponseListener(this);
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(

			final int flag) {
		return new TakeOutModeCheckVersionListener(this, flag);
	}

	private void showMyDialog(String content) {
		mydialog = new MDialog(this, true);
		mydialog.setTitle("提示");
		mydialog.setMessage(content, 16);
		mydialog.setLeftButton("取消", true, new TakeOutModeCancelClickListener(this));
		mydialog.setRightButton("确定", new TakeOutModeConfirmClickListener(this));
		mydialog.setCancelable(false);
		mydialog.show();
	}

}
