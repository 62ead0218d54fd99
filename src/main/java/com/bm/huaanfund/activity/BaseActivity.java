/*
 * Base screen for the app's activities, kept on a swipe-back activity. onCreate registers the
 * activity with AppManager and onDestroy removes it. The status-bar colour is read from
 * preferences at creation and applied on every resume. Screen changes use slide animations in
 * matching directions. Static fields are shared by every subclass: a popup keyboard, a background
 * task, and flags that subclasses read. ProcessTask reports whether the app's own process has left
 * the foreground. processCheck asks the server whether a trade password or SMS check exists,
 * caches the answer in preferences, and passes it to a listener.
 */
package com.bm.huaanfund.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.AppManager;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.CheckPwdBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.DialogHelper;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.utils.StatusBarUtil;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.edog.ELibrary;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity {
	/**
	 * Static, so one value is shared by all activities: a subclass's background check sets it, and
	 * that subclass's onStart reads and clears it.
	 */
	public static boolean IsShowing=false;
	public static boolean amShowing=false;
	public static boolean flag=true;
	public static ProcessTask task;
	/**
	 * Static, so at most one keyboard popup is tracked for the whole app, whichever activity
	 * opened it.
	 */
	public static KeyboardPopupWindow mHPopupWindow;
	public DialogHelper mDialogHelper;
	private RelativeLayout titleLayout;
	private SharedPreferencesUtil sp;
	public interface IProcessCheckFinishedListener {
		public void OnProcessCheckFinished(Boolean result);
	}
	
	public int statusBarColorResource=0;
	public String activityTag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getAppManager().addActivity(this);
		mDialogHelper=new DialogHelper(this);
		sp=new SharedPreferencesUtil(this, Constants.SP_NAME);
		// A stored value of 0 means no colour, and onResume then falls back to the general
		// status-bar colour.
		statusBarColorResource=sp.getDefaultThemeColor(Constants.DEFAULT_THEME_COLOR);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(statusBarColorResource==0){
			StatusBarUtil.initSystemBar(this, R.color.statusbar_general_color);	
		}else{
			StatusBarUtil.initSystemBar(this, statusBarColorResource);	
		}
	}
	
	public abstract void init();
	public abstract void findViews();
	public abstract void addListeners();

	/**
	 * 查找控件、初始化、设置监听
	 */
	public void initViews() {
		findViews();
		init();
		addListeners();
	}

	/**
	 * 是否已设置交易密码（同 ProcessCheckJYPassword）
	 */
	public void hasTradePwd(IProcessCheckFinishedListener listener) {
		ProcessCheckJYPassword(listener);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getAppManager().finishActivity(this);
	}

	public void showToast(String msg) {
		Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
	}
	
	public void showToast(int resId) {
		Toast.makeText(BaseActivity.this, resId, Toast.LENGTH_SHORT).show();
	}

	
	 @Override
	    public void finish() {
	        super.finish();
	        overridePendingTransition(R.anim.in_left_right, R.anim.out_left_right);  
	    }
	 
	    @Override
	    public void startActivity(Intent intent) {
	        super.startActivity(intent);
	        overridePendingTransition(R.anim.in_right_left, R.anim.out_right_left);
	    }

	    @Override
	    public void startActivityForResult(Intent intent, int requestCode) {
	        super.startActivityForResult(intent, requestCode);
	        overridePendingTransition(R.anim.in_right_left, R.anim.out_right_left);
	    }
	    
	    /**
	     * Unlike a plain field write, this repaints the status bar at once; 0 picks the general
	     * colour, as onResume does.
	     */
	    public void setStatusBarColorResource(int statusBarColorResource){
	    	this.statusBarColorResource=statusBarColorResource;
	    	if(this.statusBarColorResource==0){
	    		StatusBarUtil.initSystemBar(this, R.color.statusbar_general_color);	
	    	}else{
	    		StatusBarUtil.initSystemBar(this, this.statusBarColorResource);	
	    	}
	    }
	    public void initTitleBar(){
	    	titleLayout=(RelativeLayout) findViewById(R.id.rl_title_layout);
	    	// Needs a non-zero statusBarColorResource, because the value goes straight to getColor
	    	// without onResume's 0 fallback.
	    	titleLayout.setBackgroundColor(getResources().getColor(this.statusBarColorResource));
	    }
	    
	    
	    public void setShowKeyboardDialog(Context mcontext) {
			// A new popup is built only when none exists or the old one is hidden, so a second
			// call while it shows does nothing; mcontext must be an Activity because of the cast.
			if(mHPopupWindow==null||(!mHPopupWindow.isShowing())){
				mHPopupWindow = new KeyboardPopupWindow(mcontext);	
				mHPopupWindow.showAtLocation(((Activity) mcontext).getWindow().findViewById(android.R.id.content)
						.getRootView(), Gravity.BOTTOM, 0, 0);
			}
		};
        @Override 
        public boolean onKeyDown(int keyCode, KeyEvent event) { 
        	// While the shared popup exists, a key press only dismisses and forgets it; super is
        	// skipped, so Back does not close the screen on that press.
        	if(mHPopupWindow!=null){
        		mHPopupWindow.dismiss();
        		mHPopupWindow=null;
        		return false;
        	}
        	return super.onKeyDown(keyCode, event);
        }
	    
	    public class ProcessTask extends AsyncTask<String, Integer, Boolean> {
			IProcessCheckFinishedListener processCheckFinishedListener;

			// native initialization
			static {
				ELibrary.getLibrary().i1("NTM=");
			}

			public void setProcessCheckFinishedListener(
					IProcessCheckFinishedListener processCheckFinishedListener) {
				this.processCheckFinishedListener = processCheckFinishedListener;
			}

			@Override
			protected Boolean doInBackground(String... params) {
				// Starts false, so the task reports false when the app's own process is not in the
				// list at all.
				boolean running = false;
				ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
				List list = am.getRunningAppProcesses();
				Iterator i = list.iterator();
				while (i.hasNext()) {
					ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i
							.next());
					if (info.processName.equals(getPackageName())) {// 最外层必须是自己的包名
						// Example: own process at IMPORTANCE_FOREGROUND gives false; own process
						// at any lower importance gives true, meaning the app is in the
						// background.
						if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
								|| info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
							running = false;// 为true的话，说明整个应用程序在后台运行
							break;
						} else {
							running = true;
							break;
						}
					}
				}
				return running;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				// The listener is optional here; without one, the result is dropped.
				if (processCheckFinishedListener != null)
					processCheckFinishedListener.OnProcessCheckFinished(result);
			}
		}
  
	    /**
	     * 向服务器查询当前客户（登录账号，未登录时为记住的证件号码）是否已设置交易密码，结果交给 listener
	     */
	    public void ProcessCheckJYPassword(IProcessCheckFinishedListener listener) {
	    	// Query type "1" caches its answer under HAS_SET_TRADE_PWD; type "2" in
	    	// ProcessCheckFyotp uses HAS_FYOTP.
	    	processCheck("1", SharedPreferencesUtil.HAS_SET_TRADE_PWD, listener, false);
	    }

	    /**
	     * 向服务器查询当前客户的手机是否已通过短信验证（一次性密码），结果交给 listener
	     */
	    public void ProcessCheckFyotp(IProcessCheckFinishedListener listener, boolean isGetNewSessionKey) {
	    	processCheck("2", SharedPreferencesUtil.HAS_FYOTP, listener, isGetNewSessionKey);
	    }

	    private void processCheck(final String queryType, final String spKey,
	    		final IProcessCheckFinishedListener listener, boolean isGetNewSessionKey) {
	    	final SharedPreferencesUtil prefs = new SharedPreferencesUtil(this);
	    	Map<String, String> params = new HashMap<String, String>();
	    	params.put("queryType", queryType);
	    	// A logged-in account takes priority; otherwise the value stored under LOGIN_ME is
	    	// sent.
	    	params.put("idNo", LoginBean.loginAccount != null ? LoginBean.loginAccount
	    			: prefs.getShardPreferences(SharedPreferencesUtil.LOGIN_ME));
	    	ServerClient.post(Constants.HandleTag.CHECK_PASSWORD, params, isGetNewSessionKey, new CheckPwdBean(),
	    			new Response.Listener<BaseBean>() {
	    				@Override
	    				public void onResponse(BaseBean response) {
	    					// An expired session repeats the same query with isGetNewSessionKey
	    					// true, and the listener is called only from that repeated request.
	    					if (Constants.SESSION_INVALID.equals(response.code)) {
	    						processCheck(queryType, spKey, listener, true);
	    						return;
	    					}
	    					boolean result = false;
	    					if (Constants.SUCCESS.equals(response.code)) {
	    						// Only a queryResult of "1" counts as true, and the answer is
	    						// cached as SHARED_YES or SHARED_NO; a server refusal leaves the
	    						// cache unchanged.
	    						result = "1".equals(((CheckPwdBean) response).queryResult);
	    						prefs.saveString(spKey, result ? SharedPreferencesUtil.SHARED_YES : SharedPreferencesUtil.SHARED_NO);
	    					} else {
	    						showToast(response.msg);
	    					}
	    					// The listener is called without a null check, so callers must pass
	    					// one; it receives false after a refusal.
	    					listener.OnProcessCheckFinished(result);
	    				}
	    			}, new Response.ErrorListener() {
	    				@Override
	    				public void onErrorResponse(VolleyError error) {
	    					showToast(VolleyErrorHelper.getMessage(error, BaseActivity.this));
	    					// Network failures also report false and leave the cached preference
	    					// untouched.
	    					listener.OnProcessCheckFinished(false);
	    				}
	    			});
	    }
  }
