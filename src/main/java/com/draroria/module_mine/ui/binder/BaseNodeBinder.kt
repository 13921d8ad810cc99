/*
 * Holds the row logic shared by the process-node binders: each subclass's convert calls bindData
 * for the title and process date, and uses the setValue extension to put nullable strings into
 * FieldLayout fields.
 */
package com.draroria.module_mine.ui.binder

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draroria.library_common.widget.FieldLayout
import com.draroria.module_mine.R
import com.draroria.module_mine.model.bean.NodeDetailsBean

/**
 * Forwards to the static FieldLayout.setValue with this field as target, passing a null value
 * through unchanged.
 */
fun FieldLayout.setValue(value: String?) = FieldLayout.setValue(this, value)

abstract class BaseNodeBinder<T : Any?, VH : BaseViewHolder> : BaseItemBinder<T, VH>() {

    // Builds the title as "[taskName]groupName", for example taskName Review and group Ops give
    // "[Review]Ops". It reads only the first assignInfo entry, so that list must not be empty.
    fun bindData(holder: BaseViewHolder, node: NodeDetailsBean.ProcessingProgress) {
        holder.setText(
            R.id.tv_title, String.format(
                "[%s]%s",
                node.taskName,
                node.assignInfo[0].group.name
            )
        )
        holder.getView<FieldLayout>(R.id.fd_process_date).setValue(node.handleTime)
    }
}
