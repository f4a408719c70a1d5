/*
 * Renders one row of a holdings list: a fixed left area with name, code and icons, and up to
 * sixteen value columns, each with a top and a bottom text, whose keys and order come from
 * BlurPageStore. setData is the entry point. It refreshes the column order, resets styles, fills
 * the name area and syncs the shortcut bar. It then fills the columns either as a merged-group
 * summary (dummy rows) or as a single holding, option leg or leg group, and finally wires the
 * clicks. Row taps open stock detail, toggle the inline shortcut bar or flip a merged group's
 * expansion, and the last two report to the host through the two listener properties. Column
 * widths arrive separately through setColumnWidth, whose name width also caps the merged row's
 * name.
 */
package com.melritec.wealth.mvp.widget

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.SingleLineTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melritec.android.libui.widget.MultiIconsView
import com.melritec.android.libui.widget.StockIconItem
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.common.global.entity.StockHold
import com.melritec.core.uitls.DensityUtils
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.uiLib.dialog.BottomTipDialog
import com.melritec.common.uiLib.dialog.CommonDialog
import com.melritec.common.utils.AmountFormatter
import com.melritec.common.utils.ClickIntervalChecker
import com.melritec.common.utils.QiyuServiceHelper
import com.melritec.common.utils.VendorUtils
import com.melritec.wealth.R
import com.melritec.wealth.databinding.WealthLayoutStockHoldItemBinding
import com.melritec.wealth.service.BlurPageStore
import com.melritec.wealth.service.wealthdata.WealthDataManager
import com.melritec.wealth.util.ColumnWidthHelper
import com.melritec.wealth.util.BlurNumberUtils
import java.math.BigDecimal
import java.util.ArrayList
import skin.support.constraint.SkinCompatConstraintLayout
import skin.support.content.res.SkinCompatResources
import unnamed.onSingleClick
import skinview.SkinViewUtils

class StockHoldItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : SkinCompatConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * One checker shared by every row, so gotoStockDetail and toggleShowMoreView on all rows
         * pass through the same gate.
         */
        val intervalChecker = ClickIntervalChecker(400)
        /**
         * Returning null from an InputFilter keeps the text unchanged; the filter is shared by all
         * rows and handed to SkinViewUtils.applyInputFilter in init.
         */
        private val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
            null
        }
        private val transformation = SingleLineTransformationMethod.getInstance()
        /**
         * Evaluated once, on first use, and kept afterwards; the tip click handler in setStockData
         * still rereads the localized string each time it is tapped.
         */
        private val hasIpoPLTip by lazy { !TenantConfigManager.getInstance().getLocalizedString("grey_market_pl_tip").isNullOrBlank() }
    }

    /**
     * Item bound by the latest non-null setData; every click path returns early unless this is
     * set.
     */
    private var stockHold: StockHold? = null
    private val accountService =
        RouteTable.instance.accountService.navigate().get() as AccountService
    private var shortCutBarShow = false
    /**
     * Raw comma-separated config last seen; checkColumnOrder compares against it so it can skip
     * rebuilding arrayOrder.
     */
    private var columnOrder = BlurPageStore.getColumnOrder(false)
    /**
     * Visible column keys in display order, with name_code and disabled columns removed; entry i
     * drives viewsPrimary[i] and viewsSecondary[i], so it must hold at most 16 keys.
     */
    private val arrayOrder = mutableListOf<String>()
    private var isOptionItem = false
    private var moduleName = ""
    /**
     * Chooses which quantity text fills the market_quantity bottom line in setStockData.
     */
    var isWealth = false
    /**
     * Called with the counter key and the new shortcut-bar state; the bar is only redrawn when
     * this returns true, and the default returns false.
     */
    var onToggleChangePreListener: ((String, Boolean) -> Boolean) = { counterId, show ->
        false
    }
    /**
     * Called after a merged group's new expansion is passed to ColumnWidthHelper; the default does
     * nothing.
     */
    var onMergeStatusChangeListener: (() -> Unit) = {

    }
    private lateinit var mBinding: WealthLayoutStockHoldItemBinding
    /**
     * Left column width in pixels from setColumnWidth; it stays zero until then, which keeps
     * updateNameCode from setting a max width.
     */
    private var nameWidth = 0
    /**
     * Lazy so the array is built only after init has assigned mBinding; index i is column i's top
     * line.
     */
    private val viewsPrimary by lazy {
        arrayOf(
            mBinding.tvColumn00,
            mBinding.tvColumn10,
            mBinding.tvColumn20,
            mBinding.tvColumn30,
            mBinding.tvColumn40,
            mBinding.tvColumn50,
            mBinding.tvColumn60,
            mBinding.tvColumn70,
            mBinding.tvColumn80,
            mBinding.tvColumn90,
            mBinding.tvColumn100,
            mBinding.tvColumn110,
            mBinding.tvColumn120,
            mBinding.tvColumn130,
            mBinding.tvColumn140,
            mBinding.tvColumn150
        )
    }
    /**
     * Bottom line of each column, with the same indexes as viewsPrimary.
     */
    private val viewsSecondary by lazy {
        arrayOf(
            mBinding.tvColumn01,
            mBinding.tvColumn11,
            mBinding.tvColumn21,
            mBinding.tvColumn31,
            mBinding.tvColumn41,
            mBinding.tvColumn51,
            mBinding.tvColumn61,
            mBinding.tvColumn71,
            mBinding.tvColumn81,
            mBinding.tvColumn91,
            mBinding.tvColumn101,
            mBinding.tvColumn111,
            mBinding.tvColumn121,
            mBinding.tvColumn131,
            mBinding.tvColumn141,
            mBinding.tvColumn151
        )
    }

    init {
        mBinding = WealthLayoutStockHoldItemBinding.inflate(LayoutInflater.from(context), this)
        // Passing true forces arrayOrder to be filled even though columnOrder already holds the
        // same config string.
        checkColumnOrder(true)
        // The name, code and merge views go to SkinViewUtils.ignoreSkin; those four and all 32
        // column views get the shared pass-through filter and single-line transformation.
        SkinViewUtils.ignoreSkin(mBinding.tvMergeName)
        SkinViewUtils.ignoreSkin(mBinding.tvMergeQuantity)
        SkinViewUtils.ignoreSkin(mBinding.tvStockName)
        SkinViewUtils.ignoreSkin(mBinding.tvStockCode)
        SkinViewUtils.applyInputFilter(mBinding.tvStockName, inputFilter, transformation)
        SkinViewUtils.applyInputFilter(mBinding.tvStockCode, inputFilter, transformation)
        SkinViewUtils.applyInputFilter(mBinding.tvMergeQuantity, inputFilter, transformation)
        SkinViewUtils.applyInputFilter(mBinding.tvMergeName, inputFilter, transformation)
        for (t in viewsPrimary) {
            SkinViewUtils.applyInputFilter(t, inputFilter, transformation)
        }
        for (t in viewsSecondary) {
            SkinViewUtils.applyInputFilter(t, inputFilter, transformation)
        }
    }

    fun isOptionItem(): Boolean {
        return isOptionItem
    }

    /**
     * Takes effect on the next setData, where checkColumnOrder reads the column config for this
     * flag.
     */
    fun setOptionItem(optionItem: Boolean) {
        isOptionItem = optionItem
    }

    /**
     * Null becomes an empty string; the name is passed with the counter id to
     * ColumnWidthHelper.setMergeExpanded.
     */
    fun setModuleName(module: String? = "") {
        this.moduleName = module ?: ""
    }

    /**
     * Reinstalled on every setData so the handlers capture the current item. On the main touch
     * area a leg group header toggles the shortcut bar, a dummy merge row flips its expansion, and
     * any other row opens stock detail. Taps on the scrolling column area always toggle the bar.
     */
    private fun applyClick() {
        val data = stockHold ?: return
        mBinding.viewTouchArea.onSingleClick {
            if (data.isLegGroup) {
                toggleShowMoreView()
            } else {
                val merge = data.uiSortData
                if (merge?.isDummy == true) {
                    // Reached directly, without the interval check that toggleShowMoreView
                    // applies.
                    changeMergeStatus()
                } else {
                    gotoStockDetail()
                }
            }
        }
        mBinding.llHorizontalContent.onSingleClick {
            toggleShowMoreView()
        }
    }


    /**
     * Rebuilds arrayOrder only when the config string changed or init is true. Example: config
     * "name_code,market_quantity,delta,today_income" with delta disabled gives [market_quantity,
     * today_income], so columns 0 and 1 are filled and setData hides columns 2 to 15.
     */
    private fun checkColumnOrder(init: Boolean = false) {
        val config = BlurPageStore.getColumnOrder(isOptionItem)
        if (config == columnOrder && !init) {
            return
        }
        columnOrder = config
        arrayOrder.clear()
        arrayOrder.addAll(config.split(",").filter { key ->
            key != "name_code" && BlurPageStore.isColumnEnabled(key, isOptionItem)
        })
    }


    /**
     * Checks run in order: click interval, then empty counter id (dialog), then private stock
     * (dialog). Only a row that passes all three navigates, opening detail with a one-element list
     * at index 0.
     */
    internal fun gotoStockDetail() {
        val data = stockHold ?: return
        if (!intervalChecker.isValidClick()) {
            return
        }
        val counterId = data.counter_id
        if (isCounterIdInvalid(counterId)) {
            return
        }
        if (checkPrivateStock(counterId)) {
            return
        }

        val counterIds = ArrayList<String>()
        counterIds.add(data.counter_id)
        RouteTable.instance.showStockDetail(0, counterIds).navigate()
    }

    /**
     * Returns true and shows a dialog when the id is null or empty. The right button either just
     * closes the dialog or, when the contact service is enabled, opens customer service first.
     */
    private fun isCounterIdInvalid(
        counterId: String?
    ): Boolean {
        if (TextUtils.isEmpty(counterId)) {
            val dialog: CommonDialog =
                CommonDialog.newInstance(R.string.wealth_stock_unknown_title, R.string.wealth_stock_unknown_content)
            dialog.setLeftBtn(com.melritec.common.R.string.comm_cancel) { dialog.dismiss() }
            if (!RouteTable.instance.longPortService.navigate().get().isContactServiceEnabled()) {
                dialog.setRightBtn(R.string.common_i_know_2) { dialog.dismiss() }
            } else {
                dialog.setRightBtn(R.string.common_contract_service) {
                    QiyuServiceHelper.openService(context)
                    dialog.dismiss()
                }
            }
            dialog.show(context)
            return true
        }
        return false
    }

    /**
     * Restores the default size, colors and toggle click on every column before each bind, so
     * income colors, the tip drawable and the tip click handler set for an earlier item don't
     * remain. setMergeData and setStockData run afterwards and override these where needed.
     */
    private fun resetUiStyle(item: StockHold) {
        val colorNormal = SkinCompatResources.getColor(context, R.color.text_color_1)
        val colorGray = SkinCompatResources.getColor(context, R.color.text_color_2)
        viewsPrimary.forEach {
            it.setTextSize(14f)
            it.setBlurTextColor(accountService.getBlurColor())
            it.setTextColor(colorNormal)
            it.onSingleClick {
                toggleShowMoreView()
            }
        }
        viewsSecondary.forEach {
            it.setTextSize(12f)
            it.setBlurTextColor(accountService.getBlurColor())
            it.setTextColor(colorGray)
            it.setCompoundDrawablesRelative(null, null, null, null)
            it.onSingleClick {
                toggleShowMoreView()
            }
        }
        // Only real rows inside a merged group get the background; the dummy summary row and
        // ordinary rows have none.
        if (item.uiSortData?.isUiMerge == true && item.uiSortData?.isDummy != true) {
            setBackgroundColor(SkinCompatResources.getColor(context, R.color.bg_color))
        } else {
            background = null
        }
    }

    /**
     * Summary row of a merged group: only top lines show, filled from the uiSortData totals, and
     * the arrow reflects isUiExpand.
     */
    private fun setMergeData(item: StockHold) {
        viewsPrimary.forEach {
            it.setVisibility(View.VISIBLE)
        }
        viewsSecondary.forEach {
            it.setVisibility(View.GONE)
        }
        mBinding.ivArrow.setImageResource(
            if (item.uiSortData?.isUiExpand == true) R.mipmap.iv_arrow_close
            else R.mipmap.iv_arrow_open
        )
        mBinding.ivArrow.visibility = View.VISIBLE
        mBinding.leftLine.setVisibility(View.GONE)
        arrayOrder.forEachIndexed { i, name ->

            val primary = viewsPrimary[i]
            when (name) {
                "market_quantity" -> {
                    primary.text = AmountFormatter.formatAmount(item.uiSortData?.uiMarketValue)
                }
                "price_cost" -> {
                    // INVISIBLE rather than GONE keeps the column's width, so the row stays
                    // aligned with the other rows.
                    primary.setVisibility(View.INVISIBLE)
                }
                "today_income" -> {
                    val value = AmountFormatter.formatProfit(item.uiSortData?.uiTodayIncome ?: BigDecimal.ZERO)
                    primary.text = value
                    BlurNumberUtils.setIncomeColor(primary, value)
                }
                "float_income" -> {
                    val value = AmountFormatter.formatProfit(item.uiSortData?.uiFloatIncome ?: BigDecimal.ZERO)
                    primary.text = value
                    BlurNumberUtils.setIncomeColor(primary, value)
                }
                "hold_ratio" -> {
                    // When the total market value is zero or less, the ratio shows "--" instead of
                    // a percentage.
                    primary.text = if (WealthDataManager.getInstance().getTotalMarketValue() > BigDecimal.ZERO) {
                        "${NumberFormatUtils.formatDecimal(item.uiSortData?.uiRatio)}%"
                    } else {
                        "--"
                    }
                }
                else -> {
                    primary.setVisibility(View.INVISIBLE)
                }
            }
        }
    }


    /**
     * Renders a single holding, an option leg or a leg group header. Leg group headers hide the
     * bottom lines, and only market_quantity turns its bottom line back on.
     */
    private fun setStockData(item: StockHold) {
        viewsPrimary.forEach {
            it.setVisibility(View.VISIBLE)
        }
        viewsSecondary.forEach {
            it.setVisibility(if (item.isLegGroup) View.GONE else View.VISIBLE)
        }
        mBinding.ivArrow.visibility = View.INVISIBLE
        mBinding.leftLine.setVisibility(if (item.legKey.isNullOrEmpty()) View.VISIBLE else View.GONE)
        if (!item.legKey.isNullOrEmpty()) {
            mBinding.leftLine.setVisibility(View.VISIBLE)
            // 1: leg group header, 3: last leg, 2: other legs
            mBinding.leftLine.setStyle(
                if (item.isLegGroup) 1 else
                    if (item.uiSortData?.isLast == true) 3 else 2
            )
        } else {
            mBinding.leftLine.setVisibility(View.GONE)
        }
        arrayOrder.forEachIndexed { i, name ->
            val primary = viewsPrimary[i]
            val secondary = viewsSecondary[i]
            when (name) {
                "market_quantity" -> {
                    // isWealth picks between the two quantity texts; leg groups show the value
                    // even when lastPrice is zero.
                    val secondaryText = (if (isWealth) {
                        item.getQuantityNonZeroOrFloat()
                    } else {
                        item.getQuantityShowContent()
                    })
                    if (item.isLegGroup) {
                        primary.text = AmountFormatter.formatAmount(item.value)
                        secondary.text = secondaryText
                        secondary.visibility = View.VISIBLE
                    } else {
                        // A lastPrice equal to zero shows "--" instead of a market value;
                        // compareTo ignores scale, so 0.00 counts as zero.
                        primary.text = if (BigDecimal.ZERO.compareTo(item.lastPrice) == 0) {
                            "--"
                        } else {
                            AmountFormatter.formatAmount(item.value)
                        }
                        secondary.text = secondaryText
                    }
                }
                "price_cost" -> {
                    if (item.isLegGroup) {
                        primary.visibility = View.INVISIBLE
                        secondary.setVisibility(View.INVISIBLE)
                    } else {
                        primary.visibility = View.VISIBLE
                        primary.text = if (BigDecimal.ZERO.compareTo(item.lastPrice) == 0) {
                            "--"
                        } else {
                            NumberFormatUtils.formatPrice(item.lastPrice)
                        }
                        secondary.text = WealthDataManager.getInstance().getCostPriceText(item)
                        // The cost line shows only when VendorUtils.isCostPl is set; otherwise it
                        // stays invisible so the alignment is kept.
                        secondary.setVisibility(if (VendorUtils.isCostPl) View.VISIBLE else View.INVISIBLE)
                    }
                }
                "open_interest" -> {
                    primary.text = item.open_interest
                    secondary.setVisibility(View.INVISIBLE)
                }
                "today_income" -> {
                    // getTodayIncomeTexts must return at least two texts: index 0 for the top line
                    // and index 1 for the bottom. Each line is colored from its own text.
                    val values = WealthDataManager.getInstance().getTodayIncomeTexts(item)
                    primary.text = values[0]
                    BlurNumberUtils.setIncomeColor(primary, values[0])
                    secondary.text = values[1]
                    BlurNumberUtils.setIncomeColor(secondary, values[1])
                    // The tip icon appears only when the item asks for it and the tenant has a
                    // non-blank tip string.
                    if (item.showIpoTip && hasIpoPLTip) {
                        // The icon is 12dp square with 2dp padding at the end of the bottom text;
                        // resetUiStyle clears it on the next bind.
                        context?.getDrawable(R.mipmap.common_ic_tip_info)?.let { tipDrawable ->
                            tipDrawable.setBounds(
                                0, 0, DensityUtils.dpToPx(12f), DensityUtils.dpToPx(12f)
                            )
                            secondary.setCompoundDrawablesRelative(null, null, tipDrawable, null)
                            secondary.setCompoundDrawablePadding(
                                DensityUtils.dpToPx(2f)
                            )
                            // Shows the IPO income tip if configured, otherwise toggles the shortcut bar
                            val onTipClick: (View) -> Unit = {
                                val tip = TenantConfigManager.getInstance().getLocalizedString("grey_market_pl_tip")
                                if (tip.isNullOrEmpty()) {
                                    toggleShowMoreView()
                                } else {
                                    BottomTipDialog()
                                        .setTitle(context.getString(R.string.wealth_hk_ipo_income_tip))
                                        .setButtonText(context.getString(R.string.common_i_know_2))
                                        .setContent(tip)
                                        .show(context)
                                }
                            }
                            // Replaces the toggle handler from resetUiStyle on both lines of this
                            // column.
                            primary.onSingleClick(onTipClick)
                            secondary.onSingleClick(onTipClick)
                        }
                    }
                }
                "float_income" -> {
                    val values = WealthDataManager.getInstance().getFloatIncomeTexts(item)
                    primary.text = values[0]
                    BlurNumberUtils.setIncomeColor(primary, values[0])
                    secondary.text = values[1]
                    BlurNumberUtils.setIncomeColor(secondary, values[1])
                }
                "hold_ratio" -> {
                    primary.text = item.hold_ratio
                    secondary.setVisibility(View.INVISIBLE)
                }
                "implied_volatility" -> {
                    primary.text = item.implied_volatility_str
                    secondary.setVisibility(View.INVISIBLE)
                }
                "delta" -> {
                    primary.text = item.delta
                    secondary.setVisibility(View.INVISIBLE)
                }
                "gamma" -> {
                    primary.text = item.gamma
                    secondary.setVisibility(View.INVISIBLE)
                }
                "theta" -> {
                    primary.text = item.theta
                    secondary.setVisibility(View.INVISIBLE)
                }
                "vega" -> {
                    primary.text = item.vega
                    secondary.setVisibility(View.INVISIBLE)
                }
                "rho" -> {
                    primary.text = item.rho
                    secondary.setVisibility(View.INVISIBLE)
                }
                "remaining_days" -> {
                    primary.text = item.remaining_days_str
                    secondary.setVisibility(View.INVISIBLE)
                }
                "intrinsic_value" -> {
                    primary.text = item.intrinsic_value
                    secondary.setVisibility(View.INVISIBLE)
                }
                "time_value" -> {
                    primary.text = item.time_value
                    secondary.setVisibility(View.INVISIBLE)
                }
                "premium" -> {
                    primary.text = item.premium_str
                    secondary.setVisibility(View.INVISIBLE)
                }
                else -> {
                    // 忽略非法字段
                }
            }
        }
    }

    /**
     * Only dummy merge rows change status: the shortcut bar is closed, the inverted expansion is
     * stored and the host is notified. The return value tells toggleShowMoreView that the click
     * was used. stockHold is read with !!, so callers must already have bound an item.
     */
    internal fun changeMergeStatus(): Boolean {
        val mergeData = stockHold!!.uiSortData
        if (mergeData != null && mergeData.isDummy) {
            shortCutBarShow = false
            updateShowMoreView()
            // Stores the inverse of the current isUiExpand together with counter_id and
            // moduleName.
            ColumnWidthHelper
                .setMergeExpanded(!mergeData.isUiExpand, stockHold!!.counter_id, moduleName)
            onMergeStatusChangeListener.invoke()
            return true
        }
        return false
    }

    /**
     * Gated by the shared interval checker and a non-blank counter id. Dummy merge rows are
     * redirected to changeMergeStatus. Other rows flip shortCutBarShow, ask the host, and redraw
     * the bar only if the host returns true; the flag stays flipped when it returns false.
     */
    internal fun toggleShowMoreView() {
        if (!intervalChecker.isValidClick()) {
            return
        }

        val data = stockHold ?: return
        if (data.counter_id.isNullOrBlank()) {
            return
        }
        if (changeMergeStatus()) {
            return
        }
        shortCutBarShow = !shortCutBarShow
        if (onToggleChangePreListener.invoke(stockHold!!.getCounterKey(), shortCutBarShow)) {
            updateShowMoreView()
        }
    }

    /**
     * showCode puts the code on top when the item isn't an option and the account style is
     * code_up. Dummy rows use the compact merge name and quantity and hide the normal name and
     * quantity areas.
     */
    private fun updateNameCode(item: StockHold) {
        var showCode = !item.isOptions() && accountService.getStockStyle() == "code_up"
        if (item.uiSortData?.isDummy == true) {
            // Leaves room for the quantity: 20dp when it has fewer than two characters, else 30dp.
            // Example: nameWidth 300px, quantity "5" and density 2 give 300 - 40 = 260px. A result
            // of zero or less, as before setColumnWidth, is skipped.
            val maxWidth = nameWidth - (if ((item.quantity?.length ?: 0) < 2) 20 else 30).dpToPx().toInt()
            if (maxWidth > 0 &&
                mBinding.tvMergeName.getMaxWidth() != maxWidth
            ) {
                mBinding.tvMergeName.setMaxWidth(maxWidth)
            }
            mBinding.tvMergeName.text = if (showCode) item.getShowCode() else item.name
            mBinding.tvMergeQuantity.text = item.quantity
            mBinding.llNameArea.visibility = View.GONE
            mBinding.llQuantityArea.visibility = View.GONE
            mBinding.viewDummyDivider.visibility = View.VISIBLE
            return
        }
        mBinding.llNameArea.visibility = View.VISIBLE
        mBinding.llQuantityArea.visibility = View.VISIBLE
        mBinding.viewDummyDivider.visibility = View.GONE
        // With showCode the two text views swap roles and the icons move to the name row; the
        // unused icon view is hidden here.
        var mainName: TextView = mBinding.tvStockName
        var secondName: TextView = mBinding.tvStockCode
        var icons: MultiIconsView = mBinding.codeIcons
        if (showCode) {
            mainName = mBinding.tvStockCode
            secondName = mBinding.tvStockName
            icons = mBinding.nameIcons
            mBinding.codeIcons.setVisibility(View.GONE)
        } else {
            mBinding.nameIcons.setVisibility(View.GONE)
        }
        // Leg group headers swap the content, so the main line shows the code and the second line
        // the name.
        mainName.text = if (item.isLegGroup) {
            item.getShowCode()
        } else {
            item.getShowName()
        }
        secondName.text = if (item.isLegGroup) {
            item.getShowName()
        } else {
            item.getShowCode()
        }

        // The delay-quote icon comes first, then the action summary icons with duplicates removed;
        // the icon view hides when the list is empty.
        val iconItems = mutableListOf<StockIconItem>()
        if (WealthDataManager.getInstance().isDelayQuote(item)) {
            iconItems.add(
                StockIconItem(res = R.mipmap.icon_stock_delay_quote)
            )
        }
        WealthDataManager.getInstance().getActionSummary(item)?.getShowIcons()?.distinct()?.forEach {
            iconItems.add(StockIconItem(icon = it))
        }
        icons.setIcons(*iconItems.toTypedArray())
        icons.setVisibility(if (iconItems.isEmpty()) View.GONE else View.VISIBLE)
    }

    /**
     * Adds a new shortcut bar only when it should show and none is present, and removes it when it
     * should hide; a bar that is already present is kept as is.
     */
    private fun updateShowMoreView() {
        if (stockHold == null) {
            return
        }

        if (shortCutBarShow && mBinding.llShortcutBar.getChildCount() == 0) {
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.bottomMargin = DensityUtils.dpToPx(6f)
            val item = StockHoldListShortcutBar(context)
            item.stockHold = stockHold
            item.setOnItemClickListener {
                toggleShowMoreView()
            }
            // The bar's detail button gets a listener only when the trade_portfolio_quote feature
            // is enabled; otherwise it gets null.
            item.viewDetailListener = (if (!TenantConfigManager.getInstance().isFeatureEnabled("trade_portfolio_quote")) null else View.OnClickListener {
                gotoStockDetail()
            })
            mBinding.llShortcutBar.addView(item, lp)
        } else if (!shortCutBarShow && mBinding.llShortcutBar.getChildCount() > 0) {
            mBinding.llShortcutBar.removeAllViews()
        }
    }

    /**
     * Returns false for non-private stocks so navigation continues; for private stocks it shows a
     * notice and returns true to stop.
     */
    fun checkPrivateStock(counterId: String?): Boolean {
        if (!QuoteCenterUtils.isPrivateStock(counterId)) {
            return false
        }
        val context = context ?: return true
        val dialog =
            CommonDialog.newInstance("", context.getString(R.string.wealth_private_stock_not_supported), false)
        dialog.setRightBtn(R.string.common_i_know) { dialog.dismiss() }
        dialog.show(context)
        return true
    }

    fun getClLeft(): ConstraintLayout? {
        return mBinding.clLeft
    }

    fun getHorizontalScrollView(): SyncHorizontalScrollView? {
        return mBinding.horizontalScrollView
    }

    /**
     * Negative widths are ignored. maxWidthDp is expandWidth in dp minus 4, so 200px at density 2
     * gives 96dp. Text may shrink from 14sp on top lines or 12sp on bottom lines down to 6sp.
     */
    fun setColumnWidth(nameWidth: Int, expandWidth: Int) {
        if (nameWidth < 0 || expandWidth < 0) {
            return
        }
        this.nameWidth = nameWidth
        ColumnWidthHelper.setWidth(nameWidth, mBinding.clLeft)
        val maxWidthDp = (DensityUtils.px2dp(expandWidth) - 4)
        viewsPrimary.forEach {
            ColumnWidthHelper.setWidth(expandWidth, it)
            it.setMaxSizeInSp(14)
            it.setMinSizeInSp(6)
            it.setMaxWidthInDp(maxWidthDp)
        }
        viewsSecondary.forEach {
            ColumnWidthHelper.setWidth(expandWidth, it)
            it.setMaxSizeInSp(12)
            it.setMinSizeInSp(6)
            it.setMaxWidthInDp(maxWidthDp)
        }
    }

    /**
     * Entry point for binding. A different object clears the shortcut bar, so a bar built for the
     * old item isn't reused. The column order is refreshed first so arrayOrder is current. The
     * style reset runs before the column fill so the fill's colors and clicks survive. Last,
     * columns past arrayOrder.size are hidden and clicks are attached.
     */
    @JvmOverloads
    fun setData(item: StockHold?, shortCutBarShow: Boolean = false) {
        if (item == null) {
            return
        }
        if (this.stockHold !== item) {
            mBinding.llShortcutBar.removeAllViews()
        }
        this.stockHold = item
        this.shortCutBarShow = shortCutBarShow
        checkColumnOrder()
        resetUiStyle(item)
        updateNameCode(item)
        updateShowMoreView()
        if (item.uiSortData?.isDummy == true) {
            setMergeData(item)
        } else {
            setStockData(item)
        }
        // Columns beyond the configured count are GONE; with 3 keys, indexes 3 to 15 are hidden.
        for (i in arrayOrder.size until viewsPrimary.size) {
            viewsPrimary[i].visibility = View.GONE
            viewsSecondary[i].visibility = View.GONE
        }
        applyClick()
    }
}
