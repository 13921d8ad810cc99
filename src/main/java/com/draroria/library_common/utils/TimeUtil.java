package com.draroria.library_common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * The day of date as yyyy-MM-dd, the form the deadline pickers send.
     */
    public static String getFormat(Date date) {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
