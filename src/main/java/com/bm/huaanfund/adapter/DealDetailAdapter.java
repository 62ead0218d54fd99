/*
 * Adapter for the transaction record list. Each row shows the record's name, accept time, a signed
 * amount and a state word. The two static helpers derive the sign from txCode and the state text
 * from recordState, and getView puts them into the row's views.
 */
package com.bm.huaanfund.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.TransactionRecordListBean;

import java.util.List;

/**
 * 交易记录列表的行：名称、受理时间、金额和状态
 */
public class DealDetailAdapter extends BaseAdapter {

	private Context mContext;
	private List<TransactionRecordListBean.TransactionRecordBean> listData;

	public DealDetailAdapter(Context mContext, List<TransactionRecordListBean.TransactionRecordBean> listData) {
		this.mContext = mContext;
		this.listData = listData;
	}

	/**
	 * 转出为支出，其余（转入、定投）为存入
	 */
	public static String symbolOf(TransactionRecordListBean.TransactionRecordBean bean) {
		// Example: txCode "024" gives "-", so a subamt of "100.00" shows as "-100.00". Any other
		// code, including null, gives "+".
		return "024".equals(bean.txCode) ? "-" : "+";
	}

	/**
	 * 交易状态：1 成功，2 失败，其余处理中
	 */
	public static String stateOf(TransactionRecordListBean.TransactionRecordBean bean) {
		// A null recordState also falls through to 处理中.
		if ("1".equals(bean.recordState)) {
			return "成功";
		} else if ("2".equals(bean.recordState)) {
			return "失败";
		}
		return "处理中";
	}

	@Override
	public int getCount() {
		return listData.size();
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
		// Rows are reused, so every field is set on each call and a recycled row never keeps old
		// values.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dealdetail, parent, false);
		}
		TransactionRecordListBean.TransactionRecordBean bean = listData.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.txName);
		((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.acceptTime);
		((TextView) convertView.findViewById(R.id.tv_money)).setText(symbolOf(bean) + bean.subamt);
		((TextView) convertView.findViewById(R.id.tv_type)).setText(stateOf(bean));
		return convertView;
	}
}
