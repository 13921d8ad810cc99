/*
 * Binds a submit node into a row inflated from item_node_submit. It shows the starter's name and,
 * when a node is present, the shared title and date.
 */
package com.draroria.module_mine.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draroria.library_common.widget.FieldLayout
import com.draroria.module_mine.R
import com.draroria.module_mine.model.bean.SubmitModel

class SubmitBinder : BaseNodeBinder<SubmitModel, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_node_submit, parent, false)
        )
    }

    override fun convert(holder: BaseViewHolder, data: SubmitModel) {
        val node = data.node
        // The node may be null. In that case the title and date are left as the recycled view had
        // them.
        node?.let { bindData(holder, it) }
        // The starter comes from detail, not from the node. A null detail or name passes null to
        // setValue.
        holder.getView<FieldLayout>(R.id.fd_starter).setValue(data.detail?.reporterName)
    }
}
