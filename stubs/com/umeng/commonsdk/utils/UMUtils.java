/*
 * Stand-in for Umeng's common SDK (its served build fails bytecode verification under
 * Robolectric): only the members this app calls.
 */
package com.umeng.commonsdk.utils;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class UMUtils {

    /** The main process carries the package's name. */
    public static boolean isMainProgress(Context context) {
        String name = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        return name == null || name.equals(context.getPackageName());
    }
}
