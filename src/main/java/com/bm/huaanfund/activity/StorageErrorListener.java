/*
 * Handles a network failure of any StorageActivity request. The progress dialog is stopped first.
 * A failed deposit then posts message 8 to the activity's handler, which opens the server-down
 * dialog; any other request shows Volley's error text in a short toast.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class StorageErrorListener implements Response.ErrorListener {
    static {
        ELibrary.getLibrary().i1("NTkx");
    }

    final StorageActivity activity;
    private final int flag;

    StorageErrorListener(StorageActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.mDialogHelper.stopProgressDialog();
        if (flag == StorageActivity.DEPOSIT) {
            // 转入是否成功未知：提示稍后重试
            StorageActivity.handlerOf(activity).sendEmptyMessage(8);
        } else {
            Toast.makeText(activity, VolleyErrorHelper.getMessage(error, activity), Toast.LENGTH_SHORT).show();
        }
    }
}
