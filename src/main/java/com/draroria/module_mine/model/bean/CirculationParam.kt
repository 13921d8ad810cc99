/*
 * Holds the data for one task step: the assigned and approving groups with their users, the task
 * id, comment, action, completion time and uploaded file ids. Every class in the tree implements
 * Serializable, because Java serialization of the outer object fails if any nested value is not
 * serializable. All fields are var with defaults, so an instance can start empty and be filled in
 * step by step.
 */
package com.draroria.module_mine.model.bean

import java.io.Serializable

/**
 * Each list default is built anew per construction, so instances never share lists, but copy() is
 * shallow and a copy shares its lists with the source.
 */
data class CirculationParam(

    /**
     * 分派和审批的组织bean
     * [AssignInfo]
     * [AuditorInfo]
     */
    var assignInfo: MutableList<AssignInfo> = arrayListOf(),
    var auditorInfo: MutableList<AuditorInfo> = arrayListOf(),

    var taskId: String? = null,
    var comment: String? = null,

    /**
     * 传递下一个任务节点的标识
     */
    var action: String? = null,
    var actionName: String? = null,
    var completeTime: String? = null,

    /** 文件上传回来的 fileIds **/
    var fileIds: MutableList<String> = arrayListOf()

) : Serializable {

    data class AssignInfo(
        var group: GroupBO = GroupBO(),
        var users: List<User> = arrayListOf()
    ) : Serializable {

        data class GroupBO(
            var groupId: String? = null,
            var groupType: String? = null,
            var name: String? = null,
            var users: List<User> = arrayListOf()
        ) : Serializable {

            /**
             * The phone here is nullable, unlike the outer User, so a group member can be created
             * without one.
             */
            data class User(
                var id: String? = null,
                var name: String? = null,
                var phone: String? = null
            ) : Serializable
        }

        /**
         * The phone has no default and cannot be null, so every User must be given a phone when it
         * is constructed.
         */
        data class User(
            var id: String? = null,
            var name: String? = null,
            var phone: String
        ) : Serializable
    }

    /**
     * Its users list holds AssignInfo.User values, so each auditor also needs a non-null phone.
     */
    data class AuditorInfo(
        var group: GroupBO = GroupBO(),
        var users: List<AssignInfo.User> = arrayListOf()
    ) : Serializable {

        data class GroupBO(
            var groupId: String? = null,
            var groupType: String? = null,
            var name: String? = null,
            var users: List<User> = arrayListOf()
        ) : Serializable {

            data class User(
                var id: String? = null,
                var name: String? = null,
                var phone: String? = null
            ) : Serializable
        }

        data class User(
            var id: String? = null,
            var name: String? = null,
            var phone: String
        ) : Serializable
    }
}
