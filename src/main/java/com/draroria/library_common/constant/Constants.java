/*
 * Holds fixed page URLs and reads build values at run time by reflecting on a BuildConfig class
 * looked up by name, so that class is resolved only when a method is called. getHostUrl returns
 * the API_ENV field as a string, and getEnvByReflect returns ENV the same way. Before returning,
 * both log every public field of that class, and both turn any failure into a
 * NullPointerException.
 */
package com.draroria.library_common.constant;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Field;

public class Constants {
    public static final String URL_ONLINE                   = "http://172.16.0.54:9201/";


    public static final String URL_AGREEMENT = "https://app.example/agreement.html";
    public static final String URL_PRIVACY = "https://app.example/privacy.html";

    public static String getHostUrl(){
        return getBuildConfigByReflect();
    }

    /**
     * BuildConfig 使用反射获取
     */
    public static String getBuildConfigByReflect() {
        try {
            Class clazz = Class.forName("com.draroria.relocation.BuildConfig");
            Field[] fields = clazz.getFields();
            Field objectField = clazz.getField("API_ENV");
            // API_ENV is read as a static field, so Field.get ignores its argument, and the field
            // name passed here has no effect on the result.
            Object obj = objectField.get(objectField.getName());
            for (Field field : fields) {
                Object valueObj = field.get(objectField.getName());
                // A public field holding null makes toString throw here, and the catch below
                // reports that as a NullPointerException, so a single null field fails the whole
                // lookup.
                LogUtils.eTag("===>" + field.getName() + ":" + valueObj.toString());
            }
            return obj.toString();
        } catch (Exception e) {
            LogUtils.eTag("===>" + e);
            // A missing class, a missing field, an access failure or a null value all end here.
            // The cause is only logged, and callers see just this message.
            throw new NullPointerException("u should init first");
        }
    }

    /**
     * BuildConfig 使用反射获取
     */
    public static String getEnvByReflect() {
        try {
            Class clazz = Class.forName("com.draroria.relocation.BuildConfig");
            Field[] fields = clazz.getFields();
            Field objectField = clazz.getField("ENV");
            Object obj = objectField.get(objectField.getName());
            for (Field field : fields) {
                Object valueObj = field.get(objectField.getName());
                LogUtils.eTag("===>" + field.getName() + ":" + valueObj.toString());
            }
            return obj.toString();
        } catch (Exception e) {
            LogUtils.eTag("===>" + e);
            throw new NullPointerException("u should init first");
        }
    }
}
