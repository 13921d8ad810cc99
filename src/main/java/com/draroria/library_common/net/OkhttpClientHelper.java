/*
 * Builds the app's OkHttpClient with both interceptors and 60-second connect, write and read
 * timeouts; each getOkHttpClient call returns a new client.
 */
package com.draroria.library_common.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkhttpClientHelper {

    private static final String TAG = "OkhttpClientHelper";

    /**
     * 单例模式
     *
     * @return
     */
    public static OkhttpClientHelper getInstance() {
        return holderInstance.instance;
    }

    private static class holderInstance {
        private static final OkhttpClientHelper instance = new OkhttpClientHelper();
    }

    public OkHttpClient getOkHttpClient(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // DataEmptyInterceptor is added first, so its chain.proceed runs BasicParamsInterceptor,
        // and it sees the response to the request that carries the Authorization header.
        builder.addInterceptor(new DataEmptyInterceptor());
        builder.addInterceptor(new BasicParamsInterceptor());
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        return builder.build();
    }

}
