package com.draroria.module_main.utils

/**
 * Null fails. Nothing is trimmed, so a space anywhere fails.
 */
object Validator {

    /** 8 to 14 letters, digits or underscores. */
    fun isPassword(password: String?): Boolean =
        password != null && Regex("^[A-Za-z0-9_]{8,14}$").matches(password)
}
