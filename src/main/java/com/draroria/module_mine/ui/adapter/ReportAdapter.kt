/*
 * Fills one card of the item layout per report record. A missing field becomes an empty string,
 * and the type, project and time values each get a fixed label in front.
 */
package com.draroria.module_mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draroria.module_mine.R
import com.draroria.module_mine.model.bean.ReportBean

/**
 * My reports: one card per report with its name, status, type, project and report time.
 */
class ReportAdapter : BaseQuickAdapter<ReportBean.Content, BaseViewHolder>(R.layout.item_report) {

    override fun convert(holder: BaseViewHolder, item: ReportBean.Content) {
        // Each setter returns the holder, so all five views are set in one chain. For example, a
        // null projectName shows only the project label.
        holder.setText(R.id.tv_name, item.name.orEmpty())
            .setText(R.id.tv_status, item.statusName.orEmpty())
            .setText(R.id.tv_type, "事项类型：${item.blockCodeName.orEmpty()}")
            .setText(R.id.tv_project, "所属项目：${item.projectName.orEmpty()}")
            .setText(R.id.tv_time, "上报时间：${item.reporterTime.orEmpty()}")
    }
}
