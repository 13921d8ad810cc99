/*
 * Holds one report's fields as mutable properties, with nested assignee and auditor entries that
 * each wrap a group of users. Every property has a default, so an empty instance can be built and
 * filled in step by step.
 */
package com.draroria.module_main.model.param

import com.draroria.library_common.bean.UploadBean

/**
 * Lists start empty and most strings start null, except dealDays, which starts as "0", and
 * tenantId, which starts as "1".
 */
data class ReportParam(
    var assignInfo: MutableList<AssignInfo> = ArrayList(),
    var auditorInfo: MutableList<AuditorInfo> = ArrayList(),
    var blockAffectRange:String?=null,
    var blockCode:String?=null,
    var blockReason:String?=null,
    var blockSubCode:String?=null,

    var blockCodeName:String?=null,
    var dealDays:String?="0",
    var deadline:String?=null,
    var fileIds:MutableList<String>?= ArrayList(),
    var fileDTOList: List<UploadBean> = ArrayList(),
    var id:String?=null,
    var lbs:String?=null,
    var name:String?=null,
    var projectId:String?=null,
    var projectName:String?=null,
    var regionCode:String?=null,
    var regionName:String?=null,
    var status:String?=null,
    var type:String?=null,
    var tenantId:String?="1",
    var groupName:String?=null,
    var approver:String?=null

) {

    // 办理人
    data class AssignInfo(
        var group: Group = Group()
    ) {
        /**
         * This is a separate type from AuditorInfo.Group even though the fields match, so a value
         * of one cannot be passed where the other is expected.
         */
        data class Group(
            var groupId:String?=null,
            var groupType:String?=null,
            var name:String?=null,
            var users: List<User> = ArrayList(),
        )


    }

    // 审核人
    data class AuditorInfo(
        var group: Group = Group()
    ) {
        /**
         * Has the same fields as AssignInfo.Group, and users defaults to an empty list.
         */
        data class Group(
            var groupId:String?=null,
            var groupType:String?=null,
            var name:String?=null,
            var users: List<User> = ArrayList(),
        )

    }
}
