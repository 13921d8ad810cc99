/*
 * Nested data classes hold a list of task entries, each pairing process and task identifiers with
 * a form that describes a blocked item and the groups and users it is assigned to. Every class
 * shown is marked Serializable, because Java serialization needs each object it reaches to be
 * serializable.
 */
package com.draroria.module_main.model.bean

import java.io.Serializable

data class DealBean(
    var content: List<Content> = emptyList()
):Serializable {
    /**
     * taskId is the only property with no default, and it is non-null, so every Content must be
     * given one.
     */
    data class Content(
        val businessKey: String? = "",
        val form: Form = Form(),
        val processInstanceId: String? = "",
        val startTime: String? = "",
        val taskDefinitionKey: String? = "",
        val taskId: String
    ):Serializable {
        /**
         * Nullable strings default to an empty string rather than null, and numbers default to
         * zero, so an unset projectId looks the same as a real zero.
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
            val projectId: Long = 0,
            val projectName: String? = "",
            val regionCode: String? = "",
            val regionName: String? = "",
            val reportOrgId: Long = 0,
            val reportTime: String? = "",
            val reporter: Long = 0,
            val reporterName: String? = "",
            val resolutionTimeLimit: String? = "",
            val status: String? = "",
            val statusName: String? = ""
        ):Serializable {
            /**
             * Users can be listed both directly here and inside the Group.
             */
            data class AssignInfo(
                val group: Group = Group(),
                val users: List<User> = emptyList()
            ):Serializable {
                data class Group(
                    val groupId: String? = "",
                    val groupType: String? = "",
                    val name: String? = "",
                    val users: List<User> = emptyList()
                ):Serializable 
            }
        }
    }
}
