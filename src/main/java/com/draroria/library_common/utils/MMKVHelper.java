package com.draroria.library_common.utils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * Key-value storage over MMKV. Values are kept as JSON, so getJson(key) gives back a String as a
 * String and a boolean as a Boolean; a null value removes the key.
 */
public class MMKVHelper {
    private final Gson gson = new Gson();

    public static MMKVHelper getInstance() {
        return holder.instance;
    }

    public void saveJson(String key, Object value) {
        if (value == null) {
            // Storing null deletes the key, so a later getJson returns null.
            MMKV.defaultMMKV().removeValueForKey(key);
        } else {
            MMKV.defaultMMKV().encode(key, gson.toJson(value));
        }
    }

    public Object getJson(String key) {
        // Object.class lets Gson choose the type, so a stored JSON number comes back as a Double.
        return getJson(key, Object.class);
    }

    public <T> T getJson(String key, Class<T> clazz) {
        String json = MMKV.defaultMMKV().decodeString(key);
        // A missing key returns null without calling Gson.
        return json == null ? null : gson.fromJson(json, clazz);
    }

    private static class holder {
        private static final MMKVHelper instance = new MMKVHelper();
    }
}
