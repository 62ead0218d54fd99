package com.bm.huaanfund.views;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bm.huaanfund.adapter.AbstractSpinerAdapter;
import com.bm.huaanfund.adapter.NormalSpinerAdapter;
import com.edog.ELibrary;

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
	}

	private void init()
	{
	}

	/**
	 * LinkedHashMap keeps insertion order, so selIndex counts positions in the order entries were
	 * added.
	 */
	public void refreshData(LinkedHashMap<String, String> list, int selIndex)
	{
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
	{
	}
}
