/*
 * Binds a bank card to the logged-in account in four server steps: the card number is checked,
 * then the trade password typed in a keyboard popup is checked, then an SMS code is sent to the
 * phone, and finally the card is bound with that code. Each request is posted through ServerClient
 * with a flag naming its step. The small listener classes report back through the static call*
 * methods, which update the views and start the next step. A request asked with isGetNewSessionKey
 * first fetches a session key. It is then repeated by callRequest, which rebuilds it from the
 * fields holding the user's input, so those fields must be filled before any request starts.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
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
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.AccountBean;
import com.bm.huaanfund.bean.BankCardBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.CheckPwdBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.MsMBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"StringConcatenationMissingWhitespace",
                   "ConstantConditions"})
public class BankAddCardActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    static {
        ELibrary.getLibrary().i1("ODg3");
    }

    private static final int CHECK_VERSION_ERROR = 101;
    
    private CircleImageView ivBankLogo;
    private EditText cardNumber, phoneNumber;
    private Button btnNext;
    private ImageView ivBack, delBanknNumber, delPhoneNumber;
    private TextView title, tv, tv_error, tvBankName;
    // Result code of the answer shown in the last message dialog; on confirm, Constants.SUCCESS
    // closes the screen with RESULT_OK.
    private String tag;
    TextView txt_title;
    private CheckBox ckBox;
    private RelativeLayout rlAgreement, errorAboveLayout, errorBelowLayout;
    private TextView tvSustainingBank, tvAboveError;
    private int requestId;
    IdTypeListBeen.IdTypeBeen idTypeBeen;
    InputMethodManager imm;
    // Card and phone as trimmed when next was pressed (the card also when its field lost focus);
    // callRequest reads them back whenever a request is repeated.
    private String bankCardId = "", phoneNum = "";
    private boolean IsDialog = false;
    
    // Last accepted card-check answer; its allowOpen equal to "1" lets next go past the card
    // check, and a fresh bean, set on every card edit or refusal, makes the card be checked again.
    BankCardBean bankCardBean = new BankCardBean();
    CheckPwdBean checkPwdBean = new CheckPwdBean();
    // Answer to the SMS request; its validToken is sent along with the code when the card is
    // bound.
    MsMBean msMBean = new MsMBean();
    // Filled from the keyboard popup just before the password check, and reused for the SMS and
    // bind requests.
    private String password = "";//用户密码
    private boolean isHide = false;
    private Intent intent = null;
    // Set when next is pressed before the card is accepted, so that a successful card check
    // presses next again; both the accepted and the refused result clear it.
    private boolean flag = false;
    AccountBean accountBean = new AccountBean();
    private MDialog mdialog;
    private MDialog rdialog;
    private SharedPreferencesUtil sp;
    /** The SMS code entered, sent with the card to bind it. */
    private String validCode = "";

    /** The requests of this screen, handed to the listeners. */
    private static final int CHECK_BANK_CARD = 1;
    private static final int CHECK_PASSWORD = 2;
    private static final int SEND_CHECK_SMS = 3;
    private static final int ADD_BANK_CARD = 4;

    /** Repeats the request picked by flag with the screen's input. */
    static void callRequest(BankAddCardActivity a, int flag, boolean isGetNewSessionKey) {
        switch (flag) {
            case CHECK_BANK_CARD:
                a.checkBankCardNumber(a.bankCardId, isGetNewSessionKey);
                break;
            case CHECK_PASSWORD:
                a.checkPassword(a.password, "1", a.bankCardBean.payseatno, a.bankCardBean.bankno, "", "", "", "",
                        isGetNewSessionKey);
                break;
            // SEND_CHECK_SMS and ADD_BANK_CARD share one method. Only the bind passes the entered
            // code and the token from the SMS answer, and sendCheckSms picks the request from
            // whether the code is empty, so the send step must get an empty code.
            default:
                a.sendCheckSms(a.password, a.bankCardBean.payseatno, a.bankCardBean.bankno, "", "", "", a.bankCardId,
                        a.phoneNum, "", "", flag == ADD_BANK_CARD ? a.validCode : "", "", "", "",
                        flag == ADD_BANK_CARD ? a.msMBean.validToken : "", isGetNewSessionKey);
                break;
        }
    }

    // Maps a function code string to a request flag; any code that is none of the first three
    // counts as ADD_BANK_CARD. Example: Constants.HandleTag.CHECK_PASSWORD gives 2.
    static int flagOf(String funcCode) {
        if (Constants.HandleTag.CHECK_BANK_CARD.equals(funcCode)) {
            return CHECK_BANK_CARD;
        } else if (Constants.HandleTag.CHECK_PASSWORD.equals(funcCode)) {
            return CHECK_PASSWORD;
        } else if (Constants.HandleTag.SEND_CHECK_SMS.equals(funcCode)) {
            return SEND_CHECK_SMS;
        }
        return ADD_BANK_CARD;
    }

    /** The card check: the bank's name and logo, or why the card cannot be bound. */
    static void callShowBank(BankAddCardActivity a, BankCardBean bean) {
        // Anything but "1" refuses the card and shows the server's notAllowOpenMsg above the form,
        // which also drops a pending next press.
        if (!"1".equals(bean.allowOpen)) {
            callShowAboveError(a, bean.notAllowOpenMsg);
            return;
        }
        // Stored only when accepted, so bankCardBean.allowOpen is "1" only after a card has passed
        // the check.
        a.bankCardBean = bean;
        a.tvBankName.setText(bean.bankName + " " + bean.cardTypeName);
        a.ivBankLogo.setImageResource(R.drawable.icon_bank_logo);
        a.tvBankName.setVisibility(View.VISIBLE);
        a.ivBankLogo.setVisibility(View.VISIBLE);
        a.errorAboveLayout.setVisibility(View.GONE);
        if (a.flag) {
            // next was pressed before the card was checked: go on
            a.flag = false;
            a.onClick(a.btnNext);
        }
    }

    // Besides showing the message, clears the accepted card and the pending next press, so a
    // refused card is checked again on the next press.
    static void callShowAboveError(BankAddCardActivity a, String message) {
        a.flag = false;
        a.bankCardBean = new BankCardBean();
        a.tvBankName.setVisibility(View.GONE);
        a.ivBankLogo.setVisibility(View.GONE);
        a.tvAboveError.setText(message);
        a.errorAboveLayout.setVisibility(View.VISIBLE);
    }

    // Errors from the input checks and from any failed request all land in the one line under the
    // form; the text watchers hide it on the next edit, and next hides it before running its
    // checks.
    static void callShowBelowError(BankAddCardActivity a, String message) {
        a.tv_error.setText(message);
        a.errorBelowLayout.setVisibility(View.VISIBLE);
    }

    /** The trade password is right: send the SMS code to the phone. */
    static void callPasswordChecked(BankAddCardActivity a, CheckPwdBean bean) {
        a.checkPwdBean = bean;
        // queryResult "1" goes straight on to the SMS request using the password and card kept in
        // the fields; any other value shows a hint to set a trade password first and stores
        // bean.code as the dialog's tag.
        if ("1".equals(bean.queryResult)) {
            callRequest(a, SEND_CHECK_SMS, false);
        } else {
            a.showMDialog("请先设置交易密码", bean.code);
        }
    }

    /** The code is sent: ask for it. */
    static void callSmsSent(BankAddCardActivity a, MsMBean bean) {
        a.msMBean = bean;
        a.mdialog = new MDialog(a, true);
        a.mdialog.setTitle("短信验证");
        // The phone is masked to its first three and last four digits, e.g. 13812345678 shows as
        // 138****5678; next has already matched it as 1 followed by ten digits, so both substrings
        // are in range.
        a.mdialog.setMessage("验证码已发送至" + a.phoneNum.substring(0, 3) + "****" + a.phoneNum.substring(7), 16);
        a.mdialog.SetInput();
        a.mdialog.getEditText().setHint("请输入短信验证码");
        a.mdialog.setLeftButton("取消", true, null);
        a.mdialog.setRightButton("确定", new BankAddCardCodeConfirmClickListener(a));
        // Not cancelable, so the dialog is left only through its two buttons.
        a.mdialog.setCancelable(false);
        a.mdialog.show();
    }

    /** The code entered in the SMS dialog: bind the card with it. */
    static void callCodeEntered(BankAddCardActivity a) {
        // The code is kept in validCode because callRequest reads it from there, including when a
        // session-key retry repeats the bind.
        a.validCode = a.mdialog.getEditText().getText().toString().trim();
        if (a.validCode.length() == 0) {
            callShowBelowError(a, "请输入短信验证码");
            return;
        }
        callRequest(a, ADD_BANK_CARD, false);
    }

    static void callShowMDialog(BankAddCardActivity a, String message, String code) {
        a.showMDialog(message, code);
    }

    /** The message dialog is confirmed: after the card is bound the screen closes. */
    static void callMessageConfirmed(BankAddCardActivity a) {
        // Any other result code leaves the screen open.
        if (Constants.SUCCESS.equals(a.tag)) {
            a.setResult(RESULT_OK);
            a.finish();
        }
    }

    static void callToggleAgreement(BankAddCardActivity a) {
        // Flipping the box fires onCheckedChanged, which refreshes the look of next.
        a.ckBox.setChecked(!a.ckBox.isChecked());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        // findViews must run before init and addListeners, which use the views it fills.
        findViews();
        init();
        addListeners();
    }
    
    
    @Override
    public void findViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back_operate);
        title = (TextView) findViewById(R.id.tv_top_title);
        txt_title = (TextView) findViewById(R.id.txt_title);
        ivBankLogo = (CircleImageView) findViewById(R.id.iv_bank_logo);
        tvBankName = (TextView) findViewById(R.id.tv_bankname);
        cardNumber = (EditText) findViewById(R.id.edit_card);
        phoneNumber = (EditText) findViewById(R.id.phone_number);
        delBanknNumber = (ImageView) findViewById(R.id.iv_del);
        delPhoneNumber = (ImageView) findViewById(R.id.iv_del_1);
        errorAboveLayout = (RelativeLayout) findViewById(R.id.rl_banknumber_error);
        tvAboveError = (TextView) findViewById(R.id.tv_above_error);
        errorBelowLayout = (RelativeLayout) findViewById(R.id.rl_error);
        tv_error = (TextView) findViewById(R.id.tv_error);
        ckBox = (CheckBox) findViewById(R.id.checkbox);
        rlAgreement = (RelativeLayout) findViewById(R.id.rl_read);
        btnNext = (Button) findViewById(R.id.btn_next);
        setTypeface();
    }
    
    @Override
    public void init() {
        title.setText("添加银行卡");
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        sp = new SharedPreferencesUtil(this);
        // rdialog gets mHandler, which is already set because field initializers run before
        // onCreate; on COMFIRMTIME messages the handler calls rdialog.trun().
        rdialog = new MDialog(this, mHandler);
        // Sets the starting look of next: dimmed while the fields are empty.
        sendCheckBtn(0);
    }
    
    @Override
    public void addListeners() {
        ivBack.setOnClickListener(new BankAddCardBackClickListener(this));
        rlAgreement.setOnClickListener(new BankAddCardAgreementClickListener(this));
        delBanknNumber.setOnClickListener(this);
        delPhoneNumber.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ckBox.setOnCheckedChangeListener(this);
        cardNumber.setOnFocusChangeListener(this);
        // Watcher 1 serves the card field and watcher 2 the phone field.
        cardNumber.addTextChangedListener(new TextChangeWatcher(1));
        phoneNumber.addTextChangedListener(new TextChangeWatcher(2));
    }
    
    // A touch outside the fields closes the soft keyboard.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getCurrentFocus() is null when no view holds focus, so it is checked before its window
        // token is used.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }
    
    /** Leaving the card field checks the card once. */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Checks only while bankCardBean holds no allowOpen answer, so leaving the field again
        // after a check does not repeat the request; editing the number resets the bean and
        // re-arms the check.
        if (v == cardNumber && !hasFocus && cardNumber.getText().toString().trim().length() > 0
                && bankCardBean.allowOpen == null) {
            bankCardId = cardNumber.getText().toString().trim();
            checkBankCardNumber(bankCardId, false);
        }
    }
    
    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        // Ticking or unticking the agreement updates the look of next.
        sendCheckBtn(0);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                cardNumber.setText("");
                break;
            case R.id.iv_del_1:
                phoneNumber.setText("");
                break;
            case R.id.btn_next:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                errorBelowLayout.setVisibility(View.GONE);
                bankCardId = cardNumber.getText().toString().trim();
                phoneNum = phoneNumber.getText().toString().trim();
                // The checks run in this order: card filled, card accepted, phone valid, agreement
                // ticked. They stop at the first failure, and every failure except the unchecked
                // card shows its message under the form.
                if (bankCardId.length() == 0) {
                    callShowBelowError(this, "请输入银行卡号");
                } else if (!"1".equals(bankCardBean.allowOpen)) {
                    // not checked yet (or refused): check it, then go on
                    flag = true;
                    checkBankCardNumber(bankCardId, false);
                } else if (!phoneNum.matches("1\\d{10}")) {
                    callShowBelowError(this, "请输入正确的手机号码");
                } else if (!ckBox.isChecked()) {
                    callShowBelowError(this, "请阅读并同意银行卡绑定服务协议");
                } else {
                    // All checks passed: the password keyboard popup opens, and its listener
                    // starts the password check once the password is entered.
                    setShowKeyboardDialog(this);
                    mHPopupWindow.setOnModifyListener(onModifyListener);
                }
                break;
            default:
                break;
        }
    }
    
    /** A message with one button; code is the answer's result code. */
    private void showMDialog(String message, String code) {
        // tag keeps the code so that callMessageConfirmed knows whether the bind succeeded.
        tag = code;
        mdialog = new MDialog(this, true);
        mdialog.setTitle("提示");
        mdialog.setMessage(message, 16);
        mdialog.setLeftButton("", false, null);
        mdialog.setRightButton("确定", new BankAddCardMessageConfirmClickListener(this));
        mdialog.setCancelable(false);
        mdialog.show();
    }
    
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
        // With no code it sends one to mobilePhone (no bank account: that would open an
        // account); with the code entered it binds the card.
        int request = TextUtils.isEmpty(validCode) ? SEND_CHECK_SMS : ADD_BANK_CARD;
        // The key fetch is made with request, so the retry listener later calls callRequest with
        // the same step, which rebuilds these arguments from the fields.
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(request), errorListener(request));
            return;
        }
        // The send step carries only the phone and the token (empty from callRequest); the bind
        // adds password, seat, bank, card and code.
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobilePhone", mobilePhone);
        params.put("validToken", validToken);
        if (request == ADD_BANK_CARD) {
            params.put("z_password", z_password);
            params.put("paySeatNo", paySeatNo);
            params.put("bankno", bankno);
            params.put("bankAccount", bankAccount);
            params.put("validCode", validCode);
        }
        // Both steps pass a new MsMBean and the shared success listener; only the function code
        // differs.
        ServerClient.post(request == SEND_CHECK_SMS ? Constants.HandleTag.SEND_CHECK_SMS : Constants.HandleTag.ADD_BANK_CARD,
                params, false, new MsMBean(), successListener(), errorListener(request));
    }
    
    // Each call makes a new listener bound to this activity; the error and retry listeners also
    // record the request's flag.
    private Response.Listener<BaseBean> successListener() {
        return new BankAddCardSuccessListener(this);
    }
    
    @SuppressLint("ShowToast")
    private Response.ErrorListener errorListener(final int flag) {
        return new BankAddCardErrorListener(this, flag);
    }
    
    // Used after a session-key fetch: on success it stores the session and repeats the request
    // named by flag.
    private Response.Listener<BaseBean> checkVersionSuccessListener(final int flag) {
        return new BankAddCardCheckVersionSuccessListener(this, flag);
    }
    
    private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener() {
        static {
            ELibrary.getLibrary().i1("NTAy");
        }
        
        @Override
        public void OnDeltelModified(String pwd) {
            // The password is stored before the check because callRequest reads it back from the
            // field.
            password = pwd;
            if (mHPopupWindow != null) {
                mHPopupWindow.dismiss();
            }
            callRequest(BankAddCardActivity.this, CHECK_PASSWORD, false);
        }
    };
    
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("MzU=");
        }
        
        @Override
        public void handleMessage(Message msg) {
            // Only COMFIRMTIME messages are handled; each one calls rdialog.trun().
            if (msg.what == ShareDatas.COMFIRMTIME) {
                rdialog.trun();
            }
        }
    };
    
    // From callRequest, queryType is "1" and idType, idNo and customerName are empty.
    private void checkPassword(String z_password, String queryType, String paySeatNo, String bankNo, String idType, String idNo, String customerName, String promotionFlag, boolean isGetNewSessionKey) {
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(CHECK_PASSWORD), errorListener(CHECK_PASSWORD));
            return;
        }
        // No ID number: the logged-in customer's trade password is checked.
        Map<String, String> params = new HashMap<String, String>();
        params.put("z_password", z_password);
        params.put("queryType", queryType);
        params.put("paySeatNo", paySeatNo);
        params.put("bankno", bankNo);
        params.put("idType", idType);
        params.put("idNo", idNo);
        params.put("customerName", customerName);
        ServerClient.post(Constants.HandleTag.CHECK_PASSWORD, params, false, new CheckPwdBean(), successListener(),
                errorListener(CHECK_PASSWORD));
    }
    
    // Posts the trimmed card number on its own; only a successful fetch, not this call, clears the
    // need for a new session key.
    private void checkBankCardNumber(String bankCardNumber, boolean isGetNewSessionKey) {
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(CHECK_BANK_CARD), errorListener(CHECK_BANK_CARD));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("bankCardNumber", bankCardNumber);
        ServerClient.post(Constants.HandleTag.CHECK_BANK_CARD, params, false, new BankCardBean(), successListener(),
                errorListener(CHECK_BANK_CARD));
    }
    
    public void showRunningActivityDialog(int tag) {
        rdialog.showDialog(tag, "");
    }
    
    /** next is bright once card and phone are filled and the agreement is ticked (1 forces it). */
    private void sendCheckBtn(int IsCheckMsM) {
        // filled needs text in both fields and a ticked box; e.g. with card and phone typed but
        // the box unticked, alpha is 0.5. Alpha only changes the look: next stays clickable, and
        // onClick runs its own checks.
        boolean filled = cardNumber.getText().length() > 0 && phoneNumber.getText().length() > 0
                && ckBox.isChecked();
        btnNext.setAlpha(IsCheckMsM == 1 || filled ? 1f : 0.5f);
    }
    
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    
    @Override
    protected void onStart() {
        super.onStart();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        // Each stop starts a new ProcessTask; when its check reports true, the listener sets
        // BaseActivity.IsShowing.
        task = new ProcessTask();
        task.setProcessCheckFinishedListener(new BankAddCardProcessCheckListener(this));
        task.execute();
    }
    
    /**
     * 设置字体样式
     */
    private void setTypeface() {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), ShareDatas.typeface_path);
        cardNumber.setTypeface(typeFace);
        phoneNumber.setTypeface(typeFace);
    }
    
  
    
    
    private class TextChangeWatcher implements TextWatcher {
        static {
            ELibrary.getLibrary().i1("NDA=");
        }
        
        /**
         * 1 means the card field; any other value means the phone field.
         */
        private int index;
        
        public TextChangeWatcher(int index) {
            this.index = index;
        }
        
        @Override
        public void afterTextChanged(Editable s) {
            if (index == 1) {
                // A changed card number has to be checked again.
                bankCardBean = new BankCardBean();
                tvBankName.setVisibility(View.GONE);
                ivBankLogo.setVisibility(View.GONE);
                errorAboveLayout.setVisibility(View.GONE);
            }
            // An edit in either field updates the look of next.
            sendCheckBtn(0);
        }
        
        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Any edit hides the error under the form before the text changes.
            errorBelowLayout.setVisibility(View.GONE);
        }
        
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // The delete icon of the edited field shows while the field has text: typing one digit
            // shows it, and clearing the field hides it.
            int visible = arg0.length() > 0 ? View.VISIBLE : View.GONE;
            (index == 1 ? delBanknNumber : delPhoneNumber).setVisibility(visible);
        }
    }
}
