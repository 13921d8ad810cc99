package com.draroria.module_mine.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.draroria.library_common.base.KBaseActivity
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.ActivityToDoDiscardBinding
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.viewmodel.TodoViewModel
import com.gyf.immersionbar.ImmersionBar

class ToDoDiscardActivity : KBaseActivity<TodoViewModel, ActivityToDoDiscardBinding>() {

    var data: DealBean.Content? = null
    override fun setLayoutId(): Int = R.layout.activity_to_do_discard

    override fun initView() {
        data = intent.getSerializableExtra("from_to_do") as DealBean.Content?
        mBinding!!.run {
            ImmersionBar.with(this@ToDoDiscardActivity).titleBar(topBar.clTopBar)
                .statusBarDarkFont(true).init()
            topBar.tvTopTitle.text = "废弃"
            topBar.ibBack.setOnClickListener {
                finish()
            }


            submit.setOnClickListener {
                //废弃当前节点
                data!!.form.id?.let {
                    // data!! throws if the extra was absent. A null form id sends nothing and
                    // leaves the screen open.
                    viewModel.discardNode(it)
                }
            }

            cancel.setOnClickListener {
                finish()
            }


        }

        //提交成功后关闭界面
        viewModel.liveData.observe(this) {
            ToastUtils.showShort("处理成功")
            // Also closes the details screen, so the user goes back past it.
            TodoDetailsActivity.closeSelf()
            finish()
        }

    }
}
