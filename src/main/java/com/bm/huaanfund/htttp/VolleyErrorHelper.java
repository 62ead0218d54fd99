package com.bm.huaanfund.htttp;

import android.content.Context;

import com.edog.ELibrary;

/**
 * Static helper. getMessage takes Object rather than VolleyError, so callers may pass any value,
 * and the private checks below receive that same Object.
 */
public class VolleyErrorHelper {
    static {
        ELibrary.getLibrary().i1("Mjcz");
    }

    /**
     * 功能描述：返回不同的异常信息<br>
     *
     * @param error
     * @param context
     * @return
     */
    public static String getMessage(Object error, Context context) {

        return null;
    }

    /**
     * 功能描述：是否网络问题<br>
     *
     * @param error
     * @return
     */
    private static boolean isNetworkProblem(Object error) {

        return false;
    }


    /**
     * 功能描述：是否服务器问题<br>
     *
     * @param error
     * @return
     */
    private static boolean isServerProblem(Object error) {

        return false;
    }

    private static String handleServerError(Object err, Context context) {

        return null;
    }

}
