package com.bm.huaanfund.views.discrollview;

import android.view.View;

class HomeLoginHeaderClickListener implements View.OnClickListener {

	/**
	 * Fixed at construction; holding the listener keeps the layout reachable.
	 */
	final HomeLoginHeaderLinearLayout owner;

	HomeLoginHeaderClickListener(HomeLoginHeaderLinearLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

	}


}
