/*
 * Holds a list of task records; each record pairs task identifiers with a nested form of report
 * details and that form's assignment groups and users. Every level implements
 * java.io.Serializable, so the whole tree can be serialized as one object.
 */
package com.draroria.module_mine.model.bean

import java.io.Serializable

/**
 * content is a var holding a MutableList, so it can be replaced or extended after construction; it
 * starts empty.
 */
data class DealBean(var content: MutableList<Content> = mutableListOf()) : Serializable {
    /**
     * processInstanceId, taskId and dealCount have no defaults, so every Content must be built
     * with them. The nullable strings default to "" but can still hold null.
     */
    data class Content(
        val businessKey: String? = "",
        val form: Form = Form(),
        val processInstanceId: String,
        val startTime: String? = "",
        val taskDefinitionKey: String? = "",
        val taskId: String,
        val dealCount: Long
    ) : Serializable {
        /**
         * procInstanceId here is separate from Content.processInstanceId, and nothing keeps the
         * two equal. Numeric fields default to zero when missing.
         */
        data class Form(
            val assignInfo: List<AssignInfo> = emptyList(),
            val blockAffectRange: String? = "",
            val blockCode: String? = "",
            val blockCodeName: String? = "",
            val blockReason: String? = "",
            val blockSubCode: String? = "",
            val deadline: String? = "",
            val dealDays: Int = 0,
            val id: String? = "",
            val lbs: String? = "",
            val name: String? = "",
            val orgName: String? = "",
            val procInstanceId: String? = "",
            val projectId: Long = 0L,
            val projectName: String? = "",
            val regionCode: String? = "",
            val regionName: String? = "",
            val reportOrgId: Long = 0L,
            val reportTime: String? = "",
            val reporter: Long = 0L,
            val reporterName: String? = "",
            val resolutionTimeLimit: String? = "",
            val status: String? = "",
            val statusName: String? = ""
        ) : Serializable {
            /**
             * Users appear both directly in users and inside group.users, as two independent
             * lists.
             */
            data class AssignInfo(
                val group: Group = Group(),
                val users: List<User> = emptyList()
            ) : Serializable {
                /**
                 * Each field has a default, so an empty Group() is valid.
                 */
                data class Group(
                    val groupId: String? = "",
                    val groupType: String? = "",
                    val name: String? = "",
                    val users: List<User> = emptyList()
                ) : Serializable
            }
        }
    }
}
