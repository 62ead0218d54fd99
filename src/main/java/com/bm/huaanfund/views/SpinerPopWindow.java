package com.bm.huaanfund.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bm.huaanfund.R;
import com.bm.huaanfund.adapter.AbstractSpinerAdapter;
import com.bm.huaanfund.adapter.NormalSpinerAdapter;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Popup that is also the click listener for its own list rows.
 */
public class SpinerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener
{
	private Context mContext;
	private ListView mListView;
	private NormalSpinerAdapter mAdapter;
	private AbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;

	
	static {
		ELibrary.getLibrary().i1("MzY2");
	}

	public SpinerPopWindow(Context context)
	{
		super(context);
		// Stored before init(), which runs last in the constructor.
		mContext = context;
		init();
	}

	public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener){
		mItemSelectListener = listener;
	}

	private void init()
	{
		View view = LayoutInflater.from(mContext).inflate(R.layout.spiner_window_layout, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 可获得焦点、有背景，点外部即关闭
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));

		mListView = (ListView) view.findViewById(R.id.listview);
		mAdapter = new NormalSpinerAdapter(mContext);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
	}

	/**
	 * LinkedHashMap keeps insertion order, so selIndex counts positions in the order entries were
	 * added.
	 */
	public void refreshData(LinkedHashMap<String, String> list, int selIndex)
	{
		// 显示名称（值），顺序同插入顺序
		mAdapter.refreshData(new ArrayList<String>(list.values()), selIndex);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
	{
		dismiss();
		if (mItemSelectListener != null) {
			mItemSelectListener.onItemClick(pos);
		}
	}
}
