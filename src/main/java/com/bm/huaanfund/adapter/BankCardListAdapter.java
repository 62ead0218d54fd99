/*
 * Fills a list of bank cards for choosing a payment card, showing each card's bank, last four
 * digits and per-transaction and per-day limits in the asset typeface. Cards not in the usable
 * list are dimmed and marked, and a tick shows the chosen card among the usable ones. The choice
 * starts as the card whose trade account equals transactionsAccount and switches to a row position
 * once setCurrent is called.
 */
package com.bm.huaanfund.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.utils.ShareDatas;
import com.edog.ELibrary;

import java.util.List;

public class BankCardListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Holds BankCardListBean.BankCard objects; getView casts each item, so any other type throws
	 * ClassCastException.
	 */
	private List<Object> list;
	private List<Object> usableObjectList;
	private Context context;
	private Typeface typeFace;
	private String transactionsAccount;
	/**
	 * Row picked by setCurrent; -1 means none yet, so the tick follows transactionsAccount
	 * instead.
	 */
	int current = -1;

	static {
		ELibrary.getLibrary().i1("MjIx");
	}
	
	public BankCardListAdapter(Context context, List<Object> list,List<Object> usableObjectList, String transactionsAccount){
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.usableObjectList = usableObjectList;
		this.transactionsAccount = transactionsAccount;
		this.context = context;
        typeFace = Typeface.createFromAsset(context.getAssets(),
                ShareDatas.typeface_path);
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
	public long getItemId(int positon) {
		return positon;
	}

	/**
	 * A card with its limits; a card not in usableObjectList is shown as not usable, the chosen
	 * one (current, or else the card of transactionsAccount) is ticked.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_takeout_card_list, null);
		}
		BankCardListBean.BankCard card = (BankCardListBean.BankCard) list.get(position);
		// BankCard does not override equals, so only the very same card object held in
		// usableObjectList counts as usable.
		boolean usable = usableObjectList.contains(card);
		TextView tailNumber = (TextView) convertView.findViewById(R.id.tail_number);
		TextView onceAmount = (TextView) convertView.findViewById(R.id.once_amount);
		TextView dayAmount = (TextView) convertView.findViewById(R.id.day_amount);
		((TextView) convertView.findViewById(R.id.bank_name)).setText(card.bankName);
		// Keeps the last four characters, e.g. "6222001234" gives "1234"; Math.max keeps shorter
		// numbers whole, so "12" stays "12".
		tailNumber.setText("尾号" + card.bankAccount.substring(Math.max(0, card.bankAccount.length() - 4)));
		onceAmount.setText("单笔限额" + card.limitPerTrans + "元");
		dayAmount.setText("单日限额" + card.limitPerDay + "元");
		tailNumber.setTypeface(typeFace);
		onceAmount.setTypeface(typeFace);
		dayAmount.setTypeface(typeFace);
		convertView.findViewById(R.id.tv_choose_or_add).setVisibility(usable ? View.GONE : View.VISIBLE);
		convertView.setAlpha(usable ? 1f : 0.5f);
		// Once a row has been picked, its position alone decides; before that a null tradeAccount
		// never matches.
		boolean chosen = current == -1 ? card.tradeAccount != null && card.tradeAccount.equals(transactionsAccount)
				: current == position;
		convertView.findViewById(R.id.icon_checked).setVisibility(usable && chosen ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/** Ticks the row at position, the card of transactionsAccount. */
	public void setCurrent(int position, String transactionsAccount) {
		current = position;
		this.transactionsAccount = transactionsAccount;
		notifyDataSetChanged();
	}
	
}
