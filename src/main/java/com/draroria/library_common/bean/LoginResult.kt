package com.draroria.library_common.bean

/**
 * Token answer of uaa/oauth/token; imgCode marks the answer that asks for the image captcha.
 */
data class LoginResult(
    var access_token: String? = null,
    var refresh_token: String? = null,
    var userId: String? = null,
    var activated: Boolean = false,
    var imgCode: Boolean = false,
    var error_description: String? = null
)
