/*
 * Stand-in for Umeng's push service (a remote push server, not rebuilt here): registration answers
 * with a device token made on this device, and the alias is kept locally.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String registrationId = "";
    private String alias;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        handler.post(() -> {
            if (registrationId.isEmpty()) registrationId = UUID.randomUUID().toString().replace("-", "");
            callback.onSuccess(registrationId);
        });
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        handler.post(() -> {
            boolean ok = alias != null && !registrationId.isEmpty();
            if (ok) this.alias = alias;
            callback.onMessage(ok, ok ? "alias " + type + ":" + alias : "not registered");
        });
    }

    public String getAlias() {
        return alias;
    }

    public void onAppStart() {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }
}
