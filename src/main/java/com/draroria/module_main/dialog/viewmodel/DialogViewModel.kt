/*
 * Fetches picker lists from KMainClient for the dialogs: each method runs one service call inside
 * launchGo and assigns the result to a LiveData that the UI observes. The methods are independent
 * and can be called in any order, and a repeated call simply replaces the previous value.
 */
package com.draroria.module_main.dialog.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draroria.library_common.base.KBaseViewModel
import com.draroria.module_main.api.KMainClient
import com.draroria.module_main.model.bean.BlockTypeBean
import com.draroria.module_main.model.bean.LeaderBean
import com.draroria.module_main.model.bean.OrgsBean
import com.draroria.module_main.model.bean.ReturnOrgsBean

class DialogViewModel: KBaseViewModel() {
    /**
     * Created on first access, so the client instance is obtained only when a request is made.
     */
    val mService by lazy { KMainClient.getInstance() }

    val blockTypeLiveData = MutableLiveData<List<BlockTypeBean>>()
    val orgsLiveData = MutableLiveData<List<OrgsBean>>()
    /**
     * Same element type as orgsLiveData, but filled by the three-argument getOrgStaffs.
     */
    val orgStaffsLiveData = MutableLiveData<List<OrgsBean>>()
    val personLiveData = MutableLiveData<List<LeaderBean>>()
    val returnOrgsLiveData = MutableLiveData<List<ReturnOrgsBean>>()

    fun getBlockTypeList() {
        launchGo(
            {
                blockTypeLiveData.value = mService.getBlockType()
            }
        )
    }

    fun getReceiptOrgs(regionCode: String, action: String, projectId: String) {
        launchGo(
            {
                orgsLiveData.value = mService.getReceiptOrgs(regionCode, action, projectId)
            }, true
        )
    }

    fun getOrgStaffs(orgId: String, reporter: String, projectId: String) {
        launchGo(
            {
                orgStaffsLiveData.value = mService.getOrgStaffs(orgId, reporter, projectId)
            }, true
        )
    }

    fun getReturnOrgStaffs(procInstanceId: String, reportOrgId: String, dealCount: String) {
        launchGo(
            {
                // Shares returnOrgsLiveData with getAgentStaffs, so whichever response arrives
                // last is what observers see.
                returnOrgsLiveData.value = mService.getReturnOrgStaffs(procInstanceId, reportOrgId, dealCount)
            }, true
        )
    }

    fun getAgentStaffs(procInstanceId: String) {
        launchGo(
            {
                returnOrgsLiveData.value = mService.getAgentStaffs(procInstanceId)
            }, true
        )
    }

    /**
     * This overload is chosen by argument count and, unlike the three-argument form, fills
     * personLiveData.
     */
    fun getOrgStaffs(projectId: String) {
        launchGo(
            {
                personLiveData.value = mService.getOrgStaffs(projectId)
            }, true
        )
    }
}
