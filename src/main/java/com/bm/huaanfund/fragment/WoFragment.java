/*
 * Shows the 我 tab: the user name or masked login account, the avatar, a theme-coloured header, the
 * asset figures, and entries that open other screens by class name. onViewCreated binds the views,
 * listeners and font once. init runs on every onResume while the fragment is visible and every
 * time it is unhidden. It restyles the header, loads the avatar on a worker thread that hands the
 * bitmap to mHandler, and, when an account is logged in, posts the total-assets and bank-card
 * requests. Replies go to WoSuccessListener and failures to WoErrorListener, built with BANK_LIST
 * or TOTAL_ASSETS to name their request. The package-level static accessors let those listeners
 * and the dialog buttons read and write this fragment's private fields and call its private
 * methods.
 */
package com.bm.huaanfund.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.activity.ServerClient;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.UserBean;
import com.bm.huaanfund.bean.UserTotalAssetsBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.DialogHelper;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我 Fragment
 */
@SuppressLint("HandlerLeak")
public class WoFragment extends Fragment implements View.OnClickListener {

    /**
     * Kept so that showMyDialog can skip while a dialog is already up, and so that both dialog
     * button listeners can dismiss it through mydialogOf.
     */
    private MDialog mydialog;
    private SharedPreferencesUtil sp;
    private Context context;
    private CircleImageView headPortrait;
    /**
     * Hint asking the user to log in again after staying too long. Other classes read it through
     * messageOf.
     */
    private String message = "您停留时间过久，请重新登录";
    private int requestId;
    /**
     * These three start non-null, so bankCardListBeanOf, bankListOf and userTotalAssetsBeanOf return
     * an object before any response arrives. The setters setBankCardListBean, setBankList and
     * setUserTotalAssetsBean accept any value, null included.
     */
    private BankCardListBean bankCardListBean = new BankCardListBean();
    private List<BankCardListBean.BankCard> bankList = new ArrayList<BankCardListBean.BankCard>();
    private UserTotalAssetsBean userTotalAssetsBean = new UserTotalAssetsBean();
    private String unUsable;
    private TextView tvNumber;
    private TextView cardNum;
    private TextView title;
    //账户总资产，可用资产，受限资产
    private TextView totalAssets, usableAssets, unUsableAssets;
    private TextView userName;
    private String name;
    private String customerNo;

    private RelativeLayout titleLayout;
    private RelativeLayout headerLayout;
    private ImageView ivBackView;
    private ImageView setting;

    private RelativeLayout dealDetailsLayout;//交易记录
    private RelativeLayout bankCardManageLayout;//银行卡管理
    private RelativeLayout autoSaveMoneyLayout;//自动存取金
    private RelativeLayout weiWalletLayout;
    private RelativeLayout rl_licai, rl_earnings;

    private TextView tvTotalAssets;//资产总额
    private TextView tvHistory;//历史收益
    private TextView tvBankCardManage;//银行卡管理
    private TextView tvAutoSavemoney;//自动存取金
    private TextView tvWeiQianBao;//微钱包
    private TextView tvHighFinance;//高端理财
    private TextView tvRansactionDetails;//交易记录
    private TextView tvUsable;//可用资产
    private TextView tvUnUsable;// 受限资产
    private DialogHelper mDialogHelper;
    /**
     * Written by the avatar worker thread before it posts HEAD_PORTRAIT, then read in
     * handleMessage on the handler's thread.
     */
    Bitmap bmp;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so
     * handleMessage sets the avatar on that thread rather than on the worker.
     */
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("MjY2");
        }

        @Override
        public void handleMessage(Message msg) {
            // The avatar, decoded off the UI thread.
            if (msg.what == HEAD_PORTRAIT && bmp != null && headPortrait != null) {
                headPortrait.setImageBitmap(bmp);
            }
        }

    };

    /**
     * Used only as Message.what on mHandler, so sharing the value 1 with BANK_LIST causes no
     * clash: the request flags go only to the listeners.
     */
    private static final int HEAD_PORTRAIT = 1;
    /** Request flags. */
    private static final int BANK_LIST = 1;
    private static final int TOTAL_ASSETS = 2;

    static {
        ELibrary.getLibrary().i1("NjYw");
    }

    // Static accessors used by the listener classes
    static Context contextOf(WoFragment fragment) {
        return fragment.context;
    }

    static TextView cardNumOf(WoFragment fragment) {
        return fragment.cardNum;
    }

    static TextView totalAssetsOf(WoFragment fragment) {
        return fragment.totalAssets;
    }

    static TextView usableAssetsOf(WoFragment fragment) {
        return fragment.usableAssets;
    }

    static TextView unUsableAssetsOf(WoFragment fragment) {
        return fragment.unUsableAssets;
    }

    static int requestIdOf(WoFragment fragment) {
        return fragment.requestId;
    }

    static DialogHelper dialogHelperOf(WoFragment fragment) {
        return fragment.mDialogHelper;
    }

    static void setBankCardListBean(WoFragment fragment, BankCardListBean bankCardListBean) {
        fragment.bankCardListBean = bankCardListBean;
    }

    static BankCardListBean bankCardListBeanOf(WoFragment fragment) {
        return fragment.bankCardListBean;
    }

    static List bankListOf(WoFragment fragment) {
        return fragment.bankList;
    }

    static void setBankList(WoFragment fragment, List bankList) {
        fragment.bankList = bankList;
    }

    static void setUserTotalAssetsBean(WoFragment fragment, UserTotalAssetsBean userTotalAssetsBean) {
        fragment.userTotalAssetsBean = userTotalAssetsBean;
    }

    static UserTotalAssetsBean userTotalAssetsBeanOf(WoFragment fragment) {
        return fragment.userTotalAssetsBean;
    }

    static MDialog mydialogOf(WoFragment fragment) {
        return fragment.mydialog;
    }

    static void setUnUsable(WoFragment fragment, String unUsable) {
        fragment.unUsable = unUsable;
    }

    static String unUsableOf(WoFragment fragment) {
        return fragment.unUsable;
    }

    static String messageOf(WoFragment fragment) {
        return fragment.message;
    }

    /**
     * Runs through showMyDialog, so a call made while the dialog is already showing is dropped
     * together with its hint.
     */
    static void callShowMyDialog(WoFragment fragment, String hint) {
        fragment.showMyDialog(hint);
    }

    /**
     * callQuestBankList and callUserTotalAssets pass isGetNewSessionKey straight through.
     */
    static void callQuestBankList(WoFragment fragment, boolean isGetNewSessionKey) {
        fragment.questBankList(isGetNewSessionKey);
    }

    static void callUserTotalAssets(WoFragment fragment, boolean isGetNewSessionKey) {
        fragment.UserTotalAssets(isGetNewSessionKey);
    }

    static Handler handlerOf(WoFragment fragment) {
        return fragment.mHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Only inflates the view tree; view lookups, listeners and the font wait for
        // onViewCreated, where the view is known to exist.
        return inflater.inflate(R.layout.fragment_wo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity serves as the context for the prefs, the dialog helper, MDialog and
        // every Intent built here and in WoReloginClickListener.
        context = getActivity();
        sp = new SharedPreferencesUtil(context, Constants.SP_NAME);
        mDialogHelper = new DialogHelper(context);
        // Order matters: addListener and setTypeface dereference the views that findViews has just
        // looked up.
        findViews(view);
        addListener();
        setTypeface();
        // init() follows in onResume, which shows the figures each time the tab comes back.
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A tab shown again refreshes exactly as on resume; hiding the tab does nothing.
        if (!hidden) {
            init();
        }
    }

    /**
     * 功能描述：设置主题颜色
     *
     * @param code
     */
    private void initThemColor(int code) {
        // Code 0 means no saved theme and falls back to the general colour; any other code is used
        // directly as a colour resource id.
        int color = code == 0 ? R.color.statusbar_general_color : code;
        titleLayout.setBackgroundColor(getResources().getColor(color));
        int skin;
        // The header skin follows the colour. For example, code 0 gives statusbar_general_color
        // and so skin_red1, the dark-gray colour gives skin_black1, and any colour not listed
        // gives skin_blue1.
        if (color == R.color.statusbar_dark_gray_color) {
            skin = R.drawable.skin_black1;
        } else if (color == R.color.statusbar_red_color || color == R.color.statusbar_general_color) {
            skin = R.drawable.skin_red1;
        } else {
            skin = R.drawable.skin_blue1;
        }
        headerLayout.setBackgroundResource(skin);
    }

    private void findViews(View view) {
        titleLayout = (RelativeLayout) view.findViewById(R.id.rl_title_layout);
        title = (TextView) view.findViewById(R.id.tv_top_title);
        ivBackView = (ImageView) view.findViewById(R.id.iv_back_operate);
        setting = (ImageView) view.findViewById(R.id.iv_right_operate);
        headerLayout = (RelativeLayout) view.findViewById(R.id.rl_fragment_wo);
        headPortrait = (CircleImageView) view.findViewById(R.id.iv_me);
        userName = (TextView) view.findViewById(R.id.user_name);
        tvTotalAssets = (TextView) view.findViewById(R.id.totle_assets);
        totalAssets = (TextView) view.findViewById(R.id.tv_totle_assets);
        weiWalletLayout = (RelativeLayout) view.findViewById(R.id.rl_weiwallet);
        tvWeiQianBao = (TextView) view.findViewById(R.id.tv_weiqianbao);
        tvUsable = (TextView) view.findViewById(R.id.tv_keyong);
        usableAssets = (TextView) view.findViewById(R.id.tv_usable_assets);
        tvUnUsable = (TextView) view.findViewById(R.id.tv_dongjie);
        unUsableAssets = (TextView) view.findViewById(R.id.tv_unusable_Assets);
        rl_earnings = (RelativeLayout) view.findViewById(R.id.rl_earnings);
        tvHistory = (TextView) view.findViewById(R.id.tv_history);
        rl_licai = (RelativeLayout) view.findViewById(R.id.rl_licai);
        tvHighFinance = (TextView) view.findViewById(R.id.tv_high_finance);
        dealDetailsLayout = (RelativeLayout) view.findViewById(R.id.deal_details_layout);
        tvRansactionDetails = (TextView) view.findViewById(R.id.tv_ransaction_details);
        bankCardManageLayout = (RelativeLayout) view.findViewById(R.id.rl_bankcardmanage);
        tvBankCardManage = (TextView) view.findViewById(R.id.tv_bankcardmanage);
        tvNumber = (TextView) view.findViewById(R.id.txt_num);
        cardNum = (TextView) view.findViewById(R.id.tv_number);
        autoSaveMoneyLayout = (RelativeLayout) view.findViewById(R.id.auto_save_money);
        tvAutoSavemoney = (TextView) view.findViewById(R.id.tv_auto_savemoney);
    }

    @Override
    public void onClick(View v) {
        // Stays null for ids not handled below, and then the click does nothing.
        String screen = null;
        switch (v.getId()) {
        case R.id.deal_details_layout:
            screen = "DealDetailListActivity";
            break;
        case R.id.rl_bankcardmanage:
            screen = "BankCardManageActivity";
            break;
        case R.id.auto_save_money:
            screen = "AutoSaveMoneyActivity";
            break;
        case R.id.rl_earnings:
            screen = "EarningsHistoryActivity";
            break;
        case R.id.rl_weiwallet:
            screen = "EarningsGraphActivity";
            break;
        case R.id.iv_right_operate:
            screen = "SettingActivity";
            break;
        case R.id.rl_licai:
            // 高端理财 is the 理财 tab.
            getActivity().findViewById(R.id.ll_menu_licai).performClick();
            return;
        }
        if (screen != null) {
            Intent intent = new Intent();
            // Targets are named by class inside com.bm.huaanfund.activity; for example,
            // rl_earnings starts com.bm.huaanfund.activity.EarningsHistoryActivity.
            intent.setClassName(context, "com.bm.huaanfund.activity." + screen);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With show/hide tabs, onResume also fires for a hidden fragment; skipping init then
        // avoids a reload, which onHiddenChanged performs when the tab is shown.
        if (!isHidden()) {
            init();
        }
    }


    /**
     * 功能描述：显示dialog
     */
    private void showMyDialog(String hint) {
        // Only one dialog at a time: if a second caller asks while one is showing, its hint is not
        // shown.
        if (mydialog != null && mydialog.isShowing()) {
            return;
        }
        mydialog = new MDialog(context, true);
        mydialog.setTitle("提示");
        mydialog.setMessage(hint, 16);
        mydialog.setLeftButton("取消", true, new WoExpiredCancelClickListener(this));
        mydialog.setRightButton("重新登录", new WoReloginClickListener(this));
        // Not cancelable, so the back key cannot close it; only the two buttons can.
        mydialog.setCancelable(false);
        mydialog.show();
    }

    private void addListener() {
        setting.setOnClickListener(this);
        weiWalletLayout.setOnClickListener(this);
        rl_earnings.setOnClickListener(this);
        rl_licai.setOnClickListener(this);
        dealDetailsLayout.setOnClickListener(this);
        bankCardManageLayout.setOnClickListener(this);
        autoSaveMoneyLayout.setOnClickListener(this);
    }

    private void init() {
        title.setText(R.string.wo_title);
        ivBackView.setVisibility(View.GONE);
        setting.setVisibility(View.VISIBLE);
        setting.setImageResource(R.drawable.icon_set_normal);
        initThemColor(sp.getDefaultThemeColor(Constants.DEFAULT_THEME_COLOR));
        // UserBean.name and LoginBean.loginAccount are static and shared across the app; an empty
        // name falls back to the masked account.
        name = UserBean.name;
        userName.setText(!TextUtils.isEmpty(name) ? name : maskAccount(LoginBean.loginAccount));
        final String path = sp.getStringByKey(Constants.HEAD_PORTRAIT);
        // If no path is stored or the file is gone, the default icon is set at once. Otherwise the
        // file is decoded off the UI thread with inSampleSize 2, which halves its width and
        // height.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // bmp is assigned before the message is sent, so handleMessage sees the new
                    // bitmap.
                    bmp = getBitmapByFilePath(path, 2);
                    mHandler.sendEmptyMessage(HEAD_PORTRAIT);
                }
            }).start();
        } else {
            headPortrait.setImageResource(R.drawable.icon_me);
        }
        // With nobody logged in, no requests are sent and the figure views keep whatever they
        // showed before.
        if (LoginBean.loginAccount != null) {
            // Both calls use the current session key; passing true is for callers that first need
            // a fresh key.
            UserTotalAssets(false);
            questBankList(false);
        }
    }

    /** The login account with its middle hidden. */
    private static String maskAccount(String account) {
        // Null becomes an empty string, and accounts shorter than 8 characters come back whole
        // because the first four and last four characters would overlap. Longer accounts always
        // get exactly ten stars; for example, abcdefghij becomes abcd**********ghij.
        if (account == null || account.length() < 8) {
            return account == null ? "" : account;
        }
        return account.substring(0, 4) + "**********" + account.substring(account.length() - 4);
    }

    /**
     * 功能描述：设置字体
     */
    private void setTypeface() {
        // Without a custom font the default stays; otherwise only the four figure views get
        // App.typeFace.
        if (App.typeFace == null) {
            return;
        }
        for (TextView view : new TextView[] { totalAssets, usableAssets, unUsableAssets, cardNum }) {
            view.setTypeface(App.typeFace);
        }
    }

    /**
     * 功能描述：获取银行卡列表
     */
    private void questBankList(boolean isGetNewSessionKey) {
        // If true, a session key is fetched first, with WoCheckVersionSuccessListener and
        // WoErrorListener both carrying BANK_LIST. If false, the post goes out at once with an
        // empty parameter map.
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(BANK_LIST), errorListener(BANK_LIST));
            return;
        }
        // The reply is parsed into a fresh BankCardListBean and passed to the flagless
        // WoSuccessListener; only the error listener is told BANK_LIST.
        ServerClient.post(Constants.HandleTag.BANK_CARD_LIST, new HashMap<String, String>(), false,
                new BankCardListBean(), successListener(), errorListener(BANK_LIST));
    }

    /**
     * Gets the bitmap by file path.
     *
     * @param filePath the file path
     * @param downsize the downsize
     * @return the bitmap by file path
     */
    public static Bitmap getBitmapByFilePath(String filePath, int downsize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Values below 1 are raised to 1, which means full size. A value of 2 decodes at half
        // width and height, a quarter of the pixels. decodeFile returns null for an undecodable
        // file, and the bmp check in handleMessage covers that.
        options.inSampleSize = Math.max(1, downsize);
        return BitmapFactory.decodeFile(filePath, options);
    }

    private void UserTotalAssets(boolean isGetNewSessionKey) {
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(TOTAL_ASSETS), errorListener(TOTAL_ASSETS));
            return;
        }
        // Only this request shows the progress dialog; the listener classes reach mDialogHelper
        // through dialogHelperOf.
        mDialogHelper.startProgressDialog();
        ServerClient.post(Constants.HandleTag.USER_TOTAL_ASSETS, new HashMap<String, String>(), false,
                new UserTotalAssetsBean(), successListener(), errorListener(TOTAL_ASSETS));
    }

    /**
     * Lets the listener classes compare their flag with BANK_LIST without access to the private
     * constant.
     */
    static int bankListFlag() {
        return BANK_LIST;
    }

    /**
     * Check version success listener.
     *
     * @param flag the flag
     * @return the listener
     */
    private Response.Listener<BaseBean> checkVersionSuccessListener(
            final int flag) {

        return new WoCheckVersionSuccessListener(this, flag);
    }

    /**
     * Unlike the other two factories it takes no flag, so the same kind of listener serves both
     * requests.
     */
    private Response.Listener<BaseBean> successListener() {

        return new WoSuccessListener(this);
    }

    /**
     * Error listener.
     *
     * @param flag the flag
     * @return the response. error listener
     */
    private Response.ErrorListener errorListener(final int flag) {

        return new WoErrorListener(this, flag);
    }

}
