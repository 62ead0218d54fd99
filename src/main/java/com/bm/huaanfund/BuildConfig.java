package com.bm.huaanfund;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
