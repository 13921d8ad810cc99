/*
 * Checks each HTTP 200 JSON response and, when its success field is not true, rebuilds the
 * response without the data field. All other responses pass through as they are. The body is
 * parsed from a buffered copy.
 */
package com.draroria.library_common.net;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 空数据拦截器
 */
public class DataEmptyInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody responseBody = response.body();
        if (responseBody == null) return response;
        BufferedSource source = responseBody.source();
        try {
            // Asking for Long.MAX_VALUE bytes forces the whole body into the buffer; the
            // EOFException at the end of the body is expected and ignored.
            source.require(Long.MAX_VALUE);
        } catch (EOFException e) {

        }
        Buffer buffer = source.getBuffer();

        Charset charset = null;
        //获取content的字符集
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(null);
        }
        if (charset == null) {
            charset = StandardCharsets.UTF_8;
        }
        // Reading a clone leaves the source buffer intact, so the untouched response can still be
        // returned and consumed downstream.
        String bodyString = buffer.clone().readString(charset);

        try {
            if (response.code() == 200) {
                JSONObject object = new JSONObject(bodyString);
                // optBoolean yields false when success is missing or is not a boolean, so
                // {"success":false,"data":{},"msg":"x"} and a body with no success key both lose
                // data.
                final boolean success = object.optBoolean("success");
                //请求失败时去掉data字段
                if (!success) {
                    object.remove("data");
                    // The new body's content length is that of the shortened JSON.
                    Buffer body = new Buffer().write(object.toString().getBytes(charset));
                    return response.newBuilder()
                            .body(new RealResponseBody(contentType != null ? contentType.toString() : null, body.size(), body))
                            .build();
                }
            }
        } catch (JSONException e) {
            // Non-JSON or empty bodies end up here and fall through to the original response.
            e.printStackTrace();
        }
        return response;
    }
}
