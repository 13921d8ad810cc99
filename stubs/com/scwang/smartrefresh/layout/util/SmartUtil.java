/*
 * Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
 */
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class SmartUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
