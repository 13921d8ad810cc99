/*
 * Fills item_picker rows from ReturnOrgsBean entries, showing the name and marking the selected
 * ones.
 */
package com.draroria.module_main.dialog.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draroria.module_main.R
import com.draroria.module_main.model.bean.ReturnOrgsBean

class ReturnOrgsAdapter: BaseQuickAdapter<ReturnOrgsBean, BaseViewHolder>(R.layout.item_picker) {
    override fun convert(holder: BaseViewHolder, item: ReturnOrgsBean) {
        holder.setText(R.id.tv_name, item.name)
        // setGone hides the view when its second argument is true, hence the negation of checked.
        holder.setGone(R.id.iv_checked, !item.checked)
    }
}
