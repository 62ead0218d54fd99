/*
 * Base for dialog button handlers. Subclasses supply the two callbacks, and onClick routes each
 * click by view id; clicks on any other view do nothing.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.bm.huaanfund.R;

/**
 * 弹框左、右按钮的点击事件。左按钮 tk_dialog_return，右按钮 tk_dialog_sure。
 */
public abstract class MDialogOnClickListener implements View.OnClickListener {

	abstract void OnLeftButtonClick();

	abstract void OnRightButtonClick();

	/**
	 * 弹框把按钮的点击交给这里，再分到左、右按钮
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tk_dialog_return) {
			OnLeftButtonClick();
		} else if (v.getId() == R.id.tk_dialog_sure) {
			OnRightButtonClick();
		}
	}
}
