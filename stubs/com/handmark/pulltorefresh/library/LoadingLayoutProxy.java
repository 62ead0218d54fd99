/*
 * Stand-in for the com.handmark.pulltorefresh library (not served by any registry here):
 * sets the labels of several loading layouts (header and footer) at once.
 */
package com.handmark.pulltorefresh.library;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

import java.util.HashSet;
import java.util.Set;

public class LoadingLayoutProxy {
	private final Set<LoadingLayout> mLayouts = new HashSet<LoadingLayout>();

	LoadingLayoutProxy() {
	}

	void addLayout(LoadingLayout layout) {
		if (layout != null) {
			mLayouts.add(layout);
		}
	}

	public void setPullLabel(CharSequence label) {
		for (LoadingLayout layout : mLayouts) {
			layout.setPullLabel(label);
		}
	}

	public void setReleaseLabel(CharSequence label) {
		for (LoadingLayout layout : mLayouts) {
			layout.setReleaseLabel(label);
		}
	}

	public void setRefreshingLabel(CharSequence label) {
		for (LoadingLayout layout : mLayouts) {
			layout.setRefreshingLabel(label);
		}
	}
}
