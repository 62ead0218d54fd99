/*
 * Maps a Volley error to a message string from resources. Timeouts are checked first, then server
 * and auth errors, then network errors, and anything else gets the general network-error text. For
 * responses with status 401, 404 and 422, the server's own msg field from the JSON body is
 * preferred.
 */
package com.bm.huaanfund.htttp;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bm.huaanfund.R;
import com.google.gson.Gson;

import java.util.Map;

import com.edog.ELibrary;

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
        // Anything that is not one of these Volley types, null included, fails every instanceof
        // check and falls through to general_network_error.
        if (error instanceof TimeoutError) {
            return context.getResources().getString(R.string.general_server_down);
        } else if (isServerProblem(error)) {
            return handleServerError(error, context);
        } else if (isNetworkProblem(error)) {
            return context.getResources().getString(R.string.general_no_internet);
        }
        return context.getResources().getString(R.string.general_network_error);
    }

    /**
     * 功能描述：是否网络问题<br>
     *
     * @param error
     * @return
     */
        private static boolean isNetworkProblem(Object error) {
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }


    /**
     * 功能描述：是否服务器问题<br>
     *
     * @param error
     * @return
     */
        private static boolean isServerProblem(Object error) {
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

        private static String handleServerError(Object err, Context context) {
        VolleyError error = (VolleyError) err;
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            // For example, a 422 whose body is a JSON object with a msg key returns that text,
            // while a 500 gives general_server_down.
            switch (response.statusCode) {
            case 404:
            case 422:
            case 401:
                try {
                    Map<String, String> result = new Gson().fromJson(new String(response.data),
                            new VolleyErrorHelperStringMapType().getType());
                    if (result != null && result.containsKey("msg")) {
                        return result.get("msg");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The body was not a string map or had no msg key, so the error's own message is
                // used instead.
                return error.getMessage();
            default:
                return context.getResources().getString(R.string.general_server_down);
            }
        }
        // A server or auth error with no response attached, such as the AuthFailureError that
        // GsonRequest throws while building its body.
        return context.getResources().getString(R.string.general_error);
    }

}
