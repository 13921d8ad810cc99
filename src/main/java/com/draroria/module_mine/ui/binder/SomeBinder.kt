package com.draroria.module_mine.ui.binder

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draroria.library_common.constant.Constants
import com.draroria.library_common.utils.CollectionUtils
import com.draroria.library_common.widget.FieldLayout
import com.draroria.module_mine.R
import com.draroria.module_mine.model.bean.NodeDetailsBean
import com.draroria.module_mine.model.bean.SomeModel
import com.draroria.module_mine.utils.FileTypeUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

@Suppress("NAME_SHADOWING")
class SomeBinder : BaseNodeBinder<SomeModel, BaseViewHolder>() {

    /**
     * The host URL minus its last character, computed once per binder. The preview paths for
     * images and videos are built as baseUrl plus the file's url.
     */
    private var baseUrl: String = Constants.getHostUrl().substring(0, Constants.getHostUrl().length - 1)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_node_some, parent, false)
        )
    }

    @SuppressLint("CheckResult")
    override fun convert(holder: BaseViewHolder, data: SomeModel) {
        val node = data.node
        bindData(holder, node)
        // The opinion row is hidden when the comment is null or empty and shown otherwise, so a
        // recycled row never keeps an earlier row's visibility.
        holder.setGone(R.id.fd_process_opinion, TextUtils.isEmpty(node.comment))
        holder.getView<FieldLayout>(R.id.fd_process_person).setValue(node.assignInfo[0].group.users[0]?.name)
        holder.getView<FieldLayout>(R.id.fd_process_action).setValue(node.actionName)
        holder.getView<FieldLayout>(R.id.fd_process_opinion).setValue(node.comment)

        // Sorts the node's own list in place, so the model is changed. The resulting order is what
        // both grids show and what click positions are measured against. A null list is skipped.
        node.files?.sort()

        // With no files both sections are hidden, so recycled views drop what the previous row
        // bound.
        node.files.apply {
            if (!CollectionUtils.isNullOrEmpty(this)) {
                setupMediaGrids(holder, this)
                setupRvDoc(holder, this)
            } else holder.setGone(R.id.ll_attachment_media, true).setGone(R.id.rv_attachment_doc, true)
        }
    }

    /**
     * Each file goes into exactly one of the two lists: images into selectList and everything else
     * into videoUrls. Both lists are new for every bind and are captured by the adapter below.
     */
    private fun setupMediaGrids(
        holder: BaseViewHolder,
        files: MutableList<NodeDetailsBean.ProcessingProgress.File>
    ) {
        val rvAttachmentMedia = holder.getView<RecyclerView>(R.id.rv_attachment_media)
        val videoUrls = ArrayList<String>()
        val selectList = ArrayList<LocalMedia>()
        files.forEach {
            if (FileTypeUtils.isImage(it)) {
                LocalMedia().apply {
                    this.path = baseUrl + it.url
                    selectList.add(this)
                }
            } else {
                videoUrls.add(baseUrl + it.url)
            }
        }
        // This is called only with a non-empty list, and every file lands in one of the two lists,
        // so here the media section is always made visible.
        holder.setGone(R.id.ll_attachment_media, selectList.isEmpty() && videoUrls.isEmpty())
        // A new adapter over the full sorted list replaces whatever the recycled view held. It
        // therefore shows every file, not only images and videos.
        rvAttachmentMedia.adapter = object : BaseQuickAdapter<NodeDetailsBean.ProcessingProgress.File, BaseViewHolder>(
            R.layout.item_attachment_media, files
        ) {
            override fun convert(holder: BaseViewHolder, item: NodeDetailsBean.ProcessingProgress.File) {
                // The play indicator shows only for video files, so a recycled cell never keeps
                // it.
                holder.setVisible(R.id.video_indicator, FileTypeUtils.isVideo(item))
                context.run {
                    // Thumbnails load from the full host URL plus the file url, not from baseUrl.
                    // They are decoded as bitmaps, center-cropped and cached on disk.
                    Glide.with(this)
                        .asBitmap()
                        .load("${Constants.getHostUrl()}${item.url}")
                        .placeholder(R.drawable.picture_image_placeholder)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.getView<ImageView>(R.id.iv))
                    holder.itemView.setOnClickListener {
                        // The position is read when the click happens rather than captured at bind
                        // time.
                        val p = holder.adapterPosition
                        if (FileTypeUtils.isImage(item)) {
                            // The adapter's context is cast to Activity. The preview opens
                            // selectList at position p, so with three images first, p = 1 opens
                            // the second image.
                            PictureSelector.create(this as Activity?)
                                .externalPicturePreview(p, selectList,1)
                        } else if (FileTypeUtils.isVideo(item)) {
                            // Non-image entries follow the images, so shift by the image count
                            PictureSelector.create(this as Activity?)
                                .externalPictureVideo(videoUrls[p - selectList.size])
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps only Word, PDF, Excel, zip and rar files, in the sorted order. The list is hidden when
     * none match.
     */
    private fun setupRvDoc(
        holder: BaseViewHolder,
        files: List<NodeDetailsBean.ProcessingProgress.File>
    ) {
        val rvAttachmentDoc = holder.getView<RecyclerView>(R.id.rv_attachment_doc)
        val docFiles = ArrayList<NodeDetailsBean.ProcessingProgress.File>()
        files.forEach {
            if (FileTypeUtils.isWord(it) || FileTypeUtils.isPdf(it)
                || FileTypeUtils.isExcel(it) || FileTypeUtils.isZip(it)
                || FileTypeUtils.isRar(it)
            ) {
                docFiles.add(it)
            }
        }
        holder.setGone(R.id.rv_attachment_doc, docFiles.isEmpty())
        rvAttachmentDoc.adapter = object :
            BaseQuickAdapter<NodeDetailsBean.ProcessingProgress.File, BaseViewHolder>(
                R.layout.item_attachment_doc, docFiles
            ) {
            override fun convert(holder: BaseViewHolder, item: NodeDetailsBean.ProcessingProgress.File) {
                // Each row shows a type icon and the file name.
                holder.setImageResource(R.id.iv_doc_type, toDocIcon(item))
                    .setText(R.id.tv_name, item.fileName)
                // Tapping a document only shows a long toast. No file is opened.
                holder.itemView.setOnClickListener {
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
     * The checks run in order and the first match wins. Anything unmatched falls back to the Word
     * icon.
     */
    fun toDocIcon(f: NodeDetailsBean.ProcessingProgress.File) = when {
        FileTypeUtils.isWord(f) -> R.drawable.mine_ic_doc_word
        FileTypeUtils.isPdf(f) -> R.drawable.mine_ic_doc_pdf
        FileTypeUtils.isExcel(f) -> R.drawable.mine_ic_doc_excel
        FileTypeUtils.isZip(f) -> R.drawable.mine_ic_doc_zip
        FileTypeUtils.isRar(f) -> R.drawable.mine_ic_doc_rar
        else -> R.drawable.mine_ic_doc_word
    }
}
