package com.bm.huaanfund.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.huaanfund.bean.ChartBean;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences lint warnings for the inner Handler and for newer APIs.
 */
@SuppressLint({ "HandlerLeak", "NewApi" })
public class EarningsHistoryAdapter extends BaseAdapter {

	private Context mContext;
	// The constructor argument replaces this list, so passing null leaves the field null.
	private List<ChartBean> listData = new ArrayList<ChartBean>();
	private ChartBean chartBean = null;
	private TextView txt_time;
	private TextView txt_money;
	private RelativeLayout rl_earnings;
	// Stays 0 until set through the static setter.
	private int mShowAppearanceNumber;
	
	// The no-arg Handler binds to the Looper of the thread that builds the adapter. Build the
	// adapter on a thread that has one, usually the main thread.
	private Handler handler = new Handler(){
		static {
			ELibrary.getLibrary().i1("MjI0");
		}

		@Override
		public void handleMessage(Message msg){
			
		};
	};

	static {
		ELibrary.getLibrary().i1("MjI3");
	}
	
	public EarningsHistoryAdapter(Context mContext,List<ChartBean> listData){
		this.mContext = mContext;
		this.listData = listData;
	}

	// These package-level static accessors let helper classes in this package reach private state.
	static int getShowAppearanceNumber(EarningsHistoryAdapter adapter) {
		return adapter.mShowAppearanceNumber;
	}

	static void setShowAppearanceNumber(EarningsHistoryAdapter adapter, int mShowAppearanceNumber) {
		adapter.mShowAppearanceNumber = mShowAppearanceNumber;
	}

	// Null until a view is assigned to the field.
	static TextView getTxtTime(EarningsHistoryAdapter adapter) {
		return adapter.txt_time;
	}

	static TextView getTxtMoney(EarningsHistoryAdapter adapter) {
		return adapter.txt_money;
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
	Animation animation;
	private void startProgress (int appearance){
		
	}

	// Lets timer tasks post work to the Looper thread instead of touching views from the timer
	// thread.
	static Handler getHandler(EarningsHistoryAdapter adapter) {
		return adapter.handler;
	}
	
}
