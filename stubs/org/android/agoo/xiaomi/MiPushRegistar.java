/*
 * Stand-in for a phone maker's push channel (a device service, not rebuilt here): registering does
 * nothing.
 */
package org.android.agoo.xiaomi;

public class MiPushRegistar {
    public static void register(android.content.Context context, String appId, String appKey) {
    }
}
