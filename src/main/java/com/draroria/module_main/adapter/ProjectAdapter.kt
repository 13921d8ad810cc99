/*
 * Shows a list of Project items, inflating item_project for each row and writing the project's
 * name into that row's tv_name text view.
 */
package com.draroria.module_main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draroria.module_main.R
import com.draroria.module_main.model.bean.Project

class ProjectAdapter : BaseQuickAdapter<Project, BaseViewHolder>(R.layout.item_project) {
    override fun convert(holder: BaseViewHolder, item: Project) {
        holder.setText(R.id.tv_name, item.name)
    }
}
