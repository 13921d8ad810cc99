/*
 * Adds the stored session token as the Authorization header to each outgoing request while a user
 * is logged in; otherwise the request passes through unchanged.
 */
package com.draroria.library_common.net;

import android.text.TextUtils;

import com.draroria.library_common.manager.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BasicParamsInterceptor implements Interceptor {
    public static String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String token = UserManager.getInstance().getToken();
        if (UserManager.getInstance().getLoginStatus() && !TextUtils.isEmpty(token)) {
            // addHeader appends, so a request that already carries Authorization gets a second
            // value; the stored token already has its "Bearer " prefix from UserManager.setToken.
            builder.addHeader("Authorization", token);
        }
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
