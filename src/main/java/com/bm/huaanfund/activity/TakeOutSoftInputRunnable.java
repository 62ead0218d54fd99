/*
 * Posted by TakeOutActivity.onFocusChange to run 100 ms later on the main thread. It either
 * focuses the field and shows the soft keyboard, or hides the keyboard using the field's window
 * token, through the activity's InputMethodManager.
 */
package com.bm.huaanfund.activity;

import android.widget.EditText;

import com.edog.ELibrary;

class TakeOutSoftInputRunnable implements Runnable {
	static{ELibrary.getLibrary().i1("MTk2");}
	final TakeOutActivity takeOutActivity;
	private final EditText editText;
	private final boolean isFocus;

	TakeOutSoftInputRunnable(final TakeOutActivity activity, final EditText editText,
			final boolean isFocus) {
		takeOutActivity = activity;
		this.editText = editText;
		this.isFocus = isFocus;
	}

	@Override
	public void run() {
		if (isFocus) {
			editText.requestFocus();
			TakeOutActivity.immOf(takeOutActivity).showSoftInput(editText, 0);
		} else {
			TakeOutActivity.immOf(takeOutActivity).hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}
}
