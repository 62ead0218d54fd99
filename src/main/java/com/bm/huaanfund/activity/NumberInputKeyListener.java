package com.bm.huaanfund.activity;

import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.View;

import com.edog.ELibrary;

/**
 * Key listener whose reported input type makes soft keyboards show a phone-number keypad; it keeps
 * the touch listener that created it.
 */
class NumberInputKeyListener extends NumberKeyListener {

    final View.OnTouchListener owner;

    static {
        ELibrary.getLibrary().i1("MTEx");
    }

    NumberInputKeyListener(View.OnTouchListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_PHONE;
    }

    /** The digits of an ID number and the X an ID card number may end with. */
    @Override
    protected char[] getAcceptedChars() {
        return new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'X', 'x'};
    }
}
