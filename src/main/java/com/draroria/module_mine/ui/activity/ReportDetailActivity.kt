/*
 * Shows one report as two swipeable tabs. initView reads the "title" and "report_id" extras and
 * sets up the top bar. It then adds the tab titles and fragments in matching order and gives them
 * to a ViewPager through BaseFragmentAdapter. Last, initMagicIndicatorView builds a MagicIndicator
 * tab strip that reads the same title list and binds it to the pager. mTitle and mFragment are
 * shared by index: title i labels fragment i. So any new tab must add to both lists at the same
 * position, before initMagicIndicatorView runs.
 */
package com.draroria.module_mine.ui.activity

import android.content.Context
import androidx.fragment.app.Fragment
import com.draroria.library_common.base.BaseFragmentAdapter
import com.draroria.library_common.base.KBaseActivity
import com.draroria.library_common.base.KNoViewModel
import com.draroria.module_mine.R
import com.draroria.module_mine.databinding.ActivityReportDetailBinding
import com.draroria.module_mine.ui.fragment.ControlDetailsFragment
import com.draroria.module_mine.ui.fragment.DealtProgressFragment
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ReportDetailActivity : KBaseActivity<KNoViewModel, ActivityReportDetailBinding>() {


    /**
     * Built once in initView from mFragment and mTitle and then set as the pager's adapter.
     */
    private var mFragmentAdapter: BaseFragmentAdapter? = null
    /**
     * Tab labels, kept index-aligned with mFragment; the navigator adapter also takes its tab
     * count and texts from this list.
     */
    private val mTitle: MutableList<String> = mutableListOf()
    private val mFragment: MutableList<Fragment> = mutableListOf()
    /**
     * Kept as a field so that initMagicIndicatorView can configure it and then attach it to the
     * indicator view.
     */
    private var commonNavigator: CommonNavigator? = null


    override fun setLayoutId(): Int {
        return R.layout.activity_report_detail
    }

    override fun initView() {
        val title = intent.getStringExtra("title")
        // If the extra is missing, reportId is null and reportId.toString() passes the text "null"
        // to both fragments.
        val reportId = intent.getStringExtra("report_id")

        mBinding!!.apply {
            topBar.run {
                // titleBar offsets clTopBar by the status bar height, and statusBarDarkFont
                // switches the status bar icons to dark.
                ImmersionBar.with(this@ReportDetailActivity)
                    .titleBar(clTopBar)
                    .statusBarDarkFont(true)
                    .init()
                tvTopTitle.text = title
                ibBack.setOnClickListener() {
                    finish()
                }
            }
        }

        // Each title is added right before its fragment, so tab 0 is ControlDetailsFragment and
        // tab 1 is DealtProgressFragment, both built from the same report id.
        mTitle.add("处理")
        mFragment.add(ControlDetailsFragment.newInstance(reportId.toString()))
        mTitle.add("流转")
        mFragment.add(DealtProgressFragment.newInstance(reportId.toString()))

        mFragmentAdapter = BaseFragmentAdapter(supportFragmentManager, mFragment, mTitle)
        mBinding!!.vp.adapter = mFragmentAdapter
        // With only two pages, a limit of 3 keeps both fragments alive once created, so swiping
        // does not destroy or rebuild either one.
        mBinding!!.vp.offscreenPageLimit = 3

        // Runs after both lists are filled and the adapter is set, so getCount returns 2 when the
        // navigator is attached.
        initMagicIndicatorView()


    }

    fun initMagicIndicatorView() {
        commonNavigator = CommonNavigator(getMContext())
        commonNavigator?.apply {
            adapter = object : CommonNavigatorAdapter() {

                // Reads mTitle live, so the number of tabs always equals the number of titles
                // added in initView.
                override fun getCount(): Int {
                    return mTitle.size
                }

                // Called once per tab index. The navigator switches each title between normalColor
                // and selectedColor as the pager's position changes.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {

                    var simplePagerTitleView = SimplePagerTitleView(context)

                    simplePagerTitleView.text = mTitle[index]
                    simplePagerTitleView.normalColor = this@ReportDetailActivity.resources.getColor(R.color.c_D9000000)
                    simplePagerTitleView.selectedColor = this@ReportDetailActivity.resources.getColor(R.color.theme_color)
                    // A tap moves the pager directly. The indicator then follows through the
                    // page-change events wired by ViewPagerHelper.bind.
                    simplePagerTitleView.setOnClickListener {
                        mBinding!!.vp.currentItem = index
                    }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    var linePagerIndicator = LinePagerIndicator(context)
                    linePagerIndicator.run {
                        roundRadius = this@ReportDetailActivity.resources.getDimension(R.dimen.dp_2)
                        lineHeight = this@ReportDetailActivity.resources.getDimension(R.dimen.dp_2)
                        lineWidth = this@ReportDetailActivity.resources.getDimension(R.dimen.dp_24)
                        setColors(this@ReportDetailActivity.resources.getColor(R.color.theme_color))
                        // MODE_EXACTLY draws the underline at the fixed 24dp lineWidth instead of
                        // matching the title's text width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                    }
                    return linePagerIndicator
                }
            }
        }
        // Adjust mode spreads the two titles evenly across the strip's width instead of laying
        // them out as a scrolling row.
        commonNavigator?.isAdjustMode = true

        mBinding!!.magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // underline and recolours the titles.
        ViewPagerHelper.bind(mBinding!!.magicIndicator, mBinding!!.vp)

    }


}
