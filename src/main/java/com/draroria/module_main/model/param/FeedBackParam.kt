/*
 * Nullable feedback fields defaulting to null; fileIds is held as one string.
 */
package com.draroria.module_main.model.param

data class FeedBackParam(
    var content: String? = null,
    var type: String? = null,
    var fileIds: String? = null,
    var env: String? = null
)
