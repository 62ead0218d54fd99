/*
 * Activity where a logged-in user opens a recurring savings plan by choosing a bank card, an
 * amount per deduction and a term of month, quarter or half year. init sends two queries, one for
 * the bound cards and one for the terms the server offers. Their results come back through the
 * static call* helpers, which fill bankCardList, bankCard and saveMoneyOpenList. Confirm checks
 * the inputs and the login state, then shows the password keyboard. The password it returns drives
 * openSaveMoney, and openSaveMoney needs bankCard and saveMoneyOpenList to be loaded already. A
 * successful reply opens AddSaveMoneySuccessActivity and closes this page.
 */
package com.bm.huaanfund.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.AppManager;
import com.bm.huaanfund.R;
import com.bm.huaanfund.bean.BankCardListBean;
import com.bm.huaanfund.bean.BaseBean;
import com.bm.huaanfund.bean.LoginBean;
import com.bm.huaanfund.bean.OpenSaveMoneyBean;
import com.bm.huaanfund.bean.SaveMoneyListBean;
import com.bm.huaanfund.bean.SaveMoneyOpenListBean;
import com.bm.huaanfund.htttp.RequestManager;
import com.bm.huaanfund.utils.Constants;
import com.bm.huaanfund.utils.DensityUtil;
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
 * 开通定期储蓄计划数据输入页面
 */
public class AddSaveMoneyPlanActivity extends BaseActivity implements
        View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("ODg0");
    }

    private RelativeLayout bankNameLayout, errorLayout, saveDateLayout;
    private DialogPicker dialogPicker;
    private ImageView ivBack, del;
    private TextView title, tvErrorAmount, bankName, tailNum, onceAmount,
            saveDate, tv_one, tv_1, tv_2, tv_error_two, tv_error_three;
    private Button confirm, pw_back, pw_sure;
    private EditText inputAmount;
    private PopupWindow popupWindow;
    private SharedPreferencesUtil sp;

    /**
     * Terms returned by the server, in server order. openSaveMoney picks its termtype by position
     * in this list, and RemoveList uses the projectName values to narrow the picker.
     */
    private List<SaveMoneyOpenListBean.SaveMoneyOpenBean> saveMoneyOpenList = new ArrayList<SaveMoneyOpenListBean.SaveMoneyOpenBean>();
    private List<SaveMoneyListBean.SaveMoneyBean> saveMoneyList = new ArrayList<SaveMoneyListBean.SaveMoneyBean>();
    /**
     * Backing list of the card popup's adapter. callBankCards refills it in place with clear and
     * addAll, so the adapter keeps the same list object.
     */
    private List<BankCardListBean.BankCard> bankCardList = new ArrayList<BankCardListBean.BankCard>();
    private SaveMoneyListBean saveMoneyListBean = new SaveMoneyListBean();
    private OpenSaveMoneyBean openSaveMoneyBean = new OpenSaveMoneyBean();
    /**
     * Card the plan will debit. It is set by callBankCards or by a tap in the popup, and
     * openSaveMoney, showSucceeded and the success extras read it.
     */
    private BankCardListBean.BankCard bankCard;
    private TextView pwTitle;
    /**
     * Scratch list for the term picker. It is rebuilt on every tap because getItem shrinks it in
     * place.
     */
    private List<String> list = new ArrayList<String>();
    private List<SaveMoneyListBean.SaveMoneyBean> saveMoneyList1 = new ArrayList<SaveMoneyListBean.SaveMoneyBean>();
    private List<String> strList = new ArrayList<String>();
    private CircleImageView imageLogo;
    private InputMethodManager imm;
    private MDialog mydialog;
    private MDialog rdialog;
    /**
     * password holds the last value from the keyboard or from the request-10 result. It starts as
     * an empty string rather than null.
     */
    private String date, logourl, password = "";
    private Intent intent = null;
    private String message = "您停留时间过久，请重新登录";

    Gson gson = new Gson();
    BankCardListBean bankCardListBean = new BankCardListBean();
    SaveMoneyOpenListBean saveMoneyOpenListBean = new SaveMoneyOpenListBean();
    private String account;
    private double once;

    /**
     * Created on the main thread while the activity is constructed, so posted Runnables run on the
     * UI thread. handleMessage does nothing. The handler is used by post() in onModifyListener and
     * is passed to KeyboardPopupWindow.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        static {
            ELibrary.getLibrary().i1("MTc=");
        }

        @Override
        public void handleMessage(Message msg) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews so the findViewById lookups it leads to can resolve.
        setContentView(R.layout.activity_add_savemoney_plan);
        imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        initViews();
    }

    @Override
    public void findViews() {
        ivBack = (ImageView) findViewById(R.id.iv_back_operate);
        title = (TextView) findViewById(R.id.tv_top_title);
        bankNameLayout = (RelativeLayout) findViewById(R.id.bankname_layout);
        bankName = (TextView) findViewById(R.id.bank_name);
        tailNum = (TextView) findViewById(R.id.tail_num);
        imageLogo = (CircleImageView) findViewById(R.id.card_logo);
        errorLayout = (RelativeLayout) findViewById(R.id.error);
        tvErrorAmount = (TextView) findViewById(R.id.error_amount);
        onceAmount = (TextView) findViewById(R.id.once_amount);
        inputAmount = (EditText) findViewById(R.id.count_edittext);
        saveDateLayout = (RelativeLayout) findViewById(R.id.rl_date);
        saveDate = (TextView) findViewById(R.id.save_date);
        tv_error_two = (TextView) findViewById(R.id.tv_error_1);
        tv_error_three = (TextView) findViewById(R.id.tv_error_3);
        confirm = (Button) findViewById(R.id.confirm_savemoney);
        confirm.setEnabled(true);
        confirm.setClickable(true);
    }

    @Override
    public void init() {

        // sp must exist before any click or lifecycle callback, because onClick, onStart and the
        // request builders all read preferences through it.
        sp = SharedPreferencesUtil.getSharedPreferencesUtil(
                AddSaveMoneyPlanActivity.this, Constants.SP_NAME);
        rdialog = new MDialog(this, R.style.CustomDialog);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "Conv_.otf");
        bankName.setTypeface(typeFace);

        // The index tells one shared watcher class which view to resize: 1 is the amount field and
        // 2 is the term label.
        inputAmount.addTextChangedListener(new TextChangeWatcher(1));
        saveDate.addTextChangedListener(new TextChangeWatcher(2));
        title.setText("开通储蓄计划");
        setTypeface();
        // 储蓄计划用的卡和期限
        questBankList(false);
        // No new session key is requested for either query. Confirm depends on both results,
        // because openSaveMoney reads bankCard and indexes saveMoneyOpenList.
        saveMoneyTerms(false);
    }

    /**
     * 文字改变监听器
     */
    private class TextChangeWatcher implements TextWatcher {
        /**
         * 1 targets inputAmount and 2 targets saveDate; any other value makes afterTextChanged do
         * nothing.
         */
        private int index;

        static {
            ELibrary.getLibrary().i1("MjI=");
        }

        public TextChangeWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, including programmatic setText. setTextSize(float) takes sp
            // units, so the amount shows at 24sp and the term at 18sp.
            switch (index) {
                case 1:
                    inputAmount.setTextSize(24);
                    break;
                case 2:
                    saveDate.setTextSize(18);
                    break;
            }

        }
    }

    @Override
    public void addListeners() {
        confirm.setOnClickListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A View keeps only one click listener, so the later registration below replaces this one.
        // Taps on the card row reach AddSaveMoneyPlanCardClickListener, which is why onClick has
        // no card-row case.
        bankNameLayout.setOnClickListener(this);
        saveDateLayout.setOnClickListener(this);
        // 点卡这一行选卡
        bankNameLayout.setOnClickListener(new AddSaveMoneyPlanCardClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_date:
                // Refilled with all three terms each time, since the previous getItem call may
                // have removed some of them.
                list.clear();
                list.add("月");
                list.add("季");
                list.add("半年");
                // Example: if the server offers only 月 and 半年, the list becomes [月, 半年]. The
                // second argument is moved to the front only when it equals one of the remaining
                // entries.
                getItem(list, bankName.getText().toString());
                dialogPicker = new DialogPicker(AddSaveMoneyPlanActivity.this,
                        list, 0);
                dialogPicker.setListener(new DialogPicker.OnPickerFinished() {

                    @Override
                    public void onPickerFinished(String strChoosed) {
                        // Setting the text also fires the index-2 watcher, which resizes the
                        // label.
                        saveDate.setText(strChoosed);
                    }

                    @Override
                    public void onPickerCancel() {
                        dialogPicker.close();
                    }
                });
                dialogPicker.show();
                break;
            case R.id.confirm_savemoney:
                // Empty amount is reported before empty term, so only one toast shows. Neither the
                // amount's value nor its format is checked here.
                if(inputAmount.getText().toString().length() == 0){
                    showToast("定期金额不能为空");
                }else if(saveDate.getText().toString().length() == 0){
                    showToast("定期期限不能为空");
                }else {
                    // The keyboard gets the handler and the password listener before the login
                    // check, so both are attached whichever branch then shows it.
                    KeyboardPopupWindow.getInstance(AddSaveMoneyPlanActivity.this,
                            findViewById(R.id.ll_buy_hager)).setHandler(mHandler).setOnModifyListener(onModifyListener);
                    // Not logged in leads to tag 5, the login-state dialog, and no keyboard is
                    // shown.
                    if (sp.getBooleanValue(Constants.LOGIN_STATE)) {

                        // isShown also needs every ancestor to be visible. If the container is
                        // fully on screen, the keyboard is only cleared; otherwise it is shown at
                        // the bottom.
                        if (findViewById(R.id.ll_buy_hager).getVisibility() == View.VISIBLE) {
                            if (findViewById(R.id.ll_buy_hager).isShown()) {
                                KeyboardPopupWindow.getInstance(
                                        AddSaveMoneyPlanActivity.this,
                                        findViewById(R.id.ll_buy_hager)).clearAllText();
                            } else {
                                KeyboardPopupWindow.getInstance(
                                        AddSaveMoneyPlanActivity.this,
                                        findViewById(R.id.ll_buy_hager)).showAtBottom();
                            }
                        } else {
                            KeyboardPopupWindow.getInstance(
                                    AddSaveMoneyPlanActivity.this,
                                    findViewById(R.id.ll_buy_hager)).showAtBottom();
                        }

                        // On true, the fund account from preferences is copied onto
                        // openSaveMoneyBean. On false, tag 8 shows a retry-later dialog whose
                        // button finishes the page.
                        IProcessCheckFinishedListener listener = new IProcessCheckFinishedListener() {
                            @Override
                            public void OnProcessCheckFinished(Boolean result) {
                                if (result) {
                                    openSaveMoneyBean.setFundacco(sp.getStringValue(
                                            Constants.FUND_ACCOUNT_ELEVEN));
                                } else {
                                    showRunningActivityDialog(8);

                                }
                            }
                        };
                        // Runs after the keyboard is already showing, so a false result brings up
                        // its dialog over the keyboard.
                        hasTradePwd(listener);
                    } else {
                        showRunningActivityDialog(5);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true to consume activity-level touches only while the card popup is open.
        // Otherwise it returns false and the event is not handled here.
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    private void setTypeface() {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "Conv_.otf");
        tailNum.setTypeface(typeFace);
        onceAmount.setTypeface(typeFace);
        inputAmount.setTypeface(typeFace);
    }

    /**
     * 去掉服务器期限列表里没有的期限
     */
    private void RemoveList(List<String> colorList) {
        // Collects the term names the server offers, for example [月, 半年].
        List<String> offered = new ArrayList<String>();
        for (SaveMoneyOpenListBean.SaveMoneyOpenBean term : saveMoneyOpenList) {
            offered.add(term.projectName);
        }
        // If no terms have arrived, the picker keeps all three choices instead of being emptied by
        // retainAll.
        if (!offered.isEmpty()) {
            colorList.retainAll(offered);
        }
    }

    /**
     * 可选的期限；item 在其中时排在最前
     */
    private void getItem(List<String> colorList, String item) {
        // Narrows colorList to the offered terms before reordering. Example: [月, 季, 半年] with 季 not
        // offered becomes [月, 半年].
        RemoveList(colorList);
        // remove returns true only if the item was present. In that case it is put back at index
        // 0, so nothing is ever added that the server doesn't offer.
        if (colorList.remove(item)) {
            colorList.add(0, item);
        }
    }

    /**
     * 显示popupwindow
     */
    @SuppressLint("InflateParams")
    private void showPopupWindow() {
        // The popup and its adapter are built once and reused on later calls. Only the show
        // settings below run each time.
        if (popupWindow == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View popupWindowView = inflater.inflate(
                    R.layout.common_popwindow, null);
            popupWindow = new PopupWindow(popupWindowView,
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            pwTitle = (TextView) popupWindowView.findViewById(R.id.pw_title);
            pw_back = (Button) popupWindowView.findViewById(R.id.pw_return);
            pw_sure = (Button) popupWindowView.findViewById(R.id.pw_sure);
            pw_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();

                }
            });
            pw_sure.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            ListView listView = (ListView) popupWindowView
                    .findViewById(R.id.listview);
            // The adapter reads bankCardList directly, so cards loaded after the first build
            // appear only if the list view refreshes.
            listView.setAdapter(new CommonAdapter<BankCardListBean.BankCard>(this, bankCardList,
                    R.layout.item_card_list) {
                @Override
                public void convert(ViewHolder holder,
                                    final BankCardListBean.BankCard bankCard, final int position) {
                    final CircleImageView imageLogo = (CircleImageView) holder
                            .getView(R.id.bank_logo);
                    VolleyRequestImageManager.downloadImage(bankCard.getLogourl(),
                            imageLogo);
                    holder.setTextView(R.id.bank_name, bankCard.getBankname());
                    // Takes the last four characters of the account, for example "12345678" gives
                    // "5678". An account shorter than four characters makes substring throw.
                    holder.setTextView(R.id.tail_num, bankCard.getBankacc().substring(
                            bankCard.getBankacc().length() - 4));
                    holder.setTextView(R.id.once_amount, String.format("( 单笔限额￥%s )", bankCard.getRemain()));
                    holder.setOnItemsLayoutClick(R.id.item_layout,
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // Tapping a row closes the popup, then copies the card into
                                    // bankCard and the header views, as callBankCards does for the
                                    // default card.
                                    popupWindow.dismiss();
                                    AddSaveMoneyPlanActivity.this.bankCard = bankCard;
                                    logourl = bankCard.getLogourl();
                                    bankName.setText(bankCard.getBankname());
                                    tailNum.setText(bankCard.getBankacc()
                                            .substring(
                                                    bankCard.getBankacc()
                                                            .length() - 4,
                                                    bankCard.getBankacc()
                                                            .length()));
                                    VolleyRequestImageManager.downloadImage(
                                            logourl, AddSaveMoneyPlanActivity.this.imageLogo);
                                    onceAmount.setText(bankCard.getRemain()
                                            + "");
                                }
                            });
                }
            });
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // With a non-null background drawable, the outside-touch and focus settings above can
        // dismiss the popup on taps outside it or on back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Centered over the card row and shifted down by 40dp, converted to pixels for the current
        // density.
        popupWindow.showAtLocation(bankNameLayout, Gravity.CENTER, 0,
                DensityUtil.dip2px(this, 40f));
    }

    /**
     * 所有错误弹出的dialog
     */
    private void showMyDialog(String message) {
        // Tapping outside the activity window will not finish it while this dialog flow runs.
        AddSaveMoneyPlanActivity.this.setFinishOnTouchOutside(false);
        if (rdialog == null) {
            rdialog = new MDialog(this, R.style.CustomDialog);
        }
        // rdialog is reused. The content view and listener are set again on each call, and the
        // dialog is shown only if it isn't showing already, so repeated errors don't stack
        // windows.
        rdialog.setContentView(R.layout.dialog_login_state_modify);
        rdialog.setDialogOnClickListener(new MDialogOnClickListener() {
            @Override
            void OnLeftButtonClick() {
                rdialog.dismiss();
            }

            @Override
            void OnRightButtonClick() {
                rdialog.dismiss();
                finish();
            }
        });
        TextView messages = (TextView) rdialog.findViewById(R.id.al_message);
        messages.setText(message);
        rdialog.setCancelable(false);
        if (!rdialog.isShowing()) {
            rdialog.show();
        }
    }


    @Override
    protected void onActivityResult(int requsetCode, int resultCode,
                                    Intent intent) {
        // Request 100: RESULT_OK closes this page; RESULT_CANCELED shows tag 2, whose button also
        // finishes. Any other result code for 100 is ignored.
        if (requsetCode == 100 && resultCode == Activity.RESULT_OK) {
            // 开通储蓄计划成功
            finish();
        } else if (requsetCode == 100 && resultCode == Activity.RESULT_CANCELED) {
            // 开通储蓄计划失败
            showRunningActivityDialog(2);
        } else if (requsetCode == 10) {
            // Request 10 only stores the "pwd" extra in password. A null intent or an empty value
            // leaves password unchanged, and no request is sent from here.
            if (intent == null) {
                return;
            }
            password = intent.getStringExtra("pwd");
            if (TextUtils.isEmpty(password)) {
                return;
            }
        }
    }

    /**
     * Tags 1, 2, 5, 6, 7 and 8 each build a new dialog; any other tag shows nothing. Tag 2 reports
     * "purchase failed, information incomplete", tag 5 is the login-state dialog, tag 6 asks to
     * log in again and tag 8 asks to retry later.
     */
    public void showRunningActivityDialog(int tag) {
        if (tag == 1) {
            MDialog dialog = new MDialog(this, R.style.CustomDialog);
            dialog.setContentView(R.layout.alert_dialog);
            dialog.show();
        } else if (tag == 2) {
            MOneButtonDialog failDiaog = new MOneButtonDialog(this,
                    R.style.CustomDialog, 1);
            failDiaog.setTitle("购买失败");
            failDiaog.setMessage("您的信息不够完善，请完善信息再购买。");
            failDiaog.setDialogOnClickListener(new MDialogOnClickListener() {
                @Override
                public void OnLeftButtonClick() {
                }

                @Override
                public void OnRightButtonClick() {
                    finish();
                }
            });
            failDiaog.show();
        }
        else if (tag == 5) {
            // Declares a local dialog that shadows the rdialog field, so stopping the activity
            // does not dismiss this one.
            MDialog rdialog = new MDialog(this, R.style.CustomDialog);
            rdialog.setContentView(R.layout.dialog_login_state_modify);
            rdialog.setDialogOnClickListener(new MDialogOnClickListener() {
                @Override
                void OnLeftButtonClick() {
                }

                @Override
                void OnRightButtonClick() {
                    intent = new Intent(AddSaveMoneyPlanActivity.this,
                            LoginActivity.class);
                    startActivity(intent);
                    // After starting LoginActivity, every activity tracked by AppManager is
                    // finished, which clears the back stack behind the login screen.
                    AppManager.getAppManager().finishAllActivity();
                }
            });
            TextView message = (TextView) rdialog
                    .findViewById(R.id.al_message);
            message.setText(" ");
            rdialog.setCancelable(false);
            rdialog.show();
        } else if (tag == 6) {
            // The 2 passed here versus the 1 for tag 2 is a style argument interpreted by
            // MOneButtonDialog.
            MOneButtonDialog rDialog = new MOneButtonDialog(AddSaveMoneyPlanActivity.this,
                    R.style.CustomDialog, 2);
            rDialog.setDialogOnClickListener(new MDialogOnClickListener() {
                @Override
                public void OnLeftButtonClick() {

                }

                @Override
                public void OnRightButtonClick() {
                    intent = new Intent(AddSaveMoneyPlanActivity.this,
                            LoginActivity.class);
                    startActivity(intent);
                    AppManager.getAppManager().finishAllActivity();
                }
            });
            rDialog.setTitle("请求失败，请重新登录");
            rDialog.setMessage(" ");
            rDialog.setCancelable(false);
            rDialog.show();
        } else if (tag == 7) {
            // Tag 7 only dismisses and finishes this page; unlike tag 5 it does not go to
            // LoginActivity.
            MDialog rDialog = new MDialog(this,
                    R.style.CustomDialog);
            rDialog.setContentView(R.layout.dialog_login_state_modify);
            rDialog.setDialogOnClickListener(new MDialogOnClickListener() {
                @Override
                public void OnLeftButtonClick() {

                }

                @Override
                public void OnRightButtonClick() {
                    rDialog.dismiss();
                    finish();
                }
            });
            TextView message = (TextView) rDialog.findViewById(R.id.al_message);
            message.setText(" ");
            rDialog.setCancelable(false);
            rDialog.show();
        } else if (tag == 8) {
            MOneButtonDialog rDialog = new MOneButtonDialog(AddSaveMoneyPlanActivity.this, R.style.CustomDialog, 2);
            rDialog.setDialogOnClickListener(new MDialogOnClickListener() {
                @Override
                public void OnLeftButtonClick() {

                }

                @Override
                public void OnRightButtonClick() {
                    finish();
                }
            });
            rDialog.setTitle(" ");
            rDialog.setMessage("请求失败，请稍后重试");
            rDialog.setCancelable(false);
            rDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 从后台回来：设置过手势密码的登录用户先用手势登录
        if (IsShowing) {
            // The flag is cleared first, so the gesture screen opens at most once per time it is
            // set. It opens only for a logged-in account that has a stored gesture password.
            IsShowing = false;
            if (LoginBean.loginAccount != null
                    && !TextUtils.isEmpty(sp.getStringValue(Constants.GESTURE_PASSWORD))) {
                startActivity(new Intent(this, GestureLoginActivity.class));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dialogs are dismissed so they don't stay attached to a window that is no longer in the
        // foreground.
        if (rdialog != null) {
            if (rdialog.isShowing()) {
                rdialog.dismiss();
            }
        }
        if (mydialog != null) {
            if (mydialog.isShowing()) {
                mydialog.dismiss();
            }
        }
        // Cancels queued Volley requests carrying these two tags. Requests already delivered are
        // unaffected.
        RequestManager.getRequestQueue().cancelAll(
                Constants.SAVEMONEYOPENLIST);
        RequestManager
                .getRequestQueue()
                .cancelAll(
                        com.bm.huaanfund.utils.Constants.URL + "key="
                                + com.bm.huaanfund.utils.Constants.key);
        // A new ProcessTask starts on every stop, and its result goes to
        // AddSaveMoneyPlanProcessCheckListener for this activity.
        task = new ProcessTask();
        task.setProcessCheckFinishedListener(new AddSaveMoneyPlanProcessCheckListener(this));
        task.execute();
    }

    /**
     * Receives the password entered on KeyboardPopupWindow. With a logged-in account it submits
     * the plan; otherwise it asks the user to log in.
     */
    private KeyboardPopupWindow.OnModifyListener onModifyListener = new KeyboardPopupWindow.OnModifyListener() {
        static {
            ELibrary.getLibrary().i1("NDkw");
        }

        /**
         * 删除密码
         */
        @Override
        public void OnDeltelModified(String pwd) {
            // The password is stored and the keyboard is closed before openSaveMoney posts, so the
            // keyboard is gone while the request runs.
            if (LoginBean.loginAccount != null) {
                // 输满六位交易密码：开通储蓄计划
                password = pwd;
                KeyboardPopupWindow.getInstance(AddSaveMoneyPlanActivity.this,
                        findViewById(R.id.ll_buy_hager)).dismiss();
                openSaveMoney(pwd, false);
                return;
            }

            // Posted through mHandler so the dialog is built on the main thread, whichever thread
            // the keyboard calls back on.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    AddSaveMoneyPlanActivity.this
                            .setFinishOnTouchOutside(false);
                    // mydialog is created lazily and reused, and it is shown only if it isn't
                    // already showing. onStop dismisses it.
                    if (mydialog == null) {
                        mydialog = new MDialog(AddSaveMoneyPlanActivity.this,
                                R.style.CustomDialog);
                    }
                    mydialog.setContentView(R.layout.dialog_login_state_modify);
                    mydialog.setDialogOnClickListener(new MDialogOnClickListener() {
                        @Override
                        void OnLeftButtonClick() {
                            mydialog.dismiss();
                            finish();
                        }

                        @Override
                        void OnRightButtonClick() {
                            mydialog.dismiss();
                            Intent intent = new Intent(
                                    AddSaveMoneyPlanActivity.this,
                                    LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    TextView message;
                    message = (TextView) mydialog.findViewById(R.id.al_message);
                    message.setText(" ");

                    mydialog.setCancelable(false);
                    if (!mydialog.isShowing()) {
                        mydialog.show();
                    }

                }
            });
        }
    };

    /**
     * 开通储蓄计划请求
     */
    private void openSaveMoney(String z_password, boolean isGetNewSessionKey) {
        Map<String, String> params = new HashMap<>();

        // 计划期限对应的序号
        int typePos = 0;
        // Maps the term label to the position in saveMoneyOpenList whose schedtype is sent as
        // termtype. Any other label leaves 0, the first server term.
        switch (saveDate.getText().toString()) {
            case "月":
                typePos = 0;
                break;
            case "季":
                typePos = 1;
                break;
            case "半年":
                typePos = 3;
                break;
        }
        // 计划期限对应的月数，如月为1,季为3,半年为6
        int typeTerm = 0;
        // Example: 季 gives terms "3". A label outside the three choices leaves 0, which is sent as
        // "0".
        switch (saveDate.getText().toString()) {
            case "月":
                typeTerm = 1;
                break;
            case "季":
                typeTerm = 3;
                break;
            case "半年":
                typeTerm = 6;
                break;
        }

        params.put("z_password", z_password);
        params.put("fundacco", sp.getStringValue(Constants.FUND_ACCOUNT_ELEVEN));
        // bankCard is used here with no null check, so a card must have been chosen or defaulted
        // before the keyboard returns a password.
        params.put("bankacc", bankCard.getBankacc());
        params.put("bankaccname", bankCard.getBankaccname());
        params.put("bankalias", bankCard.getBankname());
        params.put("banktype", bankCard.getBanktype());
        params.put("banktail", bankCard.getBankacc().substring(bankCard
                .getBankacc().length() - 4));
        params.put("bankinfo", bankCard.getBanknet());
        params.put("bankcode", bankCard.getBankcode());
        // Reads the server term by position. The list must hold more than typePos entries, or get
        // throws IndexOutOfBoundsException.
        params.put("termtype", saveMoneyOpenList.get(typePos).getSchedtype());
        params.put("terms", typeTerm + "");
        if (bankCard != null) {
            params.put("bankcode", bankCard.getBankcode());
        }
        params.put("schetype", "1");
        // The amount is sent exactly as typed; no parsing or range check happens on the client.
        params.put("amount", inputAmount.getText().toString());

        // The reply goes to successListener, which reacts only when the response's request URL is
        // SAVE_MONEY_OPEN.
        ServerClient.post(Constants.HandleTag.SAVE_MONEY_OPEN, params, isGetNewSessionKey,
                new OpenSaveMoneyBean(), successListener(), errorListener(Constants.SAVEMONEYOPENLIST));
    }

    /**
     * 查询当前计划
     */
    private void saveMoneyQuery(String z_password, boolean isGetNewSessionKey) {

        // Sends only the fund account; z_password is not included in the parameters.
        Map<String, String> params = new HashMap<String, String>();
        params.put("fundacco", sp.getStringValue(Constants.FUND_ACCOUNT_ELEVEN));

        ServerClient.get(Constants.HandleTag.SAVE_MONEY_QUERY, params, isGetNewSessionKey,
                new SaveMoneyListBean(), successListener(),
                errorListener(Constants.SAVEMONEYQUERY));

    }

    /**
     * 储蓄计划更新
     */
    private void saveMoneyOpenFlag(String z_password, String transactionsType, boolean isGetNewSessionKey) {

        Map<String, String> params = new HashMap<String, String>();

        params.put("z_password", z_password);
        params.put("fundacco", sp.getStringValue(Constants.FUND_ACCOUNT_ELEVEN));
        // Reads the first plan in saveMoneyListBean, so its result list must be non-empty or
        // get(0) throws.
        params.put("bank_account", saveMoneyListBean.getResult().get(0)
                .getFundacco());
        params.put("transactionsType", transactionsType);

        ServerClient.put(Constants.HandleTag.SAVE_MONEY_OPENFLAG, params,
                isGetNewSessionKey, new BaseBean(), successListener(),
                errorListener(Constants.SAVEMONEYOPENFLAG));
    }

    /**
     * 开通成功：成功页显示计划的卡、金额和首次扣款日
     */
    private void showSucceeded(OpenSaveMoneyBean bean) {
        // transactionsDate must be non-null. An eight-character value YYYYMMDD becomes YYYY-MM-DD,
        // and any other length is passed through unchanged.
        String date = bean.transactionsDate;
        intent = new Intent(this, AddSaveMoneySuccessActivity.class);
        intent.putExtra("date", date.length() == 8 ? date.substring(0, 4) + "-" + date.substring(4, 6)
                + "-" + date.substring(6) : date);
        intent.putExtra("amount", inputAmount.getText().toString());
        intent.putExtra("bankname", bankCard.getBankname());
        // The tail number comes from the displayed text, which holds the last four digits of the
        // chosen card.
        intent.putExtra("tailnum", tailNum.getText().toString());
        intent.putExtra("logourl", bankCard.getLogourl());
        // The agreement number travels as "tag" and is later passed on to AutoSaveMoneyActivity.
        intent.putExtra("tag", bean.agreementNo);
        startActivity(intent);
    }

    /**
     * 绑定卡
     */
    private void questBankList(boolean isGetNewSessionKey) {
        // With isGetNewSessionKey, only a session key is fetched, and its listener is tagged
        // SAVEMONEYBANKLIST. callRepeat with that flag re-issues the plain query without a new
        // key.
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(Constants.SAVEMONEYBANKLIST),
                    new AddSaveMoneyPlanQueryErrorListener(this, Constants.SAVEMONEYBANKLIST));
            return;
        }
        // Posts an empty parameter map; the card list comes back as a BankCardListBean.
        ServerClient.post(Constants.HandleTag.MONEY_BANK_CARDS, new HashMap<String, String>(), false,
                new BankCardListBean(), new AddSaveMoneyPlanQuerySuccessListener(this),
                new AddSaveMoneyPlanQueryErrorListener(this, Constants.SAVEMONEYBANKLIST));
    }

    /**
     * 储蓄计划期限（月、季、半年对应的期限类型）
     */
    private void saveMoneyTerms(boolean isGetNewSessionKey) {
        // Same two-step pattern as questBankList, under the SAVEMONEYTERMS flag.
        if (isGetNewSessionKey) {
            ServerClient.getSessionKey(checkVersionSuccessListener(Constants.SAVEMONEYTERMS),
                    new AddSaveMoneyPlanQueryErrorListener(this, Constants.SAVEMONEYTERMS));
            return;
        }
        ServerClient.post(Constants.HandleTag.SAVE_MONEY_TERMS, new HashMap<String, String>(), false,
                new SaveMoneyOpenListBean(), new AddSaveMoneyPlanQuerySuccessListener(this),
                new AddSaveMoneyPlanQueryErrorListener(this, Constants.SAVEMONEYTERMS));
    }

    /**
     * Maps a query flag to its plain re-request without a new session key. Any flag other than the
     * two query flags does nothing.
     */
    static void callRepeat(AddSaveMoneyPlanActivity activity, int flag) {
        if (flag == Constants.SAVEMONEYTERMS) {
            activity.saveMoneyTerms(false);
        } else if (flag == Constants.SAVEMONEYBANKLIST) {
            activity.questBankList(false);
        }
    }

    static void callSaveMoneyTerms(AddSaveMoneyPlanActivity activity) {
        activity.saveMoneyTerms(true);
    }

    static void callShowPopupWindow(AddSaveMoneyPlanActivity activity) {
        activity.showPopupWindow();
    }

    /**
     * Needs the popup to have been built by showPopupWindow first; otherwise popupWindow is null.
     */
    static void callDismissPopup(AddSaveMoneyPlanActivity activity) {
        activity.popupWindow.dismiss();
    }

    /** 卡列表到了：银行卡列表点的那张卡（extra transactionsAccount）为储蓄计划的卡，没有时第一张卡 */
    static void callBankCards(AddSaveMoneyPlanActivity activity, BankCardListBean bean) {
        // The old cards are removed before the reply is checked, so an empty or null detail leaves
        // the list empty and the header unchanged.
        activity.bankCardList.clear();
        if (bean.detail != null) {
            activity.bankCardList.addAll(bean.detail);
        }
        if (activity.bankCardList.isEmpty()) {
            return;
        }
        // Starts from the first card. If a card's tradeAccount equals the "transactionsAccount"
        // extra, that card replaces it; the last match wins, and a missing extra keeps the first
        // card.
        BankCardListBean.BankCard card = activity.bankCardList.get(0);
        String tapped = activity.getIntent().getStringExtra("transactionsAccount");
        for (BankCardListBean.BankCard each : activity.bankCardList) {
            if (each.tradeAccount != null && each.tradeAccount.equals(tapped)) {
                card = each;
            }
        }
        activity.bankCard = card;
        activity.logourl = card.getLogourl();
        activity.bankName.setText(card.getBankname());
        activity.tailNum.setText(card.getBankacc().substring(card.getBankacc().length() - 4));
        // Shows the card's remaining single-deduction limit in the amount-limit label.
        activity.onceAmount.setText(card.getRemain());
        VolleyRequestImageManager.downloadImage(activity.logourl, activity.imageLogo);
    }

    /**
     * Replaces the term list while keeping the server order, because openSaveMoney picks its
     * termtype by position.
     */
    static void callTerms(AddSaveMoneyPlanActivity activity, SaveMoneyOpenListBean bean) {
        activity.saveMoneyOpenList.clear();
        if (bean.detail != null) {
            activity.saveMoneyOpenList.addAll(bean.detail);
        }
    }

    /**
     * Wraps flag in AddSaveMoneyPlanCheckVersionSuccessListener, which keeps it alongside this activity.
     */
    private Response.Listener<BaseBean> checkVersionSuccessListener(int flag) {
        return new AddSaveMoneyPlanCheckVersionSuccessListener(this, flag);
    }

    /**
     * 请求成功
     */
    private Response.Listener<BaseBean> successListener() {
        // Replies with an empty request URL are dropped. Only SAVE_MONEY_OPEN is handled; replies
        // for other URLs are ignored.
        return new Response.Listener<BaseBean>() {
            @Override
            public void onResponse(BaseBean bean) {
                String url = bean.getRequestUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                if (url.equals(Constants.HandleTag.SAVE_MONEY_OPEN)) {
                    // The session-invalid code is checked first and leads to the login-state
                    // dialog. Any other non-success code shows the server's message as a toast.
                    if (Constants.SESSION_INVALID.equals(bean.code)) {
                        showRunningActivityDialog(5);
                        return;
                    }
                    if (!Constants.SUCCESS.equals(bean.code)) {
                        showToast(bean.getRspmessage());
                        return;
                    }
                    // On success the success page starts, the server message is shown as a toast
                    // and this page finishes, so back does not return to the form.
                    showSucceeded((OpenSaveMoneyBean) bean);
                    showToast(bean.getRspmessage());
                    finish();
                }
            }
        };
    }

    /**
     * 请求失败
     *
     * @param flag 用来标记是哪个请求
     */
    private Response.ErrorListener errorListener(final int flag) {
        // Each failure shows the same generic network-error string, whatever flag was passed in.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AddSaveMoneyPlanActivity.this
                        .showToast(R.string.general_network_error);
            }
        };
    }

}
