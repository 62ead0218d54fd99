/*
 * Adapter for the list of payout modes. Each row is a map, and the row whose "tag" equals the
 * current value shows its tick. setCurrent changes that value and redraws, so the tick moves
 * without rebuilding the list.
 */
package com.bm.huaanfund.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.huaanfund.R;

import java.util.List;
import java.util.Map;

/**
 * 到账方式列表：每行一种方式（"modeName" 名称、"date" 到账时间、"tag" 快速赎回标志），选中的一行打勾
 */
public class TakeOutModeListAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, String>> list;
	/**
	 * A null current leaves every row unticked.
	 */
	private String current;

	public TakeOutModeListAdapter(Context context, List<Map<String, String>> list, String current) {
		this.context = context;
		this.list = list;
		this.current = current;
	}

	public void setCurrent(String current) {
		this.current = current;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_takeout_mode, parent, false);
		}
		Map<String, String> item = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_takeout_mode)).setText(item.get("modeName"));
		((TextView) convertView.findViewById(R.id.tv_date)).setText(item.get("date"));
		ImageView checked = (ImageView) convertView.findViewById(R.id.icon_checked);
		// Every row needs a non-null "tag", or equals throws. INVISIBLE instead of GONE keeps the
		// row's layout unchanged. Example: current "1" ticks only the rows tagged "1".
		checked.setVisibility(item.get("tag").equals(current) ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
