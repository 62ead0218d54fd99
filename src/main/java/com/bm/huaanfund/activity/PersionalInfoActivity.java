/*
 * Shows the logged-in customer's address, e-mail and job, and lets the customer edit and save
 * them. init sends getUserInfo; callShowUserInfo fills the fields and asks for the job list, and
 * callShowJobs maps job codes to names and shows the current job's name. The save button is on
 * only while isChanged sees a difference from the server copy. Saving first validates the fields,
 * then opens a trade-password keypad whose listener sends reviseUserInfo; callSaved copies the
 * values into UserBean and closes the screen. Network results arrive in separate listener classes,
 * which reach this screen's private state through the static accessors and call* methods, and
 * callRequest reruns a request picked by flag.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.ReviseUserInfoBean;
import com.bm.huaanfund.bean.UserBean;
import com.bm.huaanfund.bean.UserListBean;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.DialogPicker;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息修改
 */
@SuppressLint({"HandlerLeak", "InflateParams"})
public class PersionalInfoActivity extends BaseActivity implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("OTAx");
    }

    // Starts null; contextOf returns it as is, so callers get null until it is assigned.
    private Context context;

    // These beans go to ServerClient.post with each request, and callShowJobs, callShowUserInfo
    // and callSaved replace them, and the lists beside them, with the received bean and its
    // detail.
    IdTypeListBeen idTypeListBeen = new IdTypeListBeen();
    List<IdTypeListBeen.IdTypeBeen> idTypeBeenList = new ArrayList<IdTypeListBeen.IdTypeBeen>();
    ReviseUserInfoBean reviseUserInfoBean = new ReviseUserInfoBean();
    List<ReviseUserInfoBean.ApplicationInfo> applicationInfo = new ArrayList<ReviseUserInfoBean.ApplicationInfo>();
    UserListBean userListBean = new UserListBean();
    List<UserListBean.UserInfoBean> detail = new ArrayList<UserListBean.UserInfoBean>();
    // LinkedHashMap keeps insertion order, so iterating it yields entries in the order they were
    // put. listOf hands out this same map, not a copy.
    private LinkedHashMap<String, String> list = new LinkedHashMap<String, String>();
    // Prompt asking the user to log in again; listeners read it through messageOf.
    private String message = "您停留时间过久，请重新登录";
    private ImageView ivBack;
    // tv_job is the job label and tvJob shows the chosen job's name; tvName, tvAdress and tvEmail
    // are the other labels.
    private TextView tv_job, title, tvEmail, userName, tvName, tvAdress, tvJob;
    private EditText etEmail, etAdress;
    private Button btnSave;
    private PopupWindow popupWindow;
    private Button pw_back, pw_sure;
    private TextView pwTitle;
    // Holds the job names for the picker; getItem empties and refills it each time the picker
    // opens.
    List<String> colorList = new ArrayList<String>();
    private DialogPicker dialogPicker;
    /**
     * 字体
     **/
    private Typeface typeFace;
    /**
     * 密码
     **/
    private String password = "";
    /**
     * 其他参数
     **/

    private MDialog mydialog, rdialog, mBackdialog;

    /**
     * 职业，customerNo，证件类型
     */
    private String job, customerNo, idType, idNo, vocationCode;
    // Read by the listener classes through requestIdOf; it is 0 until assigned.
    private int requestId;
    /**
     * 缓存类
     */
    private SharedPreferencesUtil sp;

    /**
     * 软件盘控制
     */
    private InputMethodManager imm;
    private Intent intent = null;
    private RelativeLayout rlJob;

    // Accessors used by the listener classes
    static EditText etAdressOf(PersionalInfoActivity activity) {
        return activity.etAdress;
    }

    // Each accessor returns the live field, so a view or dialog obtained here is the one the
    // screen itself uses.
    static EditText etEmailOf(PersionalInfoActivity activity) {
        return activity.etEmail;
    }

    static Button btnSaveOf(PersionalInfoActivity activity) {
        return activity.btnSave;
    }

    static TextView userNameOf(PersionalInfoActivity activity) {
        return activity.userName;
    }

    static TextView tvJobOf(PersionalInfoActivity activity) {
        return activity.tvJob;
    }

    static int requestIdOf(PersionalInfoActivity activity) {
        return activity.requestId;
    }

    static LinkedHashMap listOf(PersionalInfoActivity activity) {
        return activity.list;
    }

    // Null until checkEditText("back") has built the dialog, which happens only when there are
    // unsaved changes.
    static MDialog backdialogOf(PersionalInfoActivity activity) {
        return activity.mBackdialog;
    }

    // Null until showDialog has run once; each call replaces it with a new dialog.
    static MDialog mydialogOf(PersionalInfoActivity activity) {
        return activity.mydialog;
    }

    // Null until showMyDialog has run.
    static MDialog rdialogOf(PersionalInfoActivity activity) {
        return activity.rdialog;
    }

    // Null before init runs.
    static SharedPreferencesUtil preferencesOf(PersionalInfoActivity activity) {
        return activity.sp;
    }

    // Writes job; jobOf reads it back, so both go through one field.
    static void setJob(PersionalInfoActivity activity, String job) {
        activity.job = job;
    }

    static String jobOf(PersionalInfoActivity activity) {
        return activity.job;
    }

    static Context contextOf(PersionalInfoActivity activity) {
        return activity.context;
    }

    // Loaded from preferences in init.
    static String customerNoOf(PersionalInfoActivity activity) {
        return activity.customerNo;
    }

    // Copied from LoginBean in init, as is idNo.
    static String idTypeOf(PersionalInfoActivity activity) {
        return activity.idType;
    }

    static String idNoOf(PersionalInfoActivity activity) {
        return activity.idNo;
    }

    static String messageOf(PersionalInfoActivity activity) {
        return activity.message;
    }

    // The confirm listener sets this to "", so the next save asks for the password again.
    static void setPassword(PersionalInfoActivity activity, String password) {
        activity.password = password;
    }

    static String passwordOf(PersionalInfoActivity activity) {
        return activity.password;
    }

    // "back" means the user is leaving, and any other value means a save.
    static void callCheckEditText(PersionalInfoActivity activity, String back) {
        activity.checkEditText(back);
    }

    static void callRemoveList(PersionalInfoActivity activity, List colorList) {
        activity.RemoveList(colorList);
    }

    // Refills colorList with the job names; job is cleared when str is not one of them.
    static void callGetItem(PersionalInfoActivity activity, List colorList, String str) {
        activity.getItem(colorList, str);
    }

    static void callShowMyDialog(PersionalInfoActivity activity, String message) {
        activity.showMyDialog(message);
    }

    static void callGetJobType(PersionalInfoActivity activity, String baseTypeId, boolean isGetNewSessionKey) {
        activity.getJobType(baseTypeId, isGetNewSessionKey);
    }

    static void callReviseUserInfo(PersionalInfoActivity activity, String z_password, String customerNo, boolean isGetNewSessionKey) {
        activity.reviseUserInfo(z_password, customerNo, isGetNewSessionKey);
    }

    static void callGetUserInfo(PersionalInfoActivity activity, String z_password, String customerNo, String idType, String idNo,
            boolean isGetNewSessionKey) {
        activity.getUserInfo(z_password, customerNo, idType, idNo, isGetNewSessionKey);
    }

    // Messages sent here reach showRunningActivityDialog, keyed by msg.what.
    static Handler handlerOf(PersionalInfoActivity activity) {
        return activity.mHandler;
    }

    /** Request flags. */
    private static final int USER_INFO = 1;
    // The flags travel with the error and session-key listeners so the failed request can be told
    // apart; callRequest treats any value other than 2 or 3 as the user-info request.
    private static final int JOB_TYPE = 2;
    private static final int REVISE = 3;

    /** Repeats the request picked by flag, with the screen's state. */
    static void callRequest(PersionalInfoActivity a, int flag, boolean isGetNewSessionKey) {
        // Job types are always fetched with base type "1", the revise call reuses the stored
        // password, and the user-info call sends an empty z_password, as init does.
        if (flag == JOB_TYPE) {
            a.getJobType("1", isGetNewSessionKey);
        } else if (flag == REVISE) {
            a.reviseUserInfo(a.password, a.customerNo, isGetNewSessionKey);
        } else {
            a.getUserInfo("", a.customerNo, a.idType, a.idNo, isGetNewSessionKey);
        }
    }

    /** The customer's info as the server keeps it; the jobs come next, to name the job. */
    static void callShowUserInfo(PersionalInfoActivity a, UserListBean bean) {
        a.userListBean = bean;
        a.detail = bean.detail;
        // Only the first entry is read, so the response must carry at least one.
        UserListBean.UserInfoBean info = a.detail.get(0);
        a.userName.setText(info.name);
        a.etAdress.setText(info.address);
        a.etEmail.setText(info.email);
        // A null code becomes "", and "" means no job is chosen; isChanged and checkEditText
        // depend on this.
        a.vocationCode = info.vocationCode == null ? "" : info.vocationCode;
        // The job list is fetched after the user info because callShowJobs looks up the name for
        // the vocationCode set just above.
        a.getJobType("1", false);
    }

    static void callShowJobs(PersionalInfoActivity a, IdTypeListBeen bean) {
        a.idTypeListBeen = bean;
        a.idTypeBeenList = bean.detail;
        // Clearing first drops codes from any earlier load; the map then keeps the server's order,
        // which is the order the picker lists.
        a.list.clear();
        for (IdTypeListBeen.IdTypeBeen type : a.idTypeBeenList) {
            a.list.put(type.baseInfoId, type.baseInfoName);
        }
        // If vocationCode is "03" and the map holds key "03", job takes that key's name; a code
        // missing from the map, or "", leaves the job blank.
        a.job = a.list.containsKey(a.vocationCode) ? a.list.get(a.vocationCode) : "";
        a.tvJob.setText(a.job);
        // Right after loading, the fields match the server copy, so this normally leaves save
        // disabled.
        a.btnSave.setEnabled(a.isChanged());
    }

    static void callSaved(PersionalInfoActivity a, ReviseUserInfoBean bean) {
        a.reviseUserInfoBean = bean;
        a.applicationInfo = bean.detail;
        // The stored values are the same trimmed strings and code that reviseUserInfo sent.
        UserBean.address = a.etAdress.getText().toString().trim();
        UserBean.email = a.etEmail.getText().toString().trim();
        UserBean.vocationCode = a.vocationCode;
        a.showToast("个人信息修改成功");
        a.finish();
    }

    static void callShowDialog(PersionalInfoActivity a, String message, String code) {
        a.showDialog(message, code);
    }

    /** Address, e-mail or job differ from what the server keeps. */
    private boolean isChanged() {
        // Before the user info arrives, detail is empty, so nothing counts as changed and save
        // stays off.
        if (detail == null || detail.isEmpty()) {
            return false;
        }
        UserListBean.UserInfoBean info = detail.get(0);
        // Field text is trimmed and null server values count as "". For example, a null server
        // address and a field holding "  " compare as equal, so nothing has changed.
        return !etAdress.getText().toString().trim().equals(info.address == null ? "" : info.address)
                || !etEmail.getText().toString().trim().equals(info.email == null ? "" : info.email)
                || !vocationCode.equals(info.vocationCode == null ? "" : info.vocationCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViews must run before init and addListeners, since both use the views it looks up.
        setContentView(R.layout.activity_persional_info);
        findViews();
        init();
        addListeners();
    }

    @Override
    public void findViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back_operate);
        title = (TextView) findViewById(R.id.tv_top_title);
        tvName = (TextView) findViewById(R.id.name);
        userName = (TextView) findViewById(R.id.tv_name);
        tvAdress = (TextView) findViewById(R.id.address);
        etAdress = (EditText) findViewById(R.id.et_adress);
        tvEmail = (TextView) findViewById(R.id.email);
        etEmail = (EditText) findViewById(R.id.et_email);
        rlJob = (RelativeLayout) findViewById(R.id.layout_job);
        tv_job = (TextView) findViewById(R.id.job);
        tvJob = (TextView) findViewById(R.id.tv_job);
        btnSave = (Button) findViewById(R.id.btn_save_persionalinfo);
    }

    @Override
    public void init() {
        // From here on, contextOf returns this screen.
        context = this;
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        sp = new SharedPreferencesUtil(this, Constants.SP_NAME);
        typeFace = App.typeFace;
        title.setText("个人信息");
        customerNo = sp.getStringByKey(Constants.CUSTOMER_NO);
        idType = LoginBean.loginAccountType;
        idNo = LoginBean.loginAccount;
        vocationCode = "";
        // Stays off until both loads finish and the user changes something.
        btnSave.setEnabled(false);
        setTypeface();
        // Starts the load chain: user info, then the job list.
        getUserInfo("", customerNo, idType, idNo, false);
    }

    @Override
    public void addListeners() {
        ivBack.setOnClickListener(this);
        rlJob.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        findViewById(R.id.iv_ddress_del).setOnClickListener(new PersionalInfoAddressClearClickListener(this));
        findViewById(R.id.iv_email_del).setOnClickListener(new PersionalInfoEmailClearClickListener(this));
        // Index 1 watches the address field and 2 the e-mail field.
        etAdress.addTextChangedListener(new TextChangeWatcher(1));
        etEmail.addTextChangedListener(new TextChangeWatcher(2));
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back_operate:
            checkEditText("back");
            break;
        case R.id.layout_job:
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // An empty map means the job list has not loaded. This fetches it but does not open
            // the picker, so the user taps again once it has arrived.
            if (list.isEmpty()) {
                getJobType("1", false);
            } else {
                showPopupWindow();
            }
            break;
        case R.id.btn_save_persionalinfo:
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            checkEditText("");
            break;
        default:
            break;
        }
    }

    /**
     * 密码框
     */
    private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener() {
        static {
            ELibrary.getLibrary().i1("NTU5");
        }

        @Override
        public void OnDeltelModified(String pwd) {
            // The keypad is dismissed and set to null before sending, so onKeyDown again routes
            // the back key to the unsaved-changes check.
            password = pwd;
            if (mHPopupWindow != null) {
                mHPopupWindow.dismiss();
                mHPopupWindow = null;
            }
            // The save is sent only here, with the password just typed.
            reviseUserInfo(password, customerNo, false);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("MTI0");
        }

        public void handleMessage(Message msg) {
            // msg.what picks the reaction; see showRunningActivityDialog.
            showRunningActivityDialog(msg.what);
        }

        ;
    };

    private class TextChangeWatcher implements TextWatcher {
        static {
            ELibrary.getLibrary().i1("MTMx");
        }

        private int index;

        /**
         * Decides which clear button this watcher shows or hides.
         */
        public TextChangeWatcher(int index) {
            this.index = index;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // index 1 address, 2 e-mail: their clear buttons show while they hold text
            findViewById(index == 1 ? R.id.iv_ddress_del : R.id.iv_email_del)
                    .setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            // Every edit rechecks the fields against the server copy, so reverting a change by
            // hand turns save off again.
            btnSave.setEnabled(isChanged());
        }

    }

    /**
     * 设置字体
     **/
    private void setTypeface() {
        // With no shared typeface, the layout's own fonts stay.
        if (typeFace == null) {
            return;
        }
        // EditText and Button are TextView subclasses, so one loop covers all the labels, fields
        // and the button.
        for (TextView v : new TextView[] {title, tvName, userName, tvAdress, etAdress, tvEmail, etEmail, tv_job, tvJob, btnSave}) {
            v.setTypeface(typeFace);
        }
    }

    /**
     * 修改判空
     */
    private void checkEditText(String back) {
        if ("back".equals(back)) {
            // With nothing changed, leaving needs no confirmation.
            if (!isChanged()) {
                finish();
                return;
            }
            mBackdialog = new MDialog(this, true);
            mBackdialog.setTitle("提示");
            mBackdialog.setMessage("个人信息已修改，确定放弃修改？", 16);
            mBackdialog.setLeftButton("取消", true, null);
            mBackdialog.setRightButton("放弃", new PersionalInfoDiscardClickListener(this));
            mBackdialog.show();
            return;
        }
        // The checks run in order and only the first failure is shown: unchanged, empty address,
        // bad e-mail, no job.
        String address = etAdress.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        if (!isChanged()) {
            showDialog("个人信息没有修改", "");
        } else if (address.length() == 0) {
            showDialog("请输入联系地址", "");
        } else if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            showDialog("请输入正确的电子邮箱", "");
        } else if (TextUtils.isEmpty(vocationCode)) {
            showDialog("请选择职业", "");
        } else {
            // 保存要用交易密码
            setShowKeyboardDialog(this);
            mHPopupWindow.setOnModifyListener(onModifyListener);
            ((TextView) mHPopupWindow.getContentView().findViewById(R.id.al_title)).setText("请输入交易密码");
        }
    }


    private void showDialog(String message, String code) {
        // A new dialog each time; mydialog keeps the newest so the confirm listener can dismiss
        // it.
        mydialog = new MDialog(this, true);
        mydialog.setTitle("提示");
        mydialog.setMessage(message, 16);
        mydialog.setLeftButton("", false, null);
        mydialog.setRightButton("确定", new PersionalInfoDialogConfirmClickListener(this));
        mydialog.show();
    }

    private void RemoveList(List<String> colorList) {
        colorList.clear();
    }

    /**
     * 获取条目Item
     *
     * @param colorList
     */
    private void getItem(List<String> colorList, String str) {
        // Starts empty so names from an earlier opening don't repeat.
        RemoveList(colorList);
        colorList.addAll(list.values());
        // Only job is cleared here; tvJob keeps its text.
        if (!colorList.contains(str)) {
            job = "";
        }
    }

    /**
     * 切换选择框
     **/
    private void showPopupWindow() {
        getItem(colorList, tvJob.getText().toString());
        // The picker starts at the current job's name. indexOf gives -1 when the name is absent,
        // and max turns that into the first item.
        dialogPicker = new DialogPicker(this, colorList, Math.max(0, colorList.indexOf(tvJob.getText().toString())));
        dialogPicker.setListener(new DialogPicker.OnPickerFinished() {
            @Override
            public void onPickerFinished(String strChoosed) {
                // Looks the code up by name; the loop doesn't stop, so if two codes share a name,
                // the later one in map order wins.
                for (java.util.Map.Entry<String, String> e : list.entrySet()) {
                    if (e.getValue().equals(strChoosed)) {
                        vocationCode = e.getKey();
                    }
                }
                // This sets job and tvJob; the save button is then rechecked against the server
                // copy.
                job = strChoosed;
                tvJob.setText(job);
                btnSave.setEnabled(isChanged());
            }

            @Override
            public void onPickerCancel() {
            }
        });
        dialogPicker.show();
    }

    /**
     * 选择职业列表
     */
    private void showMyDialog(String message) {
        // Cannot be cancelled, so the user must pick 取消, which closes the screen, or 重新登录.
        rdialog = new MDialog(this, true);
        rdialog.setTitle("提示");
        rdialog.setMessage(message, 16);
        rdialog.setLeftButton("取消", true, new PersionalInfoExpiredCancelClickListener(this));
        rdialog.setRightButton("重新登录", new PersionalInfoReloginClickListener(this));
        rdialog.setCancelable(false);
        rdialog.show();
    }

    /**
     * 显示正在运行Activity的Dialog
     */
    public void showRunningActivityDialog(int tag) {
        // Tags 5 and 6 show the relogin prompt and 8 shows a server-down toast; any other tag is
        // ignored.
        if (tag == 5 || tag == 6) {
            showMyDialog(message);
        } else if (tag == 8) {
            showToast(R.string.general_server_down);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // IsShowing is set by the process-check listener after onStop. It is reset first so
        // gesture login opens once per return, and only for a logged-in account that has a gesture
        // password saved.
        if (IsShowing) {
            IsShowing = false;
            if (LoginBean.loginAccount != null && !TextUtils.isEmpty(sp.getStringByKey(Constants.GESTURE_PASSWORD))) {
                intent = new Intent(this, GestureLoginActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each stop starts a new check; its listener decides whether the next onStart shows
        // gesture login.
        task = new ProcessTask();
        task.setProcessCheckFinishedListener(new PersionalInfoProcessCheckListener(this));
        task.execute();
    }

    /**
     * 职业信息
     */
    private void getJobType(String baseTypeId, boolean isGetNewSessionKey) {
        // With isGetNewSessionKey set, this call only asks for a session key, tagged JOB_TYPE; the
        // job request itself is not sent.
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(JOB_TYPE), errorListener(JOB_TYPE));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("baseTypeId", baseTypeId);
        // All three requests share one success-listener type, and only the error listener carries
        // the flag.
        ServerClient.post(Constants.HandleTag.JOB_TYPE, params, false, idTypeListBeen, successListener(), errorListener(JOB_TYPE));
    }

    /***
     * 修改个人信息
     */
    private void reviseUserInfo(String z_password, String customerNo, boolean isGetNewSessionKey) {
        // As in getJobType, only the session key is requested here, tagged REVISE.
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(REVISE), errorListener(REVISE));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("z_password", z_password);
        params.put("customerNo", customerNo);
        // The address and e-mail are read at send time and trimmed, the same way isChanged and
        // callSaved read them.
        params.put("address", etAdress.getText().toString().trim());
        params.put("email", etEmail.getText().toString().trim());
        params.put("vocationCode", vocationCode);
        ServerClient.post(Constants.HandleTag.REVISE_USER_INFO, params, false, reviseUserInfoBean, successListener(),
                errorListener(REVISE));
    }

    /***
     * 获取用户信息信息
     */
    private void getUserInfo(String z_password, String customerNo, String idType, String idNo, boolean isGetNewSessionKey) {
        // As in getJobType, only the session key is requested here, tagged USER_INFO.
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(USER_INFO), errorListener(USER_INFO));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("z_password", z_password);
        params.put("customerNo", customerNo);
        params.put("idType", idType);
        params.put("idNo", idNo);
        ServerClient.post(Constants.HandleTag.USER_INFO, params, false, userListBean, successListener(), errorListener(USER_INFO));
    }

    // Each request gets a new listener holding this screen and the flag.
    private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
        return new PersionalInfoCheckVersionSuccessListener(this, flag);
    }

    private Response.Listener<BaseBean> successListener() {
        return new PersionalInfoSuccessListener(this);
    }

    private Response.ErrorListener errorListener(int flag) {
        return new PersionalInfoErrorListener(this, flag);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with unsaved changes asks first (an open keypad closes first).
        if (keyCode == KeyEvent.KEYCODE_BACK && mHPopupWindow == null) {
            checkEditText("back");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the screen itself hides the soft keyboard if a view has focus.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

}
