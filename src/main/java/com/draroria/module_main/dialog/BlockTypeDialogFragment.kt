/*
 * Opens a two-column option picker for choosing an item type and reports the picked pair to an
 * OnListener. initView builds the picker, styles its dialog and shows it, then requests the type
 * list from DialogViewModel. The list arrives through blockTypeLiveData and is set into the
 * picker. Selections come back through onOptionSelect, which forwards the first column's entry and
 * the possibly null second one.
 */
package com.draroria.module_main.dialog

import androidx.fragment.app.FragmentManager
import com.draroria.library_common.base.KBaseDialogFragment
import com.draroria.module_main.R
import com.draroria.module_main.databinding.FragmentBlockTypeDialogBinding
import com.draroria.module_main.dialog.viewmodel.DialogViewModel
import com.draroria.module_main.model.bean.BlockTypeBean
import android.widget.TextView
import org.jaaksi.pickerview.dataset.OptionDataSet
import org.jaaksi.pickerview.dialog.DefaultPickerDialog
import org.jaaksi.pickerview.dialog.OnPickerChooseListener
import org.jaaksi.pickerview.picker.OptionPicker

/**
 * @Description: 二级分类弹窗
 */
class BlockTypeDialogFragment :
    KBaseDialogFragment<DialogViewModel, FragmentBlockTypeDialogBinding>(),
    OptionPicker.OnOptionSelectListener {

    companion object {
        @JvmStatic
        fun newInstance(
            fragmentManager: FragmentManager,
        ): BlockTypeDialogFragment {
            // An earlier instance under the class-name tag is removed in the transaction that
            // show() commits, so repeated calls replace it.
            fragmentManager.beginTransaction().also { ft ->
                BlockTypeDialogFragment::class.java.simpleName.also { tag ->
                    fragmentManager.findFragmentByTag(tag)?.let { ft.remove(it) }
                    val newFragment = BlockTypeDialogFragment()
                    newFragment.show(ft, tag)
                    return newFragment
                }
            }
        }
    }

    private var onListener: OnListener? = null

    fun setOnListener(l: OnListener?) {
        onListener = l
    }

    private var picker: OptionPicker? = null

    override fun setLayoutId(): Int {
        return R.layout.fragment_block_type_dialog
    }

    override fun initView() {
        super.initView()
        // The 2 gives the picker two columns, matching the two slots onOptionSelect reads, and
        // this fragment is registered as the selection listener.
        OptionPicker.Builder(context, 2, this).create().also {
            picker = it
        }.also {
            // The picker's own dialog is cast to DefaultPickerDialog to reach its buttons and
            // title. Both buttons also dismiss this fragment, and taps outside are ignored, so the
            // picker closes only through a button.
            val dialog = it.dialog() as DefaultPickerDialog
            val btnConfirm: TextView = dialog.btnConfirm as TextView
            val btnCancel: TextView = dialog.btnCancel as TextView
            val titleView: TextView = dialog.titleView as TextView

            btnConfirm.setTextColor(resources.getColor(R.color.theme_color))
            btnCancel.setTextColor(resources.getColor(R.color.theme_color))
            titleView.text = "事项类型"
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnPickerChooseListener(object : OnPickerChooseListener {
                override fun onConfirm(): Boolean {
                    dismiss()
                    return true
                }

                override fun onCancel() {
                    dismiss()
                }
            })
        }

        // The picker is shown before its data arrives; the observer below fills it and then
        // dismisses this host fragment.
        viewModel.getBlockTypeList()
        //弹窗显示
        picker?.show()

        viewModel.apply {
            blockTypeLiveData.observe(this@BlockTypeDialogFragment) { list ->
                picker?.setData(list)
                dismiss()
            }
        }
    }

    override fun onOptionSelect(
        picker: OptionPicker?,
        selectedPosition: IntArray?,
        selectedOptions: Array<out OptionDataSet>?,
    ) {
        // selectedOptions must be non-null and hold at least two slots. The first slot is always
        // cast to BlockTypeBean, while a null second slot reaches the listener as a null data2.
        val data1: BlockTypeBean = selectedOptions!![0] as BlockTypeBean
        var data2: BlockTypeBean? = null
        if (selectedOptions[1] != null)
            data2 = selectedOptions[1] as BlockTypeBean

        onListener?.onConfirm(data1, data2)
    }

    interface OnListener {
        fun onConfirm(data1: BlockTypeBean, data2: BlockTypeBean?)
    }

}
