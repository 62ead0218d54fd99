package com.bm.huaanfund.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.SaveMoneyOpenListBean;
import com.edog.ELibrary;

import java.util.List;

/**
 * Rows come from the open save-money plans. Bank cards are kept alongside.
 */
public class SaveMoneyPlanAdapter extends BaseAdapter {

	/**
	 * Callback for price edits. Position is the row index, and the new price arrives as text.
	 */
	public interface OnStatusModifyListener {
		void onPriceModified(int position, String newPrice);
	}

	/**
	 * Null until a listener is set, so callers must check it before invoking.
	 */
	private OnStatusModifyListener onPriceModifyListener;

	private List<SaveMoneyOpenListBean.SaveMoneyOpenBean> saveMoneyOpenList;
	private List<BankCardListBean.BankCard> bankCardList;
	private LayoutInflater inflater;
	private Typeface typeFace;

	static {
		ELibrary.getLibrary().i1("MjMw");
	}

	/**
	 * Returns the adapter's own list as a raw List, not a copy.
	 */
	static List getSaveMoneyOpenList(SaveMoneyPlanAdapter adapter) {
		return adapter.saveMoneyOpenList;
	}

	/**
	 * Both lists are stored by reference. The font asset must exist or construction throws.
	 */
	public SaveMoneyPlanAdapter(Context context,
			List<BankCardListBean.BankCard> bankCardList,
			List<SaveMoneyOpenListBean.SaveMoneyOpenBean> saveMoneyOpenList) {
		this.bankCardList = bankCardList;
		this.saveMoneyOpenList = saveMoneyOpenList;
		inflater = LayoutInflater.from(context);
		typeFace = Typeface.createFromAsset(context.getAssets(),
				"fonts/HelveticaNeueLt.ttf");
	}

	/**
	 * Static accessor so row click handlers can reach the listener. It may return null.
	 */
	static OnStatusModifyListener getOnPriceModifyListener(SaveMoneyPlanAdapter adapter) {
		return adapter.onPriceModifyListener;
	}

	public void setOnStatusModifyListener(OnStatusModifyListener listener) {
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
	 * The id is the position, so it shifts when rows move.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		return null;
	}
	@Override
	public int getViewTypeCount() {
		return 0;
	}
}
