package com.draroria.module_mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draroria.module_mine.R
import com.draroria.module_mine.model.bean.DealBean

/**
 * My drafts: each row is a swipe menu layout (es) whose content opens the draft and whose menu
 * deletes it. Both are child clicks, so they are registered here.
 */
class SavedAdapter : BaseQuickAdapter<DealBean.Content, BaseViewHolder>(R.layout.item_saved) {

    init {
        // The content area and the delete menu both report through the child-click listener, so
        // the host tells open from delete by view id.
        addChildClickViewIds(R.id.tv_delete, R.id.content)
    }

    override fun convert(holder: BaseViewHolder, item: DealBean.Content) {
        val form = item.form
        holder.setText(R.id.tv_name, form.name.orEmpty())
            .setText(R.id.tv_status, "暂存")
            .setText(R.id.tv_type, "事项类型：${form.blockCodeName.orEmpty()}")
            .setText(R.id.tv_project, "所属项目：${form.projectName.orEmpty()}")
            .setText(R.id.tv_time, "暂存时间：${item.startTime.orEmpty()}")
    }
}
