/*
 * Reports whether the device currently has an active network that is connected.
 */
package com.bm.huaanfund.htttp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.edog.ELibrary;

public class HttpConnectionUtil {
    static {
        ELibrary.getLibrary().i1("MjY5");
    }

    /**
     * Check internet conn.
     *
     * @param context the context
     * @return true, if successful
     */
        public static boolean CheckInternetConn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; a network that is still
        // connecting also reads as false.
        return info != null && info.isConnected();
    }
}
