/*
 * Stand-in for Umeng's push service (not served at this version): only the members this app calls.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void openActivity(Context context, UMessage message) {
    }

    public void launchApp(Context context, UMessage message) {
    }

    public void dismissNotification(Context context, UMessage message) {
    }
}
