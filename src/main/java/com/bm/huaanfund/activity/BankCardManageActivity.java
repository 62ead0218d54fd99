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
import com.bm.huaanfund.adapter.BankCardManageAdapter;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.MyDetailsListView;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * Bank card management page. The card list, adapter and dialogs are reached by listener classes
 * through the access$ bridges.
 */
@SuppressLint("HandlerLeak")
public class BankCardManageActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack, ivAdd;
    private TextView title, tvAddCard;
    private LinearLayout addBankCard;
    private MyDetailsListView listView;
    private View view;
    private Typeface typeFace;
    private MDialog mdialog;
    private MDialog rdialog;
    private List<BankCardListBean.BankCard> list = new ArrayList<BankCardListBean.BankCard>();
    private int requestId;
    /**
     * Boxed flag starting at false, read through access$2.
     */
    private Boolean IsDialog = false;
    private BankCardListBean bankCardListBean = new BankCardListBean();
    /**
     * Session-expired text asking the user to log in again; read through access$11.
     */
    private String message = "您停留时间过久，请重新登录";
    private  SharedPreferencesUtil sp;
    private  Intent intent = null;
    /**
     * Bound to the creating thread's Looper; holds an implicit reference to the activity.
     */
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("NDg=");
        }

        @Override
        public native void handleMessage(Message msg);
    };
    private BankCardManageAdapter adapter;

    static {
        // Runs once at class initialisation, before any instance or native method.
        ELibrary.getLibrary().i1("ODg5");
    }

    // Static accessors for the listener classes
    static MyDetailsListView access$9(BankCardManageActivity activity) {
        return activity.listView;
    }

    static View access$7(BankCardManageActivity activity) {
        return activity.view;
    }

    static BankCardManageAdapter access$10(BankCardManageActivity activity) {
        return activity.adapter;
    }

    /**
     * Replaces the adapter reference; an adapter already taken from access$10 is not updated.
     */
    static void access$8(BankCardManageActivity activity, BankCardManageAdapter adapter) {
        activity.adapter = adapter;
    }

    /**
     * Returns the live list, not a copy.
     */
    static List access$6(BankCardManageActivity activity) {
        return activity.list;
    }

    static Boolean access$2(BankCardManageActivity activity) {
        return activity.IsDialog;
    }

    static int access$3(BankCardManageActivity activity) {
        return activity.requestId;
    }

    /**
     * Replaces the bean reference; earlier results of access$5 keep the old bean.
     */
    static void access$4(BankCardManageActivity activity, BankCardListBean bankCardListBean) {
        activity.bankCardListBean = bankCardListBean;
    }

    static BankCardListBean access$5(BankCardManageActivity activity) {
        return activity.bankCardListBean;
    }

    static MDialog access$0(BankCardManageActivity activity) {
        return activity.rdialog;
    }

    static MDialog access$13(BankCardManageActivity activity) {
        return activity.mdialog;
    }

    static String access$11(BankCardManageActivity activity) {
        return activity.message;
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void findViews();

    @Override
    public native void init();

    @Override
    public native void addListeners();

    @Override
    public native void onClick(View v);

    public native void showRunningActivityDialog(int tag);

    @Override
    protected native void onResume();

    @Override
    protected native void onStart();

    @Override
    protected native void onStop();

    /**
     * Bridge to the private request; the boolean is the new-session-key flag.
     */
    static void access$1(BankCardManageActivity activity, boolean z) {
        activity.questBankList(z);
    }

    private native void questBankList(boolean isGetNewSessionKey);

    private native Response.Listener<BaseBean> checkVersionSuccessListener(
            int flag);

    private native Response.Listener<BaseBean> successListener();

    /**
     * Bridge so listener classes can open the private dialog.
     */
    static void access$12(BankCardManageActivity activity, String s) {
        activity.showMDialog(s);
    }

    private native void showMDialog(String message);

    private native Response.ErrorListener errorListener(int flag);

}
