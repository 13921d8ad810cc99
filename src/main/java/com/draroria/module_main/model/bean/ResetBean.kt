/*
 * Carries a single required repeat flag, which has no default value.
 */
package com.draroria.module_main.model.bean

data class ResetBean (
    var repeat: Boolean
    )
