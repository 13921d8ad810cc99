/*
 * A view model that sends circulation submissions and node discards through the mine client and
 * posts each response to one shared live data. It loads return-org staff lists through the
 * inherited mService. It also fills the assignee and auditor sections of the reusable params
 * object from the user's picks. The setters only change params, and submitCirculation sends
 * whatever argument it is given.
 */
package com.draroria.module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draroria.library_common.manager.UserManager
import com.draroria.module_main.model.bean.LeaderBean
import com.draroria.module_main.model.bean.OrgsBean
import com.draroria.module_main.model.bean.ReturnOrgsBean
import com.draroria.module_main.viewmodel.ReportViewModel
import com.draroria.module_mine.api.KMineClient
import com.draroria.module_mine.model.bean.CirculationParam

class TodoViewModel : ReportViewModel() {
    /**
     * Created on first access, so the client instance is looked up only when a circulation or
     * discard call runs.
     */
    val mService1: KMineClient by lazy { KMineClient.instance }

    var params = CirculationParam()
    /**
     * Submit and discard both write here, so an observer cannot tell from the value alone which
     * call produced it.
     */
    val liveData = MutableLiveData<Any>()
    val returnOrgsLiveData = MutableLiveData<List<ReturnOrgsBean>>()

    fun submitCirculation(param: CirculationParam) {
        launchGo {
            liveData.value = mService1.submitCirculation(param)
        }
    }

    fun discardNode(param: String) {
        launchGo {
            liveData.value = mService1.discardNode(param)
        }
    }

    /**
     * Originator and agent lists share returnOrgsLiveData, so the latest finished request wins.
     */
    fun getOriginatorStaffs(procInstanceId: String) {
        launchGo {
            returnOrgsLiveData.value = mService.getOriginatorStaffs(procInstanceId)
        }
    }

    fun getAgentStaffs(procInstanceId: String) {
        launchGo {
            returnOrgsLiveData.value = mService.getAgentStaffs(procInstanceId)
        }
    }

    /**
     * The list is cleared before the entry is built, so a null orgs2 or a null id, name or phone
     * throws and leaves assignInfo empty. A null orgs1 only yields a null group id and name.
     */
    fun setOrgsParams(orgs1: OrgsBean?, orgs2: OrgsBean?) {
        params.assignInfo.clear()
        params.assignInfo.add(
            CirculationParam.AssignInfo(
                CirculationParam.AssignInfo.GroupBO(
                    orgs1?.id, "ORG", orgs1?.name, mutableListOf(
                        CirculationParam.AssignInfo.GroupBO.User(
                            orgs2!!.id!!,
                            orgs2.name!!, orgs2.phone!!
                        )
                    )
                )
            )
        )
    }

    fun setReturnOrgsParams(orgs1: ReturnOrgsBean?, orgs2: ReturnOrgsBean.User?) {
        params.assignInfo.clear()
        params.assignInfo.add(
            CirculationParam.AssignInfo(
                CirculationParam.AssignInfo.GroupBO(
                    orgs1?.groupId, "ORG", orgs1?.name, mutableListOf(
                        CirculationParam.AssignInfo.GroupBO.User(orgs2!!.id!!, orgs2.name!!, orgs2.phone!!)
                    )
                )
            )
        )
    }

    /**
     * The group id comes from the logged-in user's organization, and only the name is taken from
     * orgs1. The user id is read from userId, not id.
     */
    fun setLeaderParams(orgs1: LeaderBean?, orgs2: LeaderBean?) {
        params.auditorInfo.clear()
        params.auditorInfo.add(
            CirculationParam.AuditorInfo(
                CirculationParam.AuditorInfo.GroupBO(
                    UserManager.getInstance().userInfo.organizationId, "ORG", orgs1?.name, mutableListOf(
                        CirculationParam.AuditorInfo.GroupBO.User(orgs2!!.userId!!, orgs2.name!!, orgs2.phone!!)
                    )
                )
            )
        )
    }
}
