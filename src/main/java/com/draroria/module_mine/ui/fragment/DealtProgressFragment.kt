/*
 * Shows the processing progress of one report as a list built from three row kinds. initView reads
 * the id that newInstance stored, asks MineViewModel for the report details and observes
 * reportDetailsLiveData. Each NodeDetailsBean it emits is turned into SubmitModel, FinishedModel
 * or SomeModel rows, and the BaseBinderAdapter draws each row with the binder registered for that
 * row's class.
 */
package com.draroria.module_mine.ui.fragment

import android.os.Bundle
import com.chad.library.adapter.base.BaseBinderAdapter
import com.draroria.library_common.base.KBaseFragment
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.FragmentDealtProgressBinding
import com.draroria.module_mine.model.bean.FinishedModel
import com.draroria.module_mine.model.bean.NodeDetailsBean
import com.draroria.module_mine.model.bean.SomeModel
import com.draroria.module_mine.model.bean.SubmitModel
import com.draroria.module_mine.ui.binder.FinishedBinder
import com.draroria.module_mine.ui.binder.SomeBinder
import com.draroria.module_mine.ui.binder.SubmitBinder
import com.draroria.module_mine.viewmodel.MineViewModel

class DealtProgressFragment : KBaseFragment<MineViewModel, FragmentDealtProgressBinding>() {
    /**
     * Report id copied from the arguments in initView; it stays null until then.
     */
    private var id: String? = null
    private val mAdapter: BaseBinderAdapter = BaseBinderAdapter()

    companion object {
        // Bundle key written by newInstance; initView reads the same literal "id".
        private const val ID = "id"

        @JvmStatic
        fun newInstance(id: String): DealtProgressFragment {
            return DealtProgressFragment().apply {
                arguments = Bundle().apply {
                    putString(ID, id)
                }
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_dealt_progress
    }

    override fun initView() {
        arguments?.let { id = it.getString("id") }
        mBinding!!.rv.adapter = mAdapter
        // Precondition: the fragment must be created through newInstance so that id is set,
        // because a null id throws here.
        viewModel.getReportDetails(id!!)

        viewModel.reportDetailsLiveData.observe(this){ detailsBean: NodeDetailsBean ->

            val list = mutableListOf<Any>()
            // Each item is classified in order. The task-name check runs before the action-name
            // check, so an item matching both becomes a SubmitModel, and an item matching neither
            // becomes a SomeModel.
            detailsBean.processingProgress.forEachIndexed { index, item ->

                if (item.taskName.contains("卡控点上报")) {
                    // Only submit rows also receive the whole details bean, not just their own
                    // progress item.
                    list.add(SubmitModel(item, detailsBean))
                } else if (item.actionName == "确认已解决") {
                    list.add(FinishedModel(item))
                } else {
                    list.add(SomeModel(item))
                }
            }
            // Rows are matched to binders by class, so every model type added to the list needs
            // one of the three registrations below.
            mAdapter.setList(list)
            mAdapter.addItemBinder(SubmitModel::class.java, SubmitBinder())
            mAdapter.addItemBinder(SomeModel::class.java, SomeBinder())
            mAdapter.addItemBinder(FinishedModel::class.java, FinishedBinder())
        }
    }
}
