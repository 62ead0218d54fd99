/*
 * Shows every bound bank card for management: bank name, last four digits and the per-transaction,
 * per-day and per-month limits, with the numbers drawn in the asset typeface. A row view passed
 * back by the list is reused and rebound from the card at that position.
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

public class BankCardManageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<BankCardListBean.BankCard> list;
	private Typeface typeFace;

	static {
		ELibrary.getLibrary().i1("MjIy");
	}

	public BankCardManageAdapter(Context context, List<BankCardListBean.BankCard> list) {

		inflater = LayoutInflater.from(context);
		this.list = list;
		// Loaded once per adapter from the path in ShareDatas, then reused for every row.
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

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_bankcard_manage, null);
		}
		BankCardListBean.BankCard card = list.get(position);
		TextView bankName = (TextView) convertView.findViewById(R.id.bank_name);
		TextView tailNumber = (TextView) convertView.findViewById(R.id.tail_number);
		TextView onceAmount = (TextView) convertView.findViewById(R.id.once_amount);
		TextView dayAmount = (TextView) convertView.findViewById(R.id.day_amount);
		TextView monthAmount = (TextView) convertView.findViewById(R.id.once_month);
		bankName.setText(card.bankName);
		tailNumber.setText("尾号" + tail(card.bankAccount));
		onceAmount.setText("单笔限额" + card.limitPerTrans + "元");
		dayAmount.setText("单日限额" + card.limitPerDay + "元");
		monthAmount.setText("单月限额" + card.limitPerMonth + "元");
		tailNumber.setTypeface(typeFace);
		onceAmount.setTypeface(typeFace);
		dayAmount.setTypeface(typeFace);
		monthAmount.setTypeface(typeFace);
		return convertView;
	}

	/** 卡号后四位 */
	private static String tail(String bankAccount) {
		// Numbers longer than four characters keep only the last four, e.g. "6222001234" gives
		// "1234"; four characters or fewer, such as "123", are shown whole.
		return bankAccount.length() > 4 ? bankAccount.substring(bankAccount.length() - 4) : bankAccount;
	}
}
