/*
 * Renders a portfolio summary card showing total, net and market value, holding profit, today's
 * income, a debt and risk section, an optional text banner and a currency selector, all read from
 * WealthDataManager and the current account on AccountService. Refreshes go through the public
 * setWealthSummaryData(force), which runs the private setWealthSummaryData at once or queues it on
 * a main-looper handler. That method updates the currency and amounts, then each section, and
 * calls updateWealthBlur last. Expanded state lives in ExpandStateHolder and blur state in
 * BlurPageStore under blurPageKey; both are read and written here and posted as events when
 * toggled. updateBanner and updateAutoDebtStatus are driven from outside, and the auto-debt flags
 * only take effect at the next risk-section refresh.
 */
package com.melritec.wealth.mvp.widget

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.SingleLineTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.melritec.common.dataCenter.ExpandStateHolder
import com.melritec.common.global.entity.Banner
import com.melritec.common.kotlin.extends_.dp
import com.melritec.common.kotlin.extends_.setCompoundDrawable
import com.melritec.common.manager.AppConfigManager
import com.melritec.common.manager.CurrencyManager
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.router.RouteTable
import com.melritec.common.router.Router
import com.melritec.common.router.service.AccountService
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.utils.AmountFormatter
import com.melritec.common.utils.FontUtils
import com.melritec.common.utils.VendorUtils
import com.melritec.common.webview.LBJsApi
import com.melritec.core.uitls.NumberUtils
import com.melritec.wealth.R
import com.melritec.wealth.databinding.WealthLayoutPortfolioCardViewBinding
import com.melritec.wealth.mvp.ui.activity.CashHoldOverViewActivity
import com.melritec.wealth.mvp.ui.activity.FundActivity
import com.melritec.wealth.mvp.ui.fragment.WealthSummaryShareFragment
import com.melritec.wealth.service.BlurKeyManager
import com.melritec.wealth.service.BlurPageStore
import com.melritec.wealth.service.wealthdata.WealthDataManager
import com.melritec.wealth.util.BlurNumberUtils
import com.melritec.wealth.util.FragmentManagerUtils
import com.melritec.wealth.util.WealthTracker
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

import eventbus.EventBusUtils

import skin.support.constraint.SkinCompatConstraintLayout
import skin.support.content.res.SkinCompatResources

import tf.BlurChangedEvent
import tf.ExpandChangedEvent

import unnamed.hideViews
import unnamed.onSingleClick
import unnamed.showViews

import skinview.SkinViewUtils

/**
 * All views come from one binding inflated into this layout during construction; the init block
 * wires listeners and applies the first currency, expand and risk state without any data refresh.
 */
class WealthPortfolioCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : SkinCompatConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Looked up from this view on each access and may be null; every caller that starts
     * FundActivity skips the action when it is null.
     */
    private val fragmentManager: FragmentManager?
        get() = FragmentManagerUtils.fromView(this@WealthPortfolioCardView)

    /**
     * Resolved once through the router at construction and cast, so construction fails if the
     * route yields anything other than an AccountService.
     */
    private val accountService: AccountService =
            RouteTable.instance.accountService.navigate().get() as AccountService

    /**
     * Re-read on each access; having no current account counts as demo, so the fund entry points
     * stay inactive until an account exists.
     */
    private val isDemo: Boolean
        get() {
            val capitalAccount = accountService.currentAccount
            return capitalAccount == null || capitalAccount.isDemo
        }

    /**
     * The card click only opens FundActivity while this is "ALL", and the share fragment is
     * created with this value.
     */
    var mMarket = "ALL"
    /**
     * Last banner shown by updateBanner, compared with the incoming one to decide whether the
     * banner text must be reset.
     */
    var cashBanner: Banner? = null
    /**
     * Last resume value passed to updateBanner; a null argument keeps it, and it drives the banner
     * view's selected state.
     */
    private var mResumed = false
    /**
     * Inflated as a property initializer, which runs before the init block, so every bound view is
     * ready there.
     */
    val mBinding = WealthLayoutPortfolioCardViewBinding
            .inflate(LayoutInflater.from(getContext()), this)
    /**
     * Message code shared by the handler and setWealthSummaryData(force) to identify the queued
     * refresh.
     */
    private val MSG_DELAY = 101
    /**
     * Bound to the main looper, so queued refreshes touch views on the UI thread;
     * onDetachedFromWindow drops pending ones.
     */
    private val delayHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_DELAY) {
                setWealthSummaryData()
            }
        }
    }

    /**
     * The init block replaces this with the first entry of VendorUtils.wealthBlurGroup when that
     * list is not empty.
     */
    var blurPageKey: String? = BlurKeyManager.getPageKey(this)

    init {
        initListener()
        updateCurrency()
        // Config value used as the web page for the field explanation; a null or blank value hides
        // mBinding.E instead of giving it a click action.
        val assetsFieldDesc = TenantConfigManager.getInstance().getCachedAppConfigValue("assets-field-instruction")
        val fieldDescListener = OnClickListener { v ->
            RouteTable.instance.showWebviewWithApiOnly(assetsFieldDesc, LBJsApi::class.java).navigate()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        if (assetsFieldDesc.isNullOrBlank()) {
            mBinding.E.visibility = View.GONE
        } else {
            mBinding.E.setOnClickListener(fieldDescListener)
        }
        updateDebtTitle()
        mBinding.f.setBgColor(SkinCompatResources.getColor(context, R.color.tag_border_color))
        // Example: with types = [holdProfitKey, todayIncomeKey], blurPageKey becomes holdProfitKey
        // and both mBinding.x and mBinding.I receive it; entries with no view in pageMaps are
        // skipped.
        val types = VendorUtils.wealthBlurGroup
        if (types.isNotEmpty()) {
            val pageMaps = mutableMapOf<String, WealthBlurNumberTextView>()
            pageMaps[BlurKeyManager.holdProfitKey()] = mBinding.x
            pageMaps[BlurKeyManager.todayIncomeKey()] = mBinding.I
            blurPageKey = types[0]
            for (t in types) {
                val view = pageMaps[t]
                view?.setPageKey(blurPageKey)
            }
        }
        SkinViewUtils.applySkin(mBinding.D)
        SkinViewUtils.applySkin(mBinding.q)
        // Runs once here to set the expand arrow and detail visibility before any data arrives; it
        // also calls updateRiskStatus.
        setUiExpand()
        // A filter returning null accepts every edit unchanged; it is applied together with the
        // single-line transformation to each listed view.
        val filter = InputFilter { _, _, _, _, _, _ -> null }
        val transformationMethod = SingleLineTransformationMethod.getInstance()
        listOf(
            mBinding.G, mBinding.y, mBinding.r, mBinding.C,
            mBinding.F, mBinding.I, mBinding.x, mBinding.u, mBinding.A, mBinding.z,
            mBinding.t, mBinding.v, mBinding.w, mBinding.p, mBinding.H, mBinding.s,
            mBinding.q, mBinding.B, mBinding.D
        ).forEach {
            SkinViewUtils.applyInputFilter(it, filter, transformationMethod)
        }
    }

    /**
     * Binds every click target once; the listeners check demo status and fund and cash permissions
     * at click time, not at binding time.
     */
    private fun initListener() {
        // Whole-card click opens the fund page only for a non-demo account, only in the ALL market
        // and only when a FragmentManager is found; otherwise it does nothing.
        onSingleClick {
            if (!isDemo) {
                if ("ALL" == mMarket) {
                    val manager = fragmentManager
                    if (manager != null) {
                        FundActivity.startActivity(manager, context, false)
                        LbTrackerManager.trackEvent("30000", 6)
                        WealthTracker.track("资产卡片", "总资产")
                    }
                }
            }
        }

        // Shared by mBinding.p and mBinding.r, so both open the cash overview and report the same
        // tracking event.
        val cashClickListener = OnClickListener {
            CashHoldOverViewActivity.start(context)
            WealthTracker.track("资产卡片", "总资产现金入口")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mBinding.p.onSingleClick { cashClickListener.onClick(mBinding.p) }
        mBinding.r.onSingleClick { cashClickListener.onClick(mBinding.r) }
        // Shared by mBinding.z and mBinding.A; it opens FundActivity with true only for a non-demo
        // account that canOpenFund, and it tracks the click either way.
        val cashDebtListener = OnClickListener { v ->
            if (!isDemo && WealthDataManager.instance.canOpenFund()) {
                val manager = fragmentManager
                if (manager != null) {
                    FundActivity.startActivity(manager, context, true)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        mBinding.z.onSingleClick { cashDebtListener.onClick(mBinding.z) }
        mBinding.A.onSingleClick { cashDebtListener.onClick(mBinding.A) }
        // Shared by mBinding.u and mBinding.t; it opens the cash overview with true only when
        // canOpenCash, and it tracks the click in both paths.
        val debtCashListener = OnClickListener { v ->
            val canOpenCash = WealthDataManager.instance.canOpenCash()
            if (!canOpenCash) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@OnClickListener
            }
            CashHoldOverViewActivity.start(context, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        mBinding.u.onSingleClick { debtCashListener.onClick(mBinding.u) }
        mBinding.t.onSingleClick { debtCashListener.onClick(mBinding.t) }
        // mBinding.B and mBinding.C are shown only in this mode, and updateRiskStatus fills
        // mBinding.C under the same flag.
        if (VendorUtils.isMaxPurchase) {
            showViews(mBinding.B, mBinding.C)
        }
        // Refresh the blurred amount whenever the container width changes
        mBinding.h.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right - left > 0 && right - left != oldRight - oldLeft) {
                // Example: a width change from 0 to 320 triggers this, while 320 to 320 or any
                // change down to 0 does not.
                updateWealthBlur()
            }
        }
    }

    /**
     * Keeps ExpandStateHolder and the views in step. With the expand feature off, the state is
     * forced to expanded so mBinding.d always shows and the toggle mBinding.l is hidden. With it
     * on, the arrow is turned 180 degrees while expanded.
     */
    private fun setUiExpand() {
        val uiExpand = VendorUtils.isUiExpand
        if (!uiExpand) {
            ExpandStateHolder.expanded = true
        } else {
            mBinding.l.rotation = if (ExpandStateHolder.expanded) 180f else 0f
        }
        mBinding.l.visibility = if (VendorUtils.isUiExpand) View.VISIBLE else View.GONE
        mBinding.d.visibility = if (ExpandStateHolder.expanded) View.VISIBLE else View.GONE
        // The toggle flips the shared state, reapplies this method and posts ExpandChangedEvent
        // with the new value. Reapplying rebinds this listener and refreshes the risk section,
        // whose mBinding.e depends on the state.
        mBinding.l.onSingleClick {
            ExpandStateHolder.expanded = !ExpandStateHolder.expanded
            setUiExpand()
            EventBusUtils.post(ExpandChangedEvent(ExpandStateHolder.expanded))
        }
        updateRiskStatus()
    }

    private fun setWealthSummaryData() {
        // Refreshes only when logged in and the data manager is not loading; currency is set
        // before the amounts, and the blur is applied last.
        if (accountService.isLoggedIn()) {
            // While loading, the call returns without changing any view, and nothing here retries
            // it.
            val dataManger = WealthDataManager.instance
            if (!dataManger.isLoading()) {
                val totalAsset = dataManger.getTotalAsset()
                val netAsset = dataManger.getNetAsset()
                updateCurrency()
                mBinding.y.text = AmountFormatter.formatAmount(netAsset)
                mBinding.r.text = AmountFormatter.formatAmount(totalAsset)
                updateDebtTitle()
                updateHoldTotalFloatIncome()
                updateTodayIncome()
                updateShareStatus()
                updateRiskStatus()
                updateWealthBlur()
            }
        }
    }

    /**
     * Needs an Activity context for the popup and returns silently otherwise. It offers each
     * currency from getAppShowCurrencies together with the default one. On selection it stores the
     * preference, and the callback then refreshes the currency label.
     */
    private fun showChangeCurrencyPopWin() {
        val activity = context as? Activity ?: return
        val currencies = mutableListOf<String>()
        val defaultCurrency = CurrencyManager.getInstance().getDefaultCurrency().getCurrency()
        CurrencyManager.getInstance().getAppShowCurrencies().forEach {
            val currency: String = it.getCurrency()
            currencies.add(currency)
        }
        LbTrackerManager.trackEvent("30000", 4, defaultCurrency)
        RepayCurrencySelectPopupWindow(activity, defaultCurrency, currencies, { currency ->
            accountService.updateCurrencyPreference(currency) { updateCurrency() }
        }, 1).showAsDropDown(mBinding.s, 0, 0)
    }

    /**
     * Shows the first "banner_asset_text" banner in mBinding.q, or hides it; a non-null resume
     * replaces mResumed.
     */
    fun updateBanner(resume: Boolean?=null) {
        if(resume!=null) {
            mResumed = resume
        }
        val banners = AppConfigManager.getInstance().getBanners("banner_asset_text")
        if (!banners.isNullOrEmpty()) {
            val banner = banners[0]
            val title = banner?.getTitle()
            // A null first banner or a blank title hides the view and forgets cashBanner, so the
            // next valid banner counts as new.
            if (banner == null || title.isNullOrBlank()) {
                cashBanner = null
                mBinding.q.visibility = View.GONE
            } else {
                if (mBinding.q.visibility != View.VISIBLE) {
                    mBinding.q.visibility = View.VISIBLE
                }
                // Text is reset, selection cleared and focus requested only when the banner is new
                // or its title or link differs from cashBanner; an unchanged banner keeps its
                // current text state.
                if (cashBanner == null || cashBanner?.getTitle() != banner.getTitle()
                        || cashBanner?.getLink_url() != banner.getLink_url()) {
                    mBinding.q.text = title
                    mBinding.q.isSelected = false
                    mBinding.q.requestFocus()
                }
                // On every call, the selected state ends up matching the stored resume state.
                mBinding.q.isSelected = mResumed
                cashBanner = banner
            }
            // Rebound on every call to use the current banner; the link is opened only when it is
            // non-blank.
            mBinding.q.onSingleClick {
                val url = banner.getLink_url()
                if (!url.isNullOrBlank()) {
                    Router.open(banner.getLink_url())
                }
            }
        }else{
            // No banners at all gives the same hidden state as a blank title.
            cashBanner = null
            mBinding.q.visibility = View.GONE
        }
    }

    /**
     * Falls back to the account's default code when the data manager has none. Example: "USD"
     * gives "(USD)", while an empty code from both sources hides the label.
     */
    private fun updateCurrency() {
        var uiCurrency = WealthDataManager.instance.getCurrencyCode()
        if (uiCurrency.isNullOrEmpty()) {
            uiCurrency = accountService.getDefaultCurrencyCode()
        }
        mBinding.s.text = "($uiCurrency)"
        mBinding.s.visibility = if (TextUtils.isEmpty(uiCurrency)) View.GONE else View.VISIBLE
        // Rebound on each update, so the label always opens the currency picker.
        mBinding.s.onSingleClick { showChangeCurrencyPopWin() }
        SkinViewUtils.applySkin(mBinding.s)
    }

    /**
     * Uses the financing string for a financing account, and the cash string otherwise, including
     * when there is no current account.
     */
    private fun updateDebtTitle() {
        mBinding.t.text =
                if (accountService.getCurrentAccount()?.isFinancingAccount() == true)
                    resources.getString(R.string.wealth_debt_financing)
                else resources.getString(R.string.wealth_debt_cash)
    }

    /**
     * When cost P/L is off, both mBinding.w and mBinding.x are hidden. ROUND_DOWN truncates toward
     * zero at two decimals: 12.349 becomes 12.34 and -12.349 becomes -12.34. The income color is
     * taken from the truncated value.
     */
    private fun updateHoldTotalFloatIncome() {
        if (!VendorUtils.isCostPl) {
            mBinding.w.visibility = View.GONE
            mBinding.x.visibility = View.GONE
            return
        }
        val profit = WealthDataManager.instance.getHoldProfit().setScale(2, BigDecimal.ROUND_DOWN)
        mBinding.x.text = AmountFormatter.formatProfit(profit)
        mBinding.x.setBlurTextColor(accountService.getBlurColor())
        BlurNumberUtils.setIncomeColor(mBinding.x, profit.toDouble())
    }

    /**
     * Chooses between mBinding.f alone and mBinding.g with debt, rate and risk icon. It runs from
     * init, from the expand toggle and from each summary refresh.
     */
    private fun updateRiskStatus() {
        val data = WealthDataManager.instance
        val debt = data.getRiskValue()
        val rate = data.getRiskDesc()
        val fundEnable = data.canOpenFund()
        val cashCan = data.canOpenCash()
        val forceMargin = VendorUtils.forceMargin
        // && binds before ||, so forced margin alone is enough; otherwise fund access and a
        // non-zero rate are both needed. Example: forceMargin "0", fundEnable true and rate "0.35"
        // gives true, while rate "0" gives false.
        val haveFund = "1" == forceMargin || fundEnable && NumberUtils.parseFloat(rate) != 0f
        // Cash debt counts only when cash access exists and the debt parses to a non-zero value.
        val cashDebt = cashCan && NumberUtils.parseFloat(debt.toPlainString()) != 0f

        // mBinding.f is also chosen when the key is not blurred and mBinding.A carries this card's
        // blur key, even if there is debt or risk to show.
        if (!(haveFund || cashDebt) || (!BlurPageStore.isBlurred(blurPageKey) && mBinding.A.pageKey == blurPageKey)) {
            mBinding.g.visibility = View.GONE
            mBinding.f.visibility = View.VISIBLE
            mBinding.e.visibility = View.GONE
        } else {
            mBinding.g.visibility = View.VISIBLE
            mBinding.f.visibility = View.GONE
            mBinding.e.visibility = if (ExpandStateHolder.expanded) View.VISIBLE else View.GONE
            mBinding.u.text = AmountFormatter.formatDebt(debt)
            mBinding.A.text = AmountFormatter.formatPercent(NumberUtils.parseDouble(rate))

            // Without forced margin and without fund access, the rate, its label and the risk icon
            // are hidden.
            if ("1" != forceMargin && !fundEnable) {
                hideViews(mBinding.z, mBinding.A, mBinding.k)
            } else {
                showViews(mBinding.z, mBinding.A, mBinding.k)
            }
            mBinding.n.visibility = if (cashDebt) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A zero risk level or no fund access clears and hides the icon; otherwise the level
            // is resolved to a resource id through the skin resources.
            val riskLevel = data.getRiskLevel()
            if (riskLevel != 0 && fundEnable) {
                mBinding.k.setImageResource(SkinCompatResources.getTargetResId(context, riskLevel))
            } else {
                mBinding.k.setImageDrawable(null)
                mBinding.k.visibility = View.GONE
            }
            // The arrows follow the same permission checks the click listeners in initListener use
            // before opening a page.
            if (fundEnable) {
                mBinding.A.setCompoundDrawable(R.mipmap.market_icon_arrow_right, direction = 2)
            } else {
                mBinding.A.setCompoundDrawables(null, null, null, null)
            }
            if (cashCan) {
                mBinding.u.setCompoundDrawable(R.mipmap.market_icon_arrow_right, direction = 2)
            } else {
                mBinding.u.setCompoundDrawables(null, null, null, null)
            }
        }
        if (VendorUtils.isMaxPurchase) {
            mBinding.C.text = WealthDataManager.instance.formatSummary(
                "ALL", CurrencyManager.getInstance().getDefaultCurrency().currency
            )
        }
        // Forced margin removes padding and background from mBinding.g, sets a 7dp top margin and
        // makes mBinding.e mirror it. In every other case mBinding.e is hidden here, overriding
        // the expanded-based value set above.
        if ("1" == forceMargin) {
            mBinding.z.setPadding(0, 0, 0, 0)
            mBinding.g.setPadding(0, 0, 0, 0)
            mBinding.g.background = null
            (mBinding.g.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 7f.dp()
            mBinding.e.visibility = mBinding.g.visibility
        } else {
            mBinding.e.visibility = View.GONE
        }
        // Shows mBinding.i when auto-debt is supported but not enabled, debt is non-zero and
        // margin is not enabled; the flags come from updateAutoDebtStatus.
        if (isAutoDebtSupport && !isAutoEnabled && NumberUtils.parseFloat(debt.toPlainString()) != 0f
            && !accountService.isMarginEnabled()
        ) {
            mBinding.i.visibility = View.VISIBLE
        } else {
            mBinding.i.visibility = View.GONE
        }
    }

    /**
     * The share icon and click action on mBinding.H appear only when sharing of holding profit or
     * today's income is on and sharing is visible. Every other case clears both, so a stale share
     * action cannot remain.
     */
    private fun updateShareStatus() {
        val hold = WealthDataManager.instance.isShareHoldProfit()
        val today = WealthDataManager.instance.isShareTodayIncome()
        if (hold || today) {
            if (WealthDataManager.instance.isShareVisible()) {
                val drawable = SkinCompatResources.getDrawable(context, R.mipmap.wealth_main_share_icon)
                // setCompoundDrawables draws with the bounds already set on the drawable, so they
                // must be fixed to 12dp first.
                drawable.setBounds(0, 0, 12.dp(), 12.dp())
                mBinding.H.setCompoundDrawables(null, null, drawable, null)
                mBinding.H.onSingleClick {
                    WealthTracker.track("资产卡片", "总资产当日盈亏分享")
                    WealthSummaryShareFragment.newInstance(mMarket).show(fragmentManager)
                }
                return
            }
        }
        mBinding.H.setCompoundDrawables(null, null, null, null)
        mBinding.H.setOnClickListener(null)
    }

    /**
     * Uses the same cost P/L switch as holding profit, hiding mBinding.H and mBinding.I when it is
     * off; this value is formatted without the two-decimal truncation.
     */
    private fun updateTodayIncome() {
        if (!VendorUtils.isCostPl) {
            mBinding.H.visibility = View.GONE
            mBinding.I.visibility = View.GONE
            return
        }
        val todayEarningValue = WealthDataManager.instance.getTodayIncome()
        val todayEarning = AmountFormatter.formatProfit(todayEarningValue)
        mBinding.I.text = todayEarning
        mBinding.I.setBlurTextColor(accountService.getBlurColor())
        BlurNumberUtils.setIncomeColor(mBinding.I, todayEarningValue.toDouble())
    }

    /**
     * Splits the formatted market value at its last '.', sending the integer part to mBinding.G
     * and the rest, dot included, to mBinding.F; mBinding.j and mBinding.F both toggle the blur
     * state.
     */
    private fun updateWealthBlur() {
        var marketValue = AmountFormatter.formatAmount(WealthDataManager.instance.getMarketValue())
        // Position of the last decimal point, used to split integer and fractional parts
        var index = -1
        for (i in marketValue.length - 1 downTo 0 step 1) {
            if (marketValue[i] == '.') {
                index = i
                break
            }
        }
        val blurred = BlurPageStore.isBlurred(blurPageKey)
        // Captures blurred as read above. After posting the event and storing the new state, it
        // calls setWealthSummaryData, which re-runs this method and rebinds the listener with the
        // new value when logged in and not loading.
        val btnListener = OnClickListener { v ->
            val newBlur = !blurred
            EventBus.getDefault().post(BlurChangedEvent(blurPageKey ?: "", newBlur))
            BlurPageStore.setBlurred(blurPageKey, newBlur)
            BlurKeyManager.saveBlurState(blurPageKey, !newBlur)
            setWealthSummaryData()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        mBinding.j.setOnClickListener(btnListener)
        mBinding.F.setOnClickListener(btnListener)
        // Both parts use the same typeface, assigned only when one is available and differs from
        // the current one.
        val integerTypeface = FontUtils.getTypeface()
        if (integerTypeface != null && integerTypeface != mBinding.G.typeface) {
            mBinding.G.typeface = integerTypeface
        }
        val fractionTypeface = FontUtils.getTypeface()
        if (fractionTypeface != null && fractionTypeface != mBinding.F.typeface) {
            mBinding.F.typeface = fractionTypeface
        }
        // When BlurPageStore reports false for the key, mBinding.G is emptied and mBinding.F shows
        // the mask text with the closed-eyes icon.
        if (!blurred) {
            mBinding.G.text = ""
            mBinding.F.text = BlurKeyManager.maskText()
            mBinding.j.setImageResource(R.mipmap.common_eyes_close)
        } else {
            // Example: "12345.67" gives index 5, mBinding.F ".67" and mBinding.G "12345". Text
            // without a dot leaves mBinding.F empty and puts the whole text in mBinding.G.
            if (index > -1 && index < marketValue.length) {
                val marketValueLast = marketValue.substring(index)
                mBinding.F.text = marketValueLast
                marketValue = marketValue.substring(0, index)
            } else {
                mBinding.F.text = ""
            }
            mBinding.G.text = marketValue
            mBinding.j.setImageResource(R.mipmap.common_eyes_open)
        }
    }

    /**
     * Drops a queued refresh so the handler does not update this view after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        delayHandler.removeMessages(MSG_DELAY)
    }

    /**
     * Declared after the init block, so their initializers run after it; updateRiskStatus reads
     * them during init while they still hold the default false.
     */
    private var isAutoEnabled = false
    private var isAutoDebtSupport = false
    /**
     * Only stores the flags; they affect mBinding.i at the next updateRiskStatus, which this
     * method does not trigger.
     */
    fun updateAutoDebtStatus(isSupport: Boolean, isAuto: Boolean) {
        isAutoDebtSupport = isSupport
        isAutoEnabled = isAuto
    }

    /**
     * When a refresh is already queued and force is false, another one is queued 300 ms out;
     * otherwise any queued one is removed and the refresh runs at once. Example: a first call with
     * nothing queued refreshes immediately.
     */
    fun setWealthSummaryData(force: Boolean) {
        if (delayHandler.hasMessages(MSG_DELAY) && !force) {
            delayHandler.sendEmptyMessageDelayed(MSG_DELAY, 300L)
        } else {
            delayHandler.removeMessages(MSG_DELAY)
            setWealthSummaryData()
        }
    }
}
