/*
 * Lists the nested ReturnOrgsBean.User entries using the same row layout that ReturnOrgsAdapter
 * uses for their parent beans.
 */
package com.draroria.module_main.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draroria.module_main.R
import com.draroria.module_main.model.bean.ReturnOrgsBean

class ReturnOrgsUserAdapter: BaseQuickAdapter<ReturnOrgsBean.User, BaseViewHolder>(R.layout.item_picker) {
    override fun convert(holder: BaseViewHolder, item: ReturnOrgsBean.User) {
        holder.setText(R.id.tv_name, item.name)
        // Visibility reflects checked only at bind time, so toggling selection needs a rebind.
        holder.setGone(R.id.iv_checked, !item.checked)
    }
}
