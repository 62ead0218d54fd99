package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.adapter.SaveMoneyPlanAdapter;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.OpenSaveMoneyBean;
import com.bm.huaanfund.bean.SaveMoneyListBean;
import com.bm.huaanfund.bean.SaveMoneyOpenListBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.MyDetailsListView;
import com.edog.ELibrary;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Suppresses the lint warning for mHandler below, an inner Handler that holds a reference to this
 * activity.
 */
@SuppressLint("HandlerLeak")
public class AutoSaveMoneyActivity extends BaseActivity implements View.OnClickListener,PullToRefreshBase.OnRefreshListener2<ListView> {
	private RelativeLayout rl_add_savenoney_plan;
	private Button addPlan;
	private MyDetailsListView listView;
	private TextView title,tvInfo,tvRightText;
	private ImageView ivBack;
	private int i=0;
	private List<Map<String, String>> list;
	private SaveMoneyPlanAdapter adapter;
	private Typeface typeFace;
	/**
	 * These lists start empty rather than null, so size checks made before the first response
	 * return 0.
	 */
	private List<BankCardListBean.BankCard> bankCardList= new ArrayList<BankCardListBean.BankCard>();
	private List<SaveMoneyOpenListBean.SaveMoneyOpenBean> saveMoneyOpenList= new ArrayList<SaveMoneyOpenListBean.SaveMoneyOpenBean>();
	private List<SaveMoneyListBean.SaveMoneyBean> saveMoneyList =new ArrayList<SaveMoneyListBean.SaveMoneyBean>();
	/**
	 * These beans are created with the activity, so code that reads them before any response sees
	 * a fresh bean instead of null.
	 */
	SaveMoneyListBean saveMoneyListBean=new SaveMoneyListBean();
	SaveMoneyOpenListBean saveMoneyOpenListBean=new SaveMoneyOpenListBean();
	OpenSaveMoneyBean openSaveMoneyBean=new OpenSaveMoneyBean();
	BankCardListBean bankCardListBean=new BankCardListBean();
	private int requestId;
	private int mark ;
	private int tag;
	
	/**
	 * 协议号
	 */
	private String agreementNo;
	private String statuss;
	private SharedPreferencesUtil sp;
	private String Change_SaveMoneyPlan_Delete="0";
	/**
	 * Default text that asks the user to log in again after staying on the page too long.
	 */
	private String message="您停留时间过久，请重新登录";
	private int index=0;
	private MDialog mdialog;
	private MDialog rdialog;
	private String password="";
	private Intent intent=null;

	static {
		// Runs once, when this class is first initialized. Nested classes run their own static
		// blocks separately, on their own first use.
		ELibrary.getLibrary().i1("ODg2");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void findViews() {
	}

	@Override
	public void init() {
	}

	@Override
	public void addListeners() {
	}
	@Override
	public void onClick(View v) {
	}

	private void setTypeface() {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	private SaveMoneyPlanAdapter.OnStatusModifyListener statusModifyListener=new SaveMoneyPlanAdapter.OnStatusModifyListener() {
		static {
			ELibrary.getLibrary().i1("NDk2");
		}
		
		@Override
		public void onPriceModified(int position, String status) {
		}

	};
	private void showMDialog(String message) {
	}
	private void saveMoneyQuery(String z_password,boolean isGetNewSessionKey) {
	}
	private void saveMoneyOpenFlag(String z_password,String transactionsType,boolean isGetNewSessionKey) {
	}
	private void openSaveMoney(String z_password,String  projectName, String transactionsAccount, String amount, 
			String cycleUnit, String  cycleValue, String transactionsDate,
			String separatelyCalculateFlag, String terminationDate,boolean isGetNewSessionKey) {
	}
	private void Modify(String z_password,String agreementNo,String transactionsAccount, String amount, 
			String cycleUnit, String  cycleValue, String transactionsDate,
			String separatelyCalculateFlag, String terminationDate,boolean isGetNewSessionKey){
	}
	private void Operate(String z_password,String agreementNo,String operateType,boolean isGetNewSessionKey){
	}
	private void questBankList(boolean isGetNewSessionKey) {
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
		return null;
	}


	private Response.Listener<BaseBean> successListener() {
        return null;
    }
	private Response.ErrorListener errorListener(int flag) {
		return null;
	}
	/**
	 * Inner class, so each instance holds the enclosing activity. Its fields shadow the activity's
	 * fields of the same names.
	 */
	public class FinishSaveMoneyPlanAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private List<BankCardListBean.BankCard> bankCardList;
		private List<SaveMoneyOpenListBean.SaveMoneyOpenBean> saveMoneyOpenList;
		private Typeface typeFace;

		static {
			ELibrary.getLibrary().i1("MzQ=");
		}

	    public FinishSaveMoneyPlanAdapter(Context context,List<BankCardListBean.BankCard> bankCardList,List<SaveMoneyOpenListBean.SaveMoneyOpenBean> saveMoneyOpenList) {
	    	// Stores the caller's lists, not copies, so later changes to those lists are seen by
	    	// this adapter.
	    	this.bankCardList=bankCardList;
	    	this.saveMoneyOpenList=saveMoneyOpenList;
	        inflater = LayoutInflater.from(context);
	        // The font is loaded from assets each time an adapter is built, and the context must
	        // be non-null.
	        typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeueLt.ttf");
	    }
	    @Override
	    public int getCount() {
	        return 0;
	    }

	    @Override
	    public Object getItem(int position) {
	        return null;
	    }

	    @Override
	    public long getItemId(int position) {
	        // Ids equal positions, so they are not stable when rows are inserted or removed.
	        return position;
	    }

	    /**
	     * Suppresses the lint warning for inflating row layouts without a parent.
	     */
	    @SuppressLint("InflateParams")
		@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        return null;
	    }
    }
	
	 private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener(){
		 	static {
		 		ELibrary.getLibrary().i1("NDk3");
		 	}

		 	@Override
	        public void OnDeltelModified(String pwd) {
	        }
	    };
	 /**
	  * The no-argument constructor binds to the creating thread's Looper. Here that is the main
	  * thread, since activities are built there.
	  */
	 private Handler mHandler = new Handler() {
		 	static {
		 		ELibrary.getLibrary().i1("Mjc=");
		 	}

		 	@Override
	        public void handleMessage(Message msg) {
	        }
	    };
    public void showRunningActivityDialog(int tag) {
    }
    @Override
	protected void onResume() {
	}
	@Override
	protected void onStart() {
	}
	@Override
	protected void onStop() {
	}
	}
