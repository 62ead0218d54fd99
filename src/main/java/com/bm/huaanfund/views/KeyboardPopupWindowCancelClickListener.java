/*
 * Click handler for the popup's return button. It dismisses the owning window, whose onDismiss
 * then clears the input and notifies the completion listener.
 */
package com.bm.huaanfund.views;

import android.view.View;

import com.edog.ELibrary;

class KeyboardPopupWindowCancelClickListener implements View.OnClickListener {
	static {
		ELibrary.getLibrary().i1("MzM4");
	}

	final KeyboardPopupWindow owner;

	KeyboardPopupWindowCancelClickListener(KeyboardPopupWindow window) {
		this.owner = window;
	}

	@Override
	public void onClick(View view) {
		// 取消：关闭键盘
		owner.dismiss();
	}
}
