/*
 * Immutable Serializable user record whose fields default to empty strings, not null.
 */
package com.draroria.module_main.model.bean

import java.io.Serializable

data class User(val id: String? = "",
                val name: String? = "",
                val phone: String? = "") : Serializable
