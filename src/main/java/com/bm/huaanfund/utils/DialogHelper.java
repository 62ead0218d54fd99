/*
 * Holds at most one progress dialog per helper, built lazily on the stored context.
 * startProgressDialog shows it only when it is not already showing. stopProgressDialog dismisses
 * it and drops the reference, so the next start builds a fresh dialog. setDialogMessage may create
 * the dialog before it is ever shown.
 */
package com.bm.huaanfund.utils;

import android.content.Context;

import com.bm.huaanfund.views.CustomProgressDialog;
import com.edog.ELibrary;

public class DialogHelper {
	private CustomProgressDialog progressDialog = null;
	private Context mContext;

	static {
		ELibrary.getLibrary().i1("Mjc3");
	}

	public DialogHelper(Context context) {
		mContext = context;

	}

	public void startProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new CustomProgressDialog(mContext);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public void setDialogMessage(String message) {
		if (progressDialog == null) {
			progressDialog = new CustomProgressDialog(mContext);
		}
		progressDialog.setMessage(message);
	}

}
