package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.adapter.AbstractSpinerAdapter;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.UserBean;
import com.bm.huaanfund.bean.UserListBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.CustomLightTextView;
import com.bm.huaanfund.views.DivisionPhoneNumberEditText;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.SpinerPopWindow;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * HandlerLeak is silenced for mHandler below, and ClickableViewAccessibility for
 * MyOnTouchListener, which returns false so the view's own click handling still runs.
 */
@SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LoginActivity extends BaseActivity implements View.OnClickListener, AbstractSpinerAdapter.IOnItemSelectListener {
    private DivisionPhoneNumberEditText edit_card;
    private EditText edit_password;
    private TextView info_error_txt;
    private ImageView iv_del, iv_hidepassword, iv_leixing_iv, iv_close;
    private CircleImageView iv_head;
    private Button btn, register;
    private Context context;
    private Activity activity;
    private View view;
    private RelativeLayout typeLayout, rl_info_error;
    private CustomLightTextView tv_leixing;
    // LinkedHashMap keeps insertion order, so iteration follows the order entries were put.
    private LinkedHashMap<String, String> list = new LinkedHashMap<String, String>();
    List<IdTypeListBeen.IdTypeBeen> detail;

    // Starts empty rather than null, so it can be iterated before any ID types arrive.
    List<IdTypeListBeen.IdTypeBeen> IdTypeList = new ArrayList<IdTypeListBeen.IdTypeBeen>();
    LoginBean loginBean = new LoginBean();
    UserListBean userListBean = new UserListBean();

    private boolean mbDisplayFlg = false;

    // Other classes read and toggle this through isDisplayFlgOf and setDisplayFlg; mbDisplayFlg
    // has no such accessor.
    private boolean isDisplayFlg = false;
    private InputMethodManager imm;
    private int requestId;
    private SpinerPopWindow mSpinerPopWindow;
    // value, IdType and IdNo start as empty strings, not null; setIdNo can later store null in
    // IdNo.
    private String value = "";
    private String IdType = "";
    private String IdNo = "";
    private SharedPreferencesUtil sp;
    private MDialog rdialog;
    private boolean isBackPressed = false;
    private String isLaunch = "";

    // Null until storeIntent is called, so intentOf returns null before then.
    private Intent intent = null;

    private StringBuffer buffer = new StringBuffer();

    // Starts false; helper classes change it through setUserIdNo and read it through isUserIdNoOf.
    private boolean isUserIdNo = false;
    UserBean userBean = null;

    static {
        // Runs once when the class is first initialized, before any instance is created or other
        // static member used.
        ELibrary.getLibrary().i1("ODk5");
    }

    // These package-private static accessors let the separate listener, runnable and handler
    // classes in this package read and change private state. They do no checks, so passing a null
    // activity throws NullPointerException.
    static Context contextOf(LoginActivity activity) {
        return activity.context;
    }

    static Activity activityOf(LoginActivity activity) {
        return activity.activity;
    }

    static ImageView ivDelOf(LoginActivity activity) {
        return activity.iv_del;
    }

    static ImageView ivHidePasswordOf(LoginActivity activity) {
        return activity.iv_hidepassword;
    }

    static ImageView ivLeixingOf(LoginActivity activity) {
        return activity.iv_leixing_iv;
    }

    static Button loginButtonOf(LoginActivity activity) {
        return activity.btn;
    }

    static DivisionPhoneNumberEditText editCardOf(LoginActivity activity) {
        return activity.edit_card;
    }

    static EditText editPasswordOf(LoginActivity activity) {
        return activity.edit_password;
    }

    static TextView infoErrorTextOf(LoginActivity activity) {
        return activity.info_error_txt;
    }

    static RelativeLayout infoErrorLayoutOf(LoginActivity activity) {
        return activity.rl_info_error;
    }

    static SharedPreferencesUtil preferencesOf(LoginActivity activity) {
        return activity.sp;
    }

    static boolean isDisplayFlgOf(LoginActivity activity) {
        return activity.isDisplayFlg;
    }

    static void setDisplayFlg(LoginActivity activity, boolean isDisplayFlg) {
        activity.isDisplayFlg = isDisplayFlg;
    }

    static int requestIdOf(LoginActivity activity) {
        return activity.requestId;
    }

    static String selectedValueOf(LoginActivity activity) {
        return activity.value;
    }

    static String idTypeOf(LoginActivity activity) {
        return activity.IdType;
    }

    static String idNoOf(LoginActivity activity) {
        return activity.IdNo;
    }

    // Accepts null, after which idNoOf returns null instead of the initial empty string.
    static void setIdNo(LoginActivity activity, String idNo) {
        activity.IdNo = idNo;
    }

    static void setBackPressed(LoginActivity activity, boolean isBackPressed) {
        activity.isBackPressed = isBackPressed;
    }

    static String isLaunchOf(LoginActivity activity) {
        return activity.isLaunch;
    }

    static void storeIntent(LoginActivity activity, Intent intent) {
        activity.intent = intent;
    }

    static Intent intentOf(LoginActivity activity) {
        return activity.intent;
    }

    static void setUserIdNo(LoginActivity activity, boolean isUserIdNo) {
        activity.isUserIdNo = isUserIdNo;
    }

    static boolean isUserIdNoOf(LoginActivity activity) {
        return activity.isUserIdNo;
    }

    static MDialog dialogOf(LoginActivity activity) {
        return activity.rdialog;
    }

    static Handler handlerOf(LoginActivity activity) {
        return activity.mHandler;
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

    // Returns false, so the touch is not consumed and the view still handles focus, cursor
    // placement and clicks.
    private View.OnTouchListener MyOnTouchListener = new View.OnTouchListener() {
        static {
            ELibrary.getLibrary().i1("MTEy");
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    };

    private View.OnFocusChangeListener MyFocusListener = new View.OnFocusChangeListener() {
        static {
            ELibrary.getLibrary().i1("MTEz");
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    };

    private PopupWindow.OnDismissListener spinerDismissListener = new PopupWindow.OnDismissListener() {
        static {
            ELibrary.getLibrary().i1("MTE0");
        }

        @Override
        public void onDismiss() {
        }
    };

    // Created during construction on the main thread, so messages are handled on the main looper.
    // The anonymous subclass holds this activity, so queued messages keep it reachable until
    // handled.
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("MTE1");
        }

        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    public void onClick(View view) {
    }

    // Static bridges like this one let classes outside LoginActivity call its private methods.
    static void callShowIdType(LoginActivity activity) {
        activity.showIdType();
    }

    private void showIdType() {
    }

    @Override
    protected void onResume() {
    }

    private void login() {
    }

    // Passes every argument straight through in the order LoginAccount declares them; zPassword
    // and loginPassword are separate parameters.
    static void callLoginAccount(LoginActivity activity, String zPassword, String loginType, String loginAccountType,
            String loginAccount, String loginPassword, boolean isGetNewSessionKey) {
        activity.LoginAccount(zPassword, loginType, loginAccountType, loginAccount, loginPassword, isGetNewSessionKey);
    }

    private void LoginAccount(String z_password, String loginType, String loginAccountType, String loginAccount,
            String loginPassword, boolean isGetNewSessionKey) {
    }

    static void callGetUserInfo(LoginActivity activity, String zPassword, String customerNo, String idType, String idNo,
            boolean isGetNewSessionKey) {
        activity.getUserInfo(zPassword, customerNo, idType, idNo, isGetNewSessionKey);
    }

    private void getUserInfo(String z_password, String customerNo, String idType, String idNo,
            boolean isGetNewSessionKey) {
    }

    static void callGetIdType(LoginActivity activity, String baseTypeId, boolean isGetNewSessionKey) {
        activity.getIdType(baseTypeId, isGetNewSessionKey);
    }

    private void getIdType(String baseTypeId, boolean isGetNewSessionKey) {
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

    @Override
    public void onItemClick(int pos) {
    }

    static void callGetIdTypeData(LoginActivity activity) {
        activity.getIdTypeData();
    }

    private void getIdTypeData() {
    }

    private void getAvatar() {
    }

    private class TextChangeWatcher implements TextWatcher {

        private int index;

        static {
            ELibrary.getLibrary().i1("MTE5");
        }

        public TextChangeWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2,
                                  int arg3) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private void setTypeface() {
    }

public void showRunningActivityDialog(int tag) {
}

private void doublePressBackToast() {
}

@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Returning false reports the key-up as not handled.
    return false;
}

@Override
public void finish() {
}

}
