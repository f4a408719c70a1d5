/*
 * Shows two pages of indicator settings, main and auxiliary, under a tab strip kept in step with a
 * ViewPager. Tapping a tab moves the pager. Swiping records the page in currentPosition and posts
 * a task that selects the matching tab, so both views settle on the same index. The two tab titles
 * and the adapter's two pages share order, with index 0 as the main-indicator page.
 */
package com.melritec.market.mvp.ui.activity.setting

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.libui.tabindicator.LBTabSegment
import com.melritec.android.libui.tabindicator.OnTabChangeListener
import com.melritec.common.base.FBaseActivity
import com.melritec.common.di.component.AppComponent
import com.melritec.common.mvp.BasePresenter
import com.melritec.market.R
import com.melritec.market.mvp.ui.fragment.MainIndicatorFragment

@Route(path = "/market/setting/list/opengl")
class IndicatorGroupActivity : FBaseActivity<BasePresenter<*, *>>() {

    private lateinit var tabSegment: LBTabSegment
    private lateinit var viewPager: ViewPager
    /**
     * Last index chosen from either the tabs or the pager. The posted task in postSelectCurrent
     * reads it only when it runs, so the newest selection wins.
     */
    private var currentPosition = 0
    private lateinit var pagerAdapter: IndicatorGroupFragmentAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_indicator_group
    }

    override fun initParams() {
    }

    override fun initViews() {
        tabSegment = findViewById(R.id.sds_view_data)
        viewPager = findViewById(R.id.view_pager)
        findViewById<View>(R.id.title_bar_left).setOnClickListener {
            finish()
        }
        pagerAdapter = IndicatorGroupFragmentAdapter(supportFragmentManager)
        val stringList = mutableListOf<String>()
        stringList.add(getString(R.string.market_chart_main_indicator))
        stringList.add(getString(R.string.market_chart_auxiliary))
        tabSegment.setTabs(stringList, 0)
        tabSegment.setOnTabChangeListener(object : OnTabChangeListener() {
            override fun onTabChanged(position: Int) {
                currentPosition = position
                viewPager.currentItem = position
            }
        })
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(pos: Int) {
                currentPosition = pos
                postSelectCurrent()
            }
        })
        viewPager.adapter = pagerAdapter
    }

    override fun setupComponent(appComponent: AppComponent) {

    }

    private fun postSelectCurrent() {
        // Posting defers the sync until the pager has finished dispatching the current page
        // change.
        viewPager.post {
            tabSegment.setCurrentItem(currentPosition)
            viewPager.currentItem = currentPosition
        }
    }

    class IndicatorGroupFragmentAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // Page 0 passes true and page 1 passes false, so one fragment class serves both tabs.
            return MainIndicatorFragment.newInstance(position == 0)
        }

        override fun getCount(): Int {
            // Must equal the number of tab titles added in initViews, or a tab would have no
            // matching page.
            return 2
        }
    }
}
