package com.draroria.module_mine.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draroria.library_common.base.KBaseFragment
import com.draroria.library_common.constant.Constants
import com.draroria.library_common.utils.GlideImageLoader
import com.draroria.module_mine.R
import com.draroria.module_mine.builder.BtnInfo
import com.draroria.module_mine.databinding.FragmentDealtDetailsBinding
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.model.bean.NodeDetailsBean
import com.draroria.module_mine.ui.activity.ToDoApprovalActivity
import com.draroria.module_mine.ui.activity.ToDoConfirmActivity
import com.draroria.module_mine.ui.activity.ToDoDelegateActivity
import com.draroria.module_mine.ui.activity.ToDoFinishActivity
import com.draroria.module_mine.ui.activity.ToDoReportActivity
import com.draroria.module_mine.ui.activity.ToDoReturnActivity
import com.draroria.module_mine.ui.activity.TodoDetailsActivity
import com.draroria.module_mine.viewmodel.MineViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smartrefresh.layout.util.SmartUtil
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import kotlin.jvm.JvmStatic

/**
 * 已办详情Fragment
 */
class DealtDetailsFragment : KBaseFragment<MineViewModel, FragmentDealtDetailsBinding>() {
    /**
     * Set once in initView; the button click handlers read it later, both to discard and to
     * forward it to the next activity.
     */
    private var dealDetailsData: DealBean.Content? = null
    private var baseUrl = Constants.getHostUrl().substring(0, Constants.getHostUrl().length - 1)//获取不带"/"的baseUrl
    override fun setLayoutId(): Int {
        return R.layout.fragment_dealt_details
    }

    override fun initView() {
        // The arguments must carry "from_to_do", as newInstance sets them, or the !! throws. The
        // details request is sent only when the form id, taskDefinitionKey and startTime are all
        // non-null.
        dealDetailsData = arguments!!.getSerializable("from_to_do") as DealBean.Content?
        dealDetailsData?.let { content ->
            content.form?.id?.let { id ->
                content.taskDefinitionKey?.let { key ->
                    content.startTime?.let { time ->
                        viewModel.getDealDetails(id, key, time, content.dealCount.toString())
                    }
                }
            }
        }
        //获取并显示节点详情
        viewModel.dealDetailsLiveData.observe(this, { bean ->
            mBinding!!.detail = bean
            // A null list hides every attachment section. The document list is not shown in the
            // else branch; it becomes visible only when a document is found in the loop below.
            if(bean.fileDTOList==null){
                mBinding!!.llVideo.visibility=View.GONE
                mBinding!!.llImage.visibility=View.GONE
                mBinding!!.rvAttachmentDoc.visibility=View.GONE
                mBinding!!.lastGap.visibility=View.GONE
            } else{
                mBinding!!.llVideo.visibility=View.VISIBLE
                mBinding!!.llImage.visibility=View.VISIBLE
                mBinding!!.lastGap.visibility=View.VISIBLE
            }
            //解析附件
            val imageList: ArrayList<String> = ArrayList()
            val videoList: ArrayList<String> = ArrayList()
            val docList = ArrayList<NodeDetailsBean.FileDTOList>()
            // Checks run in order: image, then video, then document types. Files with a null
            // contentType count as images, so the later checks never see a null type. Files
            // matching no check are dropped.
            bean.fileDTOList?.forEach {
                if (isImage(it)) {
                    // URLs starting with "http" (including "https") are kept as they are; anything
                    // else is treated as relative to baseUrl.
                    imageList.add(if (it.url.startsWith("http")) it.url else baseUrl + it.url)
                } else if (isVideo(it)) {
                    videoList.add(if (it.url.startsWith("http")) it.url else baseUrl + it.url)
                } else if (isWord(it) || isPdf(it) || isExcel(it) || isZip(it) || isRar(it)) {
                    mBinding!!.rvAttachmentDoc.visibility = View.VISIBLE
                    docList.add(it)
                }
            }
            // Buttons and the doc adapter are built after classification, and the banners are
            // started last, with one list for each banner.
            getBottom(bean)
            setupRvDoc(docList)
            initBanner(mBinding!!.banner, imageList, false)
            initBanner(mBinding!!.bannerVideo, videoList, true)
        })
    }

    /**
     * 获取当前节点底部可操作按钮
     */
    private fun getBottom(nodeDetails: NodeDetailsBean) {
        // Each entry in buttonMap gets an inflated button and a click listener. Only entries whose
        // value is true are placed in the bar, with an 8dp right margin.
        mBinding!!.daiBan.visibility = View.VISIBLE
        val listBtn = ArrayList<BtnInfo>()
        for ((key, value) in nodeDetails.buttonMap) {
            val btn = View.inflate(activity, R.layout.bottom_button, null) as TextView
            btn.text = key
            if (value == true) {
                val layoutParams = ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.rightMargin = SmartUtil.dp2px(8f)
                // The weight comes from btnText2Int. Keys it does not know get weight 0.
                listBtn.add(BtnInfo.Builder().btn(btn).lp(layoutParams).weight(btnText2Int(key)).build())
            }
            btn.setOnClickListener(View.OnClickListener { v: View? ->
                if (key == "废弃") { //点击废弃按钮时直接处理废弃
                    // Discard needs no other screen: it calls discardNode with the form id and
                    // returns. The result arrives through viewModel.liveData.
                    dealDetailsData!!.form.id?.let { viewModel.discardNode(it) }
                    return@OnClickListener
                }
                // Any other key opens the activity chosen by btnText2ActivityClass. The item goes
                // under the same "from_to_do" key that newInstance uses, and the details go under
                // "report_detail".
                val intent = Intent(context, btnText2ActivityClass(key))
                intent.putExtra("from_to_do", dealDetailsData)
                intent.putExtra("report_detail", nodeDetails)
                startActivity(intent)
            })
        }
        // Uses BtnInfo's own ordering, then adds the buttons to the bar in that sequence.
        listBtn.sort()
        listBtn.stream().forEach { t ->
            mBinding!!.actionBar.addView(t.btn, t.lp)
        }
        //最后一个btn添加drawable
        val tv = mBinding!!.actionBar.getChildAt(mBinding!!.actionBar.childCount - 1) as TextView?
        tv?.background = resources.getDrawable(R.drawable.bg_shape_circle_r4)
        // The last child in the bar gets the filled background and white text. With no buttons,
        // getChildAt(-1) returns null, so the safe calls skip this step.
        tv?.setTextColor(Color.WHITE)
        //节点处理接口
        viewModel.liveData.observe(this, {
            // Any emission here means a node-handling call succeeded. The detail screen and this
            // fragment's activity are then both closed.
            ToastUtils.showShort("处理成功")
            TodoDetailsActivity.closeSelf()
            activity?.finish()
        })
    }

    //初始化图片or视频轮播器
    private fun initBanner(banner: Banner, imageList: ArrayList<String>, video: Boolean) {
        // Mirrors imageList one-to-one, so a banner position indexes both lists the same way for
        // the image preview.
        val medias = ArrayList<LocalMedia>()
        for (image in imageList) {
            val media = LocalMedia()
            media.path = image
            medias.add(media)
        }
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        banner.setImageLoader(GlideImageLoader())
        //设置图片网址或地址的集合
        banner.setImages(imageList)
        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.ZoomOutSlide)
        //设置预加载页数
        banner.setOffscreenPageLimit(3)
        //设置自动轮播
        banner.isAutoPlay(true)
        //设置轮播间隔时间
        banner.setDelayTime(3000)
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER)
        // Clicks do nothing when the list is empty. Video banners play the URL at the clicked
        // position; image banners open a preview starting at that position.
        banner.setOnBannerListener { position ->
            if (imageList.isNotEmpty())
                if (video) {
                    // 预览视频
                    PictureSelector.create(activity).externalPictureVideo(imageList[position])
                } else {
                    // Assumes the fragment's context is an Activity.
                    PictureSelector.create(context as Activity?)
                        .externalPicturePreview(position, medias, 1)
                }
        }
        banner.start()
    }

    /**
     * 按钮对应的activity的界面
     */
    private fun btnText2ActivityClass(key: String?): Class<*> {
        when (key) {
            "委托" -> {
                return ToDoDelegateActivity::class.java
            }
            "退回" -> {
                return ToDoReturnActivity::class.java
            }
            "去确认" -> {
                return ToDoConfirmActivity::class.java
            }
            "处理完成" -> {
                return ToDoFinishActivity::class.java
            }
            "审批" -> {
                return ToDoApprovalActivity::class.java
            }
            else -> return ToDoReportActivity::class.java
        }
    }

    /**
     * 不同按钮的排序权重
     */
    private fun btnText2Int(key: String?): Int {
        // Sorting weights by label: 废弃 90, 去确认 80, 审批 70, 处理完成 60, 委托 50, 上报 40, 退回 30, anything
        // else 0.
        when (key) {
            "废弃" -> {
                return 90
            }
            "审批" -> {
                return 70
            }
            "去确认" -> {
                return 80
            }
            "处理完成" -> {
                return 60
            }
            "委托" -> {
                return 50
            }
            "上报" -> {
                return 40
            }
            "退回" -> {
                return 30
            }
            else -> return 0
        }
    }

    //配置附件信息
    private fun setupRvDoc(docList: MutableList<NodeDetailsBean.FileDTOList>) {
        // Builds a new adapter over docList each time the details arrive. Every item shows a type
        // icon and the file name.
        mBinding!!.rvAttachmentDoc.adapter =
            object : BaseQuickAdapter<NodeDetailsBean.FileDTOList, BaseViewHolder>(
                R.layout.item_attachment_doc,
                docList
            ) {
                override fun convert(helper: BaseViewHolder, item: NodeDetailsBean.FileDTOList) {
                    helper.setImageResource(R.id.iv_doc_type, toDocIcon(item))
                        .setText(R.id.tv_name, item.fileName)
                    helper.itemView.setOnClickListener {
                        // Tapping a document only shows a toast saying that document attachments
                        // cannot be opened on the phone and must be viewed on a PC.
                        Toast.makeText(
                            context,
                            "手机端暂不支持查看文档类型的附件，要查看请在PC端上查看",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
    }

    /**
     * 通过不同的文件类型，显示不同的图标
     */
    fun toDocIcon(f: NodeDetailsBean.FileDTOList): Int {
        // The first matching check picks the icon. Unmatched types fall back to the Word icon.
        return when {
            isWord(f) -> R.drawable.mine_ic_doc_word
            isPdf(f) -> R.drawable.mine_ic_doc_pdf
            isExcel(f) -> R.drawable.mine_ic_doc_excel
            isZip(f) -> R.drawable.mine_ic_doc_zip
            isRar(f) -> R.drawable.mine_ic_doc_rar
            else -> R.drawable.mine_ic_doc_word
        }
    }

    fun isImage(fileDto: NodeDetailsBean.FileDTOList): Boolean {
        // A missing contentType is treated as an image.
        if (fileDto.contentType == null) return true
        return fileDto.contentType.startsWith("image")
    }

    fun isVideo(file: NodeDetailsBean.FileDTOList): Boolean {
        // This check and the document checks read contentType without a null check. The loop calls
        // them only after isImage has returned false, which means the type is non-null.
        return file.contentType.startsWith("video")
    }

    fun isWord(file: NodeDetailsBean.FileDTOList): Boolean {
        return file.contentType == "application/vnd.openxmlformats-officedocument.wordprocessingml.document" || file.contentType == "application/msword"
    }

    fun isPdf(file: NodeDetailsBean.FileDTOList): Boolean {
        // Substring match, so "application/pdf" qualifies.
        return file.contentType.contains("pdf")
    }

    fun isExcel(file: NodeDetailsBean.FileDTOList): Boolean {
        return file.contentType == "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    }

    fun isZip(file: NodeDetailsBean.FileDTOList): Boolean {
        // Substring match, covering both "application/zip" and "application/x-zip-compressed".
        return file.contentType.contains("zip")
    }

    fun isRar(file: NodeDetailsBean.FileDTOList): Boolean {
        // Matches on either the MIME type or an exact ".rar" suffix.
        return file.contentType.contains("x-rar-compressed") || (".rar" == file.suffix)
    }

    companion object {

        /**
         * Stores the item under the "from_to_do" key that initView reads back.
         */
        @JvmStatic
        fun newInstance(data: DealBean.Content) =
            DealtDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("from_to_do", data)
                }
            }
    }
}
