/*
 * Lists the user's recurring saving plans: bindPlan fills each row with the paying card, amount,
 * cycle and start date, and getView adds the running or paused state, the next debit date and a
 * pause or resume label. The three action views of a row each get a
 * SaveMoneyPlanStatusClickListener holding that row's position. On a click, the listener reads the
 * plan back from saveMoneyOpenList and passes a status code to the OnStatusModifyListener set
 * here.
 */
package com.bm.huaanfund.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.SaveMoneyOpenListBean;
import com.bm.huaanfund.utils.ShareDatas;
import com.edog.ELibrary;

import java.util.List;

public class SaveMoneyPlanAdapter extends BaseAdapter {

	/**
	 * Callback for a row's plan operations. Position is the row index, and the operation arrives
	 * as its status code.
	 */
	public interface OnStatusModifyListener {
		void onStatusModified(int position, String status);
	}

	/**
	 * May be null; the row listeners then ignore clicks.
	 */
	private OnStatusModifyListener onStatusModifyListener;

	private List<SaveMoneyOpenListBean.SaveMoneyOpenBean> saveMoneyOpenList;
	/**
	 * Searched for the card whose trade account matches each plan; its cards are not shown as
	 * rows.
	 */
	private List<BankCardListBean.BankCard> bankCardList;
	private LayoutInflater inflater;
	private Typeface typeFace;

	static {
		ELibrary.getLibrary().i1("MjMw");
	}

	static List getSaveMoneyOpenList(SaveMoneyPlanAdapter adapter) {
		return adapter.saveMoneyOpenList;
	}

	public SaveMoneyPlanAdapter(Context context,
			List<BankCardListBean.BankCard> bankCardList,
			List<SaveMoneyOpenListBean.SaveMoneyOpenBean> saveMoneyOpenList) {
		this.bankCardList = bankCardList;
		this.saveMoneyOpenList = saveMoneyOpenList;
		inflater = LayoutInflater.from(context);
		typeFace = Typeface.createFromAsset(context.getAssets(),
				ShareDatas.typeface_path);
	}

	static OnStatusModifyListener getOnStatusModifyListener(SaveMoneyPlanAdapter adapter) {
		return adapter.onStatusModifyListener;
	}

	public void setOnStatusModifyListener(OnStatusModifyListener listener) {
		this.onStatusModifyListener = listener;
	}
	@Override
	public int getCount() {
		return saveMoneyOpenList.size();
	}

	@Override
	public Object getItem(int position) {
		return saveMoneyOpenList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_save_money_plan, null);
		}
		SaveMoneyOpenListBean.SaveMoneyOpenBean plan = saveMoneyOpenList.get(position);
		bindPlan(convertView, plan, bankCardList, typeFace);
		// agreementState "1" marks a paused plan; any other value, null included, counts as
		// running.
		boolean paused = "1".equals(plan.agreementState);
		((TextView) convertView.findViewById(R.id.tv_one)).setText(paused ? "已暂停" : "进行中");
		((TextView) convertView.findViewById(R.id.date)).setText("下次扣款 " + plan.transactionsDate);
		((TextView) convertView.findViewById(R.id.ivbutton)).setText(paused ? "恢复" : "暂停");
		// 暂停/恢复、修改、删除
		convertView.findViewById(R.id.ivbutton).setOnClickListener(new SaveMoneyPlanStatusClickListener(this, position));
		// Listeners are set again on every bind, so a recycled row acts on its current position
		// and not the one it first showed.
		convertView.findViewById(R.id.tv_revise).setOnClickListener(new SaveMoneyPlanStatusClickListener(this, position));
		convertView.findViewById(R.id.tv_delete).setOnClickListener(new SaveMoneyPlanStatusClickListener(this, position));
		return convertView;
	}

	/**
	 * 一行计划：卡（按交易账号找）、每期金额、周期、开通日
	 */
	public static void bindPlan(View row, SaveMoneyOpenListBean.SaveMoneyOpenBean plan,
			List<BankCardListBean.BankCard> bankCardList, Typeface typeFace) {
		String bank = plan.projectName, tail = "";
		// Scans every card: if several share the trade account the last one wins, and with no
		// match the project name is shown and the tail is left empty.
		for (BankCardListBean.BankCard card : bankCardList) {
			if (plan.transactionsAccount != null && plan.transactionsAccount.equals(card.tradeAccount)) {
				bank = card.bankName;
				// Card numbers here need at least four characters, e.g. "6222001234" gives
				// "尾号1234".
				tail = "尾号" + card.bankAccount.substring(card.bankAccount.length() - 4);
				if (card.logoUrl != null && card.logoUrl.length() > 0) {
					// Volley's ImageLoader loads the logo into icon_bank; with 0 as the default
					// and error image, nothing is set until the logo arrives.
					App.getInstance().mImageLoader.get(card.logoUrl, ImageLoader.getImageListener(
							(ImageView) row.findViewById(R.id.icon_bank), 0, 0));
				}
			}
		}
		((TextView) row.findViewById(R.id.bank_name)).setText(bank);
		((TextView) row.findViewById(R.id.tail_num)).setText(tail);
		// cycleValue counts months: "1", "3" and "6" get words, any other value a number, e.g. "2"
		// gives "每2个月".
		String months = plan.cycleValue;
		((TextView) row.findViewById(R.id.once_month)).setText("1".equals(months) ? "每月" : "3".equals(months)
				? "每季" : "6".equals(months) ? "每半年" : "每" + months + "个月");
		TextView amount = (TextView) row.findViewById(R.id.storage_number);
		amount.setTypeface(typeFace);
		amount.setText(plan.amount);
		((TextView) row.findViewById(R.id.storage_date)).setText("开通日 " + plan.startDate);
	}
	@Override
	public int getViewTypeCount() {
		// A single row layout, so any recycled view fits any position.
		return 1;
	}
}
