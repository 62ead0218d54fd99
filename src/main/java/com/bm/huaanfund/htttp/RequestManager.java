package com.bm.huaanfund.htttp;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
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

  }

  /**
   * Adds the to request queue.
   *
   * @param <T> the generic type
   * @param req the req
   * @param tag the tag
   */
  public static <T> void addToRequestQueue(Request<T> req, String tag) {

  }

  /**
   * Adds the to request queue.
   *
   * @param <T> the generic type
   * @param req the req
   */
  public static <T> void addToRequestQueue(Request<T> req) {

  }

  /**
   * Cancel pending requests.
   *
   * @param tag the tag
   */
  public static void cancelPendingRequests(Object tag) {

  }

  /**
   * Gets the request queue.
   *
   * @return the request queue
   */
  public static RequestQueue getRequestQueue() {

    return null;
  }

}
