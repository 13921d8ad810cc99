/*
 * Compares dotted version strings part by part.
 */
package com.draroria.library_common.utils;

import com.blankj.utilcode.util.AppUtils;

public class StringUtils {

    /**
     * True when version, dotted numbers such as "1.2.10", is newer than the installed versionName.
     */
    public static boolean isUpdate(String version) {
        String[] served = version.split("\\.");
        String[] installed = AppUtils.getAppVersionName().split("\\.");
        // Missing parts count as 0, so "1.2" equals "1.2.0". "1.2.10" against "1.2.9" first
        // differs at the third part, where 10 > 9 gives true. A non-numeric part throws
        // NumberFormatException.
        for (int i = 0; i < Math.max(served.length, installed.length); i++) {
            int a = i < served.length ? Integer.parseInt(served[i].trim()) : 0;
            int b = i < installed.length ? Integer.parseInt(installed[i].trim()) : 0;
            if (a != b) return a > b;
        }
        return false;
    }
}
