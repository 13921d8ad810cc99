/*
 * Holds the details of one event node: the node's own fields, its assignment, its attachments and
 * a list of processing steps. Each processing step has its own assignment and file types, separate
 * from the top-level ones. Every nested class is Serializable, so the whole tree can go through
 * Java serialization. Step files can be sorted so that images come first, then videos, then all
 * other files.
 */
package com.draroria.module_mine.model.bean

import com.draroria.module_mine.utils.FileTypeUtils
import java.io.Serializable

/**
我的事件---节点详情
 */
data class NodeDetailsBean(

    var buttonMap: Map<String,Boolean>,
    var reportTime: String ,
    var date: String ,
    var assignInfo: MutableList<AssignInfo>,
    val blockAffectRange: String ,
    val blockCode: String ,
    val blockCodeName: String ,
    val blockReason: String ,
    val blockSubCode: String ,
    val deadline: String ,
    var dealDays: Int ,
    val fileDTOList: MutableList<FileDTOList>? = mutableListOf(),
    val id: Long ,
    val lbs: String ,
    val name: String ,
    val orgName: String ,
    val procInstanceId: String ,
    val processingProgress: MutableList<ProcessingProgress>,
    val projectId: Long ,
    val projectName: String ,
    val regionCode: String ,
    val regionName: String ,
    val reportOrgId: Long ,
    val reporter: Long ,
    val reporterName: String ,
    val resolutionTimeLimit: String ,
    val status: String ,
    var statusName: String
) : Serializable {
    /**
     * Pairs a group with a list of users. The group also carries its own user list, and that list
     * is separate from this one.
     */
    data class AssignInfo(
        var group: GroupBO,
        var users: MutableList<User>
    ) : Serializable {
        /**
         * The nested User here and the sibling User below have identical fields but are distinct
         * types, so a value of one cannot be assigned to the other.
         */
        data class GroupBO(
            var groupId: String ,
            val groupType: String ,
            val name: String ,
            var users: MutableList<User>
        ) : Serializable {
            data class User(
                var id: String ,
                val name: String ,
                var phone: String ,
            ) : Serializable
        }

        data class User(
            var id: String ,
            val name: String ,
            var phone: String ,
        ) : Serializable
    }

    /**
     * Metadata for one attachment. Unlike ProcessingProgress.File, it has no ordering.
     */
    data class FileDTOList(
        var bucket: String ,
        val contentType: String ,
        val fileName: String ,
        val id: Long ,
        val name: String ,
        val size: Long ,
        val suffix: String ,
        var url: String
    ) : Serializable

    data class ProcessingProgress(
        var action: String ,
        val actionName: String ,
        var assignInfo: MutableList<AssignInfo>,
        val comment: String ,
        val fileIds: MutableList<Long>,
        val files: MutableList<File>,
        val handleTime: String ,
        var taskName: String) : Serializable{
        /**
         * Copies the shape of the top-level AssignInfo but is a separate class, so values do not
         * convert between the two.
         */
        data class AssignInfo(
            var group: GroupBO,
            var users: MutableList<User>
        ) : Serializable{
            data class GroupBO(
                var groupId: String ,
                val groupType: String ,
                val name: String ,
                var users: MutableList<User>
            ) : Serializable{
                data class User(
                    var id: String ,
                    val name: String ,
                    var phone: String ,
                ) : Serializable
            }
            data class User(
                var id: String ,
                val name: String ,
                var phone: String ,
            ) : Serializable
        }

        /**
         * Compares against Any, so a sort can be called on mixed lists.
         */
        data class File(
            var bucket: String ,
            val contentType: String,
            val fileName: String ,
            val id: Long ,
            val name: String ,
            val size: Long ,
            val suffix: String ,
            var url: String
        ): Serializable , Comparable<Any>{
            /**
             * The image check runs first, so a file that both checks accept weighs 1. A lower
             * weight sorts earlier.
             */
            fun weight():Int{
                return if (FileTypeUtils.isImage(this)){
                    1
                }else if (FileTypeUtils.isVideo(this)){
                    2
                }else{
                    3
                }
            }
            /**
             * The result is the difference of the weights, for example image against other: 1 - 3
             * = -2, so the image comes first. A non-File argument compares as equal (0).
             */
            override fun compareTo(o: Any): Int {
                return when(o){
                    is File -> this.weight() - o.weight()
                    else -> {
                        0
                    }
                }
            }
        }
    }


}
