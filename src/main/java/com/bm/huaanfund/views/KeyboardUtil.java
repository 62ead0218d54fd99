/*
 * Drives a KeyboardView from the activity's layout as a custom keyboard for one EditText, using
 * the password layout when flag is true and the symbol layout otherwise. Its listener edits the
 * EditText at the cursor: it inserts the key's character, deletes the character before the cursor,
 * hides the keyboard on done or cancel, or flips letter case on shift. changeKey toggles the case
 * of every single-letter key's label and code. The constructor calls it once, so the keyboard
 * starts in the opposite case of its XML.
 */
package com.bm.huaanfund.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.bm.huaanfund.R;
import com.edog.ELibrary;

import java.util.List;

@SuppressLint({ "DefaultLocale", "ShowToast" })
public class KeyboardUtil {

	static {
        ELibrary.getLibrary().i1("MzQy");
    }

    private Activity activity;
    private Keyboard keyboard;
    private KeyboardView keyboardView;
    private EditText editText;
    private Context context;
    private boolean flag = false;//控制弹起的键盘是否为密码键盘
    private int i;

    /**
     * 构造函数
     *
     * @param activity
     * @param context
     * @param editText
     */
    public KeyboardUtil(Activity activity, Context context, EditText editText,boolean flag,int i) {
        this.activity = activity;
        this.context = context;
        this.editText = editText;
        this.flag = flag;
        this.i = i;
        if (flag) {
            keyboard = new Keyboard(context, R.xml.symbols_pwd);
        } else {
            keyboard = new Keyboard(context, R.xml.symbols);
        }
        // The activity's current layout must contain keyboard_view; the next calls dereference it
        // directly.
        keyboardView = (KeyboardView) activity.findViewById(R.id.keyboard_view);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(listener);
        changeKey();
    }

    /**
     * 显示自定义键盘
     */
    public void showKeyboard() {
        // A no-op when the keyboard is already visible; it reveals both GONE and INVISIBLE states.
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏自定义键盘
     */
    public void hideKeyboard() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            // INVISIBLE keeps the keyboard's space in the layout, unlike GONE.
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 点击键盘的实现事件
     */
    private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
        static {
            ELibrary.getLibrary().i1("MzQx");
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = editText.getText();
            // With a selection, input goes in at its start and the selected text is not replaced.
            int start = editText.getSelectionStart();
            if (primaryCode == Keyboard.KEYCODE_DONE || primaryCode == Keyboard.KEYCODE_CANCEL) {
                hideKeyboard();
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                // Removes the character before the cursor, e.g. "abc" with the cursor at 2 becomes
                // "ac"; at position 0 nothing is deleted.
                if (editable != null && editable.length() > 0 && start > 0) {
                    editable.delete(start - 1, start);
                }
            } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
                // 大小写切换
                changeKey();
                // The keyboard is set again so the view redraws the changed labels.
                keyboardView.setKeyboard(keyboard);
            } else {
                // Any other code is taken as a character, e.g. 97 inserts "a".
                editable.insert(start, Character.toString((char) primaryCode));
            }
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
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }

        @Override
        public void swipeDown() {
        }
    };

    /**
     * 针对键盘变换键盘中的ABC
     */
    private void changeKey() {
        List<Keyboard.Key> keyList = keyboard.getKeys();
        for (Keyboard.Key key : keyList) {
            if (key.label != null && isword(key.label.toString())) {
                String label = key.label.toString();
                if (label.equals(label.toLowerCase())) {
                    key.label = label.toUpperCase();
                    // Lower and upper case ASCII letters differ by 32, e.g. 'a' (97) becomes 'A'
                    // (65). Only the first code of each key is changed.
                    key.codes[0] = key.codes[0] - 32;
                } else {
                    key.label = label.toLowerCase();
                    key.codes[0] = key.codes[0] + 32;
                }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private boolean isword(String str) {
        String wordstr = "abcdefghijklmnopqrstuvwxyz";
        // True only for a single ASCII letter of either case, e.g. "Q" passes while "ab" and "1"
        // do not.
        return str.length() == 1 && wordstr.indexOf(str.toLowerCase()) > -1;
    }
}
