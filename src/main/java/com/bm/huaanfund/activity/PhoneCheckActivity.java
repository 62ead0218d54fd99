/*
 * Verifies a phone number by SMS code in two flows: account opening (tag "account"), where the
 * typed code is checked, then the server is asked whether the ID already has an account, and on
 * "no" AccountPwdActivity is opened; and the phone change (any other tag), where the code and a
 * trade password from a keypad popup are sent with the new number. Requests are posted with
 * PhoneCheckBeanListener as the shared reply handler, which routes each reply by its z_funcCode
 * back into the static call methods here. A session-invalid reply makes callRequest repeat the
 * request with isGetNewSessionKey true, which fetches a session key first; PhoneCheckFlagListener
 * then repeats it with false. accountBean, msMBean, mobilePhone, validCode, validToken and
 * tradePassword are read afresh on every callRequest, and a 60-second DownTimer keeps the resend
 * button disabled between sends.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.AccountBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.CheckPwdBean;
import com.bm.huaanfund.bean.LoginOutBean;
import com.bm.huaanfund.bean.MsMBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.ShareDatas;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Suppresses the lint warning for the anonymous Handler subclass mHandler, which holds a reference
 * to the activity.
 */
@SuppressLint("HandlerLeak")
public class PhoneCheckActivity extends BaseActivity implements View.OnClickListener {
    private InputMethodManager imm;
    private ImageView iv_back_operate;
    private TextView tv_top_title;
    private Button btn_next;
    private RelativeLayout rl_error;
    private TextView error_txt;
    /**
     * Number the code goes to and is checked against; taken from accountBean in the account flow,
     * else from the mobilePhone extra, and shown masked.
     */
    private String mobilePhone;
    private MDialog mdialog;
    private MDialog rdialog;
    private int requestId;
    private SharedPreferencesUtil sp;
    private String tag;
    /**
     * Replaced by the msMBean extra when there is one and updated by callCodeSent; handed on to
     * AccountPwdActivity.
     */
    MsMBean msMBean = new MsMBean();
    CheckPwdBean checkPwdBean = new CheckPwdBean();
    private boolean flag = false;
    private boolean IsDialog = false;
    /**
     * 1 when tag is "account", else 0; onClick uses it to choose between checking the code and
     * opening the keypad.
     */
    private int IsAccount = 0;
    private int isNext;
    private Intent intent = null;
    private TextView txt_phonecheck, txt_phone;
    private Button btn_check;
    private String password = "";
    private String pw = "";
    /**
     * Token of the last code sent; starts from the msMBean extra, is updated by callCodeSent and
     * goes with every sendCheckSms.
     */
    private String validToken = "";
    /**
     * Trimmed text of edit_check, kept by TextChangeWatcher for the six-digit check.
     */
    private String code = "";
    private EditText edit_check;
    AccountBean accountBean = new AccountBean();
    LoginOutBean loginOutBean = new LoginOutBean();
        /**
         * Captured from the field when Next is tapped; an empty value makes sendCheckSms send a
         * new code instead of checking one.
         */
        private String validCode;
    /** The trade password the phone change is confirmed with. */
    private String tradePassword = "";
    private String passwordInput = "";
    /**
     * Created by startCountDown, which init always calls, so callOpenedChecked and
     * callPhoneModified cancel it without a null check.
     */
    private DownTimer downTimer;

    Gson gson = new Gson();

    // Method bodies of this class are restored at runtime by the native library
    static {
        ELibrary.getLibrary().i1("OTAy");
    }


    /** The requests of the account-opening check, handed to the listeners. */
    private static final int SEND_CODE = 1;
    /**
     * CHECK_CODE checks the typed code; CHECK_OPENED asks whether the ID already has an account.
     * These flags also tag the session-key and error listeners.
     */
    private static final int CHECK_CODE = 2;
    private static final int CHECK_OPENED = 3;
    /** The phone change (tag other than "account"): the new number with its code. */
    private static final int MODIFY_PHONE = 4;

    /** Repeats the request picked by flag with the screen's current state. */
    static void callRequest(PhoneCheckActivity a, int flag, boolean isGetNewSessionKey) {
        // Every argument is read at call time, so a repeat after a new session key sends whatever
        // the fields hold at that moment.
        AccountBean b = a.accountBean;
        switch (flag) {
            case SEND_CODE:
                // An empty validCode is what makes sendCheckSms post SEND_CHECK_SMS; channel "3"
                // goes with both the send and the check.
                a.sendCheckSms("", b.payseatno, b.bankno, b.IdType, b.idNo, b.customerName, b.bandCardId,
                        a.mobilePhone, "", "", "", "3", "", "", a.validToken, isGetNewSessionKey);
                break;
            case CHECK_CODE:
                // Same call with a.validCode; if that is empty, this also ends up as a send.
                a.sendCheckSms("", b.payseatno, b.bankno, b.IdType, b.idNo, b.customerName, b.bandCardId,
                        a.mobilePhone, "", "", a.validCode, "3", "", "", a.validToken, isGetNewSessionKey);
                break;
            case CHECK_OPENED:
                // queryType "1"; the reply's queryResult is judged in callOpenedChecked.
                a.checkPassword("", "1", b.payseatno, b.bankno, b.IdType, b.idNo, b.customerName, "",
                        isGetNewSessionKey);
                break;
            case MODIFY_PHONE:
                                // The keypad password set by onModifyListener travels as
                                // z_password.
                                a.modifyPhone(a.tradePassword, a.mobilePhone, a.validCode, isGetNewSessionKey);
                break;
            // Any other flag does nothing.
            default:
                break;
        }
    }

    /**
     * Maps a reply's function code to the flag to repeat. CHECK_PASSWORD gives CHECK_OPENED;
     * anything unmatched, including SEND_CHECK_SMS and null, gives SEND_CODE.
     */
    static int flagOf(String funcCode) {
        if (Constants.HandleTag.CHECK_SMS.equals(funcCode)) {
            return CHECK_CODE;
        } else if (Constants.HandleTag.CHECK_PASSWORD.equals(funcCode)) {
            return CHECK_OPENED;
        } else if (Constants.HandleTag.MODIFY_PHONE.equals(funcCode)) {
            return MODIFY_PHONE;
        }
        return SEND_CODE;
    }

    /** A new code was sent: count down again. */
    static void callCodeSent(PhoneCheckActivity a, MsMBean bean) {
        // Kept in msMBean so AccountPwdActivity gets the latest seq id and token, and in
        // validToken for the next sendCheckSms.
        a.msMBean.validCodeSeqId = bean.validCodeSeqId;
        a.msMBean.validToken = bean.validToken;
        a.validToken = bean.validToken;
        // Restarts the 60-second lock only once the send has succeeded.
        a.startCountDown();
    }

    /** The code is right: make sure the ID has no account yet, then set the trade password. */
    static void callCodeChecked(PhoneCheckActivity a) {
        // Runs the account check at once with the current accountBean; a session-invalid reply can
        // still make it repeat.
        callRequest(a, CHECK_OPENED, false);
    }

    static void callOpenedChecked(PhoneCheckActivity a, CheckPwdBean bean) {
        a.checkPwdBean = bean;
        // queryResult "1" means the ID already has an account: a dialog is shown and the screen
        // stays open.
        if ("1".equals(bean.queryResult)) {
            a.showDialog("该证件号码已开户，请直接登录", bean.code);
            return;
        }
        // Cancelled before finish so onTick stops updating the button of a closed screen.
        a.downTimer.cancel();
        // Passes the code, token, card and bank data on with byteFlag 1, then closes this screen
        // so Back does not return to it.
        a.intent = new Intent(a, AccountPwdActivity.class);
        a.intent.putExtra("byteFlag", (byte) 1);
        a.intent.putExtra("msMBean", a.msMBean);
        a.intent.putExtra("bandCardId", a.accountBean.bandCardId);
        a.intent.putExtra("mobilePhone", a.mobilePhone);
        a.intent.putExtra("validCode", a.validCode);
        a.intent.putExtra("validToken", a.validToken);
        a.intent.putExtra("payseatno", a.accountBean.payseatno);
        a.intent.putExtra("bankno", a.accountBean.bankno);
        a.startActivity(a.intent);
        a.finish();
    }

    /** The new number is the customer's now. */
    static void callPhoneModified(PhoneCheckActivity a) {
        a.downTimer.cancel();
        a.showToast("手机号码修改成功");
        a.finish();
    }

    static void callShowDialog(PhoneCheckActivity a, String message, String code) {
        a.showDialog(message, code);
    }

    static void callShowError(PhoneCheckActivity a, String message) {
        // Network and session-key failures go to the inline error bar, not a dialog; typing, focus
        // or a new tap hides it again.
        a.error_txt.setText(message);
        a.rl_error.setVisibility(View.VISIBLE);
    }

    /** After a refusal: the code is entered again. */
    static void callClearCode(PhoneCheckActivity a) {
        // Clearing the text runs afterTextChanged, which disables Next until six characters are
        // typed again.
        a.edit_check.setText("");
        a.edit_check.requestFocus();
    }

    /** Back: asks whether to leave the check. */
    static void callShowLeaveDialog(PhoneCheckActivity a) {
        // A new MDialog each time: the left button keeps waiting and clears the code, the right
        // one leaves.
        a.mdialog = new MDialog(a, true);
        a.mdialog.setTitle("提示");
        a.mdialog.setMessage("验证码短信可能略有延迟，确定返回并重新开始？", 16);
        a.mdialog.setLeftButton("等待", true, new PhoneCheckCancelClickListener(a));
        a.mdialog.setRightButton("返回", new PhoneCheckConfirmClickListener(a));
        a.mdialog.show();
    }

    static void callLeave(PhoneCheckActivity a) {
        // Checked for null before cancel.
        if (a.downTimer != null) {
            a.downTimer.cancel();
        }
        a.finish();
    }

    private void startCountDown() {
        // Cancels any running timer so that two timers never update the button at once.
        if (downTimer != null) {
            downTimer.cancel();
        }
        btn_check.setEnabled(false);
        // 60000 ms in 1000 ms steps; onFinish enables resend again.
        downTimer = new DownTimer(60000, 1000);
        downTimer.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonecheck);
        // findViews must come first, because init and addListeners use the views it finds.
        findViews();
        init();
        addListeners();
    }

    @Override
    public void findViews() {
        iv_back_operate = (ImageView) findViewById(R.id.iv_back_operate);
        tv_top_title = (TextView) findViewById(R.id.tv_top_title);
        btn_next = (Button) findViewById(R.id.btn_next);
        rl_error = (RelativeLayout) findViewById(R.id.rl_error);
        error_txt = (TextView) findViewById(R.id.error_txt);
        txt_phonecheck = (TextView) findViewById(R.id.txt_phonecheck);
        txt_phone = (TextView) findViewById(R.id.txt_phone);
        edit_check = (EditText) findViewById(R.id.edit_check);
        btn_check = (Button) findViewById(R.id.btn_check);
        // Needs edit_check and txt_phone found above.
        setTypeface();
    }

    @Override
    public void init() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        sp = new SharedPreferencesUtil(this);
        // rdialog gets mHandler, whose COMFIRMTIME message calls rdialog.trun().
        rdialog = new MDialog(this, mHandler);
        intent = getIntent();
        tag = intent.getStringExtra("tag");
        tv_top_title.setText("手机验证");
        // With an accountBean extra the number comes from the bean; otherwise it comes from its
        // own extra.
        if (intent.getSerializableExtra("accountBean") != null) {
            accountBean = (AccountBean) intent.getSerializableExtra("accountBean");
            mobilePhone = accountBean.mobilePhone;
        } else {
            // The phone change: the new number, to which ChangePhoneNumberActivity had a code sent.
            mobilePhone = intent.getStringExtra("mobilePhone");
        }
        // Without this extra, validToken stays empty until a code is sent from this screen.
        if (intent.getSerializableExtra("msMBean") != null) {
            msMBean = (MsMBean) intent.getSerializableExtra("msMBean");
            validToken = msMBean.validToken;
        }
        // Only tag "account" runs the account check; any other tag, or none, is the phone change.
        IsAccount = "account".equals(tag) ? 1 : 0;
        // Masks 11-digit numbers, e.g. 13812345678 becomes 138****5678; any other length leaves
        // txt_phone as laid out.
        if (!TextUtils.isEmpty(mobilePhone) && mobilePhone.length() == 11) {
            txt_phone.setText(mobilePhone.substring(0, 3) + "****" + mobilePhone.substring(7));
        }
        // Next starts disabled.
        sendCheckBtn(0);
        // The account screen or the phone change has sent the first code.
        startCountDown();
    }


    @Override
    public void addListeners() {
        iv_back_operate.setOnClickListener(new PhoneCheckBackClickListener(this));
        btn_check.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        edit_check.addTextChangedListener(new TextChangeWatcher(1));
        edit_check.setOnEditorActionListener(MyOnEditorActionListener);
        edit_check.setOnFocusChangeListener(MyFocusListener);
    }

    /** Next is enabled once the six-digit code is entered (1). */
    private void sendCheckBtn(int IsCheckMsM) {
        btn_next.setEnabled(IsCheckMsM == 1);
        // Half alpha marks the disabled state.
        btn_next.setAlpha(IsCheckMsM == 1 ? 1f : 0.5f);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up and asks first; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            callShowLeaveDialog(this);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Resends with the current data; the timer restarts only when the reply succeeds, in
            // callCodeSent.
            case R.id.btn_check:
                rl_error.setVisibility(View.GONE);
                callRequest(this, SEND_CODE, false);
                break;
            case R.id.btn_next:
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                rl_error.setVisibility(View.GONE);
                                // Read from the field at this tap, so callRequest and any later
                                // repeat use this value.
                                validCode = edit_check.getText().toString().trim();
                if (IsAccount == 1) {
                    callRequest(this, CHECK_CODE, false);
                } else {
                    // The phone change is confirmed with the trade password on the keypad.
                    setShowKeyboardDialog(this);
                    // Hooks the keypad result to onModifyListener, which sends MODIFY_PHONE.
                    mHPopupWindow.setOnModifyListener(onModifyListener);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called by PhoneCheckBeanListener with id 5 when the phone change meets an invalid session.
     */
    public void showRunningActivityDialog(final int id) {
        rdialog.showDialog(id, "");
    }


    private void setTypeface() {
        // The asset font is applied to the code field and the masked number only.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), ShareDatas.typeface_path);
        edit_check.setTypeface(typeFace);
        txt_phone.setTypeface(typeFace);
    }

    /**
     * Has only a right button; its listener gets the reply code and clears the field for any code
     * other than success.
     */
    private void showDialog(String message, String code) {
        mdialog = new MDialog(this, true);
        mdialog.setTitle("提示");
        mdialog.setMessage(message, 16);
        mdialog.setLeftButton("", false, null);
        mdialog.setRightButton("确定", new PhoneCheckCodeClickListener(this, code));
        mdialog.show();
    }

    /** Sends a code (validCode empty) or checks the code entered (validCode given). */
    private void sendCheckSms(String z_password, String paySeatNo, String bankno, String idType, String idNo,
            String customerName, String bankAccount, String mobilePhone, String idValidateDate, String password,
            String validCode, String channel, String referralCode, String promotionFlag, String validToken,
            boolean isGetNewSessionKey) {
        // An empty validCode picks SEND_CODE, so one method serves both; e.g. CHECK_CODE with
        // validCode "" posts SEND_CHECK_SMS.
        int flag = TextUtils.isEmpty(validCode) ? SEND_CODE : CHECK_CODE;
        // With isGetNewSessionKey nothing is posted: PhoneCheckFlagListener stores the new key and
        // calls callRequest with this flag and false.
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(flag), errorListener(flag));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("z_password", z_password);
        params.put("paySeatNo", paySeatNo);
        params.put("bankno", bankno);
        params.put("idType", idType);
        params.put("idNo", idNo);
        params.put("customerName", customerName);
        params.put("bankAccount", bankAccount);
        params.put("mobilePhone", mobilePhone);
        params.put("validCode", validCode);
        params.put("channel", channel);
        params.put("validToken", validToken);
        // A new MsMBean is handed over for the reply, and PhoneCheckBeanListener dispatches on its
        // z_funcCode.
        ServerClient.post(flag == SEND_CODE ? Constants.HandleTag.SEND_CHECK_SMS : Constants.HandleTag.CHECK_SMS, params,
                false, new MsMBean(), successListener(), errorListener(flag));
    }

    private void checkPassword(String z_password, String queryType, String paySeatNo, String bankNo, String idType,
            String idNo, String customerName, String promotionFlag, boolean isGetNewSessionKey) {
        // Same session-key pattern as sendCheckSms, with CHECK_OPENED; PhoneCheckBeanListener
        // casts this reply to CheckPwdBean.
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(CHECK_OPENED), errorListener(CHECK_OPENED));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("z_password", z_password);
        params.put("queryType", queryType);
        params.put("paySeatNo", paySeatNo);
        params.put("bankno", bankNo);
        params.put("idType", idType);
        params.put("idNo", idNo);
        params.put("customerName", customerName);
        ServerClient.post(Constants.HandleTag.CHECK_PASSWORD, params, false, new CheckPwdBean(), successListener(),
                errorListener(CHECK_OPENED));
    }

    private void modifyPhone(String z_password, String mobileTelephone, String validCode, boolean isGetNewSessionKey) {
        // Same session-key pattern, with MODIFY_PHONE.
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(MODIFY_PHONE), errorListener(MODIFY_PHONE));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("z_password", z_password);
        params.put("mobileTelephone", mobileTelephone);
        params.put("validCode", validCode);
        // The loginOutBean field is handed over for the reply instead of a new bean.
        ServerClient.post(Constants.HandleTag.MODIFY_PHONE, params, false, loginOutBean, successListener(),
                errorListener(MODIFY_PHONE));
    }

    private Response.Listener<BaseBean> checkVersionSuccessListener(final int flag) {

        // Each session-key request gets its own listener, which holds the flag to repeat.
        return new PhoneCheckFlagListener(this, flag);
    }


    private Response.Listener<BaseBean> successListener() {
        return new PhoneCheckBeanListener(this);
    }

    private Response.ErrorListener errorListener(int order) {

        // Each request's error listener carries that request's flag.
        if (order == 0) {
            return new PhoneCheckErrorListener(this, 0);
        } else {
            return new PhoneCheckErrorListener(this, order);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each stop starts a ProcessTask; PhoneCheckProcessListener sets BaseActivity.IsShowing
        // when it reports processing.
        task = new ProcessTask();
        task.setProcessCheckFinishedListener(new PhoneCheckProcessListener(this));
        task.execute();
    }


    /**
     * 方法说明：检测用户输入改变事件
     */
    private class TextChangeWatcher implements TextWatcher {
        private int index;

        static {
            ELibrary.getLibrary().i1("MTQw");
        }

        public TextChangeWatcher(int index) {
            this.index = index;
        }

        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            // Any edit hides the error bar.
            rl_error.setVisibility(View.GONE);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed, so e.g. "123456 " counts as six and enables Next.
            code = s.toString().trim();
            sendCheckBtn(code.length() == 6 ? 1 : 0);
        }
    }

    private TextView.OnEditorActionListener MyOnEditorActionListener = new TextView.OnEditorActionListener() {

        static {
            ELibrary.getLibrary().i1("MTMy");
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Done on the keyboard acts as next once the code is complete.
            if (actionId == EditorInfo.IME_ACTION_DONE && btn_next.isEnabled()) {
                onClick(btn_next);
                return true;
            }
            return false;
        }

    };

    private View.OnFocusChangeListener MyFocusListener = new View.OnFocusChangeListener() {

        static {
            ELibrary.getLibrary().i1("MTMz");
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Only gaining focus hides the error bar; losing it changes nothing.
                rl_error.setVisibility(View.GONE);
            }
        }
    };


    private final class DownTimer extends CountDownTimer {

        static {
            ELibrary.getLibrary().i1("MTM5");
        }

        public DownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Division truncates: 59400 ms shows 59 and 4800 ms shows 04 through twoLength.
            btn_check.setText(twoLength(String.valueOf(millisUntilFinished / 1000)) + "秒后重发");
        }

        /** Pads to two digits: "5" becomes "05". */
        private String twoLength(String s) {
            return s.length() < 2 ? "0" + s : s;
        }


        @Override
        public void onFinish() {
            // The only place resend is enabled again after startCountDown disabled it.
            btn_check.setText("重新获取");
            btn_check.setEnabled(true);
        }


    }


    private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener() {

        static {
            ELibrary.getLibrary().i1("NTY0");
        }

        @Override
                public void OnDeltelModified(String pwd) {
            // Stored first, because callRequest reads tradePassword from this field.
            tradePassword = pwd;
            if (mHPopupWindow != null) {
                // Closed and cleared before sending so the keypad is not left open.
                mHPopupWindow.dismiss();
                mHPopupWindow = null;
            }
            callRequest(PhoneCheckActivity.this, MODIFY_PHONE, false);
        }
    };

    private Handler mHandler = new Handler() {

        static {
            ELibrary.getLibrary().i1("MTM0");
        }

        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored.
            if (msg.what == ShareDatas.COMFIRMTIME) {
                rdialog.trun();
            }
        }
    };


}
