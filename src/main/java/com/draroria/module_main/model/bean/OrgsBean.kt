/*
 * Organisation entry with id, name, phone and a checked flag, unchecked by default.
 */
package com.draroria.module_main.model.bean

data class OrgsBean(
    var id: String? = null,
    var name: String? = null,
    var phone: String? = null,
    var checked: Boolean = false,
)
