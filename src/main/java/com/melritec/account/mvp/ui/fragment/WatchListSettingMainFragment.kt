/*
 * Builds the watchlist settings screen: switches for order subscription, holdings and push,
 * pickers for list density and stock code layout, and rows that open sub-settings. initViews wires
 * every listener, sets row visibility from TenantConfigManager flags, then fills in stored values
 * through the refresh helpers. Toggles and pickers write straight to accountService or
 * AccountHelper, and a code-style change is also broadcast on EventBus. onResume and
 * onHiddenChanged re-read stored values so changes made on other screens show on return, and
 * applySkin rebuilds the style-pill backgrounds after a theme switch.
 */
package com.melritec.account.mvp.ui.fragment

import event.StockStyleChangedEvent
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.activity.OnBackPressedDispatcher
import androidx.navigation.NavController
import com.jakewharton.rxbinding4.view.clicks
import com.melritec.account.R
import com.melritec.account.AccountHelper
import com.melritec.account.AccountPreferences
import com.melritec.account.mvp.ui.activity.FollowListSettingActivity
import com.melritec.account.utils.AccountSettings
import com.melritec.android.libui.linearlayout.DividerLinearLayout
import com.melritec.common.base.MBaseFragment
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.extends_.dpFloat
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.utils.ColorStateListUtils
import com.melritec.common.utils.DrawableUtils
import com.melritec.common.utils.NavActionUtils
import com.melritec.account.databinding.AccountFragmentWatchlistSettingMainBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import skin.support.content.res.SkinCompatResources
import unnamed.applyDivider
import unnamed.setVisible

class WatchListSettingMainFragment : MBaseFragment<AccountFragmentWatchlistSettingMainBinding>() {
    /**
     * Fetched once, when the fragment is constructed, and then used for every style, push and
     * holding preference this screen reads or writes.
     */
    private val accountService: AccountService = RouteTable.instance.getAccountService().navigate().get()
    override fun initDataBinding() {}
    @SuppressLint("CheckResult")
    override fun initViews() {
        (mBinding.root as DividerLinearLayout).applyDivider(8.dp, R.color.bg_color)
        mBinding.root.setBackgroundColor(SkinCompatResources.getColor(context, R.color.transparent))
        // Listeners are attached before the refresh calls at the end of initViews, so those
        // refreshes rely on setCheckedSilent for their initial state rather than on these
        // handlers.
        mBinding.itemSubscribeOrderStock.getSwitch().setOnCheckedChangeListener{ buttonView, isChecked -> onSubscribeOrderChanged(buttonView, isChecked) }
        mBinding.titleBar.getTitleBarLeftBtn().setOnClickListener{ v -> onBackClick(v) }
        mBinding.itemStockIconSetting.setOnClickListener{ v -> onHoldingRedDotClick(v) }
        mBinding.itemHoldingSwitch.getSwitch().setOnCheckedChangeListener{ buttonView, isChecked -> onHoldingSwitchChanged(buttonView, isChecked) }

        // throttleFirst passes the first click and drops any others for one second, so a double
        // tap at t=0 ms and t=300 ms navigates only once. The subscription result is discarded,
        // which is what the CheckResult suppression covers.
        mBinding.itemStockHoldingSetting.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val navController: NavController = nav()
            with(NavActionUtils) { navController.navigateIfActionExists(R.id.action_watchlist_main_setting_to_watchlist_holding_setting) }
        }


        mBinding.itemOptionClearSetting.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val navController: NavController = nav()
            with(NavActionUtils) { navController.navigateIfActionExists(R.id.action_watchlist_main_setting_to_option_clear_setting) }
        }

        // The follow-list row only appears when more than one market is enabled; with exactly one
        // market it is GONE.
        if (TenantConfigManager.getInstance().getEnabledMarketCount() > 1) {
            mBinding.itemFollowListSetting.visibility = View.VISIBLE
        } else {
            mBinding.itemFollowListSetting.visibility = View.GONE
        }
        // Unlike the throttled navigation rows, this row has a plain click listener and opens a
        // separate activity rather than a nav destination.
        mBinding.itemFollowListSetting.setOnClickListener (View.OnClickListener{ v -> onFollowListClick(v) })
        mBinding.itemStockHeaderDataSetting.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val navController: NavController = nav()
            with(NavActionUtils) { navController.navigateIfActionExists(R.id.action_watchlist_main_setting_to_header_data_setting) }
        }
        //同时支持港股和美股时才显示
        if (TenantConfigManager.getInstance().isMarketSupported("HK") && TenantConfigManager.getInstance().isMarketSupported("US")) {
            mBinding.itemPushSwitch.setVisible(true)
        } else {
            mBinding.itemPushSwitch.setVisible(false)
        }
        mBinding.itemPushSwitch.getSwitch().setOnCheckedChangeListener{ buttonView, isChecked -> onPushSwitchChanged(buttonView, isChecked) }
        //美股期权
        mBinding.itemOptionClearSetting.setVisible(TenantConfigManager.getInstance().isFeatureEnabled("market_us_option"))
        // The red dot shows until the stock icon settings page has been visited;
        // onHoldingRedDotClick updates it with the same expression.
        mBinding.itemStockIconSetting.getmRedDot().setVisibility(if (accountService.isStockIconSettingVisited()) View.GONE else View.VISIBLE)
        // These refreshes run last so each row's info text, switch state and selection reflect
        // stored preferences once all views are configured.
        refreshPushInfo()
        updateTradeViews()
        setupStyleButtons()
        refreshSubscribeSwitch()
        refreshClearSettingInfo()
    }

    override fun getLayoutId(): Int {
        return R.layout.account_fragment_watchlist_setting_main
    }

    /**
     * Both the section title and its switch row follow the watchlist_trade feature flag, so the
     * section never shows a title without its row.
     */
    private fun updateTradeViews() {
        if (!TenantConfigManager.getInstance().isFeatureEnabled("watchlist_trade")) {
            mBinding.watchlistTradeTitle.setVisibility(View.GONE)
            mBinding.itemSubscribeOrderStock.setVisibility(View.GONE)
        } else {
            mBinding.watchlistTradeTitle.setVisibility(View.VISIBLE)
            mBinding.itemSubscribeOrderStock.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Returns a new ColorStateList on each call, keyed on the selected state, so that each style
     * pill gets its own instance.
     */
    private fun createTextColorState(): ColorStateList {
        return ColorStateListUtils.createColorStateList(
                R.color.text_color_1_supplement,
                R.color.text_color_1,
                ColorStateListUtils.StateType.SELECT,
                true
        )
    }

    /**
     * The two density pills share one look: a selector that switches between a rounded fill and a
     * stroked outline on the selected state. The code-layout samples are pre-selected from stored
     * values before their click listeners are attached.
     */
    private fun setupStyleButtons() {
        (mBinding.root as DividerLinearLayout).applyDivider(8.dp, R.color.bg_color)
        mBinding.root.setBackgroundColor(SkinCompatResources.getColor(context, R.color.transparent))
        // Falls back to 8dp when the fragment has no context, so the drawables can still be built.
        val radius = context?.resources?.getDimension(R.dimen.card_radius_2) ?: 8.dpFloat
        mBinding.tvStyleCompact.setBackground(DrawableUtils.createSelectorDrawable(
                DrawableUtils.createRoundDrawable(
                        R.color.tag_bg_color,
                        radius
                ),
                DrawableUtils.createStrokeDrawable(
                        R.color.front_bg_color_1,
                        radius,
                        R.color.text_color_1,
                        1.dp
                ),
                DrawableUtils.SelectorType.SELECT
        ))
        mBinding.tvStyleCompact.setTextColor(createTextColorState())
        mBinding.tvStyleRegular.setTextColor(createTextColorState())
        mBinding.tvStyleRegular.setBackground(DrawableUtils.createSelectorDrawable(
                DrawableUtils.createRoundDrawable(
                        R.color.tag_bg_color,
                        radius
                ),
                DrawableUtils.createStrokeDrawable(
                        R.color.front_bg_color_1,
                        radius,
                        R.color.text_color_1,
                        1.dp
                ),
                DrawableUtils.SelectorType.SELECT
        ))

        // Any stored value other than "code_up", including null, selects the code-down sample
        // (index 0).
        if (accountService.getStockCodeStyle() == "code_up") {
            updateCodeStyleSelection(1)
        } else {
            updateCodeStyleSelection(0)
        }

        // Any value other than "compact" selects the regular pill, so regular is the default.
        if (accountService.getWatchListStyle() == "compact") {
            mBinding.tvStyleCompact.setSelected(true)
            mBinding.tvStyleRegular.setSelected(false)
        } else {
            mBinding.tvStyleCompact.setSelected(false)
            mBinding.tvStyleRegular.setSelected(true)
        }

        // Index 1 means compact and 0 means regular in updateStyleSelection. This differs from the
        // code samples, where 0 is code-down.
        mBinding.tvStyleCompact.setOnClickListener { v ->
            updateStyleSelection(1)
            accountService.setWatchListStyle("compact")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        mBinding.tvStyleRegular.setOnClickListener { v ->
            updateStyleSelection(0)
            accountService.setWatchListStyle("regular")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        mBinding.sampleCodeDown.setOnClickListener { v ->
            updateCodeStyleSelection(0)
            accountService.setStockCodeStyle("code_down")
            // Only code-style changes post StockStyleChangedEvent, so other screens can re-render
            // stock cells. Density changes are only saved through accountService.
            EventBus.getDefault().post(StockStyleChangedEvent("stock_style"))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        mBinding.sampleCodeUp.setOnClickListener { v ->
            updateCodeStyleSelection(1)
            accountService.setStockCodeStyle("code_up")
            EventBus.getDefault().post(StockStyleChangedEvent("stock_style"))
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // The two samples put the same code and name strings into swapped slots, so each one
        // previews its own layout: code above name or name above code.
        mBinding.sampleCodeDown.setCode("00700")
        mBinding.sampleCodeUp.setCode(getString(R.string.account_stock_tencent_name))
        mBinding.sampleCodeDown.setName(getString(R.string.account_stock_tencent_name))
        mBinding.sampleCodeUp.setName("00700")
        mBinding.sampleCodeDown.setTitle(getString(R.string.account_stock_code_down_name_up))
        mBinding.sampleCodeUp.setTitle(getString(R.string.account_stock_code_up_name_down))
    }

    /**
     * Refreshes holding-push and option-clear info when the fragment is shown or hidden, because
     * those values are edited on nav destinations reached from this screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        refreshPushInfo()
        refreshClearSettingInfo()
    }

    /**
     * The follow-list text is refreshed here because FollowListSettingActivity is a separate
     * activity, and returning from it resumes this fragment.
     */
    override fun onResume() {
        super.onResume()
        if (AccountHelper.isFollowListPushOpen()) {
            mBinding.itemFollowListSetting.setInfoText(getString(R.string.account_app_push_open))
        } else {
            mBinding.itemFollowListSetting.setInfoText(getString(R.string.account_app_push_close))
        }
        // setCheckedSilent is used for stored state, so restoring a value is kept apart from the
        // user-change handlers that upload settings.
        mBinding.itemSubscribeOrderStock.getSwitch().setCheckedSilent(AccountHelper.isSubscribeOrderStockOn())
        mBinding.itemHoldingSwitch.getSwitch().setCheckedSilent(accountService.isHoldingSwitchOn())
    }

    /**
     * Called only from initViews, so the push switch is not re-read on resume or on visibility
     * changes.
     */
    private fun refreshSubscribeSwitch() {
        mBinding.itemPushSwitch.getSwitch().setCheckedSilent(accountService.isPushSwitchOn())
    }

    private fun refreshPushInfo() {
        if (accountService.isStockHoldingPushOpen()) {
            mBinding.itemStockHoldingSetting.setInfoText(getString(R.string.account_app_push_open))
        } else {
            mBinding.itemStockHoldingSetting.setInfoText(getString(R.string.account_app_push_close))
        }
    }

    /**
     * TextUtils.equals tolerates null: an unset preference compares unequal to "monday" and shows
     * the after-week text.
     */
    private fun refreshClearSettingInfo() {
        if (TextUtils.equals(AccountPreferences.getInstance().wchOptionsClear, "monday")) {
            mBinding.itemOptionClearSetting.setInfoText(getString(R.string.account_setting_option_monday))
        } else {
            mBinding.itemOptionClearSetting.setInfoText(getString(R.string.account_setting_option_after_week))
        }
    }

    /**
     * Index 0 selects the code-down sample and 1 the code-up sample. Any other index deselects
     * both.
     */
    private fun updateCodeStyleSelection(index: Int) {
        mBinding.sampleCodeDown.setSelect(index == 0)
        mBinding.sampleCodeUp.setSelect(index == 1)
    }

    private fun updateStyleSelection(index: Int) {
        mBinding.tvStyleCompact.setSelected(index == 1)
        mBinding.tvStyleRegular.setSelected(index == 0)
    }

    /**
     * Re-applies skin-dependent colours and rebuilds the pill selectors so they pick up the new
     * theme's colour resources. It returns early when the binding is not yet available.
     */
    override fun applySkin() {
        super.applySkin()
        if (mBinding == null) {
            return
        }
        (mBinding.root as DividerLinearLayout).applyDivider(8.dp, R.color.bg_color)
        mBinding.root.setBackgroundColor(SkinCompatResources.getColor(context, R.color.transparent))
        val radius = context?.resources?.getDimension(R.dimen.card_radius_2) ?: 8.dpFloat
        mBinding.root.setBackgroundColor(SkinCompatResources.getColor(context, R.color.transparent))
        mBinding.tvStyleCompact.setBackground(DrawableUtils.createSelectorDrawable(
                DrawableUtils.createRoundDrawable(
                        R.color.tag_bg_color,
                        radius
                ),
                DrawableUtils.createStrokeDrawable(
                        R.color.front_bg_color_1,
                        radius,
                        R.color.text_color_1,
                        1.dp
                ),
                DrawableUtils.SelectorType.SELECT
        ))
        mBinding.tvStyleRegular.setBackground(DrawableUtils.createSelectorDrawable(
                DrawableUtils.createRoundDrawable(
                        R.color.tag_bg_color,
                        radius
                ),
                DrawableUtils.createStrokeDrawable(
                        R.color.front_bg_color_1,
                        radius,
                        R.color.text_color_1,
                        1.dp
                ),
                DrawableUtils.SelectorType.SELECT
        ))
    }

    /**
     * Saves the new switch state locally through AccountHelper, then uploads it under the
     * "subscribe_order_stock" key before recording the click.
     */
    @SensorsDataInstrumented
    private fun onSubscribeOrderChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        AccountHelper.setSubscribeOrderStockOn(isChecked)
        AccountSettings.uploadSetting("subscribe_order_stock", isChecked)
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        // The back button goes through the activity's OnBackPressedDispatcher, so any registered
        // back callbacks run just as they do for the system back key. Nothing happens when the
        // fragment is detached.
        if (null != activity) {
            val onBackPressedDispatcher: OnBackPressedDispatcher? = activity!!.onBackPressedDispatcher
            onBackPressedDispatcher?.onBackPressed()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Opens the stock icon settings page, marks it visited, then recomputes the red dot from
     * accountService so it hides at once.
     */
    @SensorsDataInstrumented
    private fun onHoldingRedDotClick(v: View) {
        RouteTable.instance.showStockIconSetting().navigate()
        AccountHelper.markStockIconSettingVisited()
        mBinding.itemStockIconSetting.getmRedDot().setVisibility(if (accountService.isStockIconSettingVisited()) View.GONE else View.VISIBLE)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The holding switch is persisted only through accountService; unlike the order-subscription
     * switch, nothing here uploads it.
     */
    @SensorsDataInstrumented
    private fun onHoldingSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        accountService.setHoldingSwitchOn(isChecked)
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    /**
     * Uses the clicked view's context to launch the activity, so no fragment context check is
     * needed here.
     */
    @SensorsDataInstrumented
    private fun onFollowListClick(v: View) {
        FollowListSettingActivity.launch(v.context)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * This stores the HK/US push preference that refreshSubscribeSwitch reads back when the screen
     * is built.
     */
    @SensorsDataInstrumented
    private fun onPushSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        accountService.setPushSwitchOn(isChecked)
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }
}
