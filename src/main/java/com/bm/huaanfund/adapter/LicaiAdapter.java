/*
 * Supplies exactly five pages of financial products to a JazzyViewPager, each filled from the
 * product at the same index or left as a placeholder. setProducts swaps the list and calls
 * notifyDataSetChanged; because getItemPosition answers POSITION_NONE, the pager then rebuilds
 * every page from the new list. Each new page is added to the container, passed to the pager with
 * its position, and keyed by the view itself.
 */
package com.bm.huaanfund.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.IncomeListBean;

import com.bm.huaanfund.views.indicator.IconPagerAdapter;
import com.bm.huaanfund.views.jazzyviewpager.JazzyViewPager;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

public class LicaiAdapter extends PagerAdapter implements IconPagerAdapter {
	private LayoutInflater mInflater;
	private Context mContext;
	private JazzyViewPager jazzyViewPager;
	private List<IncomeListBean.IncomeBean> products = new ArrayList<IncomeListBean.IncomeBean>();

	static {
		ELibrary.getLibrary().i1("NjEw");
	}

	static Context getContext(LicaiAdapter adapter) {
		return adapter.mContext;
	}

	public LicaiAdapter(Context context, JazzyViewPager jazzyViewPager) {
		mContext = context;
		this.jazzyViewPager = jazzyViewPager;
		mInflater = LayoutInflater.from(mContext);
	}

	/** The products the pages show, in the server's order. */
	public void setProducts(List<IncomeListBean.IncomeBean> products) {
		// A null list becomes an empty one, so the size check in instantiateItem still works and
		// every page shows a placeholder.
		this.products = products != null ? products : new ArrayList<IncomeListBean.IncomeBean>();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The page count does not follow the products: with three products, pages 3 and 4 show
		// "--" and blank text.
		return 5;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = mInflater.inflate(R.layout.item_financial_layout, container, false);
		TextView type = (TextView) view.findViewById(R.id.tv_leixi);
		TextView yield = (TextView) view.findViewById(R.id.tv_money);
		TextView start = (TextView) view.findViewById(R.id.tv_start);
		TextView time = (TextView) view.findViewById(R.id.txt_time);
		if (position < products.size()) {
			IncomeListBean.IncomeBean product = products.get(position);
			// incomeType "0" is shown as open-ended with no term; any other value shows the term,
			// e.g. duration 90 gives "期限90天".
			boolean open = "0".equals(product.incomeType);
			type.setText(product.productName + (open ? " · 无固定期限开放式" : " · 定期开放式"));
			yield.setText(product.incomeValue + "%");
			start.setText(product.minAmount + "元起购");
			time.setText(open ? "随存随取" : "期限" + product.duration + "天");
		} else {
			type.setText("");
			yield.setText("--");
			start.setText("");
			time.setText("");
		}
		view.findViewById(R.id.relativeLayout).setOnClickListener(new LicaiComingSoonClickListener(this));
		container.addView(view);
		jazzyViewPager.setObjectForPosition(view, position);
		return view;
	}
	
	@Override
	public int getItemPosition(Object object) {
		// Pages are rebuilt when the products change.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getIconResId(int index) {
		// Every page uses the same dot icon in the indicator.
		return R.drawable.icon_point;
	}
}
