package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.bean.AccountBean;
import com.bm.huaanfund.bean.BankCardBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.CheckPwdBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.MsMBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

@SuppressWarnings({"StringConcatenationMissingWhitespace",
                   "ConstantConditions"})
public class BankAddCardActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    static {
        // Runs once when the class is initialized, before any instance exists. An exception thrown
        // here leaves the class unusable for the rest of the process.
        ELibrary.getLibrary().i1("ODg3");
    }

    private static final int CHECK_VERSION_ERROR = 101;
    
    private CircleImageView ivBankLogo;
    private EditText cardNumber, phoneNumber;
    private Button btnNext;
    private ImageView ivBack, delBanknNumber, delPhoneNumber;
    private TextView title, tv, tv_error, tvBankName;
    private String tag;
    TextView txt_title;
    private CheckBox ckBox;
    private RelativeLayout rlAgreement, errorAboveLayout, errorBelowLayout;
    private TextView tvSustainingBank, tvAboveError;
    private int requestId;
    IdTypeListBeen.IdTypeBeen idTypeBeen;
    InputMethodManager imm;
    // Both start as empty strings rather than null, so string methods can be called on them before
    // any input arrives.
    private String bankCardId = "", phoneNum = "";
    private boolean IsDialog = false;
    
    // These beans are created with each activity instance. They are never null but hold no server
    // data until filled.
    BankCardBean bankCardBean = new BankCardBean();
    CheckPwdBean checkPwdBean = new CheckPwdBean();
    MsMBean msMBean = new MsMBean();
    private String password = "";//用户密码
    private boolean isHide = false;
    private Intent intent = null;
    private boolean flag = false;
    AccountBean accountBean = new AccountBean();
    private MDialog mdialog;
    private MDialog rdialog;
    private SharedPreferencesUtil sp;
    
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
    
    // Returning false leaves the touch event unconsumed, so it passes on to other handlers.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
    
    // Returning false reports the key as unhandled, so default key handling still proceeds.
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    
    }
    
    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
    
    }
    
    @Override
    public void onClick(View v) {
    
    }
    
    private void showMDialog(String message, String code) {
    
    }
    
    // All sixteen parameters are positional, and the Strings share one type, so swapping two of
    // them still compiles. Inside this method, password means this parameter, not the field.
    private void sendCheckSms(String z_password,
                              String paySeatNo,
                              String bankno,
                              String idType,
                              String idNo,
                              String customerName,
                              String bankAccount,
                              String mobilePhone,
                              String idValidateDate,
                              String password,
                              String validCode,
                              String channel,
                              String referralCode,
                              String promotionFlag,
                              String validToken,
                              boolean isGetNewSessionKey) {
    
    }
    
    private Response.Listener<BaseBean> successListener() {
        return null;
    }
    
    // Within this method the int parameter shadows the boolean field of the same name.
    @SuppressLint("ShowToast")
    private Response.ErrorListener errorListener(final int flag) {
        return null;
    }
    
    private Response.Listener<BaseBean> checkVersionSuccessListener(final int flag) {
        return null;
    }
    
    // Its static block runs the first time this anonymous class is initialized, which happens when
    // the first activity instance is constructed.
    private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener() {
        static {
            ELibrary.getLibrary().i1("NTAy");
        }
        
        @Override
        public void OnDeltelModified(String pwd) {
        
        }
    };
    
    // The no-argument constructor binds to the looper of the thread that constructs the activity.
    // As an anonymous inner class it holds the activity, so queued messages keep the activity
    // reachable.
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("MzU=");
        }
        
        @Override
        public void handleMessage(Message msg) {
        
        }
    };
    
    // The String parameters are positional, so callers must keep this exact order.
    private void checkPassword(String z_password, String queryType, String paySeatNo, String bankNo, String idType, String idNo, String customerName, String promotionFlag, boolean isGetNewSessionKey) {
    
    }
    
    private void checkBankCardNumber(String bankCardNumber, boolean isGetNewSessionKey) {
    
    }
    
    // Within this method the int parameter hides the String field tag.
    public void showRunningActivityDialog(int tag) {
    
    }
    
    private void sendCheckBtn(int IsCheckMsM) {
    
    }
    
    
    @Override
    protected void onResume() {
    
    }
    
    
    @Override
    protected void onStart() {
    
    }
    
    @Override
    protected void onStop() {
    
    }
    
    /**
     * 设置字体样式
     */
    private void setTypeface() {
    
    }
    
  
    
    
    // The index is fixed at construction, so each watcher instance keeps one role for its whole
    // lifetime.
    private class TextChangeWatcher implements TextWatcher {
        static {
            ELibrary.getLibrary().i1("NDA=");
        }
        
        private int index;
        
        public TextChangeWatcher(int index) {
            this.index = index;
        }
        
        @Override
        public void afterTextChanged(Editable s) {
        
        }
        
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        
        }
        
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        
        }
    }
}
