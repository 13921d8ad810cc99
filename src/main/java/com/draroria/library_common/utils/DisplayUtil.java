/*
 * Converts dp to pixels and reads the screen height in pixels.
 */
package com.draroria.library_common.utils;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtil {

    public static int dip2px(float dp) {
        // Uses the system density, and adding 0.5 rounds the result; for example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which the cast turns into 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
