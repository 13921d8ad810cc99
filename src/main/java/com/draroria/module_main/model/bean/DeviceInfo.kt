/*
 * Holds a snapshot of device, app and network details; every field is nullable and starts as null,
 * zero or false until filled in.
 */
package com.draroria.module_main.model.bean

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils

data class DeviceInfo(
    var sdkVersionName: String? = null,
    var sdkVersionCode: Int? = 0,
    var androidID: String? = null,
    var macAddress: String? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var uniqueDeviceId: String? = null,

    var appInfo: AppUtils.AppInfo? = null,

    var appUid: Int? = 0,
    var appRoot: Boolean? = false,
    var netWorkType: NetworkUtils.NetworkType? = null
)
