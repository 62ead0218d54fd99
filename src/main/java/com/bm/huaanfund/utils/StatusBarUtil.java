package com.bm.huaanfund.utils;

import android.annotation.TargetApi;
import android.app.Activity;

import com.edog.ELibrary;

public class StatusBarUtil {
    
    static {
    	ELibrary.getLibrary().i1("Mjkw");
    }
    @TargetApi(19)
    private static void setTranslucentStatus(Activity activity, boolean on) {
    	
    }

    public static void initSystemBar(Activity activity, int colorRes) {
    	
    }
}
