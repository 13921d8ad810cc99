/*
 * Wraps KMineApi in one shared client whose Retrofit service is built on first use. Each suspend
 * method forwards its arguments to a single endpoint through NetCall, which it inherits from
 * KBaseModel, and returns the bean type that endpoint wraps.
 */
package com.draroria.module_mine.api

import com.draroria.library_common.base.KBaseModel
import com.draroria.library_common.net.RetrofitClient
import com.draroria.module_mine.model.bean.CirculationParam
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.model.bean.NodeDetailsBean
import com.draroria.module_mine.model.bean.ReportBean

class KMineClient : KBaseModel() {

    /**
     * This is created from RetrofitClient.instance only on first access, so no service exists
     * until a request is made; Kotlin's lazy is synchronized by default.
     */
    private val mService: KMineApi by lazy { RetrofitClient.instance.create(KMineApi::class.java) }

    companion object {
        /**
         * Double-checked: the unlocked read skips the lock once impl is set, and the second read
         * inside synchronized stops two threads that both saw null from each creating a client.
         */
        val instance: KMineClient
            get() = impl ?: synchronized(this) {
                impl ?: KMineClient().also { impl = it }
            }

        private var impl: KMineClient? = null
    }

    /**
     * 流转中
     */
    suspend fun report(
        status: String
        , queryType: String
        , page: String
        , reporter: String
    ): ReportBean =
        NetCall { mService.getReports(status, queryType, page, reporter) }

    /**
     * 获取流转中节点详情
     */
    suspend fun reportDetails(
        id: String
    ): NodeDetailsBean =
        NetCall { mService.getReportDetails(id) }

    /**
     * 处理中
     */
    suspend fun dealContents(
        status: String
        , queryType: String
        , page: String
    ): DealBean =
        NetCall { mService.getDealContents(status, queryType, page) }

    /**
     * 获取处理中节点详情
     */
    suspend fun dealDetails(
        id: String
        , taskDefinitionKey: String
        , startTime: String
        , dealCount: String
    ): NodeDetailsBean =
        NetCall { mService.getDealDetails(id, taskDefinitionKey, startTime, dealCount) }

    /**
     * 删除
     */
    suspend fun deleteSaved(id: String): Any =
        NetCall { mService.deleteSaved(id) }

    /**
     * 提交
     */
    suspend fun submitCirculation(param: CirculationParam): Any =
        NetCall { mService.submitCirculation(param) }

    /**
     * 放弃
     */
    suspend fun discardNode(param: String): Any =
        NetCall { mService.discardNode(param) }

}
