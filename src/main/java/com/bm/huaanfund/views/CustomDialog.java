package com.bm.huaanfund.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bm.huaanfund.R;

/**
 * A dialog in the CustomDialog style whose content view is set by its caller.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, View contentView) {
		super(context, R.style.CustomDialog);
		setContentView(contentView);
	}
}
