/*
 * Stand-in for Umeng's crash log (its SDK needs Android-only native libraries): custom logs go to
 * the device log under the given type.
 */
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {

    public static void generateCustomLog(Throwable e, String type) {
        Log.e(type, "custom log", e);
    }

    public static void generateCustomLog(String msg, String type) {
        Log.e(type, msg);
    }
}
