/*
 * Toggles the time-range dropdown from the filter arrow. If the popup is shown, the click only
 * dismisses it. Otherwise the click sets the shown flag, switches the arrow to its open icon, and
 * shows the popup under view02 at view02's width.
 */
package com.bm.huaanfund.activity;

import android.view.View;

import com.bm.huaanfund.R;
import com.bm.huaanfund.views.SpinerPopWindow;
import com.edog.ELibrary;

/**
 * Holds nothing but the activity, so one instance can serve several views.
 */
class DealDetailListActivityFilterClickListener implements View.OnClickListener {
    static { ELibrary.getLibrary().i1("Nzg="); }

    final DealDetailListActivity activity;

    DealDetailListActivityFilterClickListener(DealDetailListActivity activity){this.activity = activity;}

    @Override
    public void onClick(View v) {
        // 筛选箭头：展开或收起时间范围
        if (DealDetailListActivity.isDisplayFlgOf(activity)) {
            // This branch leaves isDisplayFlg and the arrow icon unchanged.
            DealDetailListActivity.spinerPopWindowOf(activity).dismiss();
            return;
        }
        DealDetailListActivity.updateIsDisplayFlg(activity, true);
        DealDetailListActivity.ivRightOperateOf(activity).setImageResource(R.drawable.icon_subtitle_open);
        SpinerPopWindow window = DealDetailListActivity.spinerPopWindowOf(activity);
        // The width is set before showAsDropDown so the popup opens already matching view02.
        window.setWidth(DealDetailListActivity.view02Of(activity).getWidth());
        window.showAsDropDown(DealDetailListActivity.view02Of(activity));
    }
}
