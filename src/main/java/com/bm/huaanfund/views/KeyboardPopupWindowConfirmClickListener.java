package com.bm.huaanfund.views;

import android.view.View;

import com.edog.ELibrary;

class KeyboardPopupWindowConfirmClickListener implements View.OnClickListener {
	static {
		ELibrary.getLibrary().i1("MzM5");
	}

	final KeyboardPopupWindow owner;

	KeyboardPopupWindowConfirmClickListener(
			KeyboardPopupWindow window) {
		// Keeps the window whose views this confirm click handler acts on.
		this.owner = window;
	}

	@Override
	public void onClick(View view) {
		// 确定：六位已输满则交出密码，否则提示
		if (owner.isComplete()) {
			owner.deliverPassword();
		} else {
			owner.showNotification("请输入6位交易密码");
		}
	}
}
