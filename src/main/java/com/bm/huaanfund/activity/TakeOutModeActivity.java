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

import com.android.volley.Response;
import com.bm.huaanfund.adapter.TakeOutModeListAdapter;
import com.bm.huaanfund.bean.ArriveAccountDateBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.util.List;
import java.util.Map;

/**
 * HandlerLeak is suppressed because the anonymous Handler below holds an implicit reference to
 * this activity while messages are queued.
 */
@SuppressLint("HandlerLeak")
public class TakeOutModeActivity extends BaseActivity implements View.OnClickListener {

	static {
		// Runs once, when the class is first initialized, before onCreate of any instance.
		ELibrary.getLibrary().i1("OTE0");
	}

	private TextView title;
	private ImageView ivBack;
	private ListView listView;
	private SharedPreferencesUtil sp;
	TakeOutModeListAdapter adapter;
	
	private int requestId;
	/**
	 * Start values stay in effect until they are reassigned, so the screen has non-null text from
	 * construction.
	 */
	private String modeName = "实时到账(当天无收益)";
	private String tag = "1";
	private String date = "预计两小时内";
	private String baseInfoName = "";
	/**
	 * Created eagerly so the field is non-null before any query result is stored.
	 */
	private ArriveAccountDateBean arriveAccountDateBean = new ArriveAccountDateBean();

	private List<Map<String, String>> list;
	Map<String, String> map2;
	
	
	/**
	 * Stays null until assigned; check it before starting an activity with it.
	 */
	private Intent intent = null;

	private MDialog rdialog;

	private MDialog mydialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void findViews() {
	}

	@Override
	public void init() {
	}

	public void showRunningActivityDialog(int position) {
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
	
	private void queryArriveAccountDate(boolean isNeedNewSessionKey) {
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
			ELibrary.getLibrary().i1("MjAw");
		}

		@Override
		public void handleMessage(Message msg) {
		}
	};

	private Response.ErrorListener errorListener(
			final int flag) {
		return null;
	}
	
	private Response.Listener<BaseBean> successListener(

			) {
		return null;
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(

			final int position) {
		return null;
	}

	private void showMyDialog(String content) {
	}

}
