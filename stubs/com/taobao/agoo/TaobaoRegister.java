/*
 * Stand-in for Umeng's agoo push channel (not served here): only the members this app calls.
 */
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {
    public static void setAccsConfigTag(Context context, String tag) {
    }
}
