/*
 * Stand-in for a phone maker's push channel (a device service, not rebuilt here): registering does
 * nothing.
 */
package org.android.agoo.huawei;

public class HuaWeiRegister {
    public static void register(android.app.Application application) {
    }
}
