package com.bm.huaanfund.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.edog.ELibrary;

import java.util.List;

/**
 * List adapter over bank cards. Each instance loads its own typeface from assets.
 */
public class BankCardListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Object> list;
	private List<Object> usableObjectList;
	private Context context;
	private Typeface typeFace;
	private String transactionsAccount;
	/**
	 * Starts at -1, below any valid row position.
	 */
	int current = -1;

	static {
		// Runs once, when the class is first initialized, before any instance is built.
		ELibrary.getLibrary().i1("MjIx");
	}
	
	/**
	 * Both lists are kept by reference, not copied, so callers that change them must notify the
	 * adapter.
	 */
	public BankCardListAdapter(Context context, List<Object> list,List<Object> usableObjectList, String transactionsAccount){
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.usableObjectList = usableObjectList;
		this.transactionsAccount = transactionsAccount;
		this.context = context;
        // createFromAsset throws a RuntimeException if the font file is missing, so construction
        // fails.
        typeFace = Typeface.createFromAsset(context.getAssets(),
                "fonts/HelveticaNeueLt.ttf");
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * Ids equal positions, so they are not stable across insertions or removals.
	 */
	@Override
	public long getItemId(int positon) {
		return positon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		return null;
	}

	public void setCurrent(int position, String transactionsAccount) {
		
	}
	
}
