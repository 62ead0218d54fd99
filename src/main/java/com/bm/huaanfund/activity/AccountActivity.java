/*
 * Declares an Activity that holds EditText fields, image views, a DialogPicker, an ID-type
 * PopupWindow and a keyboard popup listener. The request methods each take an isGetNewSessionKey
 * flag. Separate factory methods supply Volley success and error listeners keyed by an int tag or
 * flag. A Handler, a focus listener, a touch listener and a keyboard modify listener are created
 * as fields along with the activity. Each of these is an anonymous class whose own static
 * initializer calls ELibrary once when that class is loaded.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.bm.huaanfund.bean.AccountBean;
import com.bm.huaanfund.bean.BankCardBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.CheckPwdBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.MsMBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.DialogPicker;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses lint warnings for the non-static Handler below, for touch listeners that do not call
 * performClick, and for layouts inflated with a null parent.
 */
@SuppressLint({"HandlerLeak", "ClickableViewAccessibility", "InflateParams"})
public class AccountActivity extends BaseActivity implements View.OnClickListener {
    public static final String SER_KEY = "bankCardBean";
    // Starts as null, while IdTypeList beside it starts as an empty list, so code that reads
    // detail must allow for null.
    List<IdTypeListBeen.IdTypeBeen> detail;
    BankCardBean bankCardBean = new BankCardBean();
    CheckPwdBean checkPwdBean =new CheckPwdBean();
    MsMBean msMBean = new MsMBean();
    List<IdTypeListBeen.IdTypeBeen> IdTypeList = new ArrayList<IdTypeListBeen.IdTypeBeen>();
    private String bankCardId;
    private List<String> colorList = new ArrayList<String>();
    private Context mContext;
    private Activity mActivity;
    private View view;
    private Intent intent = null;
    private TextView tv_top_title;
    private TextView tv_right_txt;
    private ImageView iv_back_operate;
    private CircleImageView iv_bank_logo;
    private TextView txt_bank;
    private RelativeLayout rl_bank_logo;
    private EditText phoneEditText;
    private EditText nameEditText,cardidEditText;
    private EditText cardEditText;
    private String IdType;
    private Button next, pw_back, pw_sure;
    private TextView xieyi, xieyi_1,card_name;

    private ImageView select_iv, select_iv_1;

    private InputMethodManager imm;
    // These two display flags start true, while isHide, flag, IsPw and IsDialog below start false.
    private boolean mbDisplayFlg = true;
    private boolean serviceDisplayFlg = true;
    private RelativeLayout rl_error,rl_info_error,select,select_1,card_id;
    private ImageView del_card, del_name, del_cardid,del_phone;
    private TextView error_txt,info_error_txt;
    private TextView txt_read;
    private boolean isHide = false;
    private boolean flag = false;
    private boolean IsPw = false;
    private boolean IsDialog = false;
    private DialogPicker dialogPicker;
    private PopupWindow idTypePopupWindow;
    private String password = "";
    private MDialog rdialog;
    private int requestId;
    private SharedPreferencesUtil sp;

    static {
        // Runs once when the class is initialized, before onCreate is called on any instance.
        ELibrary.getLibrary().i1("ODgx");
    }

    public void findViews() {

    }

    public void init() {

    }

    public void addListeners() {

    }

    public void onClick(View v) {

    }

    private void showIdType() {

    }

    private void showPopupWindow() {

    }

    private void getIdType() {

    }

    private void RemoveList(List<String> list) {

    }

    private void getItem(List<String> color, String type) {

    }

    private void setTypeface() {

    }



    AccountBean accountBean = new AccountBean();
    // One Gson instance is created with each activity and can be reused for every conversion that
    // activity does.
    Gson gson = new Gson();
    private void sendCheckBtn(int isSMBchecked) {
    }


    // An inner class, so every watcher keeps a reference to the enclosing activity. index is the
    // int passed in at construction and stays fixed for that watcher.
    private class TextChangeWatcher implements TextWatcher {
        private int index;

        static {
            ELibrary.getLibrary().i1("Nw==");
        }

        public TextChangeWatcher(int i) {
            index = i;
        }

        @Override

        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {

        }


        @Override

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override

        public void afterTextChanged(Editable arg0) {

        }

    }

    // isGetNewSessionKey is final, so anonymous listeners created inside this method can read it.
    private void checkBankCardNumber(final String bankCardNumber, final boolean isGetNewSessionKey) {

    }

    private void checkPassword(String bankCardNumber, String cardName, String bankName, String bankType, String idType, String idNo, String tel, String password, final boolean isGetNewSessionKey) {

    }

    private void sendCheckSms(String bankCardNumber, String idType, String idNo, String tel, String password, String bankType, String chinaName, String filePath, String validToken, String verificationCodeType, String verificationCode, String cardId, String bankName, String cardName, String transactionMode, final boolean isGetNewSessionKey) {

    }


    private void getIdType(String id, final boolean isGetNewSessionKey) {

    }

    // tag is final, so anonymous listener code inside this method can capture it.
    private Response.Listener<BaseBean> checkVersionSuccessListener(final int tag) {

        return null;
    }

    private Response.Listener<BaseBean> successListener(){
        return null;
    }

    private Response.ErrorListener errorListener(int flag){
        return null;
    }

    public void showRunningActivityDialog(int tag) {

    }



    protected void onResume() {

    }

    protected void onStart() {

    }

    protected void onStop() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

    }

    // Built with the no-argument Handler constructor during field initialization, so it binds to
    // the Looper of the thread that creates the activity, which is the main thread.
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("NA==");
        }

        @Override
        public void handleMessage(Message msg) {

        }
    };
    private View.OnFocusChangeListener MyFocusListener = new View.OnFocusChangeListener() {
        static {
            ELibrary.getLibrary().i1("MQ==");
        }

        // 焦点发生变化事件接口
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

        }
    };

    private View.OnTouchListener MyOnTouchListener = new View.OnTouchListener() {
        static {
            ELibrary.getLibrary().i1("Mw==");
        }

        // Returning false leaves the touch event unconsumed, so the view's normal touch handling
        // still runs.
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            return false;
        }
    };
    // Field initializers like this one run when the activity object is constructed, before
    // onCreate.
    private KeyboardPopupWindow.OnModifyListener onModifyListener=new KeyboardPopupWindow.OnModifyListener() {
        static {
            ELibrary.getLibrary().i1("NDgw");
        }

        @Override
        public void OnDeltelModified(String str) {

        }
    };

}
