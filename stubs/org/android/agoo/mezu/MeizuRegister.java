/*
 * Stand-in for a phone maker's push channel (a device service, not rebuilt here): registering does
 * nothing.
 */
package org.android.agoo.mezu;

public class MeizuRegister {
    public static void register(android.content.Context context, String appId, String appKey) {
    }
}
