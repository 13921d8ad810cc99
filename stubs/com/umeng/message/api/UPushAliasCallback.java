/*
 * Stand-in for Umeng's push service (not served at this version): only the members this app calls.
 */
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean success, String message);
}
