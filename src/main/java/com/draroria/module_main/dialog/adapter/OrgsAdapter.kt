/*
 * Renders OrgsBean items into item_picker rows with the name and a check icon that follows
 * checked.
 */
package com.draroria.module_main.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draroria.module_main.R
import com.draroria.module_main.model.bean.OrgsBean

class OrgsAdapter: BaseQuickAdapter<OrgsBean, BaseViewHolder>(R.layout.item_picker) {
    override fun convert(holder: BaseViewHolder, item: OrgsBean) {
        holder.setText(R.id.tv_name, item.name)
        // A changed checked flag shows only after the adapter is notified and the row rebinds.
        holder.setGone(R.id.iv_checked, !item.checked)
    }
}
