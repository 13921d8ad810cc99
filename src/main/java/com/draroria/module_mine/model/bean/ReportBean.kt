/*
 * Plain data model for a list of work-blockage reports, with no behaviour of its own. Each entry
 * holds its project, organisation, reporter, block-reason codes, status and assignment info, which
 * pairs a group with users.
 */
package com.draroria.module_mine.model.bean

/**
 * The list defaults to an empty ArrayList, so ReportBean() needs no arguments.
 */
data class ReportBean(
    var list: MutableList<Content> = ArrayList()
) {
    /**
     * Only blockCode has a default (0); every other field must be supplied when constructing
     * directly.
     */
    data class Content(
        var id: String,
        var name: String,
        var projectId: String, // 项目id
        var projectName: String,
        var reportOrgId: String,
        var orgName: String,
        var reporter: String,
        var reporterName: String,
        var reporterTime: String,
        var blockCode: Int = 0, // 阻工原因-大类编码
        var blockSubCode: String, // 阻工原因-小类编码
        var blockCodeName: String,
        var lbs: String,
        var blockAffectRange: String,
        var dealDays: String,
        var deadline: String,
        var status: String, // 阻工状态
        var statusName: String,
        var blockReason: String,
        var procInstanceId: String,
        var regionCode: String,
        var regionName : String,
        var assignInfo : List<AssignInfo>,
        var resolutionTimeLimit : String
    ){

        /**
         * Users are held here and again inside groupBO, as two separate lists.
         */
        data class AssignInfo(
            var groupBO: GroupBO,
            var users : List<User>
        ){
            data class GroupBO(
                var groupId: String,
                var groupType: String,
                var name: String,
                var users : List<User>
            ){
                data class User(
                    var id: String,
                    var name: String,
                    var phone: String
                )
            }
            /**
             * This type is distinct from GroupBO.User despite identical fields, so values of one
             * cannot be passed as the other without copying.
             */
            data class User(
                var id: String,
                var name: String,
                var phone: String
            )
        }
    }

}
