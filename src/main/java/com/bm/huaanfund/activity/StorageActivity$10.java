package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.widget.Toast;

import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

/**
 * Error listener tied to one activity and one flag value.
 */
class StorageActivity$10 implements Response.ErrorListener {
    static {
        ELibrary.getLibrary().i1("NTkx");
    }

    final StorageActivity this$0;
    /**
     * Final, so the flag stays fixed for this listener's lifetime.
     */
    private final int val$flag;

    StorageActivity$10(StorageActivity storageActivity, int i) {
        this$0 = storageActivity;
        val$flag = i;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this$0.mDialogHelper.stopProgressDialog();
        if (val$flag == StorageActivity.DEPOSIT) {
            // 转入是否成功未知：提示稍后重试
            StorageActivity.handlerOf(this$0).sendEmptyMessage(8);
        } else {
            Toast.makeText(this$0, VolleyErrorHelper.getMessage(error, this$0), Toast.LENGTH_SHORT).show();
        }
    }
}
