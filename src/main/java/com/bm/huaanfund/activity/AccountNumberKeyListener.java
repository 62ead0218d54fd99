/*
 * A NumberKeyListener bound at construction to an AccountFieldWatcher, reporting the phone input
 * class.
 */
package com.bm.huaanfund.activity;

import android.text.InputType;
import android.text.method.NumberKeyListener;

import com.edog.ELibrary;

class AccountNumberKeyListener extends NumberKeyListener {
    final AccountFieldWatcher watcher;

    static {
        ELibrary.getLibrary().i1("Mg==");
    }

    AccountNumberKeyListener(AccountFieldWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public int getInputType() {
        // TYPE_CLASS_PHONE makes the soft keyboard show a phone-number layout for fields that use
        // this listener.
        return InputType.TYPE_CLASS_PHONE;

    }

    @Override
    protected char[] getAcceptedChars() {
        // Card numbers and phone numbers are digits only.
        return "0123456789".toCharArray();
    }
}
