/*
 * Lists the user's bank cards for management and opens BankAddCardActivity from the add icon or
 * the add text. Each onResume posts the card-list request. Its reply goes to a new
 * BankCardManageSuccessListener and its failures to a BankCardManageErrorListener given flag 0. A
 * session-key refresh goes through getSessionKey with BankCardManageCheckVersionSuccessListener.
 * The static accessors and call methods share the list view, adapter, card bean, dialogs and
 * request method with those listener classes, and onStop starts a ProcessTask whose result goes to
 * BankCardManageProcessCheckListener.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.R;
import com.bm.huaanfund.adapter.BankCardManageAdapter;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.MyDetailsListView;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bank card management page. The card list, adapter and dialogs are reached by listener classes
 * through the static accessors.
 */
@SuppressLint("HandlerLeak")
public class BankCardManageActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack, ivAdd;
    private TextView title, tvAddCard;
    /**
     * The add-card row uses BankCardManageAddCardClickListener, while ivAdd and tvAddCard use this
     * activity's onClick.
     */
    private LinearLayout addBankCard;
    private MyDetailsListView listView;
    private View view;
    private Typeface typeFace;
    private MDialog mdialog;
    private MDialog rdialog;
    /**
     * Never replaced, so cardListOf hands out this same list and a caller's changes show here.
     */
    private List<BankCardListBean.BankCard> list = new ArrayList<BankCardListBean.BankCard>();
    private int requestId;
    /**
     * Boxed flag starting at false, read through isDialogOf.
     */
    private Boolean IsDialog = false;
    private BankCardListBean bankCardListBean = new BankCardListBean();
    /**
     * Session-expired text asking the user to log in again; read through messageOf.
     */
    private String message = "您停留时间过久，请重新登录";
    private  SharedPreferencesUtil sp;
    private  Intent intent = null;
    /**
     * Handles only COMFIRMTIME and ignores other messages.
     */
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("NDg=");
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ShareDatas.COMFIRMTIME) {
                // Forwards the message to rdialog, which was given this handler in init.
                rdialog.trun();
            }
        }
    };
    /**
     * Null until setAdapter is called; nothing in this class creates it, so adapterOf can return
     * null before then.
     */
    private BankCardManageAdapter adapter;

    static {
        // Runs once at class initialisation, before any instance exists.
        ELibrary.getLibrary().i1("ODg5");
    }

    // Static accessors for the listener classes
    static MyDetailsListView listViewOf(BankCardManageActivity activity) {
        return activity.listView;
    }

    static View emptyViewOf(BankCardManageActivity activity) {
        return activity.view;
    }

    static BankCardManageAdapter adapterOf(BankCardManageActivity activity) {
        return activity.adapter;
    }

    /**
     * Replaces the adapter reference; an adapter already taken from adapterOf is not updated.
     */
    static void setAdapter(BankCardManageActivity activity, BankCardManageAdapter adapter) {
        activity.adapter = adapter;
    }

    static List cardListOf(BankCardManageActivity activity) {
        return activity.list;
    }

    static Boolean isDialogOf(BankCardManageActivity activity) {
        return activity.IsDialog;
    }

    static int requestIdOf(BankCardManageActivity activity) {
        return activity.requestId;
    }

    /**
     * Replaces the bean reference; earlier results of bankCardListBeanOf keep the old bean.
     */
    static void setBankCardListBean(BankCardManageActivity activity, BankCardListBean bankCardListBean) {
        activity.bankCardListBean = bankCardListBean;
    }

    static BankCardListBean bankCardListBeanOf(BankCardManageActivity activity) {
        return activity.bankCardListBean;
    }

    static MDialog rdialogOf(BankCardManageActivity activity) {
        return activity.rdialog;
    }

    static MDialog mdialogOf(BankCardManageActivity activity) {
        return activity.mdialog;
    }

    static String messageOf(BankCardManageActivity activity) {
        return activity.message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews, and init and addListeners use the views that
        // findViews finds, so this order must stay.
        setContentView(R.layout.activity_bankcard_manage);
        findViews();
        init();
        addListeners();
    }

    @Override
    public void findViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back_operate);
        title = (TextView) findViewById(R.id.tv_top_title);
        ivAdd = (ImageView) findViewById(R.id.iv_add);
        tvAddCard = (TextView) findViewById(R.id.tv_add_card);
        addBankCard = (LinearLayout) findViewById(R.id.ll_btn);
        listView = (MyDetailsListView) findViewById(R.id.listview);
        view = findViewById(R.id.view);
    }

    @Override
    public void init() {
        title.setText("银行卡管理");
        sp = new SharedPreferencesUtil(this);
        typeFace = Typeface.createFromAsset(getAssets(), ShareDatas.typeface_path);
        // The add text takes the same font as the card list; it is loaded from the asset at
        // ShareDatas.typeface_path.
        tvAddCard.setTypeface(typeFace);
        // rdialog gets mHandler, whose COMFIRMTIME branch calls rdialog.trun().
        rdialog = new MDialog(this, mHandler);
    }

    @Override
    public void addListeners() {
        ivBack.setOnClickListener(new BankCardManageBackClickListener(this));
        addBankCard.setOnClickListener(new BankCardManageAddCardClickListener(this));
        // ivAdd and tvAddCard share onClick, which does not check which view was clicked.
        ivAdd.setOnClickListener(this);
        tvAddCard.setOnClickListener(this);
    }

    /** 添加银行卡 */
    @Override
    public void onClick(View v) {
        // Every click that reaches here opens the add-card screen.
        intent = new Intent(this, BankAddCardActivity.class);
        startActivity(intent);
    }

    public void showRunningActivityDialog(int tag) {
        rdialog.showDialog(tag, "");
    }

    /** 每次回到本页都重新查询，添加的银行卡随即显示 */
    @Override
    protected void onResume() {
        super.onResume();
        // false skips the session-key fetch and posts the request directly.
        questBankList(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        task = new ProcessTask();
        // A new task on every stop; BankCardManageProcessCheckListener handles its result.
        task.setProcessCheckFinishedListener(new BankCardManageProcessCheckListener(this));
        task.execute();
    }

    static void callQuestBankList(BankCardManageActivity activity, boolean isGetNewSessionKey) {
        activity.questBankList(isGetNewSessionKey);
    }

    private void questBankList(boolean isGetNewSessionKey) {
        if (isGetNewSessionKey) {
            // Flag 0 for both listeners; this page sends only one kind of request.
            ServerClient.getSessionKey(checkVersionSuccessListener(0), errorListener(0));
            return;
        }
        // An empty parameter map asks for the card list; a fresh BankCardListBean goes with each
        // post.
        ServerClient.post(Constants.HandleTag.BANK_CARD_LIST, new HashMap<String, String>(), false, new BankCardListBean(),
                successListener(), errorListener(0));
    }

    private Response.Listener<BaseBean> checkVersionSuccessListener(
            int flag) {
        // A new listener per request, holding this activity and the flag.
        return new BankCardManageCheckVersionSuccessListener(this, flag);
    }

    private Response.Listener<BaseBean> successListener() {
        return new BankCardManageSuccessListener(this);
    }

    static void callShowMDialog(BankCardManageActivity activity, String message) {
        activity.showMDialog(message);
    }

    /** 会话超时：取消或重新登录 */
    private void showMDialog(String message) {
        // Set before the dialog is built, and nothing in this class sets it back to false;
        // isDialogOf reads it.
        IsDialog = true;
        // A new MDialog on each call, which replaces the reference held in mdialog.
        mdialog = new MDialog(this, true);
        mdialog.setTitle("提示");
        mdialog.setMessage(message, 16);
        mdialog.setLeftButton("取消", true, new BankCardManageLoginCancelClickListener(this));
        mdialog.setRightButton("重新登录", new BankCardManageReloginClickListener(this));
        mdialog.setCancelable(false);
        mdialog.show();
    }

    private Response.ErrorListener errorListener(int flag) {
        // Each call makes a new error listener holding this activity and the flag.
        return new BankCardManageErrorListener(this, flag);
    }

}
