package com.bm.huaanfund.activity;

import android.content.pm.PackageManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.htttp.GsonRequest;
import com.bm.huaanfund.htttp.RequestManager;
import com.bm.huaanfund.utils.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one function of the server's protocol (Constants.HandleTag) with its params, as a
 * GsonRequest on RequestManager's queue. With isGetNewSessionKey a new session key is fetched
 * first and the function is sent on it.
 */
public class ServerClient {

	public static void post(String handleTag, Map<String, String> params, boolean isGetNewSessionKey,
			BaseBean bean, Response.Listener<BaseBean> listener, Response.ErrorListener errorListener) {
		send(Request.Method.POST, handleTag, params, isGetNewSessionKey, bean, listener, errorListener);
	}

	public static void put(String handleTag, Map<String, String> params, boolean isGetNewSessionKey,
			BaseBean bean, Response.Listener<BaseBean> listener, Response.ErrorListener errorListener) {
		send(Request.Method.PUT, handleTag, params, isGetNewSessionKey, bean, listener, errorListener);
	}

	/** The server takes every function as a posted envelope, queries too. */
	public static void get(String handleTag, Map<String, String> params, boolean isGetNewSessionKey,
			BaseBean bean, Response.Listener<BaseBean> listener, Response.ErrorListener errorListener) {
		send(Request.Method.POST, handleTag, params, isGetNewSessionKey, bean, listener, errorListener);
	}

	/**
	 * Asks the server for a new session key, with this client's version for the version check;
	 * the listener gets the SessionBean.
	 */
	public static void getSessionKey(Response.Listener<BaseBean> listener, Response.ErrorListener errorListener) {
		Map<String, String> params = new HashMap<String, String>();
		try {
			App app = App.getInstance();
			params.put("clientVersion", app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			params.put("clientVersion", "");
		}
		send(Request.Method.POST, Constants.HandleTag.SESSION, params, false, new SessionBean(), listener, errorListener);
	}

	private static void send(final int method, final String handleTag, final Map<String, String> params,
			boolean isGetNewSessionKey, final BaseBean bean, final Response.Listener<BaseBean> listener,
			final Response.ErrorListener errorListener) {
		if (isGetNewSessionKey) {
			getSessionKey(new Response.Listener<BaseBean>() {
				@Override
				public void onResponse(BaseBean response) {
					App.getInstance().setSessionBean((SessionBean) response);
					send(method, handleTag, params, false, bean, listener, errorListener);
				}
			}, errorListener);
			return;
		}
		Map<String, String> fields = new HashMap<String, String>(params);
		fields.put("z_funcCode", handleTag);
		String url = Constants.URL + "key=" + Constants.key;
		GsonRequest<BaseBean> request = new GsonRequest<BaseBean>(App.getInstance(), false, method, url,
				fields, bean.getClass(), listener, errorListener);
		RequestManager.addToRequestQueue(request, url);
	}
}
