/*
 * Runs the home screen with three bottom tabs, whose fragments FragmentController swaps in the
 * realtabcontent container. The third tab needs a logged-in customer (LoginBean.loginAccount not
 * null), or LoginActivity opens instead. onStop starts a ProcessTask whose
 * MainProcessCheckListener sets BaseActivity.IsShowing when the app went to the background; the
 * next onStart clears it and may open GestureLoginActivity. Handler message codes 5 and 6 show a
 * session-expired dialog and 8 a failure toast. Two back presses within two seconds exit.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.huaanfund.AppManager;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.fragment.FragmentController;
import com.bm.huaanfund.fragment.LiCaiFragment;
import com.bm.huaanfund.fragment.WeiQianBaoFragment;
import com.bm.huaanfund.fragment.WoFragment;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

public class MainActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Each tab layout holds an ImageView as child 0 and a TextView as child 1, as
     * changeCurrentClickState expects.
     */
    private LinearLayout mLayoutWeiQianBao = null;
    private LinearLayout mLayoutLiCai = null;
    private LinearLayout mLayoutWo = null;

    /**
     * The selected tab and its index (0 to 2); the index picks that tab's normal icon when the
     * selection moves.
     */
    private LinearLayout mCurrentLayout = null;
    private int mPositionIndex = 0;

    private FragmentController mFragmentController;
    private SharedPreferencesUtil sp;
    private MDialog rdialog;

    /**
     * Indexed by tab position 0, 1, 2, in the same order as the click icons below.
     */
    private int[] mMenuImageSources = {
            R.drawable.icon_toolbar_weiqianbao_normal,
            R.drawable.icon_toolbar_choice_normal,
            R.drawable.icon_toolbar_me_normal,};

    private int[] mMenuImageSourcesSelector = {
            R.drawable.icon_toolbar_weiqianbao_click,
            R.drawable.icon_toolbar_choice_click,
            R.drawable.icon_toolbar_me_click};

    private Intent intent = null;

    /**
     * Passes message codes to showRunningActivityDialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("MTIw");
        }

        @Override
        public void handleMessage(Message msg) {
            showRunningActivityDialog(msg.what);
        }
    };
    
    private boolean isBackPressed = false;

    static {
        ELibrary.getLibrary().i1("OTAw");
    }

    static MDialog dialogOf(MainActivity activity) {
        return activity.rdialog;
    }

    static void setBackPressed(MainActivity activity, boolean isBackPressed) {
        activity.isBackPressed = isBackPressed;
    }

    /** Opens a screen by class name. */
    static void callStartByName(MainActivity activity, String className) {
        // The intent is kept in the field before startActivity.
        activity.intent = new Intent();
        activity.intent.setClassName(activity, className);
        activity.startActivity(activity.intent);
    }

    /**
     * Back from the background: a remembered customer who set a gesture confirms it first.
     */
    static void callReturnFromBackground(MainActivity activity) {
        // Both a remembered account and a gesture password must be stored; otherwise nothing
        // opens.
        if (!TextUtils.isEmpty(activity.sp.getStringByKey(Constants.LOGIN_ACCOUNT))
                && !TextUtils.isEmpty(activity.sp.getStringByKey(Constants.GESTURE_PASSWORD))) {
            callStartByName(activity, "com.bm.huaanfund.activity.GestureLoginActivity");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViews();
        init();
        addListeners();
    }

    @Override
    public void findViews() {
        mLayoutWeiQianBao = (LinearLayout) findViewById(R.id.ll_menu_weiqianbao);
        mLayoutLiCai = (LinearLayout) findViewById(R.id.ll_menu_licai);
        mLayoutWo = (LinearLayout) findViewById(R.id.ll_menu_wo);
    }

    @Override
    public void init() {
        sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
        mFragmentController = new FragmentController(this, R.id.realtabcontent);
        // Tab 0 is shown first; mCurrentLayout is still null, so no previous tab is reset.
        changeCurrentClickState(0, mLayoutWeiQianBao, WeiQianBaoFragment.class, getString(R.string.weiqianbao_title));
    }

    @Override
    public void addListeners() {
        mLayoutWeiQianBao.setOnClickListener(this);
        mLayoutLiCai.setOnClickListener(this);
        mLayoutWo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.ll_menu_weiqianbao:
            changeCurrentClickState(0, mLayoutWeiQianBao, WeiQianBaoFragment.class, getString(R.string.weiqianbao_title));
            break;
        case R.id.ll_menu_licai:
            changeCurrentClickState(1, mLayoutLiCai, LiCaiFragment.class, getString(R.string.licai_title));
            break;
        case R.id.ll_menu_wo:
            // 我 shows the customer's own accounts: log in first.
            if (LoginBean.loginAccount == null) {
                callStartByName(this, "com.bm.huaanfund.activity.LoginActivity");
            } else {
                changeCurrentClickState(2, mLayoutWo, WoFragment.class, getString(R.string.wo_title));
            }
            break;
        }
    }

    private void changeCurrentClickState(int positionIndex, LinearLayout layout, Class<? extends Fragment> clazz, String title) {
        // The old tab is reset with its own index before mPositionIndex is overwritten; for
        // example, going from 0 to 2 gives layout 0 its normal icon 0 and layout 2 click icon 2.
        if (mCurrentLayout != null) {
            ((ImageView) mCurrentLayout.getChildAt(0)).setImageResource(mMenuImageSources[mPositionIndex]);
            ((TextView) mCurrentLayout.getChildAt(1)).setTextColor(getResources().getColor(R.color.menu_text_color_normal));
        }
        ((ImageView) layout.getChildAt(0)).setImageResource(mMenuImageSourcesSelector[positionIndex]);
        ((TextView) layout.getChildAt(1)).setTextColor(getResources().getColor(R.color.menu_text_color_selected));
        mCurrentLayout = layout;
        mPositionIndex = positionIndex;
        mFragmentController.showFragment(clazz);
        setTitle(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After logging out elsewhere, 我 gives way to the home.
        if (mPositionIndex == 2 && LoginBean.loginAccount == null) {
            changeCurrentClickState(0, mLayoutWeiQianBao, WeiQianBaoFragment.class, getString(R.string.weiqianbao_title));
        }
    }

    public void showRunningActivityDialog(int tag) {
        switch (tag) {
        case 5:
        case 6:
            // 5 and 6 share one dialog; a dialog already showing is left alone, so repeated
            // messages do not stack dialogs.
            if (rdialog != null && rdialog.isShowing()) {
                return;
            }
            rdialog = new MDialog(this, true);
            rdialog.setTitle("提示");
            rdialog.setMessage("您停留时间过久，请重新登录", 16);
            rdialog.setLeftButton("取消", true, new MainCancelClickListener(this));
            rdialog.setRightButton("重新登录", new MainReloginClickListener(this));
            rdialog.setCancelable(false);
            rdialog.show();
            break;
        case 8:
            showToast("请求失败，请稍后重试");
            break;
        }
    }

    /**
     * The first press sets the flag and shows a toast, and MainBackPressResetRunnable clears it
     * 2000 ms later; a second press within that time exits through AppManager.
     */
    private void doublePressBackToast() {
        if (!isBackPressed) {
            isBackPressed = true;
            showToast("再按一次退出程序");
            mHandler.postDelayed(new MainBackPressResetRunnable(this), 2000);
        } else {
            AppManager.getAppManager().appExit();
        }
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doublePressBackToast();
            return true;
        }
        // Other keys keep the default handling.
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // IsShowing is cleared before the check, so one return from the background runs it only
        // once.
        if (IsShowing) {
            IsShowing = false;
            callReturnFromBackground(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A new task on every stop; its result reaches MainProcessCheckListener, which sets
        // IsShowing for the next onStart.
        task = new ProcessTask();
        task.setProcessCheckFinishedListener(new MainProcessCheckListener(this));
        task.execute();
    }

}
