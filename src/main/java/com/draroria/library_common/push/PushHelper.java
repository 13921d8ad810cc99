/*
 * Sets up push messaging in two steps. preInit configures the ACCS client and calls
 * UMConfigure.preInit, and init finishes SDK setup, installs the message and click handlers, and
 * registers the device and the vendor push channels. preInit runs init itself only outside the
 * main process, so in the main process init must be called separately, after preInit. Once
 * registration succeeds, the user id stored in UserManager becomes the device alias.
 */
package com.draroria.library_common.push;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.draroria.library_common.manager.UserManager;
import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.umcrash.UMCrash;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {

    public static final String TAG = PushHelper.class.getSimpleName();

    /**
     * 预初始化推送，非主进程中直接完成初始化
     *
     * @param context
     */
    public static void preInit(Context context) {
        try {
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The ACCS app key is the Umeng key with an "umeng:" prefix, and the same "default"
            // tag is given both to the config and to TaobaoRegister so the two match.
            builder.setAppKey("umeng:" + PushConstants.APP_KEY());
            builder.setAppSecret(PushConstants.MESSAGE_SECRET());
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");

        } catch (Exception e) {
            // A failure here is only printed; UMConfigure.preInit below still runs.
            e.printStackTrace();
        }
        //预初始化函数
        UMConfigure.preInit(context, PushConstants.APP_KEY(), PushConstants.CHANNEL);
        if (!isMainProcess(context)) {
            init(context);
        }
    }


    /**
     * 初始化sdk
     */
    public static void init(Context context) {
        // 初始化组件化基础库, 所有友盟业务SDK都必须调用此初始化接口。
        // 参数一 Context 参数
        // 参数二 类型: String 应用申请的Appkey.
        // 参数三 类型: String 渠道名称
        // 参数四 设备类型，普通手机填写为UMConfigure.DEVICE_TYPE_PHONE ，盒子设备填写为UMConfigure.DEVICE_TYPE_BOX
        // 参数五 类型: String Push推送业务的secret 填充Push推送业务的secret，非Push推送业务只需要传null，若使用推送业务需要填写此密钥
        UMConfigure.init(context, PushConstants.APP_KEY(), PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET());
        PushAgent pushAgent = PushAgent.getInstance(context);

        pushAdvancedFunction(context);

        // 注册推送，成功后为当前用户设置别名
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //deviceToken是推送消息的唯一标志
                Log.i(TAG, "deviceToken --> " + deviceToken);
                Log.i(TAG, "AndroidId --> " + DeviceUtils.getAndroidID());
                Log.i(TAG, "EMI --> " + DeviceUtils.getUniqueDeviceId());
                // With no stored user id, no alias is set, and a user id saved later gets none
                // from here. Otherwise the alias is the user id with type "201", and the callback
                // only logs the result.
                if (UserManager.getInstance().getUserId() != null) {
                    pushAgent.setAlias(UserManager.getInstance().getUserId(), "201", (b, s) -> {
                        Log.i(TAG, "setAlias --> " + b + "==" + s);
                    });
                }
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e(TAG, "register failure：--> " + "code:" + errCode + "," + "desc:" + errDesc);
                //上传服务器进行查看
                UMCrash.generateCustomLog(UserManager.getInstance().getUserId() + ":" + errDesc, "UmengException");
            }
        });
        registerDeviceChannel(context);
        Log.i(TAG, "RegistrationId--->" + pushAgent.getRegistrationId());

    }

    /**
     * Vendor channels are registered after the register call, each with its keys from
     * PushConstants; the Huawei one takes the Application, cast from getApplicationContext.
     */
    private static void registerDeviceChannel(Context context) {
        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY);
        HuaWeiRegister.register((Application) context.getApplicationContext());
        MeizuRegister.register(context, PushConstants.MEI_ZU_ID, PushConstants.MEI_ZU_KEY);
        OppoRegister.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET);
        VivoRegister.register(context);
    }


    /**
     * 判断是否主进程
     *
     * @param context
     * @return
     */
    public static boolean isMainProcess(Context context) {
        // Delegates to UMUtils.isMainProgress; preInit uses the result to decide whether to run
        // init right away.
        return UMUtils.isMainProgress(context);
    }

    /**
     * 角标、自定义行为等
     *
     * @param context
     */
    private static void pushAdvancedFunction(Context context) {
        // Gets the PushAgent for this context, as init does, and configures it before init calls
        // register.
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // 关闭角标显示
        mPushAgent.setDisplayNotificationNumber(0);
        // 消息处理类
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // Each override calls super first, which keeps the SDK's default handling, and
                // then only logs the raw message payload.
                super.dealWithNotificationMessage(context, uMessage);
                Log.i(TAG, "notification receiver:" + uMessage.getRaw().toString());
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                Log.i(TAG, "custom receiver:" + msg.getRaw().toString());

            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        // 点击消息处理类
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                // As in the message handler, super keeps the default click behaviour and the raw
                // payload is logged afterwards.
                super.openActivity(context, uMessage);
                Log.i(TAG, "click openActivity: " + uMessage.getRaw().toString());

            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                Log.i(TAG, "click launchApp: " + uMessage.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Log.i(TAG, "click dismissNotification: " + uMessage.getRaw().toString());

            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

    }
}
