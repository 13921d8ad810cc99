/*
 * Declares the Retrofit endpoints for the report and deal lists, their node details, and the
 * delete, circulation and shelve actions. Each one is a suspend call that returns the server's
 * KBaseResponse wrapper, and KMineClient calls each of them through NetCall.
 */
package com.draroria.module_mine.api

import com.draroria.library_common.bean.KBaseResponse
import com.draroria.module_mine.model.bean.CirculationParam
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.model.bean.NodeDetailsBean
import com.draroria.module_mine.model.bean.ReportBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface KMineApi {

    /**
     * All four filters go out as query strings, so the page number is sent as text rather than an
     * Int.
     */
    @GET("wb/api/block/list/report")
    suspend fun getReports(
        @Query("status") status: String,
        @Query("queryType") queryType: String,
        @Query("page") page: String,
        @Query("reporter") reporter: String
    ): KBaseResponse<ReportBean>

    @GET("wb/api/block/detail/view")
    suspend fun getReportDetails(@Query("id") id: String): KBaseResponse<NodeDetailsBean>

    @GET("wb/api/block/list/deal")
    suspend fun getDealContents(
        @Query("status") status: String,
        @Query("queryType") queryType: String,
        @Query("page") page: String
    ): KBaseResponse<DealBean>

    /**
     * Unlike the report detail call, this needs the task key, start time and deal count as well as
     * the id.
     */
    @GET("/wb/api/block/detail/deal")
    suspend fun getDealDetails(
        @Query("id") id: String,
        @Query("taskDefinitionKey") taskDefinitionKey: String,
        @Query("startTime") startTime: String,
        @Query("dealCount") dealCount: String
    ): KBaseResponse<NodeDetailsBean>

    /**
     * The payload is typed Any, so nothing about its shape is assumed.
     */
    @GET("wb/api/block/delete")
    suspend fun deleteSaved(@Query("id") id: String): KBaseResponse<Any>

    /**
     * The only POST here; CirculationParam travels as the request body instead of as query
     * parameters.
     */
    @POST("wb/api/block/circulation")
    suspend fun submitCirculation(@Body param: CirculationParam): KBaseResponse<Any>

    @GET("wb/api/block/shelve")
    suspend fun discardNode(@Query("id") id: String): KBaseResponse<Any>

}
