/*
 * Shows the user's savings plans and runs actions on them: pause, resume, delete, modify and
 * reopen. Loading is chained. callBankCards fills the shared card list and then requests the
 * plans, and callPlans splits the plans into an active list shown as a header and a terminated
 * list shown below it. Each action runs in two stages. askPassword stores the row index and
 * operation code in index and statuss and opens the keyboard popup. The popup's modify listener
 * then calls saveMoneyOpenFlag, which reads those fields back through chosenPlan to build the
 * request. Static call* methods let the separate listener classes reach private members.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.bm.huaanfund.R;
import com.bm.huaanfund.adapter.SaveMoneyPlanAdapter;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.ChangeSaveMoneyPlanBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.OpenSaveMoneyBean;
import com.bm.huaanfund.bean.SaveMoneyListBean;
import com.bm.huaanfund.bean.SaveMoneyOpenListBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.MyDetailsListView;
import com.edog.ELibrary;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
	 * The card list is shared by reference with both adapters; callBankCards clears and refills it
	 * in place, so the adapters see new cards without being rebuilt.
	 */
	private List<BankCardListBean.BankCard> bankCardList= new ArrayList<BankCardListBean.BankCard>();
	/**
	 * Holds every plan whose agreementState is not "2", shown by the header adapter; index points
	 * into this list for every action except REOPEN.
	 */
	private List<SaveMoneyOpenListBean.SaveMoneyOpenBean> saveMoneyOpenList= new ArrayList<SaveMoneyOpenListBean.SaveMoneyOpenBean>();
	private List<SaveMoneyListBean.SaveMoneyBean> saveMoneyList =new ArrayList<SaveMoneyListBean.SaveMoneyBean>();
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
	/**
	 * Operation code of the pending action, kept from askPassword until the password arrives; it
	 * picks the list in chosenPlan and the request in saveMoneyOpenFlag.
	 */
	private String statuss;
	private SharedPreferencesUtil sp;
	private String Change_SaveMoneyPlan_Delete="0";
	/**
	 * Text shown by the re-login dialog in showRunningActivityDialog.
	 */
	private String message="您停留时间过久，请重新登录";
	/**
	 * Row position of the plan being acted on; it indexes finishList for REOPEN and
	 * saveMoneyOpenList otherwise, so that list must not change before the password arrives.
	 */
	private int index=0;
	/**
	 * Holds whichever was created last, the amount dialog or the prompt dialog; showMDialog and
	 * onStop dismiss it if it is still showing.
	 */
	private MDialog mdialog;
	private MDialog rdialog;
	/**
	 * Last trading password entered in the keyboard popup; later plan queries are passed this
	 * value.
	 */
	private String password="";
	private Intent intent=null;
	/** 已终止的计划（列表下方），下拉刷新的列表，修改后的金额 */
	private List<SaveMoneyOpenListBean.SaveMoneyOpenBean> finishList = new ArrayList<SaveMoneyOpenListBean.SaveMoneyOpenBean>();
	private PullToRefreshListView refreshView;
	private FinishSaveMoneyPlanAdapter finishAdapter;
	/**
	 * Per-period amount typed in the modify dialog; only the MODIFY request reads it, while REOPEN
	 * sends the plan's stored amount.
	 */
	private String newAmount;
	/** 计划操作：删除 0、暂停 1、恢复 2（服务器的 operateType），修改 3，重新开通 4 */
	static final String PAUSE = "1", RESUME = "2", MODIFY = "3", REOPEN = "4";

	static {
		ELibrary.getLibrary().i1("ODg2");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto_save_money);
		initViews();
	}

	@Override
	public void findViews() {
		title = (TextView) findViewById(R.id.tv_top_title);
		ivBack = (ImageView) findViewById(R.id.iv_back_operate);
		tvRightText = (TextView) findViewById(R.id.tv_right_txt);
		tvInfo = (TextView) findViewById(R.id.tv_info);
		rl_add_savenoney_plan = (RelativeLayout) findViewById(R.id.rl_add_savenoney_plan);
		addPlan = (Button) findViewById(R.id.add_save_money_plan);
		refreshView = (PullToRefreshListView) findViewById(R.id.listview_save_money_plan);
		// 进行中的计划全部展开，放在已终止计划列表的上方
		listView = new MyDetailsListView(this);
		listView.setId(R.id.listview);
		// On older Android versions a ListView header must be added before setAdapter; init sets
		// the adapter later, so findViews has to run before init.
		refreshView.getRefreshableView().addHeaderView(listView);
	}

	@Override
	public void init() {
		title.setText("储蓄计划");
		tvRightText.setText("银行卡");
		tvRightText.setVisibility(View.VISIBLE);
		sp = SharedPreferencesUtil.getSharedPreferencesUtil(this, Constants.SP_NAME);
		typeFace = Typeface.createFromAsset(getAssets(), ShareDatas.typeface_path);
		setTypeface();
		// Both adapters hold the activity's own list objects, which is why callBankCards and
		// callPlans change those lists in place instead of replacing them.
		adapter = new SaveMoneyPlanAdapter(this, bankCardList, saveMoneyOpenList);
		listView.setAdapter(adapter);
		finishAdapter = new FinishSaveMoneyPlanAdapter(this, bankCardList, finishList);
		refreshView.getRefreshableView().setAdapter(finishAdapter);
		// Starts the load chain: bank cards come first, and callBankCards then requests the plans.
		questBankList(false);
	}

	@Override
	public void addListeners() {
		ivBack.setOnClickListener(new AutoSaveMoneyBackClickListener(this));
		rl_add_savenoney_plan.setOnClickListener(this);
		addPlan.setOnClickListener(this);
		tvRightText.setOnClickListener(this);
		refreshView.setOnRefreshListener(this);
		// adapter is created in init, so init must run before addListeners or this call fails on
		// null.
		adapter.setOnStatusModifyListener(statusModifyListener);
	}
	@Override
	public void onClick(View v) {
		// Three views share this listener: the bank-card text opens the card list, and both
		// add-plan controls fall through to AddSaveMoneyPlanActivity.
		if (v == tvRightText) {
			// 银行卡和各卡的储蓄计划
			startActivity(new Intent(this, BankCardListActivity.class));
			return;
		}
		// 新增储蓄计划
		intent = new Intent(this, AddSaveMoneyPlanActivity.class);
		// Request code 1 is never checked; onActivityResult re-queries for any result, including a
		// cancel.
		startActivityForResult(intent, 1);
	}

	private void setTypeface() {
		tvInfo.setTypeface(typeFace);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down and pull-up both reload the whole plan list with no paging; callPlans ends the
		// refresh spinner when the plans arrive.
		saveMoneyQuery(password, false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		saveMoneyQuery(password, false);
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 从开通页回来：重新查计划
		saveMoneyQuery(password, false);
	}

	/** 选中计划的操作（status）：修改先问新金额；都用交易密码确认 */
	private void askPassword(int position, String status) {
		index = position;
		statuss = status;
		// setShowKeyboardDialog creates mHPopupWindow, so the handler and listener can only be
		// attached after it; onModifyListener later consumes index and statuss.
		setShowKeyboardDialog(this);
		mHPopupWindow.setHandler(mHandler);
		mHPopupWindow.setOnModifyListener(onModifyListener);
	}

	private SaveMoneyOpenListBean.SaveMoneyOpenBean chosenPlan() {
		// Example: REOPEN with index 1 returns the second terminated plan, while PAUSE with index
		// 1 returns the second active plan.
		return REOPEN.equals(statuss) ? finishList.get(index) : saveMoneyOpenList.get(index);
	}

	/**
	 * Lets the listener classes reach the private askPassword.
	 */
	static void callAskPassword(AutoSaveMoneyActivity activity, int position, String status) {
		activity.askPassword(position, status);
	}

	static void callSaveMoneyQuery(AutoSaveMoneyActivity activity) {
		activity.saveMoneyQuery(activity.password, false);
	}

	/**
	 * Repeats the request named by flag: SAVEMONEYBANKLIST reloads the bank cards, and every other
	 * flag, including modify, open and operate, falls back to the plan query.
	 */
	static void callRepeat(AutoSaveMoneyActivity activity, int flag) {
		if (flag == Constants.SAVEMONEYBANKLIST) {
			activity.questBankList(false);
		} else {
			activity.saveMoneyQuery(activity.password, false);
		}
	}

	/**
	 * Returns the handler given to the keyboard popup; its messages go to
	 * showRunningActivityDialog.
	 */
	static Handler handlerOf(AutoSaveMoneyActivity activity) {
		return activity.mHandler;
	}

	static void callShowMDialog(AutoSaveMoneyActivity activity, String message) {
		activity.showMDialog(message);
	}

	/** 卡到了：再查计划（行里按交易账号显示卡） */
	static void callBankCards(AutoSaveMoneyActivity activity, BankCardListBean bean) {
		activity.bankCardListBean = bean;
		activity.bankCardList.clear();
		// A null detail leaves the card list empty, but the plan query still runs.
		if (bean.detail != null) {
			activity.bankCardList.addAll(bean.detail);
		}
		activity.saveMoneyQuery(activity.password, false);
	}

	/** 计划到了：进行中、暂停的在上，已终止的在下 */
	static void callPlans(AutoSaveMoneyActivity activity, SaveMoneyOpenListBean bean) {
		activity.saveMoneyOpenListBean = bean;
		activity.saveMoneyOpenList.clear();
		activity.finishList.clear();
		if (bean.detail != null) {
			for (SaveMoneyOpenListBean.SaveMoneyOpenBean plan : bean.detail) {
				// Example: plans with states "1", "2" and "0" put the middle plan in finishList
				// and the other two in saveMoneyOpenList; a null detail leaves both lists empty.
				if ("2".equals(plan.agreementState)) {
					activity.finishList.add(plan);
				} else {
					activity.saveMoneyOpenList.add(plan);
				}
			}
		}
		// The summary counts only the upper list, so with two active plans the number in the text
		// is 2.
		activity.tvInfo.setText(activity.saveMoneyOpenList.isEmpty() ? "您还没有进行中的储蓄计划"
				: "进行中的储蓄计划" + activity.saveMoneyOpenList.size() + "个，每期从银行卡自动存入");
		activity.adapter.notifyDataSetChanged();
		activity.finishAdapter.notifyDataSetChanged();
		// Ends the pull-to-refresh spinner whether this load came from a pull or from the initial
		// chain.
		activity.refreshView.onRefreshComplete();
	}

	static void callRefreshComplete(AutoSaveMoneyActivity activity) {
		activity.refreshView.onRefreshComplete();
	}
	
	private SaveMoneyPlanAdapter.OnStatusModifyListener statusModifyListener=new SaveMoneyPlanAdapter.OnStatusModifyListener() {
		static {
			ELibrary.getLibrary().i1("NDk2");
		}
		
		@Override
		public void onStatusModified(final int position, final String status) {
			// Every status except MODIFY goes straight to the password popup.
			if (!MODIFY.equals(status)) {
				askPassword(position, status);
				return;
			}
			// 修改：先输入新的每期金额
			mdialog = new MDialog(AutoSaveMoneyActivity.this, true);
			mdialog.setTitle("修改每期金额");
			mdialog.SetInput();
			// Prefills the dialog with the tapped active plan's current per-period amount.
			mdialog.getEditText().setText(saveMoneyOpenList.get(position).amount);
			mdialog.setLeftButton("取消", true, null);
			mdialog.setRightButton("确定", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					newAmount = mdialog.getEditText().getText().toString();
					// Only emptiness is checked; any other text is sent as the new amount.
					if (TextUtils.isEmpty(newAmount)) {
						showToast("定期金额不能为空");
						return;
					}
					// newAmount is set before askPassword so that saveMoneyOpenFlag can read it
					// after the password arrives.
					askPassword(position, status);
				}
			});
			mdialog.show();
		}

	};
	private void showMDialog(String message) {
		// mdialog is about to be reassigned, so a dialog still open is dismissed first while its
		// reference is still held.
		if (mdialog != null && mdialog.isShowing()) {
			mdialog.dismiss();
		}
		mdialog = new MDialog(this, true);
		mdialog.setTitle("提示");
		mdialog.setMessage(message, 16);
		mdialog.setLeftButton("取消", false, null);
		mdialog.setRightButton("确定", new AutoSaveMoneyDialogConfirmClickListener(this));
		// The dialog can't be cancelled, so it closes through a button; Confirm re-queries the
		// plans.
		mdialog.setCancelable(false);
		mdialog.show();
	}
	private void saveMoneyQuery(String z_password,boolean isGetNewSessionKey) {
		// With true this call only requests a session key, handled by a listener tagged
		// SAVEMONEYQUERY; no plan query is sent here.
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(Constants.SAVEMONEYQUERY), errorListener(Constants.SAVEMONEYQUERY));
			return;
		}
		// The plan query sends an empty parameter map.
		ServerClient.post(Constants.HandleTag.SAVE_MONEY_QUERY, new HashMap<String, String>(), false,
				new SaveMoneyOpenListBean(), successListener(), errorListener(Constants.SAVEMONEYQUERY));
	}
	/**
	 * 储蓄计划更新：按操作修改、重新开通或暂停、恢复、删除选中的计划
	 */
	private void saveMoneyOpenFlag(String z_password,String transactionsType,boolean isGetNewSessionKey) {
		// chosenPlan depends on index and statuss set by askPassword, so those must still describe
		// the tapped row.
		SaveMoneyOpenListBean.SaveMoneyOpenBean plan = chosenPlan();
		agreementNo = plan.agreementNo;
		// MODIFY sends newAmount with the plan's other terms, REOPEN reuses the plan's own amount,
		// and any other code goes to Operate as operateType.
		if (MODIFY.equals(transactionsType)) {
			Modify(z_password, agreementNo, plan.transactionsAccount, newAmount, plan.cycleUnit, plan.cycleValue,
					plan.transactionsDate, plan.separatelyCalculateFlag, plan.terminationDate, isGetNewSessionKey);
		} else if (REOPEN.equals(transactionsType)) {
			openSaveMoney(z_password, plan.projectName, plan.transactionsAccount, plan.amount, plan.cycleUnit,
					plan.cycleValue, plan.transactionsDate, plan.separatelyCalculateFlag, plan.terminationDate,
					isGetNewSessionKey);
		} else {
			Operate(z_password, agreementNo, transactionsType, isGetNewSessionKey);
		}
	}
	private void openSaveMoney(String z_password,String  projectName, String transactionsAccount, String amount, 
			String cycleUnit, String  cycleValue, String transactionsDate,
			String separatelyCalculateFlag, String terminationDate,boolean isGetNewSessionKey) {
		Map<String, String> params = planParams(z_password, transactionsAccount, amount, cycleUnit, cycleValue,
				transactionsDate, separatelyCalculateFlag, terminationDate);
		// Only the open request carries projectName; Modify sends agreementNo in its place.
		params.put("projectName", projectName);
		ServerClient.post(Constants.HandleTag.SAVE_MONEY_OPEN, params, isGetNewSessionKey, new OpenSaveMoneyBean(),
				successListener(), errorListener(Constants.SAVEMONEYOPENLIST));
	}
	private void Modify(String z_password,String agreementNo,String transactionsAccount, String amount, 
			String cycleUnit, String  cycleValue, String transactionsDate,
			String separatelyCalculateFlag, String terminationDate,boolean isGetNewSessionKey){
		Map<String, String> params = planParams(z_password, transactionsAccount, amount, cycleUnit, cycleValue,
				transactionsDate, separatelyCalculateFlag, terminationDate);
		params.put("agreementNo", agreementNo);
		ServerClient.post(Constants.HandleTag.SAVE_MONEY_MODIFY, params, isGetNewSessionKey, new ChangeSaveMoneyPlanBean(),
				successListener(), errorListener(Constants.SAVEMONEYMODIFY));
	}
	/**
	 * Builds the eight fields shared by the open and modify requests, from the trading password to
	 * the termination date.
	 */
	private Map<String, String> planParams(String z_password, String transactionsAccount, String amount,
			String cycleUnit, String cycleValue, String transactionsDate, String separatelyCalculateFlag,
			String terminationDate) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", z_password);
		params.put("transactionsAccount", transactionsAccount);
		params.put("amount", amount);
		params.put("cycleUnit", cycleUnit);
		params.put("cycleValue", cycleValue);
		params.put("transactionsDate", transactionsDate);
		params.put("separatelyCalculateFlag", separatelyCalculateFlag);
		params.put("terminationDate", terminationDate);
		return params;
	}
	/**
	 * Pause, resume and delete send only the password, the agreement number and the operation
	 * code.
	 */
	private void Operate(String z_password,String agreementNo,String operateType,boolean isGetNewSessionKey){
		Map<String, String> params = new HashMap<String, String>();
		params.put("z_password", z_password);
		params.put("agreementNo", agreementNo);
		params.put("operateType", operateType);
		ServerClient.post(Constants.HandleTag.SAVE_MONEY_OPENFLAG, params, isGetNewSessionKey, new BaseBean(),
				successListener(), errorListener(Constants.SAVEMONEYOPENFLAG));
	}
	private void questBankList(boolean isGetNewSessionKey) {
		if (isGetNewSessionKey) {
			ServerClient.getSessionKey(checkVersionSuccessListener(Constants.SAVEMONEYBANKLIST), errorListener(Constants.SAVEMONEYBANKLIST));
			return;
		}
		ServerClient.post(Constants.HandleTag.MONEY_BANK_CARDS, new HashMap<String, String>(), false, new BankCardListBean(),
				successListener(), errorListener(Constants.SAVEMONEYBANKLIST));
	}

	private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
		return new AutoSaveMoneyCheckVersionSuccessListener(this, flag);
	}


	private Response.Listener<BaseBean> successListener() {
        return new AutoSaveMoneySuccessListener(this);
    }
	/**
	 * The flag tells the error listener which request failed; callRepeat uses the same flags.
	 */
	private Response.ErrorListener errorListener(int flag) {
		return new AutoSaveMoneyErrorListener(this, flag);
	}
	/**
	 * Adapter for terminated plans below the header list; it reuses the active-plan row layout and
	 * bindPlan, then relabels the row's controls.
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
	    	this.bankCardList=bankCardList;
	    	this.saveMoneyOpenList=saveMoneyOpenList;
	        inflater = LayoutInflater.from(context);
	        typeFace = Typeface.createFromAsset(context.getAssets(), ShareDatas.typeface_path);
	    }
	    @Override
	    public int getCount() {
	        return saveMoneyOpenList.size();
	    }

	    @Override
	    public Object getItem(int position) {
	        return saveMoneyOpenList.get(position);
	    }

	    /**
	     * Gives the top-level listener classes access to the outer activity.
	     */
	    AutoSaveMoneyActivity activity() {
	    	return AutoSaveMoneyActivity.this;
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

	    @SuppressLint("InflateParams")
		@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	// Rows are recycled, and every control changed below is reset on each bind, so a
	    	// reused row keeps nothing from its old position.
	    	if (convertView == null) {
	    		convertView = inflater.inflate(R.layout.item_save_money_plan, null);
	    	}
	    	SaveMoneyPlanAdapter.bindPlan(convertView, saveMoneyOpenList.get(position), bankCardList, typeFace);
	    	((TextView) convertView.findViewById(R.id.tv_one)).setText("已终止");
	    	((TextView) convertView.findViewById(R.id.date)).setText("终止日 " + saveMoneyOpenList.get(position).terminationDate);
	    	Button reopen = (Button) convertView.findViewById(R.id.ivbutton);
	    	reopen.setText("重新开通");
	    	// The listeners are rebuilt on each bind, so the position they carry always indexes
	    	// finishList for this row.
	    	reopen.setOnClickListener(new FinishSaveMoneyPlanReopenClickListener(this, position));
	    	Button add = (Button) convertView.findViewById(R.id.tv_revise);
	    	add.setText("新建计划");
	    	add.setOnClickListener(new FinishSaveMoneyPlanNewPlanClickListener(this, position));
	    	convertView.findViewById(R.id.tv_delete).setVisibility(View.GONE);
	    	// 点这一行显示或收起操作
	    	convertView.findViewById(R.id.ll_edit).setVisibility(View.GONE);
	    	convertView.setOnClickListener(new FinishSaveMoneyPlanRowClickListener(this, position));
	        return convertView;
	    }
    }
	
	 private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener(){
		 	static {
		 		ELibrary.getLibrary().i1("NDk3");
		 	}

		 	@Override
	        public void OnDeltelModified(String pwd) {
	        	// The password is stored so that later plan queries are passed it.
	        	password = pwd;
	        	// The popup is dismissed and dropped before the request is sent, so the next
	        	// action creates a fresh one.
	        	if (mHPopupWindow != null) {
	        		mHPopupWindow.dismiss();
	        		mHPopupWindow = null;
	        	}
	        	saveMoneyOpenFlag(pwd, statuss, false);
	        }
	    };
	 private Handler mHandler = new Handler() {
		 	static {
		 		ELibrary.getLibrary().i1("Mjc=");
		 	}

		 	@Override
	        public void handleMessage(Message msg) {
	        	showRunningActivityDialog(msg.what);
	        }
	    };
    public void showRunningActivityDialog(int tag) {
    	// Only a what of 5 shows the re-login dialog; any other value does nothing.
    	if (tag == 5) {
    		rdialog = new MDialog(this, true);
    		rdialog.setTitle("提示");
    		rdialog.setMessage(message, 16);
    		rdialog.setLeftButton("取消", true, new AutoSaveMoneyLoginCancelClickListener(this));
    		rdialog.setRightButton("重新登录", new AutoSaveMoneyReloginClickListener(this));
    		rdialog.setCancelable(false);
    		rdialog.show();
    	}
    }
    @Override
	protected void onResume() {
    	super.onResume();
	}
	@Override
	protected void onStart() {
		super.onStart();
		// 从后台回来：设置过手势密码的登录用户先用手势登录
		if (IsShowing) {
			IsShowing = false;
			if (LoginBean.loginAccount != null
					&& !TextUtils.isEmpty(sp.getStringValue(Constants.GESTURE_PASSWORD))) {
				startActivity(new Intent(this, GestureLoginActivity.class));
			}
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		if (mdialog != null && mdialog.isShowing()) {
			mdialog.dismiss();
		}
		// Each stop starts a new background check, and its listener sets IsShowing for the next
		// onStart.
		task = new ProcessTask();
		task.setProcessCheckFinishedListener(new AutoSaveMoneyProcessCheckListener(this));
		task.execute();
	}
	}
