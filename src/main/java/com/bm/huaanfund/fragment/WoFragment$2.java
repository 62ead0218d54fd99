package com.bm.huaanfund.fragment;

import android.view.View;

import com.edog.ELibrary;

class WoFragment$2 implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MjY3");
    }

    /**
     * The owning fragment is fixed at construction. While this listener is registered, it keeps
     * that fragment reachable.
     */
    final WoFragment outerFragment;

    WoFragment$2(final WoFragment fragment) {
        
        outerFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WoFragment.access$8(outerFragment).dismiss();
    }
}
