/*
 * Binds a finished process node into a row inflated from item_node_finished. The title and date
 * come from the shared bindData, and this binder adds the person and the action.
 */
package com.draroria.module_mine.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draroria.library_common.widget.FieldLayout
import com.draroria.module_mine.R
import com.draroria.module_mine.model.bean.FinishedModel

class FinishedBinder : BaseNodeBinder<FinishedModel, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_node_finished, parent, false)
        )
    }

    /**
     * The person is the first user of the first assignment's group. Both of those lists must hold
     * at least one entry. A null user leaves a null name for setValue.
     */
    override fun convert(holder: BaseViewHolder, data: FinishedModel) {
        val node = data.node
        bindData(holder, node)
        holder.getView<FieldLayout>(R.id.fd_process_person).setValue(node.assignInfo[0].group.users[0]?.name)
        holder.getView<FieldLayout>(R.id.fd_process_action).setValue(node.actionName)
    }
}
