package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.bean.AccountBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.CheckPwdBean;
import com.bm.huaanfund.bean.LoginOutBean;
import com.bm.huaanfund.bean.MsMBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;
import com.google.gson.Gson;

/**
 * The warning is silenced for mHandler below, an inner Handler that holds a reference to this
 * activity for as long as messages for it are queued.
 */
@SuppressLint("HandlerLeak")
public class PhoneCheckActivity extends BaseActivity implements View.OnClickListener {
    private InputMethodManager imm;
    private ImageView iv_back_operate;
    private TextView tv_top_title;
    private Button btn_next;
    private RelativeLayout rl_error;
    private TextView error_txt;
    private String mobilePhone;
    private MDialog mdialog;
    private MDialog rdialog;
    private int requestId;
    private SharedPreferencesUtil sp;
    private String tag;
    /**
     * These beans are created with the activity, so they are never null, even before any response
     * arrives.
     */
    MsMBean msMBean = new MsMBean();
    CheckPwdBean checkPwdBean = new CheckPwdBean();
    private boolean flag = false;
    private boolean IsDialog = false;
    private int IsAccount = 0;
    private int isNext;
    /**
     * Stays null until assigned; check before use.
     */
    private Intent intent = null;
    private TextView txt_phonecheck, txt_phone;
    private Button btn_check;
    /**
     * These strings start as "" rather than null, so length and equality checks work before any
     * input.
     */
    private String password = "";
    private String pw = "";
    private String validToken = "";
    private String code = "";
    private EditText edit_check;
    AccountBean accountBean = new AccountBean();
    LoginOutBean loginOutBean = new LoginOutBean();
    private String validCode;
    private String passwordInput = "";
    private DownTimer downTimer;

    /**
     * One Gson instance is reused for every parse in this activity.
     */
    Gson gson = new Gson();

    // Method bodies of this class are restored at runtime by the native library
    static {
        // A static block runs once, when the class is first initialized, so this call happens
        // before any instance exists and before onCreate.
        ELibrary.getLibrary().i1("OTAy");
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

    private void sendCheckBtn(int IsCheckMsM) {


    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning false reports the key as not handled, so it goes on to the default handling.
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
    }

    public void showRunningActivityDialog(final int id) {
    }


    private void setTypeface() {


    }

    private void showDialog(String message, String code) {
    }

    private void sendCheckSms(String z_password, String paySeatNo, String bankno, String idType, String idNo,
            String customerName, String bankAccount, String mobilePhone, String idValidateDate, String password,
            String validCode, String channel, String referralCode, String promotionFlag, String validToken,
            boolean isGetNewSessionKey) {
    }

    private void checkPassword(String z_password, String queryType, String paySeatNo, String bankNo, String idType,
            String idNo, String customerName, String promotionFlag, boolean isGetNewSessionKey) {
    }

    private void modifyPhone(String z_password, String mobileTelephone, String validCode, boolean isGetNewSessionKey) {
    }

    /**
     * Each call builds a new listener that keeps the given flag, so responses to different
     * requests can be told apart.
     */
    private Response.Listener<BaseBean> checkVersionSuccessListener(final int flag) {

        return null;
    }


    private Response.Listener<BaseBean> successListener() {
        return null;
    }

    private Response.ErrorListener errorListener(int order) {

        if (order == 0) {
            return null;
        } else {
            return null;
        }
    }


    @Override
    protected void onStart() {
    }

    @Override
    protected void onStop() {
    }


    /**
     * 方法说明：检测用户输入改变事件
     */
    private class TextChangeWatcher implements TextWatcher {
        /**
         * Fixed at construction, so one watcher class can serve several inputs, each with its own
         * index.
         */
        private int index;

        static {
            ELibrary.getLibrary().i1("MTQw");
        }

        public TextChangeWatcher(int index) {
            this.index = index;
        }

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Field initializers like this run when the activity is constructed, which also initializes
     * the listener's class and runs its static block.
     */
    private TextView.OnEditorActionListener MyOnEditorActionListener = new TextView.OnEditorActionListener() {

        static {
            ELibrary.getLibrary().i1("MTMy");
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return false;
        }

    };

    private View.OnFocusChangeListener MyFocusListener = new View.OnFocusChangeListener() {

        static {
            ELibrary.getLibrary().i1("MTMz");
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {


        }
    };


    /**
     * CountDownTimer calls onTick once per interval and onFinish at the end, on the thread that
     * created it. For example, (60000, 1000) gives about 60 ticks.
     */
    private final class DownTimer extends CountDownTimer {

        static {
            ELibrary.getLibrary().i1("MTM5");
        }

        public DownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        private String twoLength(String s) {
            return null;
        }


        @Override
        public void onFinish() {
        }


    }


    private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener() {

        static {
            ELibrary.getLibrary().i1("NTY0");
        }

        @Override
        public void OnDeltelModified(String pwd) {

        }
    };

    /**
     * The no-argument Handler binds to the looper of the constructing thread, which is the main
     * thread for an activity.
     */
    private Handler mHandler = new Handler() {

        static {
            ELibrary.getLibrary().i1("MTM0");
        }

        @Override
        public void handleMessage(Message msg) {

        }
    };


}
