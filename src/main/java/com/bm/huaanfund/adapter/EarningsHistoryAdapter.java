/*
 * Lists earnings history rows, each with a date, an amount and a bar whose width is the row's
 * ratio. The first time a row is bound, its bar plays a grow-and-fade animation and a one-shot
 * Timer is scheduled whose task posts back to this adapter's Handler. mShowAppearanceNumber counts
 * rows whose amount is visible and mScheduled counts rows already scheduled. The same-package task
 * and runnables reach these fields and the last bound views through the static accessors.
 */
package com.bm.huaanfund.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.ChartBean;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

@SuppressLint({ "HandlerLeak", "NewApi" })
public class EarningsHistoryAdapter extends BaseAdapter {

	private Context mContext;
	private List<ChartBean> listData = new ArrayList<ChartBean>();
	private ChartBean chartBean = null;
	private TextView txt_time;
	private TextView txt_money;
	private RelativeLayout rl_earnings;
	// Rows with an index below this show their amount; rows at or above it keep it invisible.
	private int mShowAppearanceNumber;
	
	// Created without a Looper, so it posts to the thread that builds the adapter, normally the
	// main thread.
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

	static int getShowAppearanceNumber(EarningsHistoryAdapter adapter) {
		return adapter.mShowAppearanceNumber;
	}

	static void setShowAppearanceNumber(EarningsHistoryAdapter adapter, int mShowAppearanceNumber) {
		adapter.mShowAppearanceNumber = mShowAppearanceNumber;
	}

	static TextView getTxtTime(EarningsHistoryAdapter adapter) {
		return adapter.txt_time;
	}

	static TextView getTxtMoney(EarningsHistoryAdapter adapter) {
		return adapter.txt_money;
	}

	@Override
	public int getCount() {
		return listData == null ? 0 : listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_earningshistory, parent, false);
		}
		chartBean = listData.get(position);
		txt_time = (TextView) convertView.findViewById(R.id.txt_time);
		txt_money = (TextView) convertView.findViewById(R.id.txt_money);
		rl_earnings = (RelativeLayout) convertView.findViewById(R.id.rl_earnings);
		String date = chartBean.transactionDate;
		// Turns yyyyMMdd into yyyy-MM-dd, e.g. "20150312" becomes "2015-03-12"; shorter strings
		// are shown as they are.
		txt_time.setText(date.length() >= 8 ? date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8) : date);
		txt_money.setText(chartBean.confirmAmount);
		// 条的长度按本页最大值的比例
		float ratio = TextUtils.isEmpty(chartBean.ratio) ? 0 : Float.parseFloat(chartBean.ratio);
		rl_earnings.setPivotX(0);
		// Pivot 0 makes the scale run from the left edge; an empty ratio gives 0, which is raised
		// to 0.02 so the bar never vanishes.
		rl_earnings.setScaleX(Math.max(ratio, 0.02f));
		// 还没出现的行：金额等出现时再显示，条从左长出来
		txt_money.setVisibility(position < mShowAppearanceNumber ? View.VISIBLE : View.INVISIBLE);
		// Only a position not reached before is animated, so scrolling back over a recycled row
		// does not replay it.
		if (position >= mScheduled) {
			mScheduled = position + 1;
			rl_earnings.startAnimation(new EarningsHistoryBarAnimation(this));
			startProgress(position);
		}
		return convertView;
	}
	Animation animation;
	/** 已安排出现的行数 */
	private int mScheduled;

	private void startProgress (int appearance){
		Timer appearanceTimer = new Timer();
		appearanceTimer.schedule(new EarningsHistoryAppearanceTask(this, appearance, appearanceTimer),
				100L * Math.max(1, appearance - mShowAppearanceNumber + 1));
	}

	/**
	 * 新的数据从头出现
	 */
	public void resetAppearance() {
		// Does not redraw; call it before handing over new data so the rows appear from the top
		// again.
		mShowAppearanceNumber = 0;
		mScheduled = 0;
	}

	static Handler getHandler(EarningsHistoryAdapter adapter) {
		return adapter.handler;
	}
	
}
