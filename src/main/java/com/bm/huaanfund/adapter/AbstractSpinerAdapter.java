/*
 * Base adapter for a drop-down list. It holds a list of items and one selected index, and inflates
 * spiner_item_layout rows that show each item's toString text. The selected row gets a different
 * colour. refreshData swaps both the list and the index, then redraws.
 */
package com.bm.huaanfund.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.huaanfund.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉框的数据适配器（spiner_item_layout），记住当前选中的行
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {

	/**
	 * 选中一行时的回调
	 */
	public static interface IOnItemSelectListener {
		public void onItemClick(int pos);
	}

	private Context mContext;
	private List<T> mObjects = new ArrayList<T>();
	private int mSelectItem = 0;
	private LayoutInflater mInflater;

	public AbstractSpinerAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public void refreshData(List<T> objects, int selIndex) {
		// The list is kept by reference, not copied, so the caller's later edits show up on the
		// next redraw.
		mObjects = objects;
		// selIndex is not range-checked; an index outside the list just leaves every row black.
		mSelectItem = selIndex;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mObjects.size();
	}

	@Override
	public Object getItem(int pos) {
		return mObjects.get(pos).toString();
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.spiner_item_layout, parent, false);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.textView);
		textView.setText(getItem(pos).toString());
		// 选中的行用主题色
		textView.setTextColor(mContext.getResources().getColor(
				pos == mSelectItem ? R.color.statusbar_general_color : R.color.black));
		return convertView;
	}
}
