package com.draroria.module_mine.ui.fragment

import com.blankj.utilcode.util.LogUtils
import com.draroria.library_common.base.KBaseFragment
import com.draroria.library_common.utils.selectpic.SelectPicUtil
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.FragmentUploadBinding
import com.draroria.module_mine.viewmodel.TodoViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class UploadFragment : KBaseFragment<TodoViewModel, FragmentUploadBinding>() {

    companion object{

        @JvmStatic
        public fun newInstance(): UploadFragment{
            return UploadFragment()
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_upload
    }

    override fun initView() {
        mBinding!!.apply {
            uploadViewImg.setCallBackListener {
                // This picker call matches the video one except for the third argument, false here
                // and true there. The value from the view's listener is passed on unchanged.
                SelectPicUtil.selectPic(activity,it,false,object :
                    OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>) {
                        LogUtils.eTag("==image==>$result")
                        // The selected media go straight back to the view that asked for them.
                        uploadViewImg.setData(result)
                    }

                    // Cancelling does nothing, so the view keeps its current selection.
                    override fun onCancel() {

                    }

                })
            }

            uploadViewVideo.setCallBackListener {
                SelectPicUtil.selectPic(activity,it,true,object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: MutableList<LocalMedia>) {
                        uploadViewVideo.setData(result)
                    }
                    override fun onCancel() {

                    }

                })
            }
        }
    }

    //图片和视频是否尚未全部上传成功
    public fun getToast():Boolean{
        // Returns true while at least one view reports isUploadSuccess as false. For example,
        // images done but video pending gives true.
        if(mBinding!!.uploadViewImg.isUploadSuccess && mBinding!!.uploadViewVideo.isUploadSuccess){
            return false
        }
        return true
    }


    //得到上传成功的fileId
    public fun getFileId(): MutableList<String>{
        // Clearing first lets repeated calls rebuild the ids instead of duplicating them, with
        // image ids placed before video ids. The returned list is the view model's own fileIds
        // object.
        viewModel.params.fileIds.clear()
        viewModel.params.fileIds.addAll(mBinding!!.uploadViewImg.resultIds)
        viewModel.params.fileIds.addAll(mBinding!!.uploadViewVideo.resultIds)
        return viewModel.params.fileIds
    }
}
