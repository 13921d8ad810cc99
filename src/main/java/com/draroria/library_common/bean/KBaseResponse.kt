/*
 * Wraps a payload of type T; success defaults to false and apiCode to "200".
 */
package com.draroria.library_common.bean

data class KBaseResponse<T> (
    var data: T,
    val apiCode: String? = "200",
    val success: Boolean = false,
    val apiMessage: String,
    val error: String,
    val error_description: String
)
