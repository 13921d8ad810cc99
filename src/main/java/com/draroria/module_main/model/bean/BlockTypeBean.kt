/*
 * Block-type tree that a picker reads as nested options: name gives each label, code its value,
 * children its sub-options.
 */
package com.draroria.module_main.model.bean

import org.jaaksi.pickerview.dataset.OptionDataSet

data class BlockTypeBean(
    var name: String?,
    var code: String?,
    var children: MutableList<BlockTypeBean> = mutableListOf<BlockTypeBean>()
) : OptionDataSet {

    /**
     * Both name and code must be non-null, or these accessors throw.
     */
    override fun getCharSequence(): CharSequence? {
        return name!!
    }

    override fun getValue(): String? {
        return code!!
    }

    override fun getSubs(): List<OptionDataSet?>? {
        return children
    }
}
