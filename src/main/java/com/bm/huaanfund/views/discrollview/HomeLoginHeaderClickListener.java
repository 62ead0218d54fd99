package com.bm.huaanfund.views.discrollview;

import android.view.View;

import com.bm.huaanfund.R;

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
		// The help icon shows or hides the short introduction of the figures.
		View introduce = owner.findViewById(R.id.ll_introduce_small);
		if (introduce != null) {
			introduce.setVisibility(introduce.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}


}
