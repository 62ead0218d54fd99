package com.bm.huaanfund.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.huaanfund.bean.BankCardListBean;
import com.edog.ELibrary;

import java.util.List;

/**
 * List adapter for managed bank cards. It uses the same font asset as the other card adapters.
 */
public class BankCardManageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<BankCardListBean.BankCard> list;
	private Typeface typeFace;

	static {
		// Runs once, before the class is first used.
		ELibrary.getLibrary().i1("MjIy");
	}

	/**
	 * The card list is held by reference, so callers that change it must notify the adapter.
	 */
	public BankCardManageAdapter(Context context, List<BankCardListBean.BankCard> list) {

		inflater = LayoutInflater.from(context);
		this.list = list;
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
	 * Position doubles as the id, so the id shifts when the list changes.
	 */
	@Override
	public long getItemId(int positon) {
		return positon;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		return null;
	}
}
