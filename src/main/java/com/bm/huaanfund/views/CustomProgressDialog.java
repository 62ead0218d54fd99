package com.bm.huaanfund.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.bm.huaanfund.R;

/**
 * The busy dialog: a spinner with a message, on layout loading_dialog_view.
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context) {
		super(context, R.style.CustomProgressDialog);
		setContentView(R.layout.loading_dialog_view);
		setCanceledOnTouchOutside(false);
	}

	public void setMessage(String message) {
		((TextView) findViewById(R.id.tv_loadingmsg)).setText(message);
	}
}
