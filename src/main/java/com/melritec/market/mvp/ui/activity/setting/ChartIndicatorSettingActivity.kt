/*
 * Hub screen for chart indicator settings: it shows twelve list rows, and tapping a row opens that
 * indicator's own setting page. Each row's click listener asks RouteTable for a route builder and
 * calls navigate() on it, so the route is built fresh on every click. The screen keeps no state of
 * its own. Component setup and parameter reading are empty, and all wiring happens in initViews.
 * Two background views share one rounded card drawable.
 */
package com.melritec.market.mvp.ui.activity.setting

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.libui.item.CommonListItemView
import com.melritec.common.base.FBaseActivity
import com.melritec.common.di.component.AppComponent
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.router.RouteTable
import com.melritec.common.uiLib.CustomTitleBar
import com.melritec.common.utils.DrawableUtils
import com.melritec.core.uitls.DensityUtils
import com.melritec.market.R

@Route(path = "/market/setting")
class ChartIndicatorSettingActivity : FBaseActivity<BasePresenter<*, *>>() {

    private val titleBar: CustomTitleBar by this.bindView(R.id.custom_title_bar)
    private val bgMain: View by this.bindView(R.id.bg_main_set)
    private val bgRestoration: View by this.bindView(R.id.bg_restoration_set)
    private val maSetting: CommonListItemView by this.bindView(R.id.item_ma_setting)
    private val bollSetting: CommonListItemView by this.bindView(R.id.item_boll_setting)
    private val emaSetting: CommonListItemView by this.bindView(R.id.item_ema_setting)
    private val bbiSetting: CommonListItemView by this.bindView(R.id.item_bbi_setting)
    private val kdjSetting: CommonListItemView by this.bindView(R.id.item_kdj_setting)
    private val macdSetting: CommonListItemView by this.bindView(R.id.item_macd_setting)
    private val rsiSetting: CommonListItemView by this.bindView(R.id.item_rsi_setting)
    private val mavolSetting: CommonListItemView by this.bindView(R.id.item_mavol_setting)
    private val wmsrSetting: CommonListItemView by this.bindView(R.id.item_wmsr_setting)
    private val dmiSetting: CommonListItemView by this.bindView(R.id.item_dmi_setting)
    private val obvSetting: CommonListItemView by this.bindView(R.id.item_obv_setting)
    private val cciSetting: CommonListItemView by this.bindView(R.id.item_cci_setting)
    override fun getLayoutId(): Int = R.layout.activity_chart_indicator_setting

    /**
     * Left empty because nothing on this screen is injected.
     */
    override fun setupComponent(appComponent: AppComponent) {
    }

    /**
     * No incoming parameters are read; every row works without any input.
     */
    override fun initParams() {

    }

    override fun initViews() {
        titleBar.titleBarTitle.text = getString(R.string.market_chart_set_title)
        val radius = DensityUtils.dp2pxF(8f)
        // One drawable instance is assigned to both backgrounds, so both cards use the same 8dp
        // rounding and front_bg_color_1 fill.
        val drawable = DrawableUtils.createRoundRectDrawable(R.color.front_bg_color_1, floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
        bgMain.background = drawable
        bgRestoration.background = drawable
        // Each row follows the same pattern: a bindView field, then a listener that gets its route
        // from RouteTable and navigates. Adding an indicator means adding a layout item, a field
        // and a listener in the same way.
        maSetting.setOnClickListener {
            RouteTable.instance.showMaSetting()
                    .navigate()
        }

        bollSetting.setOnClickListener {
            RouteTable.instance.showBollSetting()
                    .navigate()
        }
        emaSetting.setOnClickListener {
            RouteTable.instance.showEmaSetting()
                    .navigate()
        }
        bbiSetting.setOnClickListener {
            RouteTable.instance.showBbiSetting()
                    .navigate()
        }
        kdjSetting.setOnClickListener {
            RouteTable.instance.showKdjSetting()
                    .navigate()
        }

        macdSetting.setOnClickListener {
            RouteTable.instance.showMacdSetting()
                    .navigate()
        }
        rsiSetting.setOnClickListener {
            RouteTable.instance.showRsiSetting()
                    .navigate()
        }
        mavolSetting.setOnClickListener {
            RouteTable.instance.showMavolSetting()
                    .navigate()
        }
        wmsrSetting.setOnClickListener {
            RouteTable.instance.showWmsrSetting()
                    .navigate()
        }
        dmiSetting.setOnClickListener {
            RouteTable.instance.showDmiSetting()
                    .navigate()
        }
        obvSetting.setOnClickListener {
            RouteTable.instance.showObvSetting()
                    .navigate()
        }
        cciSetting.setOnClickListener {
            RouteTable.instance.showCciSetting()
                    .navigate()
        }
    }
}
