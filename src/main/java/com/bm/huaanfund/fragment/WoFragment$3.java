package com.bm.huaanfund.fragment;

import android.view.View;

import com.edog.ELibrary;

class WoFragment$3 implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MjY4");
    }

    /**
     * Fixed at construction. Holding it keeps the fragment reachable for as long as this listener
     * is.
     */
    final WoFragment outerFragment;

    WoFragment$3(final WoFragment fragment) {
        
        outerFragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
