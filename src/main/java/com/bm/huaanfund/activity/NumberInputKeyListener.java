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

    @Override
    protected char[] getAcceptedChars() {
        return null;
    }
}
