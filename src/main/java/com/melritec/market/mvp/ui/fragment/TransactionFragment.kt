/*
 * Shows a trade ticker screen for one counter. The header holds the last price and change, plus an
 * extended-hours price line, and below it sit two child fragments: the tick-by-tick detail and the
 * statistics. newInstance packs the arguments into a Bundle. initDataBinding then fetches the view
 * models, initObserver recolors and refills the header on each stock index update, and initViews
 * builds the children, tabs and click handlers. switchTab crossfades the two child containers and
 * records currentIndex. handleBackPress ends page tracking, releases the counter and resets the
 * shared trade data before running the host's callback.
 */
package com.melritec.market.mvp.ui.fragment

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.View
import com.apm.insight.log.VLog
import com.melritec.common.base.MBaseFragment
import com.melritec.common.kotlin.extends_.dp2px
import com.melritec.common.kotlin.extends_.skinColor
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.base.FixedTransactionTooLargeActivity
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.uiLib.indicate.SwitchIndicator
import com.melritec.common.utils.ShareSettings
import com.melritec.common.utils.ViewRippleUtils
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.LogUtils
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.core.uitls.ViewUtils
import com.melritec.core.uitls.stutusbar.QMUIStatusBarHelper
import com.melritec.core.uitls.systemui.SystemUiUtils
import com.melritec.market.R
import com.melritec.market.databinding.FragTransactionBinding
import com.melritec.market.mvp.ui.utils.OptionDetailUtils
import com.melritec.market.mvvm.viewmodel.TransactionViewModel
import com.melritec.market.mvvm.viewmodel.UsBeforeAfterTransactionViewModel
import com.melritec.market.util.TradeStatusColorUtils
import ve.BaseSecurityInfoProvider
import skin.support.content.res.SkinCompatResources
import skinview.SkinViewUtils
import theme.ColorThemeHolder
import java.lang.ref.WeakReference

/**
 * Every value it reads comes from the arguments Bundle, so an instance should be built through
 * newInstance; initViews and initObserver read those keys directly.
 */
class TransactionFragment : MBaseFragment<FragTransactionBinding>() {

    companion object {
        private const val LOG_TAG = "TransactionFragment"
        /**
         * Builds the fragment and its argument Bundle; initViews later forwards most of these keys
         * to the two child fragments.
         */
        fun newInstance(
            counterId: String,
            modelType: Int,
            tradeSession: Int,
            tabIndex: Int,
            securityInfoProvider: BaseSecurityInfoProvider?,
            fromHorizontal: Boolean
        ): TransactionFragment {

            return TransactionFragment().apply {
                arguments = Bundle().apply {
                    putString("counterId", counterId)
                    // Option counters always get modelType 2 whatever the caller passes. For
                    // example, an option with modelType 0 stores 2, while a stock with modelType 0
                    // stores 0.
                    val fragmentModelType = if (QuoteCenterUtils.isOption(counterId))
                        2 else modelType
                    putInt("modelType", fragmentModelType)
                    putInt("tradeType", tradeSession)
                    putInt("tabIndex", tabIndex)
                    // Falls back to an empty subMarket when the provider or its subMarket is null,
                    // so the stored string is never null.
                    var providerSubMarket = ""
                    securityInfoProvider?.let {
                        providerSubMarket = it.subMarket ?: ""
                        // supportOvernight is stored only when a provider is given; without one
                        // the key is absent and readers see a false default.
                        putBoolean("supportOvernight", it.supportOvernight())
                    }
                    LogUtils.i("TAG", "zkmx2 init subMarket is $providerSubMarket")
                    putString("subMarket", providerSubMarket)
                    putBoolean("fromHorizontal", fromHorizontal)

                }
            }
        }
    }


    /**
     * Set in initDataBinding; initObserver and handleBackPress read it, and any access before
     * initDataBinding throws UninitializedPropertyAccessException.
     */
    private lateinit var transactionViewModel: TransactionViewModel
    private lateinit var usBeforeAfterViewModel: UsBeforeAfterTransactionViewModel
    /**
     * Copied from the "tradeType" argument in initViews and passed back to the view model in
     * handleBackPress; it stays 0 if initViews has not run.
     */
    private var tradeType: Int = 0
    /**
     * Starts at 0, so the first switchTab(0, false) from initViews returns at once and leaves the
     * containers as the layout defines them.
     */
    private var currentIndex = 0
    /**
     * Created in initViews. handleBackPress checks isInitialized before using it, but the refresh
     * click and switchTab use it directly.
     */
    private lateinit var detailFragment: TransactionDetailFragment
    /**
     * Resolved through the router when the fragment is constructed. Its upColor, flatColor and
     * downColor color the extended-hours price line, while the main rows use ColorThemeHolder.
     */
    private val accountService =
        RouteTable.instance.accountService.navigate().get() as AccountService


    /**
     * Filled from the arguments in initObserver and reused by handleBackPress when it
     * reinitialises the trade data.
     */
    private var subMarket: String = ""


    override fun getLayoutId(): Int {
        return R.layout.frag_transaction
    }

    override fun initDataBinding() {
        transactionViewModel = getActivityViewModel(TransactionViewModel::class.java)
        usBeforeAfterViewModel =
            getActivityViewModel(UsBeforeAfterTransactionViewModel::class.java)
        // Using the fragment as lifecycle owner lets LiveData bound in the layout update the views
        // while the fragment is active.
        mBinding.lifecycleOwner = this
        mBinding.data = transactionViewModel
        mBinding.afterData = usBeforeAfterViewModel
        mBinding.isVAHK = QuoteCenterUtils.isVAHK(getStringExtra("counterId"))
    }

    /**
     * Registers an observer only when stockIndexes already holds an entry for this counter;
     * otherwise no header updates happen at all.
     */
    override fun initObserver() {
        val counterId = getStringExtra("counterId")
        subMarket = getStringExtra("subMarket") ?: ""
        transactionViewModel.stockIndexes[counterId]?.observe(
            this
        ) {
            // Decimal format derived from the counter and its last price; it formats only the
            // price change on the extended-hours and overnight lines.
            val priceFormat = QuoteCenterUtils.getPriceDecimal(counterId, it.lastDone)
            if (!QuoteCenterUtils.isPreTradeStatus(it.tradeStatus)) {
                QuoteCenterUtils.isOvernightStatus(it.tradeStatus)
            }

            LogUtils.i(LOG_TAG, "zkmx2 initObserver mCounterId is $counterId")
            LogUtils.i(LOG_TAG, "zkmx2 initObserver subMarket is $subMarket")
            LogUtils.i(
                LOG_TAG, "zkmx2 initObserver StockUtils.isOption(mCounterId) is ${
                    QuoteCenterUtils.isOption(
                        counterId
                    )
                }"
            )
            LogUtils.i(
                LOG_TAG, "zkmx2 initObserver contains is ${
                    OptionDetailUtils.getTradeSessions(
                        subMarket
                    ).contains(
                        1
                    )
                }"
            )
            if (ShareSettings.isOptionsOvernight()
                && QuoteCenterUtils.isOption(counterId)
            ) {
                OptionDetailUtils.getTradeSessions(subMarket)
                    .contains(1)
            }
            LogUtils.i(LOG_TAG, "preMarket tf2 start")
            // Picks the row's visibility and label in three branches. Extended-quote counters show
            // the row only in pre-market status. US non-option counters only change the label
            // text, keeping whatever visibility the views already have. All other counters hide
            // the row.
            if (OptionDetailUtils.isShowExtendQuote(
                    counterId,
                    subMarket
                )
            ) {
                if (QuoteCenterUtils.isPreMarketStatus(it.tradeStatus)) {
                    // US pre market, show PreClose and change
                    LogUtils.i(LOG_TAG, "preMarket tf2 step1")
                    mBinding.tvTransactionPreClose.visibility = View.VISIBLE
                    mBinding.tvTransactionPreClosePrice.visibility = View.VISIBLE
                    mBinding.tvTransactionPreClose.text = resources.getString(R.string.market_trade_status_us_prev)
                    mBinding.vPreCloseLine.visibility = View.VISIBLE
                } else {
                    LogUtils.i(LOG_TAG, "preMarket tf2 step2")
                    mBinding.tvTransactionPreClose.visibility = View.GONE
                    mBinding.tvTransactionPreClosePrice.visibility = View.GONE
                    mBinding.vPreCloseLine.visibility = View.GONE
                }
            } else if (
                QuoteCenterUtils.isUsMarket(
                    counterId
                ) && !QuoteCenterUtils.isOption(
                    counterId
                )
            ) {
                LogUtils.i(LOG_TAG, "preMarket tf2 step3")
                // Statuses 203 and 204 both use the after-hours label, 207 uses the overnight
                // label, 201 uses the previous label, and any other status clears the text.
                mBinding.tvTransactionPreClose.text = when (it.tradeStatus) {
                    204 -> {
                        resources.getString(R.string.market_trade_status_us_after)
                    }
                    207 -> {
                        resources.getString(R.string.market_trade_status_us_overnight)
                    }
                    203 -> {
                        resources.getString(R.string.market_trade_status_us_after)
                    }
                    201 -> {
                        resources.getString(R.string.market_trade_status_us_prev)
                    }
                    else -> {
                        ""
                    }
                }
            } else {
                LogUtils.i(LOG_TAG, "preMarket tf2 step6")
                mBinding.tvTransactionPreClose.visibility = View.GONE
                mBinding.tvTransactionPreClosePrice.visibility = View.GONE
                mBinding.vPreCloseLine.visibility = View.GONE
            }
            // Colors all three main rows by the sign of changeAmount; exactly 0.0 gives the flat
            // color.
            if (it.changeAmount > 0.0) {
                mBinding.tvTransactionRise.setTextColor(ColorThemeHolder.colorService().riseColor())
                mBinding.tvTransactionLastDone.setTextColor(ColorThemeHolder.colorService().riseColor())
                mBinding.tvTransactionPrice.setTextColor(ColorThemeHolder.colorService().riseColor())
            } else if (it.changeAmount < 0.0) {
                mBinding.tvTransactionRise.setTextColor(ColorThemeHolder.colorService().fallColor())
                mBinding.tvTransactionLastDone.setTextColor(ColorThemeHolder.colorService().fallColor())
                mBinding.tvTransactionPrice.setTextColor(ColorThemeHolder.colorService().fallColor())
            } else {
                mBinding.tvTransactionRise.setTextColor(ColorThemeHolder.colorService().flatColor())
                mBinding.tvTransactionLastDone.setTextColor(ColorThemeHolder.colorService().flatColor())
                mBinding.tvTransactionPrice.setTextColor(ColorThemeHolder.colorService().flatColor())
            }
            // Shows the raw changeAmount with its own fixed formatter, independent of priceFormat.
            mBinding.tvTransactionRise.text = NumberFormatUtils.getDecimalFormat(3).format(it.changeAmount)

            LogUtils.i("TAG", "preMarket tftf2 mCounterId is $counterId")
            LogUtils.i("TAG", "preMarket tftf2 subMarket is $subMarket")
            // The extended-quote path takes priority. It returns at the end, so the pre-trade and
            // overnight branches below never run for such counters.
            if (OptionDetailUtils.isShowExtendQuote(
                    counterId,
                    subMarket
                )
            ) {
                val lastDone = it.extendQuoteLastdone
                // The previous close depends on the trade status, so the same quote fields can
                // yield different baselines for the change.
                val prevClose =
                    QuoteCenterUtils.getExtendPrevClose(
                        it.tradeStatus,
                        it.extendQuotePreclose,
                        it.extendQuoteLastdone
                    )
                LogUtils.i("TAG", "preMarket tftf2 lastDone is $lastDone")
                LogUtils.i("TAG", "preMarket tftf2 prevClose is $prevClose")
                LogUtils.i("TAG", "preMarket tftf2 tradeStatus is ${it.tradeStatus}")

                //计算涨跌值。最新价-昨日收盘
                val diff = DecimalMath.subtract(
                    lastDone,
                    prevClose
                )
                ViewUtils.setText(
                    mBinding.tvTransactionPreClosePrice,
                    "$lastDone  ${QuoteCenterUtils.formatPriceChange(diff, priceFormat)}  (${QuoteCenterUtils.formatChangeRate(
                        DecimalMath.divide(
                            diff.toString(),
                            prevClose
                        )
                    )})"
                )

                // A diff of exactly 0.0 takes the flat color; anything else that is not above zero
                // takes the down color.
                if (diff > 0) {
                    mBinding.tvTransactionPreClosePrice.setTextColor(accountService.upColor)
                } else if (diff == 0.0) {
                    mBinding.tvTransactionPreClosePrice.setTextColor(accountService.flatColor)
                } else {
                    mBinding.tvTransactionPreClosePrice.setTextColor(accountService.downColor)
                }
                return@observe
            }
            // Pre-trade formatting is left to TradeStatusColorUtils, which is told the line is not
            // horizontal. The early return keeps the overnight branch from overwriting its text.
            if (QuoteCenterUtils.isPreTradeStatus(it.tradeStatus)) {
                TradeStatusColorUtils.showPretradeChange(
                    mBinding.tvTransactionPreClosePrice,
                    counterId,
                    it.tradeStatus,
                    it.pretrade_close,
                    it.lastDone,
                    it.marketLastDone,
                    accountService,
                    false
                )
                return@observe
            }

            // Uses the overnight last and previous close with the same diff, rate and color rules
            // as above. If no branch matches, the price line keeps its previous text and color.
            if (QuoteCenterUtils.isOvernightStatus(it.tradeStatus)) {
                val lastDone = it.overnightLastDone
                val prevClose = it.overnightPreclose

                //计算涨跌值。最新价-昨日收盘
                val diff = DecimalMath.subtract(lastDone, prevClose)
                ViewUtils.setText(
                    mBinding.tvTransactionPreClosePrice,
                    "$lastDone  ${QuoteCenterUtils.formatPriceChange(diff, priceFormat)}  (${QuoteCenterUtils.formatChangeRate(
                        DecimalMath.divide(
                            diff.toString(),
                            prevClose
                        )
                    )})"
                )


                if (diff > 0) {
                    mBinding.tvTransactionPreClosePrice.setTextColor(accountService.upColor)
                } else if (diff == 0.0) {
                    mBinding.tvTransactionPreClosePrice.setTextColor(accountService.flatColor)
                } else {
                    mBinding.tvTransactionPreClosePrice.setTextColor(accountService.downColor)
                }
            }

        }
    }

    override fun initViews() {
        // Window insets are applied only when opened from the horizontal screen.
        if (arguments?.getBoolean("fromHorizontal") == true) {
            SystemUiUtils.applyWindowInsets(rootView, true)
        }

        // Pads the title bar by the status bar height so its content is not drawn under the status
        // bar.
        mBinding.flTitle.setPaddingRelative(
            0,
            QMUIStatusBarHelper.getStatusbarHeight(context),
            0,
            0
        )
        LbTrackerManager.onPageStart(
            "80018"
        )
        mBinding.tvTransactionTrade.setTextColor(
            SkinCompatResources.getColor(
                context,
                R.color.text_color_1
            )
        )
        SkinViewUtils.applySkin(mBinding.tvTransactionTrade)
        SkinViewUtils.applySkin(mBinding.tvTransactionLastDone)
        SkinViewUtils.applySkin(mBinding.tvTransactionRise)
        SkinViewUtils.applySkin(mBinding.tvTransactionPrice)
        mBinding.tvTransactionPreClose.setTextColor(
            SkinCompatResources.getColor(
                context,
                R.color.text_color_1
            )
        )
        SkinViewUtils.applySkin(mBinding.tvTransactionPreClose)
        SkinViewUtils.applySkin(mBinding.tvTransactionPreClosePrice)
        mBinding.ivRefresh.drawable.setTint(skinColor(R.color.text_color_1))
        // The detail child gets the same counter, model, trade type, subMarket and overnight flag.
        // It does not get tabIndex or fromHorizontal, which only this fragment uses.
        detailFragment = TransactionDetailFragment().apply {
            arguments = Bundle().apply {
                putString("counterId", this@TransactionFragment.getStringExtra("counterId"))
                putInt("modelType", this@TransactionFragment.getIntExtra("modelType"))
                putInt("tradeType", this@TransactionFragment.getIntExtra("tradeType"))
                putString("subMarket", this@TransactionFragment.getStringExtra("subMarket"))
                putBoolean("supportOvernight", this@TransactionFragment.getBooleanExtra("supportOvernight"))
            }
        }
        // The statistics child receives only the counter, trade type and overnight flag.
        val statisticsFragment = TransactionStatisticsFragment.newInstance(
            getStringExtra("counterId"), getIntExtra(
                "tradeType"
            ), getBooleanExtra("supportOvernight")
        )
        // Both children are added in one transaction. commitAllowingStateLoss lets it commit even
        // after the state is saved, at the cost of the transaction being lost if that state is
        // restored.
        childFragmentManager
            .beginTransaction()
            .add(R.id.group_transaction_detail, detailFragment)
            .add(R.id.group_transaction_statistics, statisticsFragment)
            .commitAllowingStateLoss()
        tradeType = getIntExtra("tradeType")
        mBinding.switchIndicator.setTitles(
            arrayOf(
                resources.getString(R.string.market_stock_ticker),
                resources.getString(R.string.market_transaction_statistics)
            )
        )
        // Tab 0 shows the detail container and tab 1 the statistics container. The first switch
        // skips animation so the screen opens directly on the requested tab.
        val index = getIntExtra("tabIndex")
        mBinding.switchIndicator.setCheckIndex(index)
        switchTab(index, false)
        mBinding.switchIndicator.setItemCheckListener(object : SwitchIndicator.OnItemCheckListener {
            override fun onItemCheck(index: Int) {
                LbTrackerManager.trackClick(
                    "80018",
                    1,
                    if (index == 0) "\u9010\u7b14\u660e\u7ec6" else "\u6210\u4ea4\u7edf\u8ba1"
                )
                switchTab(index)
            }

        })
        mBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // Resetting rotation to 0 first makes every click spin a full turn. The refresh goes to
        // whichever child container is currently visible.
        mBinding.ivRefresh.setOnClickListener {
            it.rotation = 0f
            it.animate().rotation(360f).setDuration(1000).start()
            if (mBinding.groupTransactionDetail.visibility == View.VISIBLE) {
                detailFragment.refreshData()
            } else {
                statisticsFragment.refreshData()
            }
        }
        val counterId = getStringExtra("counterId");
        // Option and VAHK counters, and all counters when the capital flow feature is disabled,
        // hide the tab switcher and show a fixed statistics title. The tab chosen by tabIndex
        // still applies.
        if (QuoteCenterUtils.isOption(
                counterId
            ) || QuoteCenterUtils.isVAHK(
                counterId
            )
        ) {
            mBinding.switchIndicator.setVisibility(View.GONE)
            mBinding.tvTransactionStatistics.setVisibility(View.VISIBLE)
        } else {
            if (!TenantConfigManager.getInstance()
                    .isFeatureEnabled("stockdetail_capitalflow")
            ) {
                mBinding.switchIndicator.setVisibility(View.GONE)
                mBinding.tvTransactionStatistics.setVisibility(View.VISIBLE)
            } else {
                mBinding.switchIndicator.setVisibility(View.VISIBLE)
                mBinding.tvTransactionStatistics.setVisibility(View.GONE)
            }
        }

        ViewRippleUtils.setRipple(
            mutableListOf(mBinding.ivBack, mBinding.ivRefresh)
        )
        rootView.setBackgroundColor(SkinCompatResources.getColor(context, R.color.tag_bg_color))
    }

    /**
     * Does nothing when the index is already current. With animation, both containers are placed
     * at their start offset and alpha, then slide 50dp and fade. For example, index 1 moves the
     * detail from 0 to -50dp while fading it out and hiding it at the end, and brings statistics
     * from +50dp to 0 at full alpha. Index 0 runs the reverse.
     */
    private fun switchTab(index: Int, animate: Boolean = true) {
        if (currentIndex == index) {
            return
        }
        if (animate) {
            mBinding.groupTransactionDetail.translationX = if (index == 0) dp2px(-50).toFloat() else 0f
            mBinding.groupTransactionDetail.alpha = if (index == 0) 0f else 1f
            mBinding.groupTransactionStatistics.translationX = if (index == 0) 0f else dp2px(50).toFloat()
            mBinding.groupTransactionStatistics.alpha = if (index == 0) 1f else 0f
            mBinding.groupTransactionDetail.animate().translationX(
                if (index == 0) 0f else dp2px(-50).toFloat()
            ).alpha(if (index == 0) 1f else 0f).setListener(
                VisibilityAnimatorListener(
                    mBinding.groupTransactionDetail, index == 0
                )
            ).start()
            mBinding.groupTransactionStatistics.animate().translationX(
                if (index == 0) dp2px(50).toFloat() else 0f
            ).alpha(if (index == 0) 0f else 1f).setListener(
                VisibilityAnimatorListener(
                    mBinding.groupTransactionStatistics, index == 1
                )
            ).start()
            // Called after every animated switch, in either direction.
            detailFragment.onTabSwitched()
        } else {
            // The non-animated path sets visibility directly, so no listener is involved.
            mBinding.groupTransactionDetail.translationX = if (index == 0) 0f else dp2px(50).toFloat()
            mBinding.groupTransactionDetail.alpha = if (index == 0) 1f else 0f
            mBinding.groupTransactionStatistics.translationX = if (index == 0) dp2px(-50).toFloat() else 0f
            mBinding.groupTransactionStatistics.alpha = if (index == 0) 0f else 1f
            mBinding.groupTransactionDetail.visibility = if (index == 0) View.VISIBLE else View.GONE
            mBinding.groupTransactionStatistics.visibility =
                if (index == 0) View.GONE else View.VISIBLE
        }
        // Recorded last so that the early-return check above compares against the previous tab.
        currentIndex = index
    }

    // Shows the view when the animation starts and hides it at the end unless it is the target tab
    class VisibilityAnimatorListener constructor(
        view: View,
        val toggle: Boolean
    ) : Animator.AnimatorListener {
        /**
         * A weak reference lets an animation that outlives the fragment's view leave that view
         * collectable; once cleared, get() returns null and both callbacks do nothing.
         */
        private val viewRef: WeakReference<View> = WeakReference(view)
        override fun onAnimationStart(animation: Animator) {
            viewRef.get()?.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            // Only the outgoing container is hidden at the end; the target tab (toggle true) stays
            // visible.
            if (!toggle) {
                viewRef.get()?.visibility = View.GONE
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Swipe-back on the host activity is turned off while this fragment is attached and turned
        // back on in onDetach.
        if (context is FixedTransactionTooLargeActivity) {
            context.setSwipeBackEnable(false)
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (context is FixedTransactionTooLargeActivity) {
            (context as FixedTransactionTooLargeActivity).setSwipeBackEnable(true)
        }
    }

    /**
     * Runs the teardown in a fixed order. It ends the page tracking, lets the detail child exit if
     * it was created, unbinds the counter, zeroes its trade count, restores the snapshot for
     * tradeType and reinitialises the trade data with subMarket. Only then does it invoke the
     * optional callback; a null callback is skipped.
     */
    fun handleBackPress(callback: (() -> Unit)?) {
        val counterId = getStringExtra("counterId");
        LbTrackerManager.onPageEnd(
            "80018"
        )
        // Guards against a back press that arrives before initViews has created the detail child.
        if (::detailFragment.isInitialized) {
            detailFragment.onExit()
        }
        VLog.e("QuoteScribeLog", "TransactionFragment onBackPress");

        transactionViewModel.unbindCounter(counterId)
        transactionViewModel.tradeCounts[counterId]?.value = 0
        transactionViewModel.restoreSnapshot(counterId, tradeType)
        transactionViewModel.initTradeData(
            counterId,
            tradeType,
            -2,
            true,
            subMarket
        )
        callback?.invoke()
    }
}
