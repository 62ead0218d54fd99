/*
 * Gives an activity's status bar a solid color taken from a resource. initSystemBar first clears
 * the translucent-status window flag, then applies the color.
 */
package com.bm.huaanfund.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.edog.ELibrary;

public class StatusBarUtil {
    
    static {
    	ELibrary.getLibrary().i1("Mjkw");
    }
    @TargetApi(19)
    private static void setTranslucentStatus(Activity activity, boolean on) {
    	Window win = activity.getWindow();
    	WindowManager.LayoutParams winParams = win.getAttributes();
    	if (on) {
    		winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    	} else {
    		// ANDing with the complement clears only this flag and leaves the window's other flags
    		// unchanged.
    		winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    	}
    	win.setAttributes(winParams);
    }

    public static void initSystemBar(Activity activity, int colorRes) {
    	// The translucent flag must be off before the color is set, because a status bar color
    	// does not show while that flag is on.
    	setTranslucentStatus(activity, false);
    	// setStatusBarColor is available from API 21.
    	activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
    }
}
