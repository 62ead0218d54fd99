/*
 * Stand-in for the com.handmark.pulltorefresh library (not served by any registry here):
 * lets a list inside a pull-to-refresh view take an empty view without going back to its parent.
 */
package com.handmark.pulltorefresh.library.internal;

import android.view.View;

public interface EmptyViewMethodAccessor {

	void setEmptyViewInternal(View emptyView);
}
