/*
 * Shows one to-do, read from the extra "from_to_do", as a two-page pager whose first page is
 * DealtDetailsFragment and second MoveDetailsFragment, both built from the same item. initView
 * fills the parallel title and fragment lists, sets the adapter, then builds the tab bar from the
 * titles, so the titles must exist before initMagicIndicatorView runs. Tab clicks set the pager
 * page and ViewPagerHelper feeds page scrolls back to the bar, keeping both in step. A weak static
 * reference to the open screen lets closeSelf finish it from elsewhere, and onDestroy releases
 * that reference.
 */
package com.draroria.module_mine.ui.activity

import android.content.Context
import androidx.fragment.app.Fragment
import com.draroria.library_common.base.BaseFragmentAdapter
import com.draroria.library_common.base.KBaseActivity
import com.draroria.library_common.base.KNoViewModel
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.ActivityTodoDetailsBinding
import com.draroria.module_mine.model.bean.DealBean
import com.draroria.module_mine.ui.fragment.DealtDetailsFragment
import com.draroria.module_mine.ui.fragment.MoveDetailsFragment
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import java.lang.ref.WeakReference

/**
 * Shows one to-do (extra "from_to_do") as two tabs: its details with the action buttons, and its
 * flow. An action screen closes it through closeSelf once the action is submitted.
 */
class TodoDetailsActivity : KBaseActivity<KNoViewModel, ActivityTodoDetailsBinding>() {

    companion object {
        /**
         * Held weakly so a finished screen can still be collected even if onDestroy never clears
         * it.
         */
        private var current: WeakReference<TodoDetailsActivity>? = null

        /**
         * Finishes the details screen that is open, if any.
         */
        fun closeSelf() {
            // Does nothing when no screen is registered or its reference has been collected.
            current?.get()?.finish()
        }
    }

    private var mFragmentAdapter: BaseFragmentAdapter? = null
    /**
     * Index i here names the page at index i of mFragment; both lists are filled in pairs.
     */
    private val mTitle: MutableList<String> = mutableListOf()
    private val mFragment: MutableList<Fragment> = mutableListOf()
    private var commonNavigator: CommonNavigator? = null

    override fun setLayoutId(): Int {
        return R.layout.activity_todo_details
    }

    override fun initView() {
        // Registers this instance first; a newer details screen replaces any older one here.
        current = WeakReference(this)
        // Throws if the extra is missing or holds another type, since the cast is to a non-null
        // type.
        val data = intent.getSerializableExtra("from_to_do") as DealBean.Content

        mBinding.apply {
            topBar.run {
                // Pads the top bar below the status bar and switches status icons to dark so they
                // stay readable on a light bar.
                ImmersionBar.with(this@TodoDetailsActivity)
                    .titleBar(clTopBar)
                    .statusBarDarkFont(true)
                    .init()
                tvTopTitle.text = data.form.name
                ibBack.setOnClickListener {
                    finish()
                }
            }
        }

        // Title and fragment are added together so the two lists never fall out of step.
        mTitle.add("处理")
        mFragment.add(DealtDetailsFragment.newInstance(data))
        mTitle.add("流转")
        mFragment.add(MoveDetailsFragment.newInstance(data))

        mFragmentAdapter = BaseFragmentAdapter(supportFragmentManager, mFragment, mTitle)
        mBinding.vp.adapter = mFragmentAdapter
        // With only two pages, a limit of 3 keeps both fragments alive while switching tabs.
        mBinding.vp.offscreenPageLimit = 3

        initMagicIndicatorView()
    }

    private fun initMagicIndicatorView() {
        commonNavigator = CommonNavigator(mContext)
        commonNavigator?.apply {
            // getCount reads mTitle each time, so its size at build time decides how many tabs
            // appear.
            adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    return mTitle.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                    val simplePagerTitleView = SimplePagerTitleView(context)
                    simplePagerTitleView.text = mTitle[index]
                    // A tab is drawn in c_D9000000 while unselected and theme_color while
                    // selected.
                    simplePagerTitleView.normalColor = this@TodoDetailsActivity.resources.getColor(R.color.c_D9000000)
                    simplePagerTitleView.selectedColor = this@TodoDetailsActivity.resources.getColor(R.color.theme_color)
                    simplePagerTitleView.setOnClickListener {
                        // Moving the pager here also moves the indicator, through the
                        // ViewPagerHelper link set below.
                        mBinding.vp.currentItem = index
                    }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val linePagerIndicator = LinePagerIndicator(context)
                    linePagerIndicator.run {
                        roundRadius = this@TodoDetailsActivity.resources.getDimension(R.dimen.dp_2)
                        lineHeight = this@TodoDetailsActivity.resources.getDimension(R.dimen.dp_2)
                        lineWidth = this@TodoDetailsActivity.resources.getDimension(R.dimen.dp_24)
                        setColors(this@TodoDetailsActivity.resources.getColor(R.color.theme_color))
                        // MODE_EXACTLY keeps the line at the fixed 24dp width instead of the
                        // title's width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                    }
                    return linePagerIndicator
                }
            }
        }
        // Spreads the tabs across the bar's full width rather than sizing each to its text.
        commonNavigator?.isAdjustMode = true

        mBinding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.vp)
    }

    override fun onDestroy() {
        // Clears the reference only if it still points here, so destroying an older screen does
        // not unregister a newer one.
        if (current?.get() === this) current = null
        super.onDestroy()
    }
}
