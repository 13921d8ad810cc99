/*
 * Logs each HTTP exchange that passes through the OkHttp chain to Logcat at error level, but only
 * after the response arrives. The request is forwarded and timed first. Then the method, URL,
 * headers, request parameters, response code and body, and elapsed milliseconds are written
 * between start and end markers. Headers in the ignore map are skipped, and credential headers
 * print a marker instead of their value. For paths ending in oauth/token, both bodies are hidden.
 * Response bodies are peeked rather than consumed, and LogUtil splits long messages into
 * 3k-character pieces.
 */
package com.draroria.library_common.net.interceptor

import android.os.SystemClock
import android.util.Log
import com.alibaba.android.arouter.utils.TextUtils
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class HttpLogInterceptor: Interceptor {
    /**
     * LOGCAT中用于过滤网络请求日志的关键字
     */
    companion object {
        /**
         * Public and mutable, so reassigning it retags every later line written by any instance.
         */
        var TAG = HttpLogInterceptor::class.java.simpleName

        /**
         * 在请求Header中需要跳过的列表
         */
        private val headerIgnoreMap = HashMap<String, String>()

        /**
         * Lookup is by exact, case-sensitive key, so a header sent as "host" is still printed; the
         * stored values are never read.
         */
        init {
            headerIgnoreMap["Host"] = ""
            headerIgnoreMap["Connection"] = ""
            headerIgnoreMap["Accept-Encoding"] = ""
        }

        /**
         * 在请求Header中只输出名称、不输出值的列表
         */
        private val headerRedactSet = setOf("Authorization", "Proxy-Authorization", "Cookie")

        /**
         * Logged instead of a credential header value, and instead of both bodies of a token
         * request.
         */
        private const val REDACTED = "██"
    }

    private fun isRedactedHeader(name: String): Boolean {
        return headerRedactSet.any { it.equals(name, ignoreCase = true) }
    }

    /**
     * 获取令牌的请求与响应中包含账号密码及令牌，不输出内容
     */
    private fun carriesCredentials(request: Request): Boolean {
        // Compares only the suffix of the encoded path, so it matches both "uaa/oauth/token" and
        // "/uaa/oauth/token" as used by KMainApi and LoginApi.
        return request.url.encodedPath.endsWith("oauth/token")
    }

    /**
     * Created on the first intercept call and then reused by every later call on this interceptor.
     */
    private val logUnit by lazy {
        LogUtil.newInstance()
    }



    /**
     * 输出的结果中，如果是json或者文本类，就适当输出，如果是二进制就输出 other-type=type
     *
     * @param mediaType ResponseBody/RequestBody/MultipartBody.Part 的ContentType
     * @return boolean for yes or no
     */
    private fun isPlainText(mediaType: MediaType?): Boolean {
        // Matches by substring of the full type string: "text/html" and "application/json;
        // charset=utf-8" count as plain, "image/png" does not, and a null type falls through to
        // false.
        mediaType?.let {
            it.toString().let { type ->
                if (!TextUtils.isEmpty(type) && (type.toLowerCase(Locale.getDefault()).contains("text")
                            || type.toLowerCase(Locale.getDefault()).contains("application/json")
                            )
                ) return true
            }
        }
        return false
    }

    /**
     * 拦截器，实现了{Interceptor}
     *
     * @param chain 拦截链
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // The two timestamps bracket only proceed, so the time covers the rest of the chain and
        // the network but not the logging below.
        val t1 = SystemClock.elapsedRealtime()

        // Logging starts only after this returns; if it throws, the exception propagates and
        // nothing is logged for this request.
        val response = chain.proceed(chain.request())

        val t2 = SystemClock.elapsedRealtime()
        val timeMark = t2 - t1

        val url = request.url.toString()


        logUnit.loge(TAG, "----------Request Start----------")

        logUnit.loge(TAG, "发送请求:method：" + request.method + "\nURL:" + url)
        val headers = request.headers
        val size = headers.size
        for (i in 0 until size) {
            if (!headerIgnoreMap.containsKey(headers.name(i))) {
                // Example: a header "cookie: a=1" is printed with its name followed by the marker,
                // never the value.
                val headerValue = if (isRedactedHeader(headers.name(i))) REDACTED else headers.value(i)
                logUnit.loge(TAG, "请求头:" + headers.name(i) + ": " + headerValue)
            }
        }
        // Decided once from the request and reused for both the parameter line and the response
        // body.
        val hideContent = carriesCredentials(request)
        val paramStr = if (hideContent) REDACTED else readRequestParamString(request.body)
        // A null or empty request body yields an empty string, so no parameter line is written.
        if (!TextUtils.isEmpty(paramStr)) {
            logUnit.loge(TAG, "请求参数:$paramStr")
        }
        val body = response.body
        var resultStr = ""
        body?.let { bodyIt ->
            if (hideContent) {
                resultStr = REDACTED
            } else if (isPlainText(bodyIt.contentType())) {
                // Reads a peeked copy, so the caller can still read the body of the returned
                // response.
                resultStr = readContent(response)


            } else {
                // Non-text bodies are described only by their content type, which prints "null"
                // when none is set.
                resultStr = "other-type=" + bodyIt.contentType()
            }
        }
        logUnit.loge(
            TAG,
            "收到响应: code:" + response.code + "\nURL:" + url + "\nResponse Body:" + resultStr
        )

        logUnit.loge(TAG, "Time:$timeMark ms")

        logUnit.loge(TAG, "----------Request End----------")

        // The response is returned unchanged.
        return response
    }

    private fun readRequestParamString(requestBody: RequestBody?): String {
        var result = ""
        // Multipart parts are joined with commas: text parts show their content, and other parts
        // show only their content type.
        if (requestBody is MultipartBody) {
            val sb = StringBuilder()
            requestBody.parts.forEach {
                val temp = it.body
                if (sb.isNotEmpty()) sb.append(",")
                if (isPlainText(temp.contentType())) {
                    sb.append(readContent(temp))
                } else sb.append("other-param-type=").append(temp.contentType())
            }
            result = sb.toString()
        } else {
            // Handles non-multipart bodies and null; a null body gives an empty string.
            result = readContent(requestBody)
        }
        return result
    }

    private fun readContent(response: Response?): String {
        response?.let {
            try {
                // peekBody with Long.MAX_VALUE buffers the whole body into a separate copy. Any
                // exception is printed, and an empty string is returned.
                return it.peekBody(Long.MAX_VALUE).string()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } ?: return ""
        return ""
    }

    private fun readContent(body: RequestBody?): String {
        val tempBuffer = Buffer()
        body?.let {
            //写入的流
            try {
                var length = body.contentLength()
                // The limit is 2 * 1024 * 1024 = 2097152 bytes. A body of unknown length reports
                // -1, so it is written in full.
                if (length > 2 * 1024 * 1024) {
                    return "content is more than 2M"
                }
                // Serializes the body into a local buffer. On an exception, whatever was already
                // written is still returned.
                body.writeTo(tempBuffer)
            }catch (e: Exception) {
                e.printStackTrace()
            }

        } ?: return ""
        // Always decoded as UTF-8, whatever charset the content type names.
        return tempBuffer.readUtf8()
    }


    /**
     * Wraps Log.e: it drops null or empty tags and messages, and splits long messages into pieces.
     */
    class LogUtil {

        companion object {
            @JvmStatic
            fun newInstance(): LogUtil {
                return LogUtil()
            }
        }


        /**
         * The limit is measured in characters, not bytes.
         */
        private val MAX_LENGTH = 3 * 1024 //超过3k的log需要分开打印

        fun loge(tag: String?, msg: String?) {
            tag?.let {
                if (tag.isEmpty()) {
                    return
                }
            } ?: return
            msg?.let {
                if (msg.isEmpty()) {
                    return
                }
            } ?: return

            // Example: a 7000-character message prints as 3072, 3072 and 856 characters. A
            // 6144-character message prints as two pieces of 3072, because the loop stops once the
            // remainder is no longer than the limit.
            if (msg.length > MAX_LENGTH) {
                var log: String = msg
                //长度超过3k的Log分段打印
                do {
                    val logContent = log.substring(0, MAX_LENGTH)
                    log = log.substring(MAX_LENGTH)
                    Log.e(tag, "-------------------$logContent")
                } while (log.length > MAX_LENGTH)
                // Every piece of a split message, including this last one, carries the dash
                // prefix; unsplit messages do not.
                Log.e(tag, "-------------------$log")
                return
            }
            Log.e(tag, msg)
        }

    }
}
