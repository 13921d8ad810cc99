/*
 * Shows the processing progress of one to-do item, using the same row models and binders as the
 * report progress screen. newInstance stores a serializable DealBean.Content under "from_to_do",
 * and initView reads it back. A deal-details request is sent only when the form id, the task
 * definition key and the start time are all present. Each NodeDetailsBean emitted on
 * dealDetailsLiveData is split into SubmitModel, FinishedModel or SomeModel rows for the
 * BaseBinderAdapter.
 */
package com.draroria.module_mine.ui.fragment

import android.os.Bundle
import com.chad.library.adapter.base.BaseBinderAdapter
import com.draroria.library_common.base.KBaseFragment
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.FragmentMoveDetailsBinding
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.model.bean.FinishedModel
import com.draroria.module_mine.model.bean.NodeDetailsBean
import com.draroria.module_mine.model.bean.SomeModel
import com.draroria.module_mine.model.bean.SubmitModel
import com.draroria.module_mine.ui.binder.FinishedBinder
import com.draroria.module_mine.ui.binder.SomeBinder
import com.draroria.module_mine.ui.binder.SubmitBinder
import com.draroria.module_mine.viewmodel.MineViewModel

class MoveDetailsFragment : KBaseFragment<MineViewModel, FragmentMoveDetailsBinding>() {
    private val mAdapter: BaseBinderAdapter = BaseBinderAdapter()
    /**
     * The to-do item read from the arguments in initView; it is public, and stays null until then.
     */
    var data: DealBean.Content? = null

    companion object {
        @JvmStatic
        fun newInstance(data: DealBean.Content): MoveDetailsFragment {
            return MoveDetailsFragment().apply {
                arguments = Bundle().apply {
                    // DealBean.Content has to be Serializable for this call, and initView reads it
                    // back with the same key.
                    this.putSerializable("from_to_do", data)
                }
            }
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_move_details
    }

    override fun initView() {

        // arguments!! throws if the fragment has no arguments. If the key is missing, data is
        // simply null.
        data = arguments!!.getSerializable("from_to_do") as DealBean.Content?
        mBinding!!.rv.adapter = mAdapter
        // These are nested lets: if form id, task definition key or start time is null, no request
        // is sent and the list stays empty. dealCount is sent as its toString text.
        data?.form?.id?.let { id ->
            data!!.taskDefinitionKey?.let { taskDefinitionKey ->
                data!!.startTime?.let { startTime ->
                    viewModel.getDealDetails(
                        id,
                        taskDefinitionKey,
                        startTime,
                        data!!.dealCount.toString()
                    )
                }
            }
        }


        viewModel.dealDetailsLiveData.observe(this) { detailsBean: NodeDetailsBean ->
            val list = mutableListOf<Any>()
            // Same ordered classification as the report screen. The task-name match wins, then the
            // action-name match, and everything else becomes a SomeModel.
            detailsBean.processingProgress.forEachIndexed { index, item ->

                if (item.taskName.contains("卡控点上报")) {
                    list.add(SubmitModel(item, detailsBean))
                } else if (item.actionName == "确认已解决") {
                    list.add(FinishedModel(item))
                } else {
                    list.add(SomeModel(item))
                }
            }
            // The list is set and each model class is paired with its binder, so the adapter can
            // pick a layout per row.
            mAdapter.setList(list)
            mAdapter.addItemBinder(SubmitModel::class.java, SubmitBinder())
            mAdapter.addItemBinder(SomeModel::class.java, SomeBinder())
            mAdapter.addItemBinder(FinishedModel::class.java, FinishedBinder())
        }
    }
}
