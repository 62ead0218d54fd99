package com.bm.huaanfund.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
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

import com.bm.huaanfund.R;
import com.edog.ELibrary;

@SuppressLint("ViewConstructor")
public class KeyboardPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    static {
        // Runs once, when the class is first loaded, before any constructor.
        ELibrary.getLibrary().i1("MzQw");
    }

    //声明上面的一些控件
    StringBuilder builder = new StringBuilder();
    String pw = "";
    SecurityPasswordEditText edit_input;
    EditText edit_pwd;
    /**
     * Static, so each new window replaces the layout that every instance points to.
     */
    private static View mPopupView;
    //声明键盘工具变量
    private KeyboardView keyboardView;
    private Keyboard keyBoard;
    public static LinearLayout al_notifiction;
    public static TextView al_notitext;
    //声明返回按钮 确定按钮 补充部分需要的 view
    Button tk_dialog_return, tk_dialog_sure;
    TextView al_title, al_message;
    View view_01, view_02, view_sure;
    LinearLayout al_top, al_bottom, al_all;
    RelativeLayout rl_paernt;
    ImageView[] imageViews;
    ImageView al_im;
    private ImageView oneTextView;
    private ImageView twoTextView;
    private ImageView threeTextView;
    private ImageView fourTextView;
    private ImageView fiveTextView;
    private ImageView sixTextView;
    private Context mcontext;

    public KeyboardPopupWindow(Context context) {
        this.mcontext = context;
        // 设置窗口的大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 导入布局
        mPopupView = LayoutInflater.from(mcontext).inflate(R.layout.view_popupkeyboard, null);

        // 获得各个实例
        keyBoard = new Keyboard(mcontext, R.xml.symbols_pwd2);
        // Looked up inside the freshly inflated layout, so inflation has to come first.
        keyboardView = (KeyboardView) mPopupView.findViewById(R.id.keyboard_view);

        keyboardView.setKeyboard(keyBoard);
        keyboardView.setEnabled(true);
        // Turns off the enlarged preview popup over a pressed key.
        keyboardView.setPreviewEnabled(false);
        // actionlistener is set by a field initializer. Field initializers run before the
        // constructor body, so it is already non-null here.
        keyboardView.setOnKeyboardActionListener(actionlistener);

        // Touches outside the popup are not delivered to this window.
        this.setOutsideTouchable(false);
        this.setContentView(mPopupView);
        this.setAnimationStyle(R.style.AnimBottom);
        // Runs after the content view and animation style are set, so the window picks them up.
        this.update();
        // The window listens for its own dismissal.
        setOnDismissListener(this);
        // Runs last, on the same inflated layout that now backs the window.
        initTopDialog(mPopupView);
    }

    /**
     * 侦听外部对数据 Modify的事件.
     */
    public interface OnModifyListener {
        public void OnDeltelModified(String Numbr);
    }

    private OnModifyListener onModifyListener;

    public void setOnModifyListener(OnModifyListener l) {
    }

    /**
     * 侦听外部对数据 Modify完成的事件.
     */
    public interface OnCompleteModifyListener {
        public void OnCompleteModified();
    }

    private OnCompleteModifyListener onCompleteModifyListener;

    public void setOnCompleteModifyListener(OnCompleteModifyListener l) {
    }

    // 重写实例化的键盘监听
    private KeyboardView.OnKeyboardActionListener actionlistener = new KeyboardView.OnKeyboardActionListener() {
        static {
            ELibrary.getLibrary().i1("MzM3");
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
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

    }

    /**
     * 设置指定Textview字体样式（简单数字）
     */
    private void setTypeface() {
    }

    /**
     * 处理密码输入框
     *
     * @param primaryCode
     */
    private void handleEditable(int primaryCode) {
    }

    /**
     * 再输入的同时设置值 和选择项
     *
     * @param num
     */
    protected void setTextValue(String num) {
    }

    /**
     * 删除多余的字符
     */
    public void deleleNum() {
    }

    @Override
    public void onDismiss() {
    }
}
