package com.draroria.library_common.bean

/**
 * The signed-in user as the server describes it; stored as JSON by UserManager.
 */
data class UserInfo(
    var id: String? = null,
    var name: String? = null,
    var organizationId: String? = null,
    var organizationName: String? = null,
    var imgUrl: String? = null
)
