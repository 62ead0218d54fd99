/*
 * Runs the login screen, where the customer picks an ID type from a drop-down, types an ID number
 * and a password, and sends a login request through ServerClient. init fills in the remembered ID
 * number and loads the ID types, either from App.idTypeListBeen or by a request. login checks the
 * three fields, disables the button and posts the login. Answers go to LoginSuccessListener,
 * failures to LoginErrorListener, and session-key refreshes to LoginCheckVersionSuccessListener,
 * whose flag picks the request to send again. Those package classes reach the private state
 * through the static accessors below. Two back presses within two seconds exit the app.
 */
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
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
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
import com.bm.huaanfund.App;
import com.bm.huaanfund.AppManager;
import com.bm.huaanfund.R;
import com.bm.huaanfund.adapter.AbstractSpinerAdapter;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.UserBean;
import com.bm.huaanfund.bean.UserListBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.CircleImageView;
import com.bm.huaanfund.views.CustomLightTextView;
import com.bm.huaanfund.views.DivisionPhoneNumberEditText;
import com.bm.huaanfund.views.MDialog;
import com.bm.huaanfund.views.SpinerPopWindow;
import com.edog.ELibrary;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class LoginActivity extends BaseActivity implements View.OnClickListener, AbstractSpinerAdapter.IOnItemSelectListener {
    // ID number field; its text may contain the view's delimiter, so every reader strips
    // getDelimiter() before using the number.
    private DivisionPhoneNumberEditText edit_card;
    private EditText edit_password;
    private TextView info_error_txt;
    // iv_del clears the ID field, iv_hidepassword toggles the password, and iv_leixing_iv is the
    // drop-down arrow that switches between open and closed icons.
    private ImageView iv_del, iv_hidepassword, iv_leixing_iv, iv_close;
    private CircleImageView iv_head;
    private Button btn, register;
    private Context context;
    private Activity activity;
    private View view;
    private RelativeLayout typeLayout, rl_info_error;
    private CustomLightTextView tv_leixing;
    // Maps each ID type id to its display name; insertion order is kept, so pop-up position pos
    // matches the pos-th key in onItemClick and showIdType.
    private LinkedHashMap<String, String> list = new LinkedHashMap<String, String>();
    // The same list object as App.idTypeListBeen.detail once getIdTypeData has copied it.
    List<IdTypeListBeen.IdTypeBeen> detail;

    List<IdTypeListBeen.IdTypeBeen> IdTypeList = new ArrayList<IdTypeListBeen.IdTypeBeen>();
    LoginBean loginBean = new LoginBean();
    UserListBean userListBean = new UserListBean();

    private boolean mbDisplayFlg = false;

    // Read and written only through isDisplayFlgOf and setDisplayFlg.
    private boolean isDisplayFlg = false;
    private InputMethodManager imm;
    private int requestId;
    private SpinerPopWindow mSpinerPopWindow;
    // Display name of the selected ID type; IdType is its key and stays empty until a type is
    // known, which makes login refuse to run.
    private String value = "";
    private String IdType = "";
    // ID number without delimiters, kept in step with the field by TextChangeWatcher and by login.
    private String IdNo = "";
    private SharedPreferencesUtil sp;
    private MDialog rdialog;
    // True for two seconds after the first back press; LoginBackPressResetRunnable clears it.
    private boolean isBackPressed = false;
    // The "isLaunch" extra of the starting intent, or empty when the extra is absent.
    private String isLaunch = "";

    // The intent most recently started here, shared with the listener classes through storeIntent
    // and intentOf.
    private Intent intent = null;

    private StringBuffer buffer = new StringBuffer();

    // True while the ID field holds exactly the remembered LOGIN_ACCOUNT; getAvatar uses it to
    // pick the remembered picture or the default head.
    private boolean isUserIdNo = false;
    UserBean userBean = null;

    // Which request a listener answers; LoginCheckVersionSuccessListener repeats it on a new
    // session key.
    static final int ID_TYPE = 1;
    static final int LOGIN = 2;
    static final int USER_INFO = 3;
    // 登录类型：1.客户号登录 (the customer is found by ID type and ID number)
    static final String LOGIN_TYPE = "1";

    static {
        ELibrary.getLibrary().i1("ODk5");
    }

    // Static accessors let the separate listener classes in this package read and change this
    // screen's private fields and call its private methods.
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

    // Order matters: init reads the views that findViews binds, and listeners are added last, so
    // init's setText of the remembered account fires no TextChangeWatcher.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViews();
        init();
        addListeners();
    }

    @Override
    public void findViews() {
        edit_card = (DivisionPhoneNumberEditText) findViewById(R.id.login_card);
        edit_password = (EditText) findViewById(R.id.login_password);
        info_error_txt = (TextView) findViewById(R.id.info_error_txt);
        rl_info_error = (RelativeLayout) findViewById(R.id.rl_info_error);
        iv_del = (ImageView) findViewById(R.id.login_del);
        iv_hidepassword = (ImageView) findViewById(R.id.login_hidepassword);
        iv_leixing_iv = (ImageView) findViewById(R.id.leixing_iv);
        iv_close = (ImageView) findViewById(R.id.login_close);
        iv_head = (CircleImageView) findViewById(R.id.login_head);
        btn = (Button) findViewById(R.id.login_btn);
        register = (Button) findViewById(R.id.login_register);
        typeLayout = (RelativeLayout) findViewById(R.id.rl_type);
        tv_leixing = (CustomLightTextView) findViewById(R.id.leixing_text);
        view = findViewById(R.id.view_leixing);
    }

    @Override
    public void init() {
        // Kept in fields for contextOf and activityOf.
        context = this;
        activity = this;
        sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        statusBarColorResource = R.color.statusbar_login_color;
        if (getIntent().getStringExtra("isLaunch") != null) {
            isLaunch = getIntent().getStringExtra("isLaunch");
        }
        // The pop-up reports a choice through onItemClick and its dismissal resets the arrow icon.
        mSpinerPopWindow = new SpinerPopWindow(this);
        mSpinerPopWindow.setItemListener(this);
        mSpinerPopWindow.setOnDismissListener(spinerDismissListener);
        // The error line and the clear button start hidden until typing or focus shows them.
        rl_info_error.setVisibility(View.GONE);
        iv_del.setVisibility(View.GONE);
        // The remembered customer's ID number is filled in.
        String account = sp.getStringByKey(Constants.LOGIN_ACCOUNT);
        if (!TextUtils.isEmpty(account)) {
            edit_card.setText(account);
            // Set by hand because the text watcher is not attached yet; getAvatar below then shows
            // the remembered customer's picture.
            IdNo = account;
            isUserIdNo = true;
        }
        setTypeface();
        // May only send a request; the drop-down text is then set when the ID types arrive.
        getIdTypeData();
        getAvatar();
    }

    @Override
    public void addListeners() {
        btn.setOnClickListener(this);
        register.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        // ID field changes update IdNo and the picture, while changes to either field hide the
        // error line.
        iv_del.setOnClickListener(new LoginClearIdClickListener(this));
        iv_hidepassword.setOnClickListener(new LoginPasswordVisibilityClickListener(this));
        edit_card.addTextChangedListener(new TextChangeWatcher(0));
        edit_password.addTextChangedListener(new TextChangeWatcher(1));
        // Touching the ID field installs the digit key listener; focus changes show or hide the
        // clear button.
        edit_card.setOnTouchListener(MyOnTouchListener);
        edit_card.setOnFocusChangeListener(MyFocusListener);
    }

    private View.OnTouchListener MyOnTouchListener = new View.OnTouchListener() {
        static {
            ELibrary.getLibrary().i1("MTEy");
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // ID numbers are typed on the phone keypad (digits and the X of an ID card).
            if (event.getAction() == MotionEvent.ACTION_DOWN && !(edit_card.getKeyListener() instanceof NumberInputKeyListener)) {
                edit_card.setKeyListener(new NumberInputKeyListener(this));
            }
            return false;
        }
    };

    private View.OnFocusChangeListener MyFocusListener = new View.OnFocusChangeListener() {
        static {
            ELibrary.getLibrary().i1("MTEz");
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The clear button shows while the ID field has focus and text; the cursor goes to the end.
            if (hasFocus) {
                edit_card.setSelection(edit_card.getText().length());
            }
            iv_del.setVisibility(hasFocus && edit_card.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
    };

    private PopupWindow.OnDismissListener spinerDismissListener = new PopupWindow.OnDismissListener() {
        static {
            ELibrary.getLibrary().i1("MTE0");
        }

        @Override
        public void onDismiss() {
            // Runs however the pop-up closes, so the arrow never stays open after the list is
            // gone.
            iv_leixing_iv.setImageResource(R.drawable.icon_subtitle_close);
        }
    };

    // Passes message codes to showRunningActivityDialog, which handles only 5.
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("MTE1");
        }

        @Override
        public void handleMessage(Message msg) {
            showRunningActivityDialog(msg.what);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.login_btn:
            login();
            break;
        case R.id.login_register:
            // 开户 (AccountActivity)
            intent = new Intent();
            intent.setClassName(this, "com.bm.huaanfund.activity.AccountActivity");
            startActivity(intent);
            break;
        case R.id.login_close:
            finish();
            break;
        case R.id.rl_type:
            showIdType();
            break;
        }
    }

    static void callShowIdType(LoginActivity activity) {
        activity.showIdType();
    }

    // Hides the keyboard first so it does not cover the drop-down, which is sized to the width of
    // the type row.
    private void showIdType() {
        imm.hideSoftInputFromWindow(edit_card.getWindowToken(), 0);
        if (list.isEmpty()) {
            // No ID types yet: fetch them; the list opens on the next press.
            getIdTypeData();
            return;
        }
        // Marks the current type in the list; indexOf gives -1 when IdType is not a key, so the
        // first row is marked. Example: keys [A, B, C] with IdType B gives 1.
        int selIndex = new ArrayList<String>(list.keySet()).indexOf(IdType);
        mSpinerPopWindow.refreshData(list, selIndex < 0 ? 0 : selIndex);
        mSpinerPopWindow.setWidth(typeLayout.getWidth());
        mSpinerPopWindow.showAsDropDown(typeLayout);
        iv_leixing_iv.setImageResource(R.drawable.icon_subtitle_open);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the picture each time the screen comes back, so a picture saved meanwhile under
        // HEAD_PORTRAIT shows.
        getAvatar();
    }

    private void login() {
        // The number is read without delimiters; for example, if the delimiter is a space, "1101
        // 0119" becomes "11010119".
        String idNo = edit_card.getText().toString().replace(edit_card.getDelimiter(), "");
        String password = edit_password.getText().toString();
        String error = null;
        // Only the first missing field is reported, checked in the order ID type, ID number,
        // password; each error shows in rl_info_error and stops the login.
        if (TextUtils.isEmpty(IdType)) {
            error = "请选择证件类型";
        } else if (TextUtils.isEmpty(idNo)) {
            error = "请输入证件号码";
        } else if (TextUtils.isEmpty(password)) {
            error = "请输入登录密码";
        }
        if (error != null) {
            info_error_txt.setText(error);
            rl_info_error.setVisibility(View.VISIBLE);
            return;
        }
        rl_info_error.setVisibility(View.GONE);
        IdNo = idNo;
        imm.hideSoftInputFromWindow(edit_password.getWindowToken(), 0);
        // Disabled so repeated taps cannot send several logins; the listeners in this package
        // enable it again on failure.
        btn.setEnabled(false);
        // Customer-number login (LOGIN_TYPE "1") with the selected ID type and the stripped ID
        // number; false sends at once on the current session.
        LoginAccount(password, LOGIN_TYPE, IdType, IdNo, password, false);
    }

    static void callLoginAccount(LoginActivity activity, String zPassword, String loginType, String loginAccountType,
            String loginAccount, String loginPassword, boolean isGetNewSessionKey) {
        activity.LoginAccount(zPassword, loginType, loginAccountType, loginAccount, loginPassword, isGetNewSessionKey);
    }

    // With isGetNewSessionKey true it fetches a session key first, and
    // LoginCheckVersionSuccessListener(LOGIN) sends the login again with false; otherwise it posts
    // the login. Only z_password carries the password in the parameters.
    private void LoginAccount(String z_password, String loginType, String loginAccountType, String loginAccount,
            String loginPassword, boolean isGetNewSessionKey) {
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(LOGIN), errorListener(LOGIN));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        // The login password goes as z_password, which GsonRequest encrypts with the session key.
        params.put("z_password", z_password);
        params.put("loginType", loginType);
        params.put("loginAccountType", loginAccountType);
        params.put("loginAccount", loginAccount);
        ServerClient.post(Constants.HandleTag.LOGIN, params, false, new LoginBean(), successListener(), errorListener(LOGIN));
    }

    static void callGetUserInfo(LoginActivity activity, String zPassword, String customerNo, String idType, String idNo,
            boolean isGetNewSessionKey) {
        activity.getUserInfo(zPassword, customerNo, idType, idNo, isGetNewSessionKey);
    }

    // Same pattern as LoginAccount; after a new session key,
    // LoginCheckVersionSuccessListener(USER_INFO) sends the login again rather than this request.
    private void getUserInfo(String z_password, String customerNo, String idType, String idNo,
            boolean isGetNewSessionKey) {
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(USER_INFO), errorListener(USER_INFO));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("z_password", z_password);
        params.put("customerNo", customerNo);
        params.put("idType", idType);
        params.put("idNo", idNo);
        ServerClient.post(Constants.HandleTag.USER_INFO, params, false, new UserListBean(), successListener(),
                errorListener(USER_INFO));
    }

    static void callGetIdType(LoginActivity activity, String baseTypeId, boolean isGetNewSessionKey) {
        activity.getIdType(baseTypeId, isGetNewSessionKey);
    }

    // With a new session key, LoginCheckVersionSuccessListener(ID_TYPE) sends this request again
    // with an empty baseTypeId; getIdTypeData also sends it with an empty one.
    private void getIdType(String baseTypeId, boolean isGetNewSessionKey) {
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(ID_TYPE), errorListener(ID_TYPE));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("baseTypeId", baseTypeId);
        ServerClient.post(Constants.HandleTag.ID_TYPE, params, false, new IdTypeListBeen(), successListener(),
                errorListener(ID_TYPE));
    }

    // Each call builds a new listener bound to this screen and to the flag that picks the request
    // to repeat.
    private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
        return new LoginCheckVersionSuccessListener(this, flag);
    }

    // One success listener, without a flag, serves the login, user-info and ID-type answers alike.
    private Response.Listener<BaseBean> successListener() {
        return new LoginSuccessListener(this);
    }

    private Response.ErrorListener errorListener(int flag) {
        return new LoginErrorListener(this, flag);
    }

    @Override
    public void onItemClick(int pos) {
        // pos is a position in the key order; for example, keys [A, B] with pos 1 selects B and
        // shows B's name.
        IdType = new ArrayList<String>(list.keySet()).get(pos);
        value = list.get(IdType);
        tv_leixing.setText(value);
    }

    static void callGetIdTypeData(LoginActivity activity) {
        activity.getIdTypeData();
    }

    // App.idTypeListBeen.detail is shared app-wide; when it is empty, a request is sent and IdType
    // stays as it was, so login asks for a type until the types arrive.
    private void getIdTypeData() {
        if (App.idTypeListBeen.detail == null || App.idTypeListBeen.detail.isEmpty()) {
            // Not loaded by the launch flow: fetch them (the answer comes back here).
            getIdType("", false);
            return;
        }
        detail = App.idTypeListBeen.detail;
        IdTypeList = detail;
        list.clear();
        // A repeated baseInfoId keeps its first position in the LinkedHashMap but takes the last
        // name.
        for (IdTypeListBeen.IdTypeBeen type : IdTypeList) {
            list.put(type.baseInfoId, type.baseInfoName);
        }
        // The remembered customer's ID type, else the first one.
        String remembered = sp.getStringByKey(Constants.LOGIN_ACCOUNT_TYPE);
        // The list is not empty here because detail was not empty; a remembered type missing from
        // the list (or none remembered) falls back to the first key.
        IdType = list.containsKey(remembered) ? remembered : list.keySet().iterator().next();
        value = list.get(IdType);
        tv_leixing.setText(value);
    }

    /** 获取头像显示: the remembered customer's picture while the field holds that customer's ID number. */
    private void getAvatar() {
        // The default head shows when the field is not the remembered customer's, no path is
        // stored, or the file is gone.
        String path = sp.getStringByKey(Constants.HEAD_PORTRAIT);
        if (isUserIdNo && !TextUtils.isEmpty(path) && new File(path).exists()) {
            iv_head.setImageBitmap(BitmapFactory.decodeFile(path));
        } else {
            iv_head.setImageResource(R.drawable.head);
        }
    }

    // index 0 watches the ID field and 1 the password field; only the ID field updates IdNo and
    // the picture.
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
            // Typing again hides the last error.
            rl_info_error.setVisibility(View.GONE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (index != 0) {
                return;
            }
            // Example: with "123" remembered, typing "12" gives false and "123" gives true, which
            // loads the picture; the picture is decoded only when this flag flips, not on every
            // key.
            IdNo = s.toString().replace(edit_card.getDelimiter(), "");
            boolean userIdNo = IdNo.length() > 0 && IdNo.equals(sp.getStringByKey(Constants.LOGIN_ACCOUNT));
            if (userIdNo != isUserIdNo) {
                isUserIdNo = userIdNo;
                getAvatar();
            }
            // Same rule as MyFocusListener: the clear button needs focus and text.
            iv_del.setVisibility(edit_card.hasFocus() && s.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void setTypeface() {
        // Without a shared typeface, the views keep their default fonts.
        if (App.typeFace == null) {
            return;
        }
        edit_card.setTypeface(App.typeFace);
        edit_password.setTypeface(App.typeFace);
        info_error_txt.setTypeface(App.typeFace);
        btn.setTypeface(App.typeFace);
        register.setTypeface(App.typeFace);
    }

// Only tag 5 is handled: the button is enabled again, the password is cleared and a dialog that
// back cannot dismiss is shown.
public void showRunningActivityDialog(int tag) {
    switch (tag) {
    case 5:
        // The session lost the login between the answers: log in again here.
        btn.setEnabled(true);
        edit_password.setText("");
        rdialog = new MDialog(this, true);
        rdialog.setTitle("提示");
        rdialog.setMessage("您停留时间过久，请重新登录", 16);
        rdialog.setLeftButton("取消", false, null);
        rdialog.setRightButton("重新登录", null);
        rdialog.setCancelable(false);
        rdialog.show();
        break;
    }
}

// The first press sets the flag and shows a toast, and LoginBackPressResetRunnable clears the flag
// 2000 ms later; a second press within that time exits through AppManager.
private void doublePressBackToast() {
    if (isBackPressed) {
        AppManager.getAppManager().appExit();
        return;
    }
    isBackPressed = true;
    showToast("再按一次退出程序");
    mHandler.postDelayed(new LoginBackPressResetRunnable(this), 2000);
}

// Returning true consumes back, so this screen never just closes on back.
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        doublePressBackToast();
        return true;
    }
    return false;
}

@Override
public void finish() {
    super.finish();
}

}
