/*
 * Shows the details of one report, fetched by the id passed into the fragment. When the view
 * model's LiveData delivers the report, it is bound to the layout and its attachments are sorted
 * by content type. Images and videos become URL lists for two auto-playing banners. Word, PDF,
 * Excel, zip and rar files go into a list adapter. The type checks run in a fixed order, so an
 * attachment lands in the first group whose check matches.
 */
package com.draroria.module_mine.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draroria.library_common.base.KBaseFragment
import com.draroria.library_common.constant.Constants
import com.draroria.library_common.utils.GlideImageLoader
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.FragmentControlBinding
import com.draroria.module_mine.model.bean.NodeDetailsBean
import com.draroria.module_mine.viewmodel.MineViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener

class ControlDetailsFragment : KBaseFragment<MineViewModel, FragmentControlBinding>() {

    companion object {
        private const val ID = "id"

        @JvmStatic
        fun newInstance(id: String): ControlDetailsFragment {
            val fragment = ControlDetailsFragment()
            val bundle = Bundle()
            bundle.putString(ID, id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var id: String? = null

    // host URL without its trailing character
    private var baseUrl = Constants.getHostUrl().substring(0, Constants.getHostUrl().length -1)

    override fun setLayoutId(): Int {
        return R.layout.fragment_control
    }

    override fun initView() {
        arguments?.let {
            id = it.getString(ID)
        }
        // Needs a fragment built through newInstance; without the id argument the !! throws before
        // any request is made.
        viewModel.getReportDetails(id!!)

        // Each emission rebuilds all three lists from scratch and reconfigures both banners and
        // the document adapter.
        viewModel.reportDetailsLiveData.observe(this) {
            mBinding!!.detail = it
            val imageList: ArrayList<String> = ArrayList()
            val videoList: ArrayList<String> = ArrayList()
            val files = mutableListOf<NodeDetailsBean.FileDTOList>()
            // The image check comes first and treats a missing content type as an image, so such
            // attachments never reach the video or document checks.
            it.fileDTOList?.forEach { attachment ->
                if (isImage(attachment)) {
                    // A URL starting with "http" (which also covers "https") is used as is;
                    // anything else is treated as relative to baseUrl.
                    if (attachment.url.startsWith("http")) {
                        imageList.add(attachment.url)
                    } else {
                        imageList.add(baseUrl + attachment.url)
                    }
                } else if (isVideo(attachment)) {
                    if (attachment.url.startsWith("http")) {
                        videoList.add(attachment.url)
                    } else {
                        videoList.add(baseUrl + attachment.url)
                    }
                } else if (isWord(attachment) || isPdf(attachment) || isExcel(attachment) || isZip(attachment) || isRar(attachment)) {
                    // The document list is made visible only when at least one document attachment
                    // exists; otherwise its visibility is left as it was.
                    mBinding!!.rvAttachmentDoc.visibility = android.view.View.VISIBLE
                    files.add(attachment)
                }
            }
            setupRvDoc(files)
            initBanner(mBinding!!.banner, imageList, false)
            initBanner(mBinding!!.bannerVideo, videoList,true)
        }

    }

    /**
     * Builds a LocalMedia list that mirrors the URL list in the same order, so a banner position
     * indexes both lists alike.
     */
    private fun initBanner(banner: Banner, list: ArrayList<String>, isVideo: Boolean) {
        val localList = ArrayList<LocalMedia>()
        list.forEach {
            val localMedia = LocalMedia()
            localMedia.path = it
            localList.add(localMedia)
        }
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        //设置图片加载器
        banner.setImageLoader(GlideImageLoader())
        //设置图片集合
        banner.setImages(list)
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.ZoomOutSlide)
        banner.setOffscreenPageLimit(3)
        banner.isAutoPlay(true)
        //设置轮播时间
        banner.setDelayTime(3000)
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER)
        // For videos the URL at the tapped position is handed to the external video player; for
        // images the whole LocalMedia list opens in the previewer at that position.
        banner.setOnBannerListener(OnBannerListener { position ->
            if (list.isNotEmpty()) {
                if (isVideo) {
                    PictureSelector.create(activity)
                        .externalPictureVideo(list[position])
                } else {
                    PictureSelector.create(context as Activity?)
                        .externalPicturePreview(
                            position,
                            localList,
                            1
                        )
                }
            }
        })
        //banner设置方法全部调用完毕时最后调用
        banner.start()
    }

    private fun setupRvDoc(files: MutableList<NodeDetailsBean.FileDTOList>) {
        mBinding!!.rvAttachmentDoc.adapter = object :
            BaseQuickAdapter<NodeDetailsBean.FileDTOList, BaseViewHolder>(
                R.layout.item_attachment_doc,
                files
            ) {
            // Each row shows a type icon and the file name; a tap only shows a toast, because
            // documents cannot be opened on the phone.
            override fun convert(holder: BaseViewHolder, item: NodeDetailsBean.FileDTOList) {
                holder.setImageResource(R.id.iv_doc_type, toDocIcon(item))
                    .setText(R.id.tv_name,item.fileName)
                holder.itemView.setOnClickListener {
                    Toast.makeText(context, "手机端暂不支持查看文档类型的附件，要查看请在PC端上查看",Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Checks run in the same order as in initView; when none matches, the Word icon is used.
     */
    fun toDocIcon(f: NodeDetailsBean.FileDTOList): Int {
        return if (isWord(f)) {
            R.drawable.mine_ic_doc_word
        } else if (isPdf(f)) {
            R.drawable.mine_ic_doc_pdf
        } else if (isExcel(f)) {
            R.drawable.mine_ic_doc_excel
        } else if (isZip(f)) {
            R.drawable.mine_ic_doc_zip
        } else if (isRar(f)) {
            R.drawable.mine_ic_doc_rar
        } else {
            R.drawable.mine_ic_doc_word
        }
    }

    fun isImage(fileDto: NodeDetailsBean.FileDTOList): Boolean {
        val contentType = fileDto.contentType
        // A null content type counts as an image and is loaded into the image banner.
        if (contentType == null) return true
        return contentType.startsWith("image")
    }

    fun isVideo(file: NodeDetailsBean.FileDTOList): Boolean {
        return file.contentType.startsWith("video")
    }

    fun isWord(file: NodeDetailsBean.FileDTOList): Boolean {
        return file.contentType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                || file.contentType.equals("application/msword")
    }

    fun isPdf(file: NodeDetailsBean.FileDTOList): Boolean {
        // A substring match, so any content type containing "pdf" qualifies.
        return file.contentType.contains("pdf")
    }

    fun isExcel(file: NodeDetailsBean.FileDTOList): Boolean {
        return file.contentType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
    }

    fun isZip(file: NodeDetailsBean.FileDTOList): Boolean {
        return file.contentType.contains("zip")
    }

    fun isRar(file: NodeDetailsBean.FileDTOList): Boolean {
        // A rar file is recognised either by its content type or by a ".rar" suffix, so it still
        // matches when the content type is generic.
        return file.contentType.contains("x-rar-compressed") || ".rar" == file.suffix
    }
}
