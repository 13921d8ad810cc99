/*
 * Exception carrying a numeric code and display message, built from an ERROR entry, from raw
 * values or from a failed response object; the optional cause is kept as the exception's cause.
 */
package com.draroria.library_common.net

import com.draroria.library_common.bean.KBaseResponse
import com.draroria.library_common.bean.LoginResult

class ResponseThrowable : Exception {
    var code: Int = 0
    var errMsg: String

    constructor(error: ERROR, e: Throwable? = null) : super(e) {
        code = error.key
        errMsg = error.value
    }

    constructor(code: Int, msg: String, e: Throwable? = null) : super(e) {
        this.code = code
        this.errMsg = msg
    }

    constructor(base: KBaseResponse<*>, e: Throwable? = null) : super(e) {
        code = 10001
        errMsg = base.apiMessage
    }

    constructor(base: LoginResult, e: Throwable? = null) : super(e) {
        code = 10000
        // Requires error_description to be non-null.
        errMsg = base.error_description!!
    }
}
