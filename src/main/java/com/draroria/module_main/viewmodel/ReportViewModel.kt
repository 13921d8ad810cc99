/*
 * Holds the state of one issue report being edited and drives picking media, filling fields and
 * saving. Callers fill the shared ReportParam through setDefaultParam, setOrgsParam,
 * setLeaderParam and direct field writes, while selectImages hands picked media to uploadFiles,
 * which publishes UploadBean lists on imageliveData or videoLiveData. getReportDetails loads a
 * saved report, and getFiles splits its attachments by content type. submit checks required fields
 * in a fixed order, stops at the first missing one, and only then sends param to reportSave and
 * puts the reply on ret.
 */
package com.draroria.module_main.viewmodel

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.draroria.library_common.base.KBaseViewModel
import com.draroria.library_common.bean.UploadBean
import com.draroria.library_common.manager.UserManager
import com.draroria.library_common.utils.selectpic.SelectPicUtil
import com.draroria.module_main.api.KMainClient
import com.draroria.module_main.model.bean.LeaderBean
import com.draroria.module_main.model.bean.OrgsBean
import com.draroria.module_main.model.param.IntentParam
import com.draroria.module_main.model.param.ReportParam
import com.draroria.module_main.model.param.User
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

open class ReportViewModel : KBaseViewModel() {
    //服务接口
    val mService: KMainClient by lazy { KMainClient.getInstance() }

    /**
     * Single mutable request object shared by every setter and by submit; whatever is written here
     * before submit is what gets saved.
     */
    var param = ReportParam()

    /**
     * Each holds the latest list built by uploadFiles for its media kind; a new selection replaces
     * the list rather than appending to it.
     */
    var imageliveData: MutableLiveData<List<UploadBean>> = MutableLiveData()
    var videoLiveData: MutableLiveData<List<UploadBean>> = MutableLiveData()

    val ret: MutableLiveData<Any> = MutableLiveData()



    /**
     * 设置默认项目，地点参数
     */
    fun setDefaultParam(data: IntentParam) {
        // The lbs copied here also satisfies the location check in submit.
        param.projectId = data.project
        param.projectName = data.projectName
        param.regionCode = data.regionCode
        param.regionName = data.regionName
        param.lbs = data.lbs
    }

    /**
     * 选择图片和视频
     */
    fun selectImages(activity: Activity, maxNum: Int, isVideo: Boolean): MutableLiveData<Boolean> {
        // A fresh LiveData per call, so each caller only hears about its own picker session: true
        // after a non-empty pick, false on cancel.
        val data = MutableLiveData<Boolean>()
        val mOnResultCallbackListener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: List<LocalMedia>) {
                LogUtils.eTag("==image==>" + result)
                // An empty pick posts nothing, so the returned LiveData stays unset and the
                // current file lists are left untouched.
                if(result.isEmpty()){
                    return
                }
                data.postValue(true)
                //生成待上传文件列表
                uploadFiles(result, isVideo)
            }

            override fun onCancel() {
                data.postValue(false)
            }
        }
        SelectPicUtil.selectPic(activity, maxNum, isVideo, mOnResultCallbackListener)
        return data
    }

    /**
     * 将选择的文件转为待上传列表
     */
    fun uploadFiles(files: List<LocalMedia>, isVideo: Boolean) {
        val data = ArrayList<UploadBean>()

        for (localMedia in files) {
            // Below Android 10 (Q) the media path is used; from Q on, realPath is used instead.
            val localFilePath: String = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                localMedia.path
            } else {
                localMedia.realPath
            }
            val uploadBean=UploadBean()
            uploadBean.localUrl=localFilePath
            uploadBean.isVideo=isVideo
            data.add(uploadBean)
            // Posted on every pass with the list built so far; with three files, lists of one, two
            // and three items are posted, and pending postValue calls may merge so observers can
            // see only the last.
            setFilesliveData(isVideo,data)
        }
    }

    private fun setFilesliveData(isVideo: Boolean, uploadBeanList:List<UploadBean>){
        if (isVideo) {
            videoLiveData.postValue(uploadBeanList)
        } else {
            imageliveData.postValue(uploadBeanList)
        }
    }

    /**
     * 选择受理单位
     */
    fun setOrgsParam(orgs1: OrgsBean?, orgs2: OrgsBean?){
        // Clearing first keeps exactly one accepting unit, so a repeat call replaces the choice;
        // orgs1 may be null, but orgs2 and its id, name and phone must be non-null or the !! calls
        // throw.
        param.assignInfo.clear()
        param.assignInfo.add(
            ReportParam.AssignInfo(
                ReportParam.AssignInfo.Group(
                    groupId = orgs1?.id,
                    groupType = "ORG",
                    name = orgs1?.name,
                    mutableListOf(
                        User(
                            orgs2!!.id!!,
                            orgs2.name!!,
                            orgs2.phone!!
                        )
                    )
                )
            )
        )
    }

    /**
     * 选择项目领导
     */
    fun setLeaderParam(orgs1: LeaderBean?, orgs2: LeaderBean?){

        // When auditorInfo is null nothing is set; otherwise it is reset to one auditor whose
        // group id is the logged-in user's organization, and orgs2 with its userId, name and phone
        // must be non-null.
        param.auditorInfo?.let {
            it.clear()
            it.add(
                ReportParam.AuditorInfo(
                    ReportParam.AuditorInfo.Group(
                        groupId = UserManager.getInstance().userInfo.organizationId,
                        groupType = "ORG",
                        name = orgs1?.name,
                        mutableListOf(
                            User(
                                orgs2!!.userId!!,
                                orgs2.name!!,
                                orgs2.phone!!
                            )
                        )
                    )
                )
            )
        }

    }

    /**
     * 获取问题上报详情
     */
    fun getReportDetails(id: String):  MutableLiveData<ReportParam>{
        val data = MutableLiveData<ReportParam>()
        // The LiveData is returned at once and gets its value only when the launched block
        // finishes.
        launchGo({
            data.value = mService.getReportDetails(id)
        })
        return data
    }

    /**
     * 过滤出对应的图片或者视频
     */
    fun getFiles(list:List<UploadBean>,isVideo:Boolean):List<UploadBean>{
        val flieList=ArrayList<UploadBean>()
        if(isVideo){
            for (bean in list) {
                // Substring match, so a type such as video/mp4 counts as video; items whose type
                // holds neither word appear in neither result.
                if(bean.contentType.contains("video")){
                    flieList.add(bean)
                }
            }
        }else{
            for (bean in list) {
                if(bean.contentType.contains("image")){
                    flieList.add(bean)
                }
            }
        }
        return flieList
    }

    /**
     * 提交问题上报
     */
    fun submit(type: String){
        // Status is stored before validation, so it stays in param even when a check below stops
        // the submit.
        param.status = type
        // Checks stop at the first empty field, so only one toast message is shown per attempt.
        if(TextUtils.isEmpty(param.blockCodeName)){
            defUI.toastEvent.value="\u4e8b\u9879\u7c7b\u578b\u672a\u586b"
            return
        }
        if(TextUtils.isEmpty(param.name)){
            defUI.toastEvent.value="\u4e8b\u9879\u540d\u79f0\u672a\u586b"
            return
        }
        if(TextUtils.isEmpty(param.lbs)){
            defUI.toastEvent.value="\u4e8b\u9879\u4f4d\u7f6e\u672a\u586b"
            return
        }
        if(TextUtils.isEmpty(param.blockAffectRange)){
            defUI.toastEvent.value="\u5f71\u54cd\u8303\u56f4\u672a\u586b"
            return
        }
        if(TextUtils.isEmpty(param.deadline)){
            defUI.toastEvent.value="\u529e\u7406\u65f6\u9650\u672a\u586b"
            return
        }
        if(TextUtils.isEmpty(param.blockReason)){
            defUI.toastEvent.value="\u95ee\u9898\u63cf\u8ff0\u672a\u586b"
            return
        }
        if(TextUtils.isEmpty(param.blockReason)){
            defUI.toastEvent.value="\u95ee\u9898\u63cf\u8ff0\u672a\u586b"
            return
        }

        if(param.assignInfo.size==0){
            defUI.toastEvent.value="\u53d7\u7406\u5355\u4f4d\u672a\u586b"
            return
        }

        // A null auditorInfo yields null, which is not 0, so it passes; only an empty list blocks.
        if(param.auditorInfo?.size==0){
            defUI.toastEvent.value="\u5ba1\u6838\u4eba\u672a\u586b"
            return
        }

        launchGo({
            ret.value =mService.reportSave(param)
        },true)

    }

}
