/*
 * Maps any Throwable from a network call to a ResponseThrowable with an ERROR code and message,
 * chosen by exception type and, for HTTP errors, by status. A 400 reply's JSON error_description
 * is passed to handleLoginError, and a 401 also logs the user out. Every result is logged to
 * UMCrash before it is returned.
 */
package com.draroria.library_common.net

import android.text.TextUtils
import com.draroria.library_common.bean.KBaseResponse
import com.draroria.library_common.manager.UserManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.umeng.umcrash.UMCrash
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException
import org.json.JSONException
import retrofit2.HttpException

object ExceptionHandle {
    fun handleException(e: Throwable): ResponseThrowable {
        val result = when (e) {
            is ResponseThrowable -> e
            is HttpException -> {
                val code = e.code()
                // errorBody().string() consumes the body, so it is read once here; it is null when
                // there is no error body.
                val responseError = e.response()?.errorBody()?.string()
                when (code) {
                    400 -> {
                        val result = Gson().fromJson(responseError, KBaseResponse::class.java)
                        // Gson returns null for a null body, so a missing body and a blank
                        // error_description both end in BAD_REQUEST.
                        if (!TextUtils.isEmpty(result?.error_description))
                            handleLoginError(result?.error_description, e)
                        else ResponseThrowable(ERROR.BAD_REQUEST, e)
                    }
                    401 -> {
                        val error = ResponseThrowable(ERROR.AUTH_ERROR, e)
                        // A 401 clears the session before the error is handed back to the caller.
                        UserManager.getInstance().logout()
                        error
                    }
                    404 -> ResponseThrowable(ERROR.NO_SOURCE)
                    500 -> ResponseThrowable(ERROR.SERVER_ERROR, e)
                    else -> ResponseThrowable(ERROR.HTTP_ERROR, e)
                }
            }
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException -> ResponseThrowable(ERROR.PARSE_ERROR, e)
            is ConnectException -> ResponseThrowable(ERROR.NETWORD_ERROR, e)
            is SSLException -> ResponseThrowable(ERROR.SSL_ERROR, e)
            is SocketTimeoutException -> ResponseThrowable(ERROR.TIMEOUT_ERROR, e)
            is UnknownHostException -> ResponseThrowable(ERROR.TIMEOUT_ERROR, e) //  域名解析失败
            else -> {
                // Unmatched exceptions keep their own message under key 1000, falling back to the
                // generic UNKNOWN text when the message is null or empty.
                if (!e.message.isNullOrEmpty()) ResponseThrowable(ERROR.UNKNOWN.key, e.message.toString(), e)
                else ResponseThrowable(ERROR.UNKNOWN, e)
            }
        }
        // Reports every mapped error under the tag UmengException, including errors that were
        // already ResponseThrowable.
        UMCrash.generateCustomLog(result, "UmengException")
        return result
    }

    /**
     * 登录错误码
     */
    fun handleLoginError(type: String?, e: Throwable): ResponseThrowable {
        when (type) {
            "3000" -> return ResponseThrowable(ERROR.LOGIN_ERROR_3000, e)
            "2000" -> return ResponseThrowable(ERROR.LOGIN_ERROR_2000, e)
            "4000" -> return ResponseThrowable(ERROR.LOGIN_ERROR_4000, e)
            "5000" -> return ResponseThrowable(ERROR.LOGIN_ERROR_5000, e)
            "5001" -> return ResponseThrowable(ERROR.LOGIN_ERROR_5001, e)
            "6000" -> return ResponseThrowable(ERROR.LOGIN_ERROR_6000, e)
            "1000" -> return ResponseThrowable(ERROR.LOGIN_ERROR_1000, e)
        }
        // Unrecognised codes keep key 1000 and show the raw string, e.g. "7000" gives code 1000
        // with errMsg "7000".
        return ResponseThrowable(ERROR.LOGIN_ERROR_1000.key, type.toString(), e)
    }
}
