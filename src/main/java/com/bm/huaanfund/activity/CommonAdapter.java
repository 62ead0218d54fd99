/*
 * Generic list adapter that subclasses fill through convert. Each row is inflated once from
 * layoutId and wrapped in a ViewHolder stored as the row's tag. Recycled rows reuse that holder,
 * and the holder caches child views by id in a SparseArray, so findViewById runs only on the first
 * lookup of each id per row.
 */
package com.bm.huaanfund.activity;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 列表适配器：每行用 layoutId 布局，由 convert 按数据填写行的 ViewHolder
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
	private final Context context;
	private final List<T> datas;
	private final int layoutId;

	public CommonAdapter(Context context, List<T> datas, int layoutId) {
		this.context = context;
		this.datas = datas;
		this.layoutId = layoutId;
	}

	/**
	 * Called on every getView, for both new and recycled rows, so it must set every child it uses
	 * or stale values from another item remain.
	 */
	public abstract void convert(ViewHolder holder, T item, int position);

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public T getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the position rather than the item when
		// datas changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Passing parent with false applies the layout's parameters without attaching the row;
			// the ListView attaches it itself.
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		convert(holder, getItem(position), position);
		return convertView;
	}

	/** 一行的控件 */
	public static class ViewHolder {
		private final View convertView;
		private final SparseArray<View> views = new SparseArray<View>();

		ViewHolder(View convertView) {
			this.convertView = convertView;
		}

		public View getView(int id) {
			View view = views.get(id);
			// An id that is not found caches null, so the next call for that id searches again;
			// setTextView on such an id, or on a non-TextView, throws.
			if (view == null) {
				view = convertView.findViewById(id);
				views.put(id, view);
			}
			return view;
		}

		public void setTextView(int id, String text) {
			((TextView) getView(id)).setText(text);
		}

		public void setOnItemsLayoutClick(int id, View.OnClickListener listener) {
			getView(id).setOnClickListener(listener);
		}
	}
}
