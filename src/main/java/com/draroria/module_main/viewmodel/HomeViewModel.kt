/*
 * Loads home-screen data from KMainClient and hands it to observers. Each public method starts a
 * coroutine through launchGo, awaits one client call and assigns the result to its own
 * MutableLiveData. Because each call writes only its own LiveData, the methods are independent and
 * can run in any order. getUserInfo also copies the fetched user into the UserManager singleton.
 */
package com.draroria.module_main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.draroria.library_common.base.KBaseViewModel
import com.draroria.library_common.bean.UserInfo
import com.draroria.library_common.manager.UserManager
import com.draroria.module_main.api.KMainClient
import com.draroria.module_main.model.bean.DealBean
import com.draroria.module_main.model.bean.OrgsBean
import com.draroria.module_main.model.bean.Project
import com.draroria.module_main.model.param.FeedBackParam

class HomeViewModel : KBaseViewModel() {

    /**
     * Created on first access, then shared by every request method below.
     */
    val mService: KMainClient by lazy {
        KMainClient.getInstance()
    }

    val dealLiveData: MutableLiveData<DealBean> = MutableLiveData()
    val projectLiveData: MutableLiveData<List<Project>> = MutableLiveData()
    val userLiveData: MutableLiveData<UserInfo> = MutableLiveData()
    val orgLiveData: MutableLiveData<List<OrgsBean>> = MutableLiveData()
    /**
     * Receives whatever submitFeedBack returns, so observers get an untyped result.
     */
    val liveData: MutableLiveData<Any> = MutableLiveData()
    val areaLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun getProjectList() {
        launchGo {
            projectLiveData.value = mService.getProjectList()
        }
    }

    fun getDealContents(status: String, queryType: String) {
        launchGo {
            dealLiveData.value = mService.dealContents(status, queryType)
        }
    }

    fun getUserInfo() {
        launchGo {
            val info = mService.getUserInfo()
            userLiveData.value = info
            // Runs after observers are notified, so the app-wide user matches what this screen
            // shows.
            UserManager.getInstance().setUserInfo(info)
        }
    }

    fun getReceiptOrgs(regionCode: String, action: String, projectId: String) {
        launchGo {
            orgLiveData.value = mService.getReceiptOrgs(regionCode, action, projectId)
        }
    }

    fun getArea(regionCode: String, projectId: String) {
        launchGo {
            areaLiveData.value = mService.getArea(regionCode, projectId)
        }
    }

    fun setFeedBack(param: FeedBackParam) {
        launchGo {
            liveData.value = mService.submitFeedBack(param)
        }
    }

    var params: FeedBackParam = FeedBackParam()
}
