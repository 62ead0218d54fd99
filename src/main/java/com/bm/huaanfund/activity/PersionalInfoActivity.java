package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.IdTypeListBeen;
import com.bm.huaanfund.bean.ReviseUserInfoBean;
import com.bm.huaanfund.bean.UserListBean;
import com.bm.huaanfund.utils.SharedPreferencesUtil;
import com.bm.huaanfund.views.DialogPicker;
import com.bm.huaanfund.views.KeyboardPopupWindow;
import com.bm.huaanfund.views.MDialog;
import com.edog.ELibrary;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 个人信息修改
 */
@SuppressLint({"HandlerLeak", "InflateParams"})
public class PersionalInfoActivity extends BaseActivity implements View.OnClickListener {
    static {
        // Runs once, when the class is first initialized, so it happens before any instance exists
        // and before any accessor below can be called.
        ELibrary.getLibrary().i1("OTAx");
    }

    // Starts null; access$25 returns it as is, so callers get null until it is assigned.
    private Context context;

    // These beans and lists are created with the instance, so they are non-null and empty before
    // any response arrives.
    IdTypeListBeen idTypeListBeen = new IdTypeListBeen();
    List<IdTypeListBeen.IdTypeBeen> idTypeBeenList = new ArrayList<IdTypeListBeen.IdTypeBeen>();
    ReviseUserInfoBean reviseUserInfoBean = new ReviseUserInfoBean();
    List<ReviseUserInfoBean.ApplicationInfo> applicationInfo = new ArrayList<ReviseUserInfoBean.ApplicationInfo>();
    UserListBean userListBean = new UserListBean();
    List<UserListBean.UserInfoBean> detail = new ArrayList<UserListBean.UserInfoBean>();
    // LinkedHashMap keeps insertion order, so iterating it yields entries in the order they were
    // put. access$24 hands out this same map, not a copy.
    private LinkedHashMap<String, String> list = new LinkedHashMap<String, String>();
    // Prompt asking the user to log in again; listeners read it through access$26.
    private String message = "您停留时间过久，请重新登录";
    private ImageView ivBack;
    private TextView tv_job, title, tvEmail, userName, tvName, tvAdress, tvJob;
    private EditText etEmail, etAdress;
    private Button btnSave;
    private PopupWindow popupWindow;
    private Button pw_back, pw_sure;
    private TextView pwTitle;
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
    // Read by the listener classes through access$21; it is 0 until assigned.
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
    static EditText access$5(PersionalInfoActivity activity) {
        return activity.etAdress;
    }

    static EditText access$4(PersionalInfoActivity activity) {
        return activity.etEmail;
    }

    static Button access$8(PersionalInfoActivity activity) {
        return activity.btnSave;
    }

    static TextView access$3(PersionalInfoActivity activity) {
        return activity.userName;
    }

    static TextView access$7(PersionalInfoActivity activity) {
        return activity.tvJob;
    }

    static int access$21(PersionalInfoActivity activity) {
        return activity.requestId;
    }

    // Returns the raw type, so callers get unchecked access to the same map instance.
    static LinkedHashMap access$24(PersionalInfoActivity activity) {
        return activity.list;
    }

    static MDialog access$16(PersionalInfoActivity activity) {
        return activity.mBackdialog;
    }

    static MDialog access$17(PersionalInfoActivity activity) {
        return activity.mydialog;
    }

    static MDialog access$18(PersionalInfoActivity activity) {
        return activity.rdialog;
    }

    static SharedPreferencesUtil access$9(PersionalInfoActivity activity) {
        return activity.sp;
    }

    // Writes job; access$6 reads it back, so both go through one field.
    static void access$22(PersionalInfoActivity activity, String job) {
        activity.job = job;
    }

    static String access$6(PersionalInfoActivity activity) {
        return activity.job;
    }

    static Context access$25(PersionalInfoActivity activity) {
        return activity.context;
    }

    static String access$1(PersionalInfoActivity activity) {
        return activity.customerNo;
    }

    static String access$10(PersionalInfoActivity activity) {
        return activity.idType;
    }

    static String access$11(PersionalInfoActivity activity) {
        return activity.idNo;
    }

    static String access$26(PersionalInfoActivity activity) {
        return activity.message;
    }

    // Replaces the password; it starts as an empty string rather than null.
    static void access$0(PersionalInfoActivity activity, String password) {
        activity.password = password;
    }

    static String access$20(PersionalInfoActivity activity) {
        return activity.password;
    }

    // These forward to private methods unchanged, keeping the arguments in the order received.
    static void access$14(PersionalInfoActivity activity, String back) {
        activity.checkEditText(back);
    }

    static void access$13(PersionalInfoActivity activity, List colorList) {
        activity.RemoveList(colorList);
    }

    static void access$15(PersionalInfoActivity activity, List colorList, String str) {
        activity.getItem(colorList, str);
    }

    static void access$27(PersionalInfoActivity activity, String message) {
        activity.showMyDialog(message);
    }

    static void access$19(PersionalInfoActivity activity, String baseTypeId, boolean isGetNewSessionKey) {
        activity.getJobType(baseTypeId, isGetNewSessionKey);
    }

    static void access$2(PersionalInfoActivity activity, String z_password, String customerNo, boolean isGetNewSessionKey) {
        activity.reviseUserInfo(z_password, customerNo, isGetNewSessionKey);
    }

    static void access$12(PersionalInfoActivity activity, String z_password, String customerNo, String idType, String idNo,
            boolean isGetNewSessionKey) {
        activity.getUserInfo(z_password, customerNo, idType, idNo, isGetNewSessionKey);
    }

    // Gives listeners this same Handler instance, so their messages reach this activity's
    // handleMessage.
    static Handler access$23(PersionalInfoActivity activity) {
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

    public void onClick(View v) {
    }

    /**
     * 密码框
     */
    private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener() {
        static {
            // Runs once when this listener's class is initialized, not on every callback.
            ELibrary.getLibrary().i1("NTU5");
        }

        @Override
        public void OnDeltelModified(String pwd) {
        }
    };

    // Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
    // that constructs the activity, and messages are handled on that thread.
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("MTI0");
        }

        public void handleMessage(Message msg) {
        }

        ;
    };

    // One watcher class serves several fields; the index given at construction tells them apart.
    private class TextChangeWatcher implements TextWatcher {
        static {
            ELibrary.getLibrary().i1("MTMx");
        }

        private int index;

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
        }

    }

    /**
     * 设置字体
     **/
    private void setTypeface() {

    }

    /**
     * 修改判空
     */
    private void checkEditText(String back) {

    }


    private void showDialog(String message, String code) {

    }

    private void RemoveList(List<String> colorList) {
    }

    /**
     * 获取条目Item
     *
     * @param colorList
     */
    private void getItem(List<String> colorList, String str) {
    }

    /**
     * 切换选择框
     **/
    private void showPopupWindow() {

    }

    /**
     * 选择职业列表
     */
    private void showMyDialog(String message) {

    }

    /**
     * 显示正在运行Activity的Dialog
     */
    public void showRunningActivityDialog(int tag) {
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
     * 职业信息
     */
    private void getJobType(String baseTypeId, boolean isGetNewSessionKey) {
    }

    /***
     * 修改个人信息
     */
    private void reviseUserInfo(String z_password, String customerNo, boolean isGetNewSessionKey) {
    }

    /***
     * 获取用户信息信息
     */
    private void getUserInfo(String z_password, String customerNo, String idType, String idNo, boolean isGetNewSessionKey) {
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

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

}
