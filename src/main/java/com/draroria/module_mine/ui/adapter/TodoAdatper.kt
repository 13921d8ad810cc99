package com.draroria.module_mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draroria.module_mine.R
import com.draroria.module_mine.model.bean.DealBean

/**
 * My to-dos: one card per task with the matter's name, status, type, project and the time the
 * task arrived.
 */
class TodoAdatper : BaseQuickAdapter<DealBean.Content, BaseViewHolder>(R.layout.item_todo) {

    override fun convert(holder: BaseViewHolder, item: DealBean.Content) {
        val form = item.form
        // Name, status, type and project come from the form, but the time is the task's start
        // time. Null fields show as empty text.
        holder.setText(R.id.tv_name, form.name.orEmpty())
            .setText(R.id.tv_status, form.statusName.orEmpty())
            .setText(R.id.tv_type, "事项类型：${form.blockCodeName.orEmpty()}")
            .setText(R.id.tv_project, "所属项目：${form.projectName.orEmpty()}")
            .setText(R.id.tv_time, "到达时间：${item.startTime.orEmpty()}")
    }
}
