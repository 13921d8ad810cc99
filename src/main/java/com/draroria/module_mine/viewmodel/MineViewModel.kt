/*
 * Loads report lists, deal lists and their node details from KMineClient, and publishes each
 * result to its own MutableLiveData for observers. Every public method runs its service call
 * inside launchGo and writes the returned value to the matching field. deleteSaved is the
 * exception and publishes nothing. Screens observe the fields and call the loaders, so values
 * arrive only after a call.
 */
package com.draroria.module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draroria.library_common.base.KBaseViewModel
import com.draroria.library_common.manager.UserManager
import com.draroria.module_mine.api.KMineClient
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.model.bean.NodeDetailsBean
import com.draroria.module_mine.model.bean.ReportBean

class MineViewModel : KBaseViewModel() {

    /**
     * Resolved from KMineClient.instance on first use, then reused by every later call.
     */
    val mService: KMineClient by lazy { KMineClient.instance }

    val reportLiveData = MutableLiveData<ReportBean>()
    val dealLiveData = MutableLiveData<DealBean>()
    var reportDetailsLiveData  = MutableLiveData<NodeDetailsBean>()
    var dealDetailsLiveData = MutableLiveData<NodeDetailsBean>()

    /**
     * Holds the discardNode result; it is typed Any, so observers must cast it.
     */
    val liveData = MutableLiveData<Any>()

    fun getReports(status: String, queryType: String, page: Int) {
        launchGo {
            reportLiveData.value = mService.report(
                status,
                queryType,
                page.toString(),
                UserManager.getInstance().userId)
        }
    }

    fun getReportDetails(id: String) {
        launchGo {
            reportDetailsLiveData.value =
                mService.reportDetails(
                    id = id
                )
        }
    }

    fun getDealContents(status: String, queryType: String ,page: Int) {
        launchGo {
            dealLiveData.value = mService.dealContents(
                status,
                queryType,
                page.toString()
            )
        }
    }

    fun getDealDetails(
        id: String,
        taskDefinitionKey: String,
        startTime: String,
        dealCount: String) {
        launchGo {
            dealDetailsLiveData.value = mService.dealDetails(
                id = id,
                taskDefinitionKey = taskDefinitionKey,
                startTime = startTime,
                dealCount = dealCount
            )
        }
    }

    fun deleteSaved(id: String) {
        launchGo {
            mService.deleteSaved(id)
        }
    }

    fun discardNode(param: String) {
        launchGo {
            liveData.value = mService.discardNode(param)
        }
    }

}
