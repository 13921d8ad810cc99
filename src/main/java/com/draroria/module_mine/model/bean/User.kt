/*
 * Serializable user record whose three nullable fields default to empty strings.
 */
package com.draroria.module_mine.model.bean

import java.io.Serializable

data class User(

    val id: String? = "",

    val name: String? = "",

    val phone: String? = ""


):Serializable
