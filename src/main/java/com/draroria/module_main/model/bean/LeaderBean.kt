/*
 * Leader entry with contact details and a checked flag that starts false.
 */
package com.draroria.module_main.model.bean

data class LeaderBean(
    var userId: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var checked: Boolean = false,
)
