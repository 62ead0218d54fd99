/*
 * Swaps the tab's content by login state and keeps its figures current. Each time the tab is
 * resumed or shown, showState rebuilds the layout only if the login state differs from the last
 * build. When logged in, it then asks for total assets and the product list. Both requests share
 * one success listener that routes replies by function code. An invalid session on the product
 * list fetches a new key and retries; on assets it asks the activity for dialog 5. Pull to refresh
 * repeats both requests.
 */
package com.bm.huaanfund.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.activity.ServerClient;
import com.bm.huaanfund.activity.MainActivity;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.IncomeListBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.bean.UserTotalAssetsBean;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.views.HomeRecommendLayout;
import com.bm.huaanfund.views.PullToRefreshSurfacingView;
import com.bm.huaanfund.views.discrollview.DiscrollViewLogin;

import java.util.HashMap;

/**
 * 微钱包 (tab 0): logged out, the intro pages with log-in and open-account; logged in, the wallet's
 * balance, yesterday's income and yields with deposit, withdraw, the earnings entries and a
 * recommended product, pulled down to refresh.
 */
public class WeiQianBaoFragment extends Fragment implements View.OnClickListener,
		PullToRefreshSurfacingView.OnHeaderRefreshListener {
	/**
	 * These flags tell the shared session-key and error listeners which request to repeat.
	 */
	private static final int ASSETS = 1;
	private static final int PRODUCTS = 2;

	private Context context;
	private FrameLayout root;
	/** The login state the shown layout was built for; null before the first. */
	private Boolean shownLoggedIn;

	private PullToRefreshSurfacingView pullView;
	private DiscrollViewLogin discrollView;
	private HomeRecommendLayout recommendLayout;
	/**
	 * These fields are set only once the logged-in layout is built and are null before that.
	 */
	private TextView balance, balance02, earningsYesterday, accumulatedIncome, sevenDays, thousandIncome;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity();
		// The content is not inflated here, because it depends on the login state at each show.
		root = new FrameLayout(context);
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A hidden tab skips the refresh; onHiddenChanged handles it when it is shown.
		if (!isHidden()) {
			showState();
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			showState();
		}
	}

	/** Builds the layout for the login state when it changed, and refreshes the figures. */
	private void showState() {
		// A non-null static loginAccount means the user is logged in.
		boolean loggedIn = LoginBean.loginAccount != null;
		// Example: on the first call shownLoggedIn is null, so the layout is built. Going from
		// logged out to logged in rebuilds it. Two logged-in calls in a row keep the views and
		// only reload the data.
		if (shownLoggedIn == null || shownLoggedIn != loggedIn) {
			shownLoggedIn = loggedIn;
			// Clearing first keeps just one layout in the holder. The logged-out branch leaves the
			// logged-in view fields pointing at the removed views.
			root.removeAllViews();
			LayoutInflater inflater = LayoutInflater.from(context);
			if (loggedIn) {
				// With attachToRoot true, inflate returns root itself, so the lookups below search
				// the newly added layout.
				View view = inflater.inflate(R.layout.fragment_weiqianbao_login, root, true);
				pullView = (PullToRefreshSurfacingView) view.findViewById(R.id.home_pull_refresh_view);
				discrollView = (DiscrollViewLogin) view.findViewById(R.id.discrollView);
				recommendLayout = (HomeRecommendLayout) view.findViewById(R.id.home_recommend);
				balance = (TextView) view.findViewById(R.id.txt_balance);
				balance02 = (TextView) view.findViewById(R.id.txt_balance02);
				earningsYesterday = (TextView) view.findViewById(R.id.txt_earningsyesterday);
				accumulatedIncome = (TextView) view.findViewById(R.id.txt_accumulatedincome);
				sevenDays = (TextView) view.findViewById(R.id.txt_sevendaysof);
				thousandIncome = (TextView) view.findViewById(R.id.txt_millioncopiesofrevenue);
				pullView.setHeaderLayout(view.findViewById(R.id.fl_header));
				pullView.setOnHeaderRefreshListener(this);
				// These five entries all route through onClick below.
				for (int id : new int[] { R.id.ll_into_layout, R.id.rl_auto_into_layout, R.id.ll_earnings,
						R.id.ll_qiriannualized, R.id.ll_thousandsofincome }) {
					view.findViewById(id).setOnClickListener(this);
				}
			} else {
				View view = inflater.inflate(R.layout.fragment_weiqianbao_logout, root, true);
				view.findViewById(R.id.login_btn).setOnClickListener(this);
				view.findViewById(R.id.login_register).setOnClickListener(this);
			}
		}
		// Runs on every show while logged in, even when the layout was kept.
		if (loggedIn) {
			userTotalAssets(false);
			productList(false);
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshSurfacingView view) {
		userTotalAssets(false);
		productList(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn:
			start("LoginActivity");
			break;
		case R.id.login_register:
			start("AccountActivity");
			break;
		case R.id.ll_into_layout:
			start("StorageActivity");
			break;
		case R.id.rl_auto_into_layout:
			start("TakeOutActivity");
			break;
		case R.id.ll_earnings:
			start("EarningsHistoryActivity");
			break;
		case R.id.ll_qiriannualized:
		// Both yield entries open the same graph screen.
		case R.id.ll_thousandsofincome:
			start("EarningsGraphActivity");
			break;
		}
	}

	private void start(String screen) {
		Intent intent = new Intent();
		// Starts the screen by class name within the activity package, so a wrong name fails only
		// when the intent is started.
		intent.setClassName(context, "com.bm.huaanfund.activity." + screen);
		startActivity(intent);
	}

	/** 资产: total balance, accumulated and yesterday's income (needs the login). */
	private void userTotalAssets(boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			// The flag makes the new-key listener repeat the assets request.
			ServerClient.getSessionKey(checkVersionSuccessListener(ASSETS), errorListener(ASSETS));
			return;
		}
		ServerClient.post(Constants.HandleTag.USER_TOTAL_ASSETS, new HashMap<String, String>(), false,
				new UserTotalAssetsBean(), successListener(), errorListener(ASSETS));
	}

	/** 产品: the wallet's 7-day yield and income per 10000, and the recommended product. */
	private void productList(boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(PRODUCTS), errorListener(PRODUCTS));
			return;
		}
		ServerClient.post(Constants.HandleTag.PRODUCT_LIST, new HashMap<String, String>(), false,
				new IncomeListBean(), successListener(), errorListener(PRODUCTS));
	}

	/**
	 * Stores the returned session, then repeats the flagged request with false.
	 */
	private Response.Listener<BaseBean> checkVersionSuccessListener(final int flag) {
		return new Response.Listener<BaseBean>() {
			@Override
			public void onResponse(BaseBean response) {
				App.getInstance().setSessionBean((SessionBean) response);
				if (flag == ASSETS) {
					userTotalAssets(false);
				} else {
					productList(false);
				}
			}
		};
	}

	private Response.Listener<BaseBean> successListener() {
		return new Response.Listener<BaseBean>() {
			@Override
			public void onResponse(BaseBean response) {
				// Drops the reply when the fragment is detached, when no layout is built, or when
				// the logged-out layout is shown. The child-count check runs first, so
				// shownLoggedIn is non-null by the time it is unboxed.
				if (getActivity() == null || root.getChildCount() == 0 || !shownLoggedIn) {
					return;
				}
				// Ends the pull-to-refresh header for every reply that gets past the check above,
				// whether or not a refresh was running.
				pullView.onHeaderRefreshComplete();
				if (Constants.SESSION_INVALID.equals(response.code)) {
					// z_funcCode tells which request this reply belongs to.
					if (Constants.HandleTag.PRODUCT_LIST.equals(response.z_funcCode)) {
						productList(true);
					} else {
						((MainActivity) getActivity()).showRunningActivityDialog(5);
					}
					return;
				}
				// A non-success code shows the server's message and leaves the figures as they
				// were.
				if (!Constants.SUCCESS.equals(response.code)) {
					Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show();
					return;
				}
				if (Constants.HandleTag.USER_TOTAL_ASSETS.equals(response.z_funcCode)) {
					showAssets((UserTotalAssetsBean) response);
				} else if (Constants.HandleTag.PRODUCT_LIST.equals(response.z_funcCode)) {
					showProducts((IncomeListBean) response);
				}
			}
		};
	}

	private Response.ErrorListener errorListener(final int flag) {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (getActivity() == null) {
					return;
				}
				// pullView is null until the logged-in layout is first built.
				if (pullView != null) {
					pullView.onHeaderRefreshComplete();
				}
				Toast.makeText(context, VolleyErrorHelper.getMessage(error, context), Toast.LENGTH_SHORT).show();
			}
		};
	}

	private void showAssets(UserTotalAssetsBean bean) {
		balance.setText("总金额 " + bean.totalBalance);
		balance02.setText(bean.totalBalance);
		earningsYesterday.setText(bean.yesterdayIncome);
		accumulatedIncome.setText("累计收益 " + bean.totalBonus);
	}

	private void showProducts(IncomeListBean bean) {
		IncomeListBean.IncomeBean recommend = null;
		if (bean.detail != null) {
			for (IncomeListBean.IncomeBean product : bean.detail) {
				// incomeType "0" fills the 7-day yield and per-10000 fields; the first product of
				// any other type becomes the recommendation.
				if ("0".equals(product.incomeType)) {
					sevenDays.setText(product.incomeValue);
					thousandIncome.setText(product.thousandIncome);
				} else if (recommend == null) {
					recommend = product;
				}
			}
		}
		// The bottom background is shown only when there is no recommendation.
		root.findViewById(R.id.iv_bottom_bg).setVisibility(recommend == null ? View.VISIBLE : View.GONE);
		if (recommend != null) {
			recommendLayout.setRecommendName(recommend.productName);
			// incomeValue and soldPercent must parse as numbers. For example, "4.5" gives 4.5f and
			// "60" gives 60, while "60.5" throws in parseInt.
			recommendLayout.setRecommendPercent(Float.parseFloat(recommend.incomeValue));
			recommendLayout.setRecommendDuration("期限" + recommend.duration + "天");
			recommendLayout.setCenterText("已售");
			recommendLayout.setBottomText(recommend.minAmount + "元起购");
			recommendLayout.setDonutProgressPercent(Integer.parseInt(recommend.soldPercent));
		}
		// Tells the scroll view whether the recommendation card is present.
		discrollView.setHasRecommendView(recommend != null);
	}
}
