/*
 * A bottom popup with a numeric keyboard and six dot images for entering a six-digit trade
 * password. Key presses reach handleEditable, which appends a digit to builder and shows one more
 * dot, deletes the last digit, or dismisses the window. When the sixth digit lands,
 * deliverPassword hands pw to OnModifyListener, posted through the handler if one is set.
 * getInstance keeps one window per Activity and records the anchor that showAtBottom needs.
 * Showing and dismissing both clear the input, and dismissing then notifies
 * OnCompleteModifyListener.
 */
package com.bm.huaanfund.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.huaanfund.App;
import com.bm.huaanfund.R;
import com.edog.ELibrary;

@SuppressLint("ViewConstructor")
public class KeyboardPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    static {
        ELibrary.getLibrary().i1("MzQw");
    }

    //声明上面的一些控件
    StringBuilder builder = new StringBuilder();
    /**
     * Mirrors builder after every change; deliverPassword reads it.
     */
    String pw = "";
    SecurityPasswordEditText edit_input;
    EditText edit_pwd;
    private View mPopupView;
    //声明键盘工具变量
    private KeyboardView keyboardView;
    private Keyboard keyBoard;
    /**
     * Static, so each newly built window's initTopDialog overwrites them, and they refer to the
     * most recently built window's notification bar.
     */
    public static LinearLayout al_notifiction;
    public static TextView al_notitext;
    //声明返回按钮 确定按钮 补充部分需要的 view
    Button tk_dialog_return, tk_dialog_sure;
    TextView al_title, al_message;
    View view_01, view_02, view_sure;
    LinearLayout al_top, al_bottom, al_all;
    RelativeLayout rl_paernt;
    /**
     * Dot i is visible while digit i is entered, so the dot for the latest digit is at index
     * builder.length() - 1.
     */
    ImageView[] imageViews;
    ImageView al_im;
    private ImageView oneTextView;
    private ImageView twoTextView;
    private ImageView threeTextView;
    private ImageView fourTextView;
    private ImageView fiveTextView;
    private ImageView sixTextView;
    private Context mcontext;
    //密码位数
    private static final int PWD_LENGTH = 6;
    //getInstance 复用的窗口及其所在位置
    private static KeyboardPopupWindow instance;
    /**
     * Only getInstance sets this, and showAtBottom dereferences it.
     */
    private View anchor;
    /**
     * Optional; when it is null the password is delivered on the calling thread.
     */
    private Handler handler;

    public KeyboardPopupWindow(Context context) {
        this.mcontext = context;
        // 设置窗口的大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 导入布局
        mPopupView = LayoutInflater.from(mcontext).inflate(R.layout.view_popupkeyboard, null);

        // 获得各个实例
        keyBoard = new Keyboard(mcontext, R.xml.symbols_pwd2);
        keyboardView = (KeyboardView) mPopupView.findViewById(R.id.keyboard_view);

        keyboardView.setKeyboard(keyBoard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        // Key events are routed through actionlistener to handleEditable.
        keyboardView.setOnKeyboardActionListener(actionlistener);

        // Touches outside the window do not dismiss it; only the cancel key or the return button
        // closes it.
        this.setOutsideTouchable(false);
        this.setContentView(mPopupView);
        this.setAnimationStyle(R.style.AnimBottom);
        this.update();
        setOnDismissListener(this);
        initTopDialog(mPopupView);
    }

    /**
     * 侦听外部对数据 Modify的事件.
     */
    public interface OnModifyListener {
        public void OnDeltelModified(String Numbr);
    }

    private OnModifyListener onModifyListener;

    /**
     * Returns this so calls chain, e.g. getInstance(a,
     * v).setOnModifyListener(l).setHandler(h).showAtBottom().
     */
    public KeyboardPopupWindow setOnModifyListener(OnModifyListener l) {
        this.onModifyListener = l;
        return this;
    }

    /**
     * 取得页面的密码键盘（换了页面才新建），显示在 anchor 所在窗口的底部
     */
    public static KeyboardPopupWindow getInstance(Activity activity, View anchor) {
        // The window is rebuilt only when the Activity changes; the anchor is replaced on every
        // call.
        if (instance == null || instance.mcontext != activity) {
            instance = new KeyboardPopupWindow(activity);
        }
        instance.anchor = anchor;
        return instance;
    }

    /**
     * 输满六位后，密码经由此 Handler 交给监听
     */
    public KeyboardPopupWindow setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    /**
     * 从底部弹出
     */
    public void showAtBottom() {
        // Any leftover digits are cleared before showing. Using the anchor's root view puts the
        // popup at the bottom of the anchor's window.
        clearAllText();
        showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 清空已输入的密码
     */
    public void clearAllText() {
        // Deleting one digit at a time through deleleNum also hides each dot, which resetting
        // builder directly would not do.
        while (builder.length() > 0) {
            deleleNum();
        }
        pw = "";
    }

    /**
     * 侦听外部对数据 Modify完成的事件.
     */
    public interface OnCompleteModifyListener {
        public void OnCompleteModified();
    }

    private OnCompleteModifyListener onCompleteModifyListener;

    public void setOnCompleteModifyListener(OnCompleteModifyListener l) {
        this.onCompleteModifyListener = l;
    }

    // 重写实例化的键盘监听
    private KeyboardView.OnKeyboardActionListener actionlistener = new KeyboardView.OnKeyboardActionListener() {
        static {
            ELibrary.getLibrary().i1("MzM3");
        }

        // Only onKey does anything; the press, text and swipe callbacks are left empty.
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            handleEditable(primaryCode);
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * 初始化 弹框
     */
    private void initTopDialog(View view) {
        tk_dialog_return = (Button) view.findViewById(R.id.tk_dialog_return);
        tk_dialog_sure = (Button) view.findViewById(R.id.tk_dialog_sure);
        al_title = (TextView) view.findViewById(R.id.al_title);
        al_message = (TextView) view.findViewById(R.id.al_message);
        view_01 = view.findViewById(R.id.view_01);
        view_02 = view.findViewById(R.id.view_02);
        al_notifiction = (LinearLayout) view.findViewById(R.id.al_notification);
        al_notitext = (TextView) view.findViewById(R.id.al_notitext);
        al_im = (ImageView) view.findViewById(R.id.al_im);
        oneTextView = (ImageView) view.findViewById(R.id.pwd_one);
        twoTextView = (ImageView) view.findViewById(R.id.pwd_two);
        threeTextView = (ImageView) view.findViewById(R.id.pwd_three);
        fourTextView = (ImageView) view.findViewById(R.id.pwd_four);
        fiveTextView = (ImageView) view.findViewById(R.id.pwd_five);
        sixTextView = (ImageView) view.findViewById(R.id.pwd_six);
        imageViews = new ImageView[]{oneTextView, twoTextView, threeTextView,
                fourTextView, fiveTextView, sixTextView};
        tk_dialog_return.setOnClickListener(new KeyboardPopupWindowCancelClickListener(this));
        tk_dialog_sure.setOnClickListener(new KeyboardPopupWindowConfirmClickListener(this));
        setTypeface();
    }

    /**
     * 设置指定Textview字体样式（简单数字）
     */
    private void setTypeface() {
        // The custom face is applied only when App.typeFace has been set; otherwise the default
        // faces stay.
        if (App.typeFace == null) {
            return;
        }
        al_title.setTypeface(App.typeFace);
        al_notitext.setTypeface(App.typeFace);
        tk_dialog_return.setTypeface(App.typeFace);
        tk_dialog_sure.setTypeface(App.typeFace);
    }

    /**
     * 处理密码输入框
     *
     * @param primaryCode
     */
    private void handleEditable(int primaryCode) {
        // Digit keys carry their character codes, e.g. 55 becomes "7"; any code that is not
        // delete, cancel or 0 to 9 is ignored.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            deleleNum();
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            dismiss();
        } else if (primaryCode >= '0' && primaryCode <= '9') {
            setTextValue(String.valueOf((char) primaryCode));
        }
    }

    /**
     * 再输入的同时设置值 和选择项
     *
     * @param num
     */
    protected void setTextValue(String num) {
        // Input beyond six digits is ignored. Typing also hides any hint shown by the confirm
        // button.
        if (builder.length() >= PWD_LENGTH) {
            return;
        }
        al_notifiction.setVisibility(View.GONE);
        builder.append(num);
        // Example: after the third digit the length is 3, so imageViews[2] is shown.
        imageViews[builder.length() - 1].setVisibility(View.VISIBLE);
        pw = builder.toString();
        // Delivery fires only on reaching six digits. Later digits are ignored until one is
        // deleted.
        if (builder.length() == PWD_LENGTH) {
            deliverPassword();
        }
    }

    /**
     * 把六位密码交给监听（设置了 Handler 时在其线程上）
     */
    void deliverPassword() {
        // The password is captured now, so a posted delivery still sends it even if dismiss clears
        // pw before the runnable runs.
        final String password = pw;
        if (onModifyListener == null) {
            return;
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                onModifyListener.OnDeltelModified(password);
            }
        };
        // When posted, the listener runs later on the handler's looper thread rather than inside
        // the key event.
        if (handler != null) {
            handler.post(deliver);
        } else {
            deliver.run();
        }
    }

    /**
     * 已输满六位
     */
    boolean isComplete() {
        // Checked by the confirm button to decide between delivering and showing a hint.
        return builder.length() == PWD_LENGTH;
    }

    /**
     * 在顶部提示栏显示提示
     */
    void showNotification(String text) {
        al_notitext.setText(text);
        al_notifiction.setVisibility(View.VISIBLE);
    }

    /**
     * 删除多余的字符
     */
    public void deleleNum() {
        // Does nothing when empty; otherwise hides the dot of the removed position, e.g. len 4
        // hides imageViews[3].
        int len = builder.length();
        if (len == 0) {
            return;
        }
        builder.deleteCharAt(len - 1);
        imageViews[len - 1].setVisibility(View.INVISIBLE);
        pw = builder.toString();
    }

    @Override
    public void onDismiss() {
        // Reached for every dismissal: the cancel key, the return button, or an external dismiss.
        // The input is always cleared before the completion listener runs.
        clearAllText();
        if (onCompleteModifyListener != null) {
            onCompleteModifyListener.OnCompleteModified();
        }
    }
}
