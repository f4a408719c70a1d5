/*
 * Settings screen for the stock detail page, with entries that open the monitor, chart and
 * overview-chart settings, plus two exclusive switches that pick the default tab. initViews
 * attaches the listeners, restores the stored tab order and shows or hides the default-page
 * section from the tenant config and the template's tab list. Turning a switch on goes through
 * selectDefaultPage, which saves the choice, posts a UserBehaviorEvent, refreshes both switches
 * and passes the order to the account service.
 */
package com.melritec.market.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.libui.item.CommonListItemView
import com.melritec.common.base.FBaseActivity
import com.melritec.common.di.component.AppComponent
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.mvp.BasePresenter
import com.melritec.common.mvp.BaseView
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.uiLib.CustomTitleBar
import com.melritec.core.uitls.stutusbar.QMUIStatusBarHelper
import com.melritec.market.R
import com.melritec.market.mvp.ui.utils.MarketPageUtils
import db.PreferenceKeys
import fe.UserBehaviorEvent
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus

@Route(path = "/market/stock_detail_setting")
class StockDetailPageSettingActivity : FBaseActivity<BasePresenter<*, BaseView>>() {

    private val titleBar by bindView<CustomTitleBar>(R.id.custom_title_bar)
    private val monitorSettingItem by bindView<CommonListItemView>(R.id.item_market_monitor_setting)
    private val chartSettingItem by bindView<CommonListItemView>(R.id.item_chart_setting)
    private val overviewItem by bindView<CommonListItemView>(R.id.item_default_page_overview)
    private val quoteItem by bindView<CommonListItemView>(R.id.item_default_page_quote)
    private val chartOverviewSettingItem by bindView<CommonListItemView>(R.id.item_chart_overview_setting)
    private val marketDefaultPageView by bindView<View>(R.id.tv_market_default_page)
    var accountService = RouteTable.instance.getAccountService().navigate().get() as AccountService

    /**
     * The route value named "tpl" is bound here; 1 is kept when nothing sets it.
     */
    @Autowired(name = "tpl")
    @JvmField
    var template: Int = 1
    override fun initParams() {

    }

    override fun getLayoutId(): Int {
        return R.layout.account_activity_stock_detail_page_setting
    }

    override fun setupComponent(appComponent: AppComponent) {

    }

    override fun setFitsSystemWindows() {

    }

    override fun initViews() {
        titleBar.titleBarTitle.text = context.getString(R.string.market_stock_detail_setting_title)
        monitorSettingItem.setOnClickListener {
            RouteTable.instance.showQuoteChangeSetting().navigate()
        }
        // Template 35 hides the monitor entry, though its click listener is still set.
        if (template == 35) {
            monitorSettingItem.setVisibility(View.GONE)
        }
        chartSettingItem.setOnClickListener {
            RouteTable.instance.showChartSet().navigate()
        }
        // Restored before the change listeners are attached, so it never calls selectDefaultPage;
        // with the default 1, quote is checked and overview unchecked.
        refreshPageSelection(PreferenceKeys.getIntWithPrefix("quote_tab_order", 1))
        // refreshPageSelection disables the checked row, so a row click normally only turns on the
        // other option.
        overviewItem.setOnClickListener {
            overviewItem.switch.isChecked = !overviewItem.switch.isChecked
        }
        quoteItem.setOnClickListener {
            quoteItem.switch.isChecked = !quoteItem.switch.isChecked
        }
        // Only a check acts: overview means page 2, quote page 1. The resulting uncheck of the
        // other switch reaches its listener as false and does nothing, so there is no loop.
        overviewItem.switch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectDefaultPage(2)
            }
        }
        quoteItem.switch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectDefaultPage(1)
            }
        }
        chartOverviewSettingItem.setOnClickListener {
            RouteTable.instance.showOverviewChartSet().navigate()
        }
        val stockDetailPageOptions = MarketPageUtils.getTabs(template, false, false)
        //隐藏概览
        if (TenantConfigManager.getInstance().isOverviewEnabled(template) && stockDetailPageOptions.contains("overview")) {
            quoteItem.visibility = View.VISIBLE
            overviewItem.visibility = View.VISIBLE
            marketDefaultPageView.visibility = View.VISIBLE
            chartOverviewSettingItem.visibility = View.VISIBLE
        } else {
            quoteItem.visibility = View.GONE
            overviewItem.visibility = View.GONE
            marketDefaultPageView.visibility = View.GONE
            chartOverviewSettingItem.visibility = View.GONE
        }
        // Decided again from the tenant flag alone, so the overview-chart entry can stay visible
        // while the tab list lacks "overview".
        if (!TenantConfigManager.getInstance().isOverviewEnabled(template)) {
            chartOverviewSettingItem.visibility = View.GONE
        } else {
            chartOverviewSettingItem.visibility = View.VISIBLE
        }
        // setFitsSystemWindows is left empty, so the title bar is padded by the status-bar height
        // instead.
        titleBar.setPadding(0, QMUIStatusBarHelper.getStatusbarHeight(context), 0, 0)
    }

    /**
     * Saves, notifies subscribers, updates the switches, then updates the account service, in that
     * order.
     */
    private fun selectDefaultPage(selectedPage: Int) {
        MarketPageUtils.setTabOrder(selectedPage)
        val behaviorEvent = UserBehaviorEvent()
        behaviorEvent.setTabOrder(selectedPage)
        EventBus
                .getDefault()
                .post(behaviorEvent)
        refreshPageSelection(selectedPage)
        accountService.setQuoteTabOrder(selectedPage)
    }

    /**
     * Type 2 checks and disables overview and enables quote; any other value, such as 1, checks
     * and disables quote and enables overview.
     */
    fun refreshPageSelection(type: Int) {
        overviewItem.switch.isChecked = type == 2
        overviewItem.isEnabled = type != 2
        quoteItem.switch.isChecked = type != 2
        quoteItem.isEnabled = type == 2
    }

    companion object {

        /**
         * Passes no extras, so template stays 1.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, StockDetailPageSettingActivity::class.java))
        }
    }
}
