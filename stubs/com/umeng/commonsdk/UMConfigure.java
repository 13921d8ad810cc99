/*
 * Stand-in for Umeng's common SDK (its served build fails bytecode verification under
 * Robolectric, and it reports to Umeng's servers): only the members this app calls.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
