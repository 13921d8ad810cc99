/*
 * Base for data sources that wrap suspend calls returning KBaseResponse. On success they unwrap
 * data; on failure they throw ResponseThrowable carrying the whole response. NetCacheCall first
 * asks a local source and can skip the network. NetLoginCall turns one specific apiCode into a
 * LoginResult instead of throwing.
 */
package com.draroria.library_common.base

import com.draroria.library_common.bean.KBaseResponse
import com.draroria.library_common.bean.LoginResult
import com.draroria.library_common.net.ResponseThrowable
import com.draroria.library_common.upload.UploadUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

abstract class KBaseModel {

    // 带有本地缓存逻辑的数据请求
    suspend fun <T : Any> NetCacheCall(
            remote: suspend () -> KBaseResponse<T>,
            local: suspend () -> T?,
            save: suspend (T: T) -> Unit,
            isUseCache: (T: T?) -> Boolean = { true }
    ): T {
        // 先判断是否使用本地缓存
        val localData = local()
        // With no local value the remote request is made, whatever the predicate says.
        if (localData != null && isUseCache(localData)) return localData
        // 再去尝试远程请求
        val response = remote()
        //请求失败则抛出异常
        if (response.success) {
            // Reached only when local returned null or isUseCache rejected the local value. For
            // example, a first call with empty local storage fetches and saves the data, and the
            // next call returns it from local storage.
            val data = response.data!!
            save(data)
            return data
        } else {
            // On failure nothing is saved.
            throw ResponseThrowable(response)
        }
    }

    // 数据请求
    suspend fun <T : Any> NetCall(remote: suspend () -> KBaseResponse<T>): T {

        // Unlike NetCacheCall, there is no local lookup or save step.
        val response = remote()

        return if (response.success) {
            response.data
        } else {
            throw ResponseThrowable(response)
        }

    }

    open fun toRequestBody(description: String?): RequestBody {

        // Null input gives an empty body.
        return (description ?: "").toRequestBody("text/plain".toMediaType())
    }

    // Unknown extensions fall back to text/plain.
    fun getMimeType(filePath: File): String = UploadUtils.getMimeType(filePath)

    suspend fun NetLoginCall(remote: suspend () -> KBaseResponse<LoginResult>): LoginResult {

        val response = remote()

        val loginResult = if (response.success) {
            response.data
        } else {
            // equals is called on the literal, so a null apiCode simply fails to match and the
            // call throws.
            if ("080001".equals(response.apiCode)) {
                // The response's data is replaced with a fresh LoginResult that has imgCode true
                // and apiMessage as error_description, which the caller receives as a normal
                // result.
                response.data = LoginResult()
                response.data.imgCode = true
                response.data.error_description =
                        response.apiMessage
                response.data
            } else {
                throw ResponseThrowable(response)
            }
        }
        return loginResult

    }

}
