package com.bm.huaanfund.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.UserTotalAssetsBean;
import com.bm.huaanfund.utils.DialogHelper;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * 我 Fragment
 */
@SuppressLint("HandlerLeak")
public class WoFragment extends Fragment implements View.OnClickListener {

    private MDialog mydialog;
    private SharedPreferencesUtil sp;
    private Context context;
    private CircleImageView headPortrait;
    /**
     * Hint asking the user to log in again after staying too long. Other classes read it through
     * access$19.
     */
    private String message = "您停留时间过久，请重新登录";
    private int requestId;
    /**
     * These three start non-null, so access$15, access$1 and access$2 return an object before any
     * response arrives. The setters access$14, access$16 and access$18 accept any value, null
     * included.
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
    Bitmap bmp;

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the fragment, and that thread must have one. As an inner class it keeps the fragment
     * reachable while messages are queued, which is why HandlerLeak is suppressed on the class.
     */
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("MjY2");
        }

        @Override
        public void handleMessage(Message msg) {
        }

    };

    static {
        // Runs once when the class is first initialized, before any instance is created.
        ELibrary.getLibrary().i1("NjYw");
    }

    // Static accessors used by the nested listener classes
    static Context access$12(WoFragment fragment) {
        return fragment.context;
    }

    static TextView access$0(WoFragment fragment) {
        return fragment.cardNum;
    }

    static TextView access$3(WoFragment fragment) {
        return fragment.totalAssets;
    }

    static TextView access$4(WoFragment fragment) {
        return fragment.usableAssets;
    }

    static TextView access$6(WoFragment fragment) {
        return fragment.unUsableAssets;
    }

    static int access$13(WoFragment fragment) {
        return fragment.requestId;
    }

    static DialogHelper access$9(WoFragment fragment) {
        return fragment.mDialogHelper;
    }

    static void access$14(WoFragment fragment, BankCardListBean bankCardListBean) {
        fragment.bankCardListBean = bankCardListBean;
    }

    static BankCardListBean access$15(WoFragment fragment) {
        return fragment.bankCardListBean;
    }

    /**
     * Returns the fragment's own list, not a copy, so changes made by the caller are seen by the
     * fragment.
     */
    static List access$1(WoFragment fragment) {
        return fragment.bankList;
    }

    /**
     * Raw List, so the compiler does not check the element type. Callers must pass
     * BankCardListBean.BankCard elements, or later typed reads of bankList fail with
     * ClassCastException.
     */
    static void access$16(WoFragment fragment, List bankList) {
        fragment.bankList = bankList;
    }

    static void access$18(WoFragment fragment, UserTotalAssetsBean userTotalAssetsBean) {
        fragment.userTotalAssetsBean = userTotalAssetsBean;
    }

    static UserTotalAssetsBean access$2(WoFragment fragment) {
        return fragment.userTotalAssetsBean;
    }

    static MDialog access$8(WoFragment fragment) {
        return fragment.mydialog;
    }

    static void access$5(WoFragment fragment, String unUsable) {
        fragment.unUsable = unUsable;
    }

    static String access$7(WoFragment fragment) {
        return fragment.unUsable;
    }

    static String access$19(WoFragment fragment) {
        return fragment.message;
    }

    static void access$20(WoFragment fragment, String s) {
        fragment.showMyDialog(s);
    }

    /**
     * access$10 and access$11 pass z straight through as isGetNewSessionKey.
     */
    static void access$10(WoFragment fragment, boolean z) {
        fragment.questBankList(z);
    }

    static void access$11(WoFragment fragment, boolean z) {
        fragment.UserTotalAssets(z);
    }

    static Handler access$17(WoFragment fragment) {
        return fragment.mHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    /**
     * 功能描述：设置主题颜色
     *
     * @param code
     */
    private void initThemColor(int code) {

    }

    private void findViews(View view) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
    }


    /**
     * 功能描述：显示dialog
     */
    private void showMyDialog(String hint) {

    }

    private void addListener() {

    }

    private void init() {

    }

    /**
     * 功能描述：设置字体
     */
    private void setTypeface() {


    }

    /**
     * 功能描述：获取银行卡列表
     */
    private void questBankList(boolean isGetNewSessionKey) {

    }

    /**
     * Gets the bitmap by file path.
     *
     * @param filePath the file path
     * @param downsize the downsize
     * @return the bitmap by file path
     */
    public static Bitmap getBitmapByFilePath(String filePath, int downsize) {

        return null;
    }

    private void UserTotalAssets(boolean isGetNewSessionKey) {

    }

    /**
     * Check version success listener.
     *
     * @param flag the flag
     * @return the listener
     */
    private Response.Listener<BaseBean> checkVersionSuccessListener(
            final int flag) {

        return null;
    }

    private Response.Listener<BaseBean> successListener() {

        return null;
    }

    /**
     * Error listener.
     *
     * @param flag the flag
     * @return the response. error listener
     */
    private Response.ErrorListener errorListener(final int flag) {

        return null;
    }

}
