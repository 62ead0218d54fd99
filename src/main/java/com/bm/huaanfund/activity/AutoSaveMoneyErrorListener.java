/*
 * Volley error listener for AutoSaveMoneyActivity: it ends the refresh state, then shows in the
 * activity's dialog the text that VolleyErrorHelper builds from the error.
 */
package com.bm.huaanfund.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bm.huaanfund.htttp.VolleyErrorHelper;
import com.edog.ELibrary;

class AutoSaveMoneyErrorListener
  implements Response.ErrorListener
{
  final AutoSaveMoneyActivity activity;
  /**
   * Fixed at construction, so one instance serves only the flag value it was created with.
   */
  private final int flag;

  static
  {
    ELibrary.getLibrary().i1("NTAw");
  }

  AutoSaveMoneyErrorListener(AutoSaveMoneyActivity activity, int flag)
  {
    this.activity = activity;
    this.flag = flag;
  }
  
  @Override
  public void onErrorResponse(VolleyError error)
  {
    // The refresh state ends before the message is shown, even though the request failed; flag is
    // stored but not read here.
    AutoSaveMoneyActivity.callRefreshComplete(activity);
    AutoSaveMoneyActivity.callShowMDialog(activity, VolleyErrorHelper.getMessage(error, activity));
  }
}
