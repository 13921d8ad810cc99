/*
 * Stand-in for a phone maker's push channel (a device service, not rebuilt here): registering does
 * nothing.
 */
package org.android.agoo.vivo;

public class VivoRegister {
    public static void register(android.content.Context context) {
    }
}
