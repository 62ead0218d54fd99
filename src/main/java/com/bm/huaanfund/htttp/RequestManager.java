package com.bm.huaanfund.htttp;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.edog.ELibrary;

// 所有请求数据的操作交给它
public class RequestManager {
  static {
    // Runs once when RequestManager is first used, before any static method body executes.
    ELibrary.getLibrary().i1("Mjcy");
  }

  /**
   * Static, so one queue serves the whole process. It starts null until something assigns it.
   */
  private static RequestQueue mRequestQueue;

  public static final String TAG = "LTZSVolley";

  /**
   * Instantiates a new request manager.
   */
  private RequestManager() {

  }

  /**
   * 初始化RequestQueue<br>
   *
   * @param context the context
   */
  public static void init(Context context) {
    if (mRequestQueue == null) {
      mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }
  }

  /**
   * Adds the to request queue.
   *
   * @param <T> the generic type
   * @param req the req
   * @param tag the tag
   */
  public static <T> void addToRequestQueue(Request<T> req, String tag) {
    req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
    getRequestQueue().add(req);
  }

  /**
   * Adds the to request queue.
   *
   * @param <T> the generic type
   * @param req the req
   */
  public static <T> void addToRequestQueue(Request<T> req) {
    addToRequestQueue(req, TAG);
  }

  /**
   * Cancel pending requests.
   *
   * @param tag the tag
   */
  public static void cancelPendingRequests(Object tag) {
    if (mRequestQueue != null) {
      mRequestQueue.cancelAll(tag);
    }
  }

  /**
   * Gets the request queue.
   *
   * @return the request queue
   */
  public static RequestQueue getRequestQueue() {
    if (mRequestQueue == null) {
      throw new IllegalStateException("RequestQueue not initialized");
    }
    return mRequestQueue;
  }

}
