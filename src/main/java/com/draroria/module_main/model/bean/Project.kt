package com.draroria.module_main.model.bean

/**
 * A project the user can report for; its id selects the area and the receiving units.
 */
data class Project(
    var id: String? = null,
    var name: String? = null
)
