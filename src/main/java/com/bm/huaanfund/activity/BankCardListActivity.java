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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.OpenSaveMoneyBean;
import com.bm.huaanfund.bean.SaveMoneyListBean;
import com.bm.huaanfund.bean.SaveMoneyOpenListBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.MyDetailsListView;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表页面
 */
@SuppressLint("HandlerLeak")
public class BankCardListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shown when the session has been idle too long; the text asks the user to log in again.
     */
    private LinearLayout llAddButton;
    private ImageView ivBack;
    private TextView title;
    private MyDetailsListView listView1;
    private MyDetailsListView listView2;

    private View view_2, view_3, view_4, view_5, view_7;

    private Typeface typeFace;
    private MDialog mydialog;
    private MDialog rdialog;

    /**
     * A list kept apart from bankCardList; access$0 hands out this same object, so a caller's
     * changes show up here.
     */
    private List<BankCardListBean.BankCard> bankCardList1 = new ArrayList<BankCardListBean.BankCard>();
    private int requestId;
    /**
     * Starts at -1; access$9 is the Java path that sets it, with no range check.
     */
    private int index = -1;
    SaveMoneyListBean saveMoneyListBean = new SaveMoneyListBean();
    SaveMoneyOpenListBean saveMoneyOpenListBean = new SaveMoneyOpenListBean();

    OpenSaveMoneyBean openSaveMoneyBean = new OpenSaveMoneyBean();
    BankCardListBean bankCardListBean = new BankCardListBean();
    private List<BankCardListBean.BankCard> bankCardList = new ArrayList<BankCardListBean.BankCard>();
    private List<BankCardListBean.BankCard> bankList = new ArrayList<BankCardListBean.BankCard>();

    private List<SaveMoneyOpenListBean.SaveMoneyOpenBean> saveMoneyOpenList = new ArrayList<>();
    private String transactionsAccount;
    private List<SaveMoneyListBean.SaveMoneyBean> saveMoneyList = new ArrayList<>();
    private List<SaveMoneyListBean.SaveMoneyBean> saveMoneyList1 = new ArrayList<>();

    private SharedPreferencesUtil sp;
    /**
     * The text tells the user they stayed too long and must log in again; it is read through
     * access$19.
     */
    private String message = "您停留时间过久，请重新登录";
    private Intent intent = null;
    /**
     * Built with no Looper argument, so it is bound to the thread that creates the activity. It
     * holds an implicit reference to the activity.
     */
    private Handler mHandler = new Handler() {
        static {
            // Runs once, when this anonymous class is first initialised, before its first
            // handleMessage.
            ELibrary.getLibrary().i1("NDI=");
        }

        @Override
        public native void handleMessage(Message msg);
    };

    static {
        // Runs once at class initialisation, so it runs before any instance exists or any native
        // method here can run.
        ELibrary.getLibrary().i1("ODg4");
    }

    // Static accessors for the listener classes
    static List access$0(BankCardListActivity activity) {
        // Package-private bridges let the separate listener classes reach private fields. They
        // return the live objects, not copies.
        return activity.bankCardList1;
    }

    static MyDetailsListView access$7(BankCardListActivity activity) {
        return activity.listView1;
    }

    static MyDetailsListView access$8(BankCardListActivity activity) {
        return activity.listView2;
    }

    static View access$1(BankCardListActivity activity) {
        return activity.view_2;
    }

    static View access$2(BankCardListActivity activity) {
        return activity.view_3;
    }

    static View access$3(BankCardListActivity activity) {
        return activity.view_7;
    }

    static View access$5(BankCardListActivity activity) {
        return activity.view_4;
    }

    static View access$6(BankCardListActivity activity) {
        return activity.view_5;
    }

    /**
     * Writes index directly; the caller must pass a valid position.
     */
    static void access$9(BankCardListActivity activity, int index) {
        activity.index = index;
    }

    static String access$10(BankCardListActivity activity) {
        return activity.transactionsAccount;
    }

    static Typeface access$11(BankCardListActivity activity) {
        return activity.typeFace;
    }

    static int access$17(BankCardListActivity activity) {
        return activity.requestId;
    }

    static MDialog access$12(BankCardListActivity activity) {
        return activity.mydialog;
    }

    static MDialog access$13(BankCardListActivity activity) {
        return activity.rdialog;
    }

    static List access$4(BankCardListActivity activity) {
        return activity.bankCardList;
    }

    static List access$23(BankCardListActivity activity) {
        return activity.bankList;
    }

    /**
     * Replaces the reference. Anyone still holding the list from access$23 keeps the old list.
     */
    static void access$27(BankCardListActivity activity, List bankList) {
        activity.bankList = bankList;
    }

    /**
     * Replaces the reference. The old list from access$22 stays unchanged.
     */
    static void access$21(BankCardListActivity activity, List saveMoneyOpenList) {
        activity.saveMoneyOpenList = saveMoneyOpenList;
    }

    static List access$22(BankCardListActivity activity) {
        return activity.saveMoneyOpenList;
    }

    /**
     * Replaces the reference. The old list from access$25 stays unchanged.
     */
    static void access$18(BankCardListActivity activity, List saveMoneyList) {
        activity.saveMoneyList = saveMoneyList;
    }

    static List access$25(BankCardListActivity activity) {
        return activity.saveMoneyList;
    }

    static List access$24(BankCardListActivity activity) {
        return activity.saveMoneyList1;
    }

    static String access$19(BankCardListActivity activity) {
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

    /**
     * Bridge so listener classes can open the private dialog.
     */
    static void access$20(BankCardListActivity activity, String s) {
        activity.showMyDialog(s);
    }

    private native void showMyDialog(String message);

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
     * Bridges to private request methods. The boolean is passed through as the new-session-key
     * flag.
     */
    static void access$14(BankCardListActivity activity, String s, boolean z) {
        activity.saveMoneyQuery(s, z);
    }

    private native void saveMoneyQuery(String transactionsAccount, boolean isGetNewSessionKey);

    static void access$15(BankCardListActivity activity, String s, String s1, boolean z) {
        activity.saveMoneyOpenFlag(s, s1, z);
    }

    private native void saveMoneyOpenFlag(String transactionsAccount, String tag, boolean isNewSessionKey);

    static void access$16(BankCardListActivity activity, boolean z) {
        activity.questBankList(z);
    }

    private native void questBankList(boolean isGetNewSessionKey);

    private native Response.Listener<BaseBean> checkVersionSuccessListener(
            int flag);

    private native Response.Listener<BaseBean> successListener();

    private native Response.ErrorListener errorListener(int flag);

    static Handler access$26(BankCardListActivity activity) {
        return activity.mHandler;
    }

    /**
     * Inner, non-static adapter, so it needs an owning activity. It keeps the caller's list
     * reference rather than a copy.
     */
    public class BankCardListAdapter extends BaseAdapter {
        private List<BankCardListBean.BankCard> list;
        private LayoutInflater inflater;
        private int tag;

        static {
            ELibrary.getLibrary().i1("NDc=");
        }

        public BankCardListAdapter(Context context, List<BankCardListBean.BankCard> list, int tag) {
            this.inflater = LayoutInflater.from(context);
            this.list = list;
            this.tag = tag;
        }

        @Override
        public native int getCount();

        @Override
        public native Object getItem(int position);

        /**
         * The position is used as the id, so ids shift whenever the list changes.
         */
        @Override
        public long getItemId(int positon) {
            return positon;
        }

        @SuppressLint("InflateParams")
        @Override
        public native View getView(int position, View convertView, ViewGroup arg2);

        public native void setCurrent(int position, String transactionsAccount);

        /**
         * Both start unset (-1) until setCurrent supplies them.
         */
        private int current = -1;
        private String transactionsAccount = "";
    }
}
