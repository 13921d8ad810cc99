/*
 * Holds an app package record as mutable strings, each defaulting to empty so no arguments are
 * needed.
 */
package com.draroria.library_common.bean

data class ApkInfoBean(
    var appCode: String = "",
    var appName: String="",
    var deployTime: String="",
    var env: String = "",
    var id: String = "",
    var osVersion: String = "",
    var packageUrl: String = "",
    var status: String = "",
    var version: String = ""
)
