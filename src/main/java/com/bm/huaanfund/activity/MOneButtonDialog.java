/*
 * Builds a one-button alert from the alert_dialog layout. It hides the return button and handles
 * the sure button itself. A click forwards to the listener's right-button callback, then closes
 * the dialog. The title and message views are made visible only when set.
 */
package com.bm.huaanfund.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.huaanfund.R;

/**
 * 只有一个按钮的提示框（alert_dialog 布局）。kind 1 为失败提示，显示错误图标；kind 2 为普通提示。
 */
public class MOneButtonDialog extends Dialog implements View.OnClickListener {
	private TextView al_title, al_message;
	private MDialogOnClickListener dialogOnClickListener;

	public MOneButtonDialog(Context context, int theme, int kind) {
		super(context, theme);
		setContentView(R.layout.alert_dialog);
		al_title = (TextView) findViewById(R.id.al_title);
		al_message = (TextView) findViewById(R.id.al_message);
		// Only kind 1 reveals the notification icon; other kinds leave that view as the layout
		// defines it.
		if (kind == 1) {
			findViewById(R.id.al_notification).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.tk_dialog_return).setVisibility(View.GONE);
		findViewById(R.id.tk_dialog_sure).setOnClickListener(this);
	}

	/**
	 * This overloads rather than overrides Dialog.setTitle(CharSequence). A String argument
	 * therefore sets the layout's title view, not the window title.
	 */
	public void setTitle(String title) {
		al_title.setText(title);
		al_title.setVisibility(View.VISIBLE);
	}

	public void setMessage(String message) {
		al_message.setText(message);
		al_message.setVisibility(View.VISIBLE);
	}

	public void setDialogOnClickListener(MDialogOnClickListener listener) {
		this.dialogOnClickListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Without a listener, the click only dismisses the dialog.
		if (dialogOnClickListener != null) {
			dialogOnClickListener.OnRightButtonClick();
		}
		dismiss();
	}
}
