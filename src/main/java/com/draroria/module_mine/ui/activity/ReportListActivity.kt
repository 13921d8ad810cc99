/*
 * Lists the user's own reports under two tabs, each one a ReportResultFragment built with a
 * different code. initView sets a fixed top-bar title and adds titles and fragments in matching
 * order. It then gives them to a ViewPager through BaseFragmentAdapter and calls
 * initMagicIndicatorView to build the tab strip. mTitle and mFragment must stay index-aligned,
 * because the adapter pairs them by position and the navigator counts tabs from mTitle alone.
 */
package com.draroria.module_mine.ui.activity

import android.content.Context
import androidx.fragment.app.Fragment
import com.draroria.library_common.base.BaseFragmentAdapter
import com.draroria.library_common.base.KBaseActivity
import com.draroria.library_common.base.KNoViewModel
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.ActivityReportListBinding
import com.draroria.module_mine.ui.fragment.ReportResultFragment
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ReportListActivity : KBaseActivity<KNoViewModel, ActivityReportListBinding>() {
    private var commonNavigator: CommonNavigator? = null

    private var mFragmentAdapter: BaseFragmentAdapter? = null
    /**
     * Tab labels at the same indices as mFragment; the navigator's getCount and title texts come
     * from here.
     */
    private val mTitle: MutableList<String> = mutableListOf()
    private val mFragment: MutableList<Fragment> = mutableListOf()

    override fun setLayoutId(): Int {
        return R.layout.activity_report_list
    }

    override fun initView() {

        mBinding!!.apply {
            topBar.run {
                ImmersionBar.with(this@ReportListActivity)
                    .titleBar(clTopBar)
                    .statusBarDarkFont(true)
                    .init()
                tvTopTitle.text = "我的上报"
                ibBack.setOnClickListener() {
                    finish()
                }
            }
        }

        // The first tab gets a fragment built with "01" and the second with "02", so reordering
        // these lines changes which code each tab shows.
        mTitle.add("办理中")
        mFragment.add(ReportResultFragment.newInstance("01"))
        mTitle.add("已完成")
        mFragment.add(ReportResultFragment.newInstance("02"))

        mFragmentAdapter = BaseFragmentAdapter(supportFragmentManager, mFragment, mTitle)
        mBinding!!.vp.adapter = mFragmentAdapter
        // A limit of 3 exceeds the two pages, so both fragments are retained after their first
        // load.
        mBinding!!.vp.offscreenPageLimit = 3

        // Must follow the list setup, because the navigator adapter takes its count and labels
        // from mTitle.
        initMagicIndicatorView()


    }

    fun initMagicIndicatorView() {
        commonNavigator = CommonNavigator(getMContext())
        commonNavigator?.apply {
            adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    return mTitle.size
                }

                // Builds the label for one index. Tapping it sets the pager's current item, and
                // ViewPagerHelper then keeps the strip in sync.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                    var simplePagerTitleView = SimplePagerTitleView(context)

                    simplePagerTitleView.text = mTitle[index]
                    simplePagerTitleView.normalColor = this@ReportListActivity.resources.getColor(R.color.c_D9000000)
                    simplePagerTitleView.selectedColor = this@ReportListActivity.resources.getColor(R.color.theme_color)
                    simplePagerTitleView.setOnClickListener {
                        mBinding!!.vp.currentItem = index
                    }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    // The underline is 2dp tall with 2dp rounded corners, fixed at 24dp wide by
                    // MODE_EXACTLY, and drawn in theme_color.
                    var linePagerIndicator = LinePagerIndicator(context)
                    linePagerIndicator.run {
                        roundRadius = this@ReportListActivity.resources.getDimension(R.dimen.dp_2)
                        lineHeight = this@ReportListActivity.resources.getDimension(R.dimen.dp_2)
                        lineWidth = this@ReportListActivity.resources.getDimension(R.dimen.dp_24)
                        setColors(this@ReportListActivity.resources.getColor(R.color.theme_color))
                        mode = LinePagerIndicator.MODE_EXACTLY
                    }
                    return linePagerIndicator
                }
            }
        }

        // Spreads the tabs evenly across the available width instead of laying them out as a
        // scrolling row.
        commonNavigator?.isAdjustMode = true

        mBinding!!.magicIndicator.navigator = commonNavigator
        // Links pager scrolling to the indicator, so a swipe moves the underline and updates the
        // selected title colour.
        ViewPagerHelper.bind(mBinding!!.magicIndicator, mBinding!!.vp)

    }


}
