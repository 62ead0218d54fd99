package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.bm.huaanfund.R;
import com.bm.huaanfund.fragment.FragmentController;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

public class MainActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout mLayoutWeiQianBao = null;
    private LinearLayout mLayoutLiCai = null;
    private LinearLayout mLayoutWo = null;

    /**
     * Null until a tab is first selected.
     */
    private LinearLayout mCurrentLayout = null;
    /**
     * Starts at 0, so the first tab counts as current until another is chosen.
     */
    private int mPositionIndex = 0;

    private FragmentController mFragmentController;
    private SharedPreferencesUtil sp;
    private MDialog rdialog;

    /**
     * Parallel to mMenuImageSourcesSelector: index i is tab i's icon. For example, position 1
     * shows icon_toolbar_choice_normal when unselected and icon_toolbar_choice_click when
     * selected. Keep both arrays the same length and order.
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
     * Built on the main thread during construction, so handleMessage runs on the main looper; the
     * anonymous class holds this activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("MTIw");
        }

        @Override
        public void handleMessage(Message msg) {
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

    private void changeCurrentClickState(int positionIndex, LinearLayout layout, Class<? extends Fragment> clazz, String title) {
    }

    @Override
    protected void onResume() {
    }

    public void showRunningActivityDialog(int tag) {
    }

    private void doublePressBackToast() {
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onStop() {
    }

}
