/*
 * Holds the push credentials and the channel name that PushHelper reads: the Umeng app key and
 * message secret come from methods, and the vendor channel keys and ids come from constants.
 */
package com.draroria.library_common.push;

public class PushConstants {

    public static final String APP_MASTER_SECRET = "YOUR_APP_MASTER_SECRET";//  此处请填写后台应用高级配置里的AppMasterSecret
    public static final String MI_KEY = "YOUR_MI_APP_KEY";//  小米的AppKey
    public static final String MI_ID = "YOUR_MI_APP_ID";//  小米的AppId
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";//OPPO的key
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";//oppo的密钥
    public static final String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";//meizu的appid
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";//meizu的appkey
    public static final String CHANNEL = "Umeng";//  友盟渠道名

    /**
     * PushHelper prefixes this key with "umeng:" for the ACCS client and passes it without the
     * prefix to UMConfigure.
     */
    public static String APP_KEY() {
        return "YOUR_UMENG_APP_KEY";
    }

    public static String MESSAGE_SECRET() {
        return "YOUR_UMENG_MESSAGE_SECRET";
    }

}
