/*
 * Stand-in for Umeng's push service (not served at this version): only the members this app calls.
 */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
