/*
 * Click debouncer with one static timestamp shared by every caller: a call within 1000 ms of the
 * last accepted call is reported as fast, and rejected calls do not move the timestamp. With an
 * accepted call at 5000, a call at 5800 returns true, while one at 6000 returns false and becomes
 * the new mark.
 */
package com.draroria.library_common.utils;

public class DoubleUtils {
    private static long lastClickTime;
    private static final long TIME = 1000;

    /**
     * 是否快速点击
     *
     * @return 是否快速点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < TIME) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }
}
