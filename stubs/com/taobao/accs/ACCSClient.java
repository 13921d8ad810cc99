/*
 * Stand-in for Umeng's ACCS push channel (not served here): only the members this app calls.
 */
package com.taobao.accs;

import android.content.Context;

public class ACCSClient {
    public static void init(Context context, AccsClientConfig config) {
    }
}
