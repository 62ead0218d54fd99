/*
 * Shows the user's bank cards in two lists, cards with an automatic saving plan and cards without,
 * and lets the user pause, resume or open a plan from the button of an opened row. Each onResume
 * posts the card-list request. The plan-description query and the plan switch are the other two
 * requests. Each request gives one of the request constants to its error and session-key
 * listeners, and callRequest sends the request named by such a constant again. The static
 * accessors and setters share the views, lists and dialogs with the listener classes.
 * BankCardListShowListsRunnable builds the lists when mHandler gets SHOW_LISTS, and rows find each
 * card's plan and description by matching trade accounts.
 */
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.OpenSaveMoneyBean;
import com.bm.huaanfund.bean.SaveMoneyListBean;
import com.bm.huaanfund.bean.SaveMoneyOpenListBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.MyDetailsListView;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 银行卡列表页面
 */
@SuppressLint("HandlerLeak")
public class BankCardListActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llAddButton;
    private ImageView ivBack;
    private TextView title;
    /**
     * Holds the cards that have a plan (R.id.listview); withoutPlanListView (R.id.listview_add)
     * holds the rest.
     */
    private MyDetailsListView withPlanListView;
    private MyDetailsListView withoutPlanListView;

    /**
     * Section views handed out under the accessor names withPlanTitleOf and withPlanDividerOf
     * (view_2, view_3), withoutPlanTitleOf and withoutPlanDividerOf (view_4, view_5) and
     * noPlanTextOf (view_7).
     */
    private View view_2, view_3, view_4, view_5, view_7;

    /**
     * Loaded in init from the asset at ShareDatas.typeface_path and set on each row's tail-number
     * text.
     */
    private Typeface typeFace;
    /**
     * mydialog is the session-timeout dialog and is rebuilt by each showMyDialog call that gets
     * past its guard; rdialog is built once in init with mHandler.
     */
    private MDialog mydialog;
    private MDialog rdialog;

    /**
     * A list kept apart from cardsWithoutPlan; cardsWithPlanOf hands out this same object, so a caller's
     * changes show up here.
     */
    private List<BankCardListBean.BankCard> cardsWithPlan = new ArrayList<BankCardListBean.BankCard>();
    private int requestId;
    /**
     * Starts at -1; setIndex sets it, with no range check.
     */
    private int index = -1;
    SaveMoneyListBean saveMoneyListBean = new SaveMoneyListBean();
    SaveMoneyOpenListBean saveMoneyOpenListBean = new SaveMoneyOpenListBean();

    OpenSaveMoneyBean openSaveMoneyBean = new OpenSaveMoneyBean();
    BankCardListBean bankCardListBean = new BankCardListBean();
    private List<BankCardListBean.BankCard> cardsWithoutPlan = new ArrayList<BankCardListBean.BankCard>();
    /**
     * Replaced as a whole through setBankList, so read it again through bankListOf rather than
     * keeping an old reference.
     */
    private List<BankCardListBean.BankCard> bankList = new ArrayList<BankCardListBean.BankCard>();

    /**
     * Searched by planOf, which matches each entry's transactionsAccount against a card's
     * tradeAccount; setSaveMoneyOpenList replaces it.
     */
    private List<SaveMoneyOpenListBean.SaveMoneyOpenBean> saveMoneyOpenList = new ArrayList<>();
    /**
     * Account of the card last acted on: the intent extra from init (null becomes ""), then the
     * tradeAccount of the last clicked row button. callRequest resends the plan switch for this
     * account.
     */
    private String transactionsAccount;
    /**
     * Searched by saveMoneyOf for the description shown under each row.
     */
    private List<SaveMoneyListBean.SaveMoneyBean> saveMoneyList = new ArrayList<>();
    private List<SaveMoneyListBean.SaveMoneyBean> saveMoneyWithPlan = new ArrayList<>();

    private SharedPreferencesUtil sp;
    /**
     * The text tells the user they stayed too long and must log in again; it is read through
     * messageOf.
     */
    private String message = "您停留时间过久，请重新登录";
    /**
     * Holds the launching intent after init, then the outgoing intent built in onClick.
     */
    private Intent intent = null;
    /**
     * A no-argument Handler binds to the Looper of the thread that creates it, which is the main
     * thread for an activity, so handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("NDI=");
        }

        @Override
        public void handleMessage(Message msg) {
            // The runnable's run() is called directly, so the lists are built on this handler's
            // thread and not on a new one.
            if (msg.what == SHOW_LISTS) {
                new BankCardListShowListsRunnable(BankCardListActivity.this).run();
            } else if (msg.what == ShareDatas.COMFIRMTIME) {
                // Passes the timer message to rdialog, the dialog that was built with this
                // handler.
                rdialog.trun();
            }
        }
    };

    /** The requests of this screen, handed to the listeners; SHOW_LISTS is mHandler's message. */
    static final int QUEST_BANK_LIST = 1;
    static final int SAVE_MONEY_QUERY = 2;
    static final int SAVE_MONEY_OPEN_FLAG = 3;
    /**
     * Same value as QUEST_BANK_LIST; the two are told apart only by where they are used, one as a
     * handler message code, the other as a request flag.
     */
    static final int SHOW_LISTS = 1;
    /** The switch of the last saveMoneyOpenFlag ("" only queries), for a repeat on a new session key. */
    private String openFlagTag = "";

    static {
        // Runs once at class initialisation, so it runs before any instance exists.
        ELibrary.getLibrary().i1("ODg4");
    }

    // Static accessors for the listener classes
    static List cardsWithPlanOf(BankCardListActivity activity) {
        return activity.cardsWithPlan;
    }

    static MyDetailsListView withPlanListViewOf(BankCardListActivity activity) {
        return activity.withPlanListView;
    }

    static MyDetailsListView withoutPlanListViewOf(BankCardListActivity activity) {
        return activity.withoutPlanListView;
    }

    static View withPlanTitleOf(BankCardListActivity activity) {
        return activity.view_2;
    }

    static View withPlanDividerOf(BankCardListActivity activity) {
        return activity.view_3;
    }

    static View noPlanTextOf(BankCardListActivity activity) {
        return activity.view_7;
    }

    static View withoutPlanTitleOf(BankCardListActivity activity) {
        return activity.view_4;
    }

    static View withoutPlanDividerOf(BankCardListActivity activity) {
        return activity.view_5;
    }

    static void setIndex(BankCardListActivity activity, int index) {
        activity.index = index;
    }

    static String transactionsAccountOf(BankCardListActivity activity) {
        return activity.transactionsAccount;
    }

    static Typeface typeFaceOf(BankCardListActivity activity) {
        return activity.typeFace;
    }

    static int requestIdOf(BankCardListActivity activity) {
        return activity.requestId;
    }

    static MDialog mydialogOf(BankCardListActivity activity) {
        return activity.mydialog;
    }

    static MDialog rdialogOf(BankCardListActivity activity) {
        return activity.rdialog;
    }

    static List cardsWithoutPlanOf(BankCardListActivity activity) {
        return activity.cardsWithoutPlan;
    }

    static List bankListOf(BankCardListActivity activity) {
        return activity.bankList;
    }

    /**
     * Replaces the reference. Anyone still holding the list from bankListOf keeps the old list.
     */
    static void setBankList(BankCardListActivity activity, List bankList) {
        activity.bankList = bankList;
    }

    /**
     * Replaces the reference. The old list from saveMoneyOpenListOf stays unchanged.
     */
    static void setSaveMoneyOpenList(BankCardListActivity activity, List saveMoneyOpenList) {
        activity.saveMoneyOpenList = saveMoneyOpenList;
    }

    static List saveMoneyOpenListOf(BankCardListActivity activity) {
        return activity.saveMoneyOpenList;
    }

    /**
     * Replaces the reference. The old list from saveMoneyListOf stays unchanged.
     */
    static void setSaveMoneyList(BankCardListActivity activity, List saveMoneyList) {
        activity.saveMoneyList = saveMoneyList;
    }

    static List saveMoneyListOf(BankCardListActivity activity) {
        return activity.saveMoneyList;
    }

    static List saveMoneyWithPlanOf(BankCardListActivity activity) {
        return activity.saveMoneyWithPlan;
    }

    static String messageOf(BankCardListActivity activity) {
        return activity.message;
    }

    /** Repeats the request picked by flag, with the last parameters. */
    static void callRequest(BankCardListActivity a, int flag, boolean isGetNewSessionKey) {
        // SAVE_MONEY_QUERY resends the description query with an empty account, so a repeat asks
        // for every card and not just the last one. SAVE_MONEY_OPEN_FLAG resends the switch for
        // the stored account. QUEST_BANK_LIST and any unknown flag fall to default and reload the
        // card list.
        switch (flag) {
            case SAVE_MONEY_QUERY:
                a.saveMoneyQuery("", isGetNewSessionKey);
                break;
            case SAVE_MONEY_OPEN_FLAG:
                // openFlagTag was stored before the first attempt, so a retry after a session-key
                // refresh sends the same switch; a stored "" makes the retry a plain query.
                a.saveMoneyOpenFlag(a.transactionsAccount, a.openFlagTag, isGetNewSessionKey);
                break;
            default:
                a.questBankList(isGetNewSessionKey);
                break;
        }
    }

    /** The card's plan that has not ended, or null. */
    SaveMoneyOpenListBean.SaveMoneyOpenBean planOf(BankCardListBean.BankCard card) {
        // First match wins. This is a linear scan in list order. Plans with a null account are
        // skipped, and a card whose tradeAccount is null matches nothing, because equals(null) is
        // false.
        for (SaveMoneyOpenListBean.SaveMoneyOpenBean plan : saveMoneyOpenList) {
            if (plan.transactionsAccount != null && plan.transactionsAccount.equals(card.tradeAccount)) {
                return plan;
            }
        }
        return null;
    }

    /** The save-plan side of the card (its description), or null. */
    SaveMoneyListBean.SaveMoneyBean saveMoneyOf(BankCardListBean.BankCard card) {
        // The same first-match scan as planOf, run over saveMoneyList.
        for (SaveMoneyListBean.SaveMoneyBean bean : saveMoneyList) {
            if (bean.transactionsAccount != null && bean.transactionsAccount.equals(card.tradeAccount)) {
                return bean;
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViews, or its findViewById calls return null. init and
        // addListeners then use the views found, so these calls must keep this order.
        setContentView(R.layout.activity_bankcard_list);
        findViews();
        init();
        addListeners();
    }

    @Override
    public void findViews() {
        llAddButton = (LinearLayout) findViewById(R.id.ll_button);
        ivBack = (ImageView) findViewById(R.id.iv_back_operate);
        title = (TextView) findViewById(R.id.tv_top_title);
        withPlanListView = (MyDetailsListView) findViewById(R.id.listview);
        withoutPlanListView = (MyDetailsListView) findViewById(R.id.listview_add);
        view_2 = findViewById(R.id.view_2);
        view_3 = findViewById(R.id.view_3);
        view_4 = findViewById(R.id.view_4);
        view_5 = findViewById(R.id.view_5);
        view_7 = findViewById(R.id.view_7);
    }

    @Override
    public void init() {
        title.setText("银行卡");
        sp = new SharedPreferencesUtil(this);
        // A new Typeface is made on each init; adapter rows read this field when they are drawn.
        typeFace = Typeface.createFromAsset(getAssets(), ShareDatas.typeface_path);
        // rdialog gets mHandler, whose COMFIRMTIME branch calls rdialog.trun().
        rdialog = new MDialog(this, mHandler);
        intent = getIntent();
        transactionsAccount = intent.getStringExtra("transactionsAccount");
        // A missing extra becomes "", so the field starts non-null for the equals checks and the
        // request parameters.
        if (transactionsAccount == null) {
            transactionsAccount = "";
        }
    }

    @Override
    public void addListeners() {
        ivBack.setOnClickListener(new BankCardListBackClickListener(this));
        llAddButton.setOnClickListener(new BankCardListAddCardClickListener(this));
    }

    static void callShowMyDialog(BankCardListActivity activity, String message) {
        activity.showMyDialog(message);
    }

    /** 会话超时：取消或重新登录 */
    private void showMyDialog(String message) {
        // While one session dialog is showing, further calls are ignored, so dialogs do not stack.
        if (mydialog != null && mydialog.isShowing()) {
            return;
        }
        mydialog = new MDialog(this, true);
        mydialog.setTitle("提示");
        mydialog.setMessage(message, 16);
        mydialog.setLeftButton("取消", true, new BankCardListLoginCancelClickListener(this));
        mydialog.setRightButton("重新登录", new BankCardListReloginClickListener(this));
        mydialog.setCancelable(false);
        mydialog.show();
    }

    /**
     * The button of an opened row: a card with a plan switches it (pause a running plan, run a
     * paused one); a card without one goes to open a plan.
     */
    @Override
    public void onClick(View v) {
        // Only the row button (R.id.btn) is handled; clicks from any other view end here.
        if (v.getId() != R.id.btn) {
            return;
        }
        // getView set this tag to the row's card, so the cast depends on the button having been
        // bound by getView.
        BankCardListBean.BankCard card = (BankCardListBean.BankCard) v.getTag();
        // Stored before branching, so a retry through callRequest switches this same card.
        transactionsAccount = card.tradeAccount;
        SaveMoneyOpenListBean.SaveMoneyOpenBean plan = planOf(card);
        // With no matching plan, this starts AddSaveMoneyPlanActivity by class name for this card
        // and sends no switch request.
        if (plan == null) {
            intent = new Intent();
            intent.setClassName(this, "com.bm.huaanfund.activity.AddSaveMoneyPlanActivity");
            intent.putExtra("transactionsAccount", card.tradeAccount);
            startActivity(intent);
            return;
        }
        // agreementState "0" (shown as running) sends tag "1" to pause the plan; any other state,
        // null included, sends "0" to start it. For example, state "0" gives tag "1" and state "1"
        // gives tag "0".
        saveMoneyOpenFlag(card.tradeAccount, "0".equals(plan.agreementState) ? "1" : "0", false);
    }

    public void showRunningActivityDialog(int tag) {
        rdialog.showDialog(tag, "");
    }

    /** 每次回到本页都重新查询银行卡和计划 */
    @Override
    protected void onResume() {
        super.onResume();
        // false sends the card-list request with the current session; true is the path that
        // fetches a new session key first.
        questBankList(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A new ProcessTask on every stop; its result goes to BankCardListProcessCheckListener,
        // which may set BaseActivity.IsShowing.
        task = new ProcessTask();
        task.setProcessCheckFinishedListener(new BankCardListProcessCheckListener(this));
        task.execute();
    }

    static void callSaveMoneyQuery(BankCardListActivity activity, String transactionsAccount, boolean isGetNewSessionKey) {
        activity.saveMoneyQuery(transactionsAccount, isGetNewSessionKey);
    }

    /** 每张银行卡的自动存说明；transactionsAccount 为空时查全部银行卡 */
    private void saveMoneyQuery(String transactionsAccount, boolean isGetNewSessionKey) {
        // On this path only the session key is fetched. The flag tells its listeners this was the
        // plan query, and the transactionsAccount argument is not used.
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(SAVE_MONEY_QUERY), errorListener(SAVE_MONEY_QUERY));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("transactionsAccount", transactionsAccount);
        // All three posts share the same flagless successListener; the bean instance passed here
        // is, along with the tag and params, what sets this call apart.
        ServerClient.post(Constants.HandleTag.CARD_PLAN_QUERY, params, false, new SaveMoneyListBean(), successListener(),
                errorListener(SAVE_MONEY_QUERY));
    }

    static void callSaveMoneyOpenFlag(BankCardListActivity activity, String transactionsAccount, String tag, boolean isNewSessionKey) {
        activity.saveMoneyOpenFlag(transactionsAccount, tag, isNewSessionKey);
    }

    /** 查询自动存计划；tag "0" 开启、"1" 暂停该银行卡的计划，"" 只查询 */
    private void saveMoneyOpenFlag(String transactionsAccount, String tag, boolean isNewSessionKey) {
        // Stored before the session-key branch so that callRequest can resend the same switch. The
        // account argument is not stored; callRequest uses the transactionsAccount field instead.
        openFlagTag = tag;
        if (isNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(SAVE_MONEY_OPEN_FLAG), errorListener(SAVE_MONEY_OPEN_FLAG));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("transactionsAccount", transactionsAccount);
        params.put("tag", tag);
        // Errors are tagged SAVE_MONEY_OPEN_FLAG, so a retry comes back to this method and not to
        // the plain query.
        ServerClient.post(Constants.HandleTag.CARD_PLAN_SWITCH, params, false, new SaveMoneyOpenListBean(), successListener(),
                errorListener(SAVE_MONEY_OPEN_FLAG));
    }

    static void callQuestBankList(BankCardListActivity activity, boolean isGetNewSessionKey) {
        activity.questBankList(isGetNewSessionKey);
    }

    private void questBankList(boolean isGetNewSessionKey) {
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(QUEST_BANK_LIST), errorListener(QUEST_BANK_LIST));
            return;
        }
        // The card list needs no parameters, so an empty map is posted.
        ServerClient.post(Constants.HandleTag.BANK_CARD_LIST, new HashMap<String, String>(), false, new BankCardListBean(),
                successListener(), errorListener(QUEST_BANK_LIST));
    }

    /**
     * A new listener object per request, holding this activity and the request flag.
     */
    private Response.Listener<BaseBean> checkVersionSuccessListener(
            int flag) {
        return new BankCardListCheckVersionSuccessListener(this, flag);
    }

    private Response.Listener<BaseBean> successListener() {
        return new BankCardListSuccessListener(this);
    }

    private Response.ErrorListener errorListener(int flag) {
        return new BankCardListErrorListener(this, flag);
    }

    static Handler handlerOf(BankCardListActivity activity) {
        return activity.mHandler;
    }

    /**
     * Row adapter over one list of cards. tag 1 looks up each card's plan; any other tag shows
     * every row without a plan. As an inner class it reads the activity's saveMoneyOpenList,
     * saveMoneyList and typeFace each time a row is drawn.
     */
    public class BankCardListAdapter extends BaseAdapter {
        /**
         * The list passed in is stored as given and read by getCount and getView, so changes to it
         * show after notifyDataSetChanged.
         */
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
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int positon) {
            // The position serves as the row id, so ids move when the list changes.
            return positon;
        }

        /**
         * A card with its plan state (tag 1: cards with a plan, 2: cards without); the current row
         * opens its detail: the plan and the button that switches it or opens one.
         */
        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            // Recycled rows keep their old content, so every field below is set on each call and
            // nothing from a previous card carries over.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_card_list, null);
            }
            BankCardListBean.BankCard card = list.get(position);
            // Only tag 1 looks up a plan. With any other tag plan stays null, and the row shows
            // the not-opened state and the open-plan button.
            SaveMoneyOpenListBean.SaveMoneyOpenBean plan = tag == 1 ? planOf(card) : null;
            SaveMoneyListBean.SaveMoneyBean saveMoney = saveMoneyOf(card);
            TextView tailNumber = (TextView) convertView.findViewById(R.id.tail_number);
            ((TextView) convertView.findViewById(R.id.bank_name)).setText(card.bankName);
            // Keeps the last four characters: "1234567890" (length 10) gives substring(6) =
            // "7890", and "123" gives max(0, -1) = 0, the whole string.
            tailNumber.setText("尾号" + card.bankAccount.substring(Math.max(0, card.bankAccount.length() - 4)));
            tailNumber.setTypeface(typeFace);
            TextView state = (TextView) convertView.findViewById(R.id.tv_type);
            Button button = (Button) convertView.findViewById(R.id.btn);
            // Three states: no plan shows not opened with the open button; agreementState "0"
            // shows opened with the pause button; any other state shows paused with the start
            // button. These match the tag that onClick sends.
            if (plan == null) {
                state.setText("未开通");
                button.setText("开通自动存");
            } else if ("0".equals(plan.agreementState)) {
                state.setText("已开通");
                button.setText("暂停");
            } else {
                state.setText("已暂停");
                button.setText("开启");
            }
            // This transactionsAccount is the adapter's own field, set by setCurrent, and it hides
            // the activity field of the same name. The check mark shows on each card whose
            // tradeAccount equals it.
            convertView.findViewById(R.id.icon_checked).setVisibility(
                    card.tradeAccount != null && card.tradeAccount.equals(transactionsAccount) ? View.VISIBLE : View.GONE);
            // Only the row at current shows its detail area; -1 shows none.
            convertView.findViewById(R.id.ll_edit).setVisibility(position == current ? View.VISIBLE : View.GONE);
            ((TextView) convertView.findViewById(R.id.tv_info)).setText(saveMoney == null ? "" : saveMoney.investmentDesc);
            // The tag carries the card to onClick, and the activity itself listens to every row
            // button.
            button.setTag(card);
            button.setOnClickListener(BankCardListActivity.this);
            return convertView;
        }

        /** Opens the row at position (a second click closes it); transactionsAccount is marked. */
        public void setCurrent(int position, String transactionsAccount) {
            // Toggles: with current 2, position 2 gives -1 (closed) and position 3 gives 3. At
            // most one row is open at a time.
            current = current == position ? -1 : position;
            this.transactionsAccount = transactionsAccount;
            // Redraws the rows, so the old open row closes and the check mark moves.
            notifyDataSetChanged();
        }

        /**
         * -1 means no row is open.
         */
        private int current = -1;
        /**
         * Starts empty and is changed only by setCurrent.
         */
        private String transactionsAccount = "";
    }
}
