/*
 * A group with its member users; the group and each user carry separate mutable checked flags.
 */
package com.draroria.module_main.model.bean

data class ReturnOrgsBean(
    var groupId: String? = null,
    var groupType: String? = null,
    var name: String? = null,
    var users: MutableList<User> = arrayListOf(),
    var phone: String? = null,
    var checked: Boolean = false
) {
    /**
     * Separate from the top-level Serializable User type.
     */
    data class User(
        var id: String? = null,
        var name: String? = null,
        var phone: String? = null,
        var checked: Boolean = false
    )
}
