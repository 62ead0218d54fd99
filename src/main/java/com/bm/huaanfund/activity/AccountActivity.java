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
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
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
import com.android.volley.VolleyError;
import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.AccountBean;
import com.bm.huaanfund.bean.BankCardBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.CheckPwdBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.MsMBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.bm.huaanfund.utils.Constant;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.DialogPicker;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    /** The requests of this screen, handed to the listeners. */
    private static final int ID_TYPE = 1;
    private static final int CHECK_BANK_CARD = 2;
    private static final int CHECK_PASSWORD = 3;
    private static final int SEND_CHECK_SMS = 4;

    static {
        // Runs once when the class is initialized, before onCreate is called on any instance.
        ELibrary.getLibrary().i1("ODgx");
    }

    /** Repeats the request picked by flag with the screen's current input. */
    static void callRequest(AccountActivity a, int flag, boolean isGetNewSessionKey) {
        switch (flag) {
            case ID_TYPE:
                a.getIdType("0", isGetNewSessionKey);
                break;
            case CHECK_BANK_CARD:
                a.checkBankCardNumber(a.cardEditText.getText().toString().trim(), isGetNewSessionKey);
                break;
            case CHECK_PASSWORD:
                a.checkPassword(isGetNewSessionKey);
                break;
            case SEND_CHECK_SMS:
                a.sendCheckSms(isGetNewSessionKey);
                break;
            default:
                break;
        }
    }

    /** The flag of the request a function code answers. */
    static int flagOf(String funcCode) {
        if (Constants.HandleTag.ID_TYPE.equals(funcCode)) {
            return ID_TYPE;
        } else if (Constants.HandleTag.CHECK_BANK_CARD.equals(funcCode)) {
            return CHECK_BANK_CARD;
        } else if (Constants.HandleTag.CHECK_PASSWORD.equals(funcCode)) {
            return CHECK_PASSWORD;
        }
        return SEND_CHECK_SMS;
    }

    static void callIdTypes(AccountActivity a, IdTypeListBeen bean) {
        App.getInstance().setIdTypeListBeen(bean);
        a.getIdType();
    }

    /** The answer of the card check: the bank's name and logo, or why the card cannot open. */
    static void callShowBank(AccountActivity a, BankCardBean bean) {
        a.bankCardBean = bean;
        if ("1".equals(bean.allowOpen)) {
            Constant.BANKNAME = bean.bankName;
            Constant.BANKNO = a.cardEditText.getText().toString().trim();
            a.txt_bank.setText(bean.bankName);
            a.iv_bank_logo.setImageResource(R.drawable.icon_bank_logo);
            a.rl_bank_logo.setVisibility(View.VISIBLE);
            a.rl_error.setVisibility(View.GONE);
        } else {
            a.showCardError(bean.notAllowOpenMsg);
        }
    }

    static void callCardRefused(AccountActivity a, String message) {
        a.bankCardBean = new BankCardBean();
        a.showCardError(message);
    }

    /** The answer of the password check: a customer who has an account logs in instead. */
    static void callPasswordChecked(AccountActivity a, CheckPwdBean bean) {
        a.checkPwdBean = bean;
        if ("1".equals(bean.queryResult)) {
            a.showInfoError("该证件号码已开户，请直接登录");
        } else {
            a.sendCheckSms(false);
        }
    }

    /** The code is sent: the phone is checked next, or the trade password is set at once. */
    static void callSmsSent(AccountActivity a, MsMBean bean) {
        a.msMBean = bean;
        a.msMBean.bankno = a.bankCardBean.bankno;
        a.accountBean.validToken = bean.validToken;
        if ("1".equals(a.bankCardBean.needValidPhone)) {
            a.intent = new Intent(a, PhoneCheckActivity.class);
            a.intent.putExtra("tag", "account");
            a.intent.putExtra("accountBean", a.accountBean);
        } else {
            a.intent = new Intent(a, AccountPwdActivity.class);
            a.intent.putExtra("byteFlag", (byte) 1);
            a.intent.putExtra("bandCardId", a.accountBean.bandCardId);
            a.intent.putExtra("mobilePhone", a.accountBean.mobilePhone);
        }
        a.intent.putExtra("msMBean", a.msMBean);
        a.startActivity(a.intent);
    }

    static void callShowInfoError(AccountActivity a, String message) {
        a.showInfoError(message);
    }

    static void callToggleAgreement(AccountActivity a, boolean first) {
        if (first) {
            a.mbDisplayFlg = !a.mbDisplayFlg;
            a.select_iv.setImageResource(a.mbDisplayFlg ? R.drawable.checkboxes_unchecked : R.drawable.checkboxes_checked);
        } else {
            a.serviceDisplayFlg = !a.serviceDisplayFlg;
            a.select_iv_1.setImageResource(a.serviceDisplayFlg ? R.drawable.checkboxes_unchecked : R.drawable.checkboxes_checked);
        }
        a.sendCheckBtn(0);
    }

    private void showCardError(String message) {
        rl_bank_logo.setVisibility(View.GONE);
        error_txt.setText(message);
        rl_error.setVisibility(View.VISIBLE);
    }

    private void showInfoError(String message) {
        info_error_txt.setText(message);
        rl_info_error.setVisibility(View.VISIBLE);
    }

    public void findViews() {
        tv_top_title = (TextView) findViewById(R.id.tv_top_title);
        tv_right_txt = (TextView) findViewById(R.id.tv_right_txt);
        iv_back_operate = (ImageView) findViewById(R.id.iv_back_operate);
        iv_bank_logo = (CircleImageView) findViewById(R.id.iv_bank_logo);
        txt_bank = (TextView) findViewById(R.id.txt_bank);
        rl_bank_logo = (RelativeLayout) findViewById(R.id.rl_bank_logo);
        phoneEditText = (EditText) findViewById(R.id.edit_phone);
        nameEditText = (EditText) findViewById(R.id.edit_name);
        cardidEditText = (EditText) findViewById(R.id.account_card);
        cardEditText = (EditText) findViewById(R.id.edit_card);
        next = (Button) findViewById(R.id.btn_next);
        xieyi = (TextView) findViewById(R.id.txt_xieyi);
        xieyi_1 = (TextView) findViewById(R.id.txt_xieyi_1);
        card_name = (TextView) findViewById(R.id.card_name);
        select_iv = (ImageView) findViewById(R.id.select_iv);
        select_iv_1 = (ImageView) findViewById(R.id.select_iv_1);
        select = (RelativeLayout) findViewById(R.id.rl_select);
        select_1 = (RelativeLayout) findViewById(R.id.rl_select_1);
        card_id = (RelativeLayout) findViewById(R.id.rl_card_id);
        rl_error = (RelativeLayout) findViewById(R.id.rl_error);
        rl_info_error = (RelativeLayout) findViewById(R.id.rl_info_error);
        del_card = (ImageView) findViewById(R.id.del_card);
        del_name = (ImageView) findViewById(R.id.del_name);
        del_cardid = (ImageView) findViewById(R.id.del_cardid);
        del_phone = (ImageView) findViewById(R.id.del_phone);
        error_txt = (TextView) findViewById(R.id.error_txt);
        info_error_txt = (TextView) findViewById(R.id.info_error_txt);
        txt_read = (TextView) findViewById(R.id.txt_read);
        setTypeface();
    }

    public void init() {
        mContext = this;
        mActivity = this;
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        sp = new SharedPreferencesUtil(this);
        rdialog = new MDialog(this, mHandler);
        tv_top_title.setText("开户");
        getIdType();
        if (IdTypeList.isEmpty()) {
            getIdType("0", false);
        }
        sendCheckBtn(0);
    }

    public void addListeners() {
        iv_back_operate.setOnClickListener(this);
        del_card.setOnClickListener(this);
        del_name.setOnClickListener(this);
        del_cardid.setOnClickListener(this);
        del_phone.setOnClickListener(this);
        card_id.setOnClickListener(this);
        next.setOnClickListener(this);
        select.setOnClickListener(new AccountFundAgreementClickListener(this));
        select_1.setOnClickListener(new AccountServiceAgreementClickListener(this));
        TextChangeWatcher cardWatcher = new TextChangeWatcher(1);
        TextChangeWatcher phoneWatcher = new TextChangeWatcher(4);
        cardEditText.addTextChangedListener(cardWatcher);
        nameEditText.addTextChangedListener(new TextChangeWatcher(2));
        cardidEditText.addTextChangedListener(new TextChangeWatcher(3));
        phoneEditText.addTextChangedListener(phoneWatcher);
        cardEditText.setKeyListener(new AccountNumberKeyListener(cardWatcher));
        phoneEditText.setKeyListener(new AccountNumberKeyListener(phoneWatcher));
        cardEditText.setOnFocusChangeListener(MyFocusListener);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_operate:
                finish();
                break;
            case R.id.del_card:
                cardEditText.setText("");
                break;
            case R.id.del_name:
                nameEditText.setText("");
                break;
            case R.id.del_cardid:
                cardidEditText.setText("");
                break;
            case R.id.del_phone:
                phoneEditText.setText("");
                break;
            case R.id.rl_card_id:
                showIdType();
                break;
            case R.id.btn_next:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                rl_info_error.setVisibility(View.GONE);
                if (!"1".equals(bankCardBean.allowOpen)) {
                    // The card has not been checked yet (or was refused): check it first.
                    if (cardEditText.getText().toString().trim().length() == 0) {
                        showInfoError("请输入银行卡号");
                    } else {
                        checkBankCardNumber(cardEditText.getText().toString().trim(), false);
                    }
                } else if (nameEditText.getText().toString().trim().length() == 0) {
                    showInfoError("请输入姓名");
                } else if (cardidEditText.getText().toString().trim().length() == 0) {
                    showInfoError("请输入证件号码");
                } else if (phoneEditText.getText().toString().trim().length() != 11) {
                    showInfoError("请输入正确的手机号码");
                } else if (mbDisplayFlg || serviceDisplayFlg) {
                    showInfoError("请阅读并同意开户协议");
                } else {
                    checkPassword(false);
                }
                break;
            default:
                break;
        }
    }

    private void showIdType() {
        if (IdTypeList.isEmpty()) {
            getIdType("0", false);
        } else {
            showPopupWindow();
        }
    }

    private void showPopupWindow() {
        getItem(colorList, card_name.getText().toString());
        dialogPicker = new DialogPicker(this, colorList, Math.max(0, colorList.indexOf(card_name.getText().toString())));
        dialogPicker.setListener(new DialogPicker.OnPickerFinished() {
            @Override
            public void onPickerFinished(String strChoosed) {
                for (IdTypeListBeen.IdTypeBeen type : IdTypeList) {
                    if (type.baseInfoName.equals(strChoosed)) {
                        IdType = type.baseInfoId;
                    }
                }
                card_name.setText(strChoosed);
            }

            @Override
            public void onPickerCancel() {
            }
        });
        dialogPicker.show();
    }

    /** The ID types loaded at launch; the first one is chosen until the customer picks another. */
    private void getIdType() {
        detail = App.idTypeListBeen.detail;
        if (detail == null) {
            return;
        }
        IdTypeList.clear();
        IdTypeList.addAll(detail);
        if (IdType == null && !IdTypeList.isEmpty()) {
            IdType = IdTypeList.get(0).baseInfoId;
            card_name.setText(IdTypeList.get(0).baseInfoName);
        }
    }

    private void RemoveList(List<String> list) {
        list.clear();
    }

    /** Fills the picker's list with the ID type names; type is the one shown now. */
    private void getItem(List<String> color, String type) {
        RemoveList(color);
        for (IdTypeListBeen.IdTypeBeen idType : IdTypeList) {
            color.add(idType.baseInfoName);
        }
        if (!TextUtils.isEmpty(type) && !color.contains(type)) {
            color.add(0, type);
        }
    }

    private void setTypeface() {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), ShareDatas.typeface_path);
        cardEditText.setTypeface(typeFace);
        phoneEditText.setTypeface(typeFace);
        cardidEditText.setTypeface(typeFace);
    }



    AccountBean accountBean = new AccountBean();
    // One Gson instance is created with each activity and can be reused for every conversion that
    // activity does.
    Gson gson = new Gson();
    /** Enables next once every field is filled and both agreements are accepted (1 forces it on). */
    private void sendCheckBtn(int isSMBchecked) {
        boolean filled = cardEditText.getText().length() > 0 && nameEditText.getText().length() > 0
                && cardidEditText.getText().length() > 0 && phoneEditText.getText().length() > 0
                && !mbDisplayFlg && !serviceDisplayFlg;
        next.setAlpha(isSMBchecked == 1 || filled ? 1f : 0.5f);
    }


    // An inner class, so every watcher keeps a reference to the enclosing activity. index is the
    // int passed in at construction and stays fixed for that watcher.
    private class TextChangeWatcher extends AccountFieldWatcher {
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
            int visible = arg0.length() > 0 ? View.VISIBLE : View.GONE;
            switch (index) {
                case 1:
                    del_card.setVisibility(visible);
                    break;
                case 2:
                    del_name.setVisibility(visible);
                    break;
                case 3:
                    del_cardid.setVisibility(visible);
                    break;
                default:
                    del_phone.setVisibility(visible);
                    break;
            }
        }


        @Override

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            rl_info_error.setVisibility(View.GONE);
        }

        @Override

        public void afterTextChanged(Editable arg0) {
            if (index == 1) {
                // A changed card number has to be checked again.
                bankCardBean = new BankCardBean();
                rl_bank_logo.setVisibility(View.GONE);
                rl_error.setVisibility(View.GONE);
            }
            sendCheckBtn(0);
        }

    }

    private void checkBankCardNumber(final String bankCardNumber, final boolean isGetNewSessionKey) {
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(CHECK_BANK_CARD), errorListener(CHECK_BANK_CARD));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("bankCardNumber", bankCardNumber);
        ServerClient.post(Constants.HandleTag.CHECK_BANK_CARD, params, false, new BankCardBean(), successListener(),
                errorListener(CHECK_BANK_CARD));
    }

    /** checkPassword with the screen's input. */
    private void checkPassword(boolean isGetNewSessionKey) {
        accountBean.bandCardId = cardEditText.getText().toString().trim();
        accountBean.customerName = nameEditText.getText().toString().trim();
        accountBean.IdType = IdType;
        accountBean.idNo = cardidEditText.getText().toString().trim().toUpperCase();
        accountBean.mobilePhone = phoneEditText.getText().toString().trim();
        accountBean.bankName = bankCardBean.bankName;
        accountBean.bankno = bankCardBean.bankno;
        accountBean.payseatno = bankCardBean.payseatno;
        checkPassword(accountBean.bandCardId, card_name.getText().toString(), accountBean.bankName, accountBean.bankno,
                accountBean.IdType, accountBean.idNo, accountBean.mobilePhone, password, isGetNewSessionKey);
    }

    private void checkPassword(String bankCardNumber, String cardName, String bankName, String bankType, String idType, String idNo, String tel, String password, final boolean isGetNewSessionKey) {
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(CHECK_PASSWORD), errorListener(CHECK_PASSWORD));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("z_password", password);
        params.put("queryType", "1");
        params.put("bankAccount", bankCardNumber);
        params.put("bankno", bankType);
        params.put("idType", idType);
        params.put("idNo", idNo);
        params.put("mobilePhone", tel);
        ServerClient.post(Constants.HandleTag.CHECK_PASSWORD, params, false, new CheckPwdBean(), successListener(),
                errorListener(CHECK_PASSWORD));
    }

    /** sendCheckSms with the input checkPassword took: opens the application and sends the code. */
    private void sendCheckSms(boolean isGetNewSessionKey) {
        sendCheckSms(accountBean.bandCardId, accountBean.IdType, accountBean.idNo, accountBean.mobilePhone, password,
                accountBean.bankno, accountBean.customerName, "", "", "0", "", accountBean.bandCardId,
                accountBean.bankName, card_name.getText().toString(), "", isGetNewSessionKey);
    }

    private void sendCheckSms(String bankCardNumber, String idType, String idNo, String tel, String password, String bankType, String chinaName, String filePath, String validToken, String verificationCodeType, String verificationCode, String cardId, String bankName, String cardName, String transactionMode, final boolean isGetNewSessionKey) {
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(SEND_CHECK_SMS), errorListener(SEND_CHECK_SMS));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("z_password", password);
        params.put("paySeatNo", bankCardBean.payseatno);
        params.put("bankno", bankType);
        params.put("idType", idType);
        params.put("idNo", idNo);
        params.put("customerName", chinaName);
        params.put("bankAccount", bankCardNumber);
        params.put("mobilePhone", tel);
        params.put("validToken", validToken);
        params.put("validCode", verificationCode);
        ServerClient.post(Constants.HandleTag.SEND_CHECK_SMS, params, false, new MsMBean(), successListener(),
                errorListener(SEND_CHECK_SMS));
    }


    private void getIdType(String id, final boolean isGetNewSessionKey) {
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(ID_TYPE), errorListener(ID_TYPE));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("baseTypeId", id);
        ServerClient.post(Constants.HandleTag.ID_TYPE, params, false, new IdTypeListBeen(), successListener(),
                errorListener(ID_TYPE));
    }

    private Response.Listener<BaseBean> checkVersionSuccessListener(final int tag) {

        return new AccountFlagSuccessListener(this, tag);
    }

    private Response.Listener<BaseBean> successListener(){
        return new AccountSuccessListener(this);
    }

    private Response.ErrorListener errorListener(int flag){
        return new AccountErrorListener(this, flag);
    }

    public void showRunningActivityDialog(int tag) {
        rdialog.showDialog(tag, "");
    }



    protected void onResume() {
        super.onResume();
    }

    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
        task = new ProcessTask();
        task.setProcessCheckFinishedListener(new AccountCheckFinishedListener(this));
        task.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        findViews();
        init();
        addListeners();
    }

    // Built with the no-argument Handler constructor during field initialization, so it binds to
    // the Looper of the thread that creates the activity, which is the main thread.
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("NA==");
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ShareDatas.COMFIRMTIME) {
                rdialog.trun();
            }
        }
    };
    private View.OnFocusChangeListener MyFocusListener = new View.OnFocusChangeListener() {
        static {
            ELibrary.getLibrary().i1("MQ==");
        }

        // 焦点发生变化事件接口
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Leaving the card field checks the card once.
            if (v == cardEditText && !hasFocus && cardEditText.getText().toString().trim().length() > 0
                    && bankCardBean.allowOpen == null) {
                checkBankCardNumber(cardEditText.getText().toString().trim(), false);
            }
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
            password = str;
            IsPw = true;
            if (mHPopupWindow != null) {
                mHPopupWindow.dismiss();
            }
        }
    };

}
