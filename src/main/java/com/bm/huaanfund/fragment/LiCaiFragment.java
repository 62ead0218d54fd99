/*
 * Loads the product list into a paged view each time the tab is created or shown again. A reply
 * with an invalid session fetches a new session key, stores it and asks for the list again.
 * Success hands the products to the adapter and refreshes the indicator. Other codes and network
 * errors show a toast. Replies that arrive after the fragment has lost its activity are dropped.
 */
package com.bm.huaanfund.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.activity.ServerClient;
import com.bm.huaanfund.adapter.LicaiAdapter;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.IncomeListBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.views.indicator.IconPageIndicator;
import com.bm.huaanfund.views.jazzyviewpager.JazzyViewPager;

import java.util.HashMap;

/**
 * 理财 (tab 1): the products, one page each, in a JazzyViewPager with an icon indicator.
 */
public class LiCaiFragment extends Fragment {
	private Context context;
	private JazzyViewPager jazzyViewPager;
	private IconPageIndicator indicator;
	private LicaiAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_licai, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		context = getActivity();
		jazzyViewPager = (JazzyViewPager) view.findViewById(R.id.jazzy_pager);
		indicator = (IconPageIndicator) view.findViewById(R.id.ip_indicator);
		adapter = new LicaiAdapter(context, jazzyViewPager);
		jazzyViewPager.setAdapter(adapter);
		indicator.setViewPager(jazzyViewPager);
		productList(false);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// onHiddenChanged does not fire for the first show; onViewCreated covers that case.
			productList(false);
		}
	}

	private void productList(boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(new Response.Listener<BaseBean>() {
				@Override
				public void onResponse(BaseBean response) {
					App.getInstance().setSessionBean((SessionBean) response);
					// Repeats the list request with the new session in place.
					productList(false);
				}
			}, errorListener());
			return;
		}
		ServerClient.post(Constants.HandleTag.PRODUCT_LIST, new HashMap<String, String>(), false, new IncomeListBean(),
				new Response.Listener<BaseBean>() {
					@Override
					public void onResponse(BaseBean response) {
						// getActivity() is null once the fragment is detached, and the views and
						// context must not be touched then.
						if (getActivity() == null) {
							return;
						}
						if (Constants.SESSION_INVALID.equals(response.code)) {
							// true means fetch a fresh session key first, then the list.
							productList(true);
						} else if (Constants.SUCCESS.equals(response.code)) {
							adapter.setProducts(((IncomeListBean) response).detail);
							indicator.notifyDataSetChanged();
						} else {
							Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show();
						}
					}
				}, errorListener());
	}

	/**
	 * Builds a new listener on each call. It shows the error text only while the fragment is
	 * attached, and both the key request and the list request use it.
	 */
	private Response.ErrorListener errorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (getActivity() != null) {
					Toast.makeText(context, VolleyErrorHelper.getMessage(error, context), Toast.LENGTH_SHORT).show();
				}
			}
		};
	}
}
