/*
 * Runs a feedback form screen where the user picks one of three category codes, writes a
 * description limited to 300 characters, optionally attaches pictures, and submits them together
 * with a JSON snapshot of device and app details. Everything is wired in initView: the category
 * buttons and the submit handler all write into the single params object taken from the view
 * model. The submit handler validates the form, fills in the uploaded file ids and the device
 * JSON, and hands the object to setFeedBack. Any value later posted to the view model's liveData
 * is taken as success, so the screen shows a toast and closes.
 */
package com.draroria.module_main.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.base.KBaseActivity
import com.draroria.library_common.utils.selectpic.SelectPicUtil
import com.draroria.module_main.R
import com.draroria.module_main.databinding.ActivityFeedbackBinding
import com.draroria.module_main.model.bean.DeviceInfo
import com.draroria.module_main.viewmodel.HomeViewModel
import com.gyf.immersionbar.ImmersionBar
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class FeedBackActivity : KBaseActivity<HomeViewModel, ActivityFeedbackBinding>() {

    override fun setLayoutId(): Int = R.layout.activity_feedback

    /**
     * Filled once in initView and serialized there; changing it after initView has no effect on
     * what is submitted.
     */
    var deviceInfo = DeviceInfo()

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView() {
        mBinding!!.apply {
            ImmersionBar.with(this@FeedBackActivity).titleBar(topBar.clTopBar).statusBarDarkFont(true).init()
            topBar.apply {
                tvTopTitle.text = "意见反馈"
                ibBack.setOnClickListener {
                    finish()
                }
            }
            // Points the binding's feedBackParam at the view model's params object, so the
            // category clicks and the submit handler all change that same instance; "01" is the
            // code the first category button sets, so the form starts with that category.
            feedBackParam = viewModel.params
            feedBackParam?.type = "01"

            // The three category buttons act as a single choice: the clicked one gets the blue
            // shape and text colour, the other two go grey, and the type code becomes 01, 02 or
            // 03.
            tvAbnormal.setOnClickListener {
                tvAbnormal.background = resources.getDrawable(R.drawable.shape_blue)
                tvAbnormal.setTextColor(Color.parseColor("#4575F6"))
                tvExperience.background = resources.getDrawable(R.drawable.shape_gray)
                tvExperience.setTextColor(Color.parseColor("#595959"))
                tvOther.background = resources.getDrawable(R.drawable.shape_gray)
                tvOther.setTextColor(Color.parseColor("#595959"))
                feedBackParam?.type = "01"
            }
            tvExperience.setOnClickListener {
                tvAbnormal.background = resources.getDrawable(R.drawable.shape_gray)
                tvAbnormal.setTextColor(Color.parseColor("#595959"))
                tvExperience.background = resources.getDrawable(R.drawable.shape_blue)
                tvExperience.setTextColor(Color.parseColor("#4575F6"))
                tvOther.background = resources.getDrawable(R.drawable.shape_gray)
                tvOther.setTextColor(Color.parseColor("#595959"))
                feedBackParam?.type =  "02"
            }
            tvOther.setOnClickListener {
                tvAbnormal.background = resources.getDrawable(R.drawable.shape_gray)
                tvAbnormal.setTextColor(Color.parseColor("#595959"))
                tvExperience.background = resources.getDrawable(R.drawable.shape_gray)
                tvExperience.setTextColor(Color.parseColor("#595959"))
                tvOther.background = resources.getDrawable(R.drawable.shape_blue)
                tvOther.setTextColor(Color.parseColor("#4575F6"))
                feedBackParam?.type = "03"
            }

            // Shows the character count and trims input beyond 300 characters
            etProblem.addTextChangedListener(object : TextWatcher {
                  // Text before the edit is kept so the watcher can tell afterwards whether the
                  // limit was passed; the cursor positions are read fresh after each change.
                  private var temp: CharSequence? = null
                  private var selectionStart = 0
                  private var selectionEnd = 0
                  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                      temp = s
                  }

                  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                  }

                  override fun afterTextChanged(s: Editable?) {
                      // The counter is updated before any trimming, so it can briefly show a count
                      // above 300.
                      tvProblemInputStatus.text = "${s?.length}/300"
                      selectionStart = etProblem.selectionStart
                      selectionEnd = etProblem.selectionEnd
                      if (temp!!.length > 300) {
                          // This removes the range from one character before the cursor start up
                          // to the cursor end. For example, with 300 characters and one more typed
                          // at the end, the cursor is at 301, delete(300, 301) drops the new
                          // character, and setting the text runs the watcher again so the counter
                          // returns to 300/300.
                          s!!.delete(selectionStart - 1, selectionEnd)
                          val selection = selectionEnd
                          etProblem.text = s
                          etProblem.setSelection(selection)
                      }
                  }
            })

            // The upload view passes its own selection argument, which goes straight on to the
            // picker. Storage and camera permissions must be granted before the picker opens; the
            // chosen media go to the upload view, cancelling does nothing and a refusal only shows
            // a toast.
            uploadViewImg.setCallBackListener { select ->
                PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA").callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        SelectPicUtil.selectPic(this@FeedBackActivity,select,false,object : OnResultCallbackListener<LocalMedia>{
                            override fun onResult(result: MutableList<LocalMedia>) {
                                LogUtils.eTag("==image==>$result")
                                uploadViewImg.setData(result)
                            }
                            override fun onCancel() {

                            }
                        })
                    }
                    override fun onDenied() { // 拒绝权限不能使用
                        showToast("请开启相关权限")
                    }
                }).request()
            }

            // These values are read once when the screen is built, not at submit time.
            deviceInfo.androidID = DeviceUtils.getAndroidID()
            deviceInfo.macAddress = DeviceUtils.getMacAddress()
            deviceInfo.manufacturer = DeviceUtils.getManufacturer()
            deviceInfo.model = DeviceUtils.getModel()
            deviceInfo.sdkVersionCode = DeviceUtils.getSDKVersionCode()
            deviceInfo.sdkVersionName = DeviceUtils.getSDKVersionName()
            deviceInfo.uniqueDeviceId = DeviceUtils.getUniqueDeviceId()
            deviceInfo.appInfo = AppUtils.getAppInfo()
            deviceInfo.appUid = AppUtils.getAppUid()
            deviceInfo.appRoot = AppUtils.isAppRoot()
            deviceInfo.netWorkType =  NetworkUtils.getNetworkType()
            // Device and app details are gathered once when the screen opens and serialized to
            // JSON, so every submit from this screen sends the same snapshot.
            // The app icon is a Drawable, which Gson cannot write, so it is left out.
            val deviceInfoJson = GsonUtils.toJson(GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes) = f.declaredClass == Drawable::class.java
                override fun shouldSkipClass(clazz: Class<*>) = false
            }).create(), deviceInfo).toString()

            // The checks run in order: empty text, fewer than 10 characters (so 9 characters are
            // rejected and 10 pass), then attachments still uploading. Only when all three pass
            // are the file ids and the device JSON set and the request sent; the !! throws if the
            // params object is null.
            btnSubmit.setOnClickListener{
                if(TextUtils.isEmpty(etProblem.text)) {
                    ToastUtils.showShort("反馈问题未填写")
                } else if(etProblem.text.length < 10) {
                    ToastUtils.showShort("请至少输入10个字")
                } else if(!uploadViewImg.isUploadSuccess()){
                    showToast("文件正在上传中")
                } else {
                    feedBackParam?.fileIds = uploadViewImg.getResultId()
                    feedBackParam?.env = deviceInfoJson
                    viewModel.setFeedBack(feedBackParam!!)
                }
            }
        }
        // The posted value is ignored: every emission is treated as a successful submit and closes
        // the screen.
        viewModel.liveData.observe(this){
            ToastUtils.showShort("提交成功")
            finish()
        }
    }
}
