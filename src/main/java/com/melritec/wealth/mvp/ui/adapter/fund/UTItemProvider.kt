/*
 * Renders the fund-holdings card of a fund distribution list. convert hands the bean's data item
 * and hold list to bindData, which shows the total, sets up click handling, reuses or creates a
 * UTHoldAdapter for the holding rows, and wires an arrow that flips a stored expand state.
 * adaptIncome, called from bindData, first lays out the column headers through adaptHeader and
 * then fills the collapsed and expanded income figures. incomeEnabled and newIncomeEnabled are
 * instance fields recomputed at the start of every bindData, and adaptHeader, adaptIncome and the
 * row adapter all read them, so they must be set before those calls run. Subclasses can change the
 * view type, the expand key, the money-market entry and mmfEnabled.
 */
package com.melritec.wealth.mvp.ui.adapter.fund

import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melritec.android.libui.view.DividerView
import com.melritec.core.uitls.NumberFormatUtils
import com.melritec.common.global.entity.WUTHold
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.tracker.LbTrackerManager
import com.melritec.common.utils.AmountFormatter
import com.melritec.common.utils.VendorUtils
import com.melritec.common.webview.StockDetailRouter
import com.melritec.core.uitls.CollectionUtils2
import com.melritec.wealth.R
import com.melritec.wealth.mvp.model.entity.FundDistributionBean
import com.melritec.wealth.mvp.model.entity.UTDataItem
import com.melritec.wealth.mvp.ui.adapter.UTHoldAdapter
import com.melritec.wealth.mvp.widget.WealthBlurNumberTextView
import com.melritec.wealth.util.BlurNumberUtils
import com.melritec.wealth.util.ColumnWidthHelper

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus

import skin.support.content.res.SkinCompatResources

import tf.ExpandChangedEvent

import unnamed.setThrottledClick
import unnamed.setVisible

import skinview.SkinViewUtils

/**
 * One instance binds every card of this view type, so its fields hold whatever the most recent
 * bind left in them.
 */
open class UTItemProvider : BaseFundDistributionProvider<FundDistributionBean, BaseViewHolder>() {

    /**
     * Only passed to the tracker on row clicks; nothing here changes it from "ALL".
     */
    private var market = "ALL"

    //是否启用持账收益率, incomeEnabled==持账收益开启 newIncomeEnabled==最新持账收益开启
    private var incomeEnabled = false
    /**
     * Both flags are reassigned on every bind. newIncomeEnabled also needs at least one holding
     * whose counter_id is not a "PE" id.
     */
    private var newIncomeEnabled = false

    //是否启用货基收益
    protected var mmfEnabled = false

    /**
     * Computed once per provider instance on first use; adaptHeader uses it to split the header
     * widths.
     */
    private val columnCount by lazy { ColumnWidthHelper.getColumnCount(false) }

    /**
     * Read once per instance. It switches the second header title to quantity and is passed on to
     * the row adapter.
     */
    private val holdQuantity by lazy {
        TenantConfigManager.getInstance().isFeatureEnabled("holding_fund_quantity")
    }

    /**
     * Also used as the mark set on the adapter before onClick, and through expandType as the
     * source of the expand-state key.
     */
    override fun viewType(): Int {
        return 1
    }

    /**
     * Defaults to viewType; a subclass can override it so that it keeps its own expand state.
     */
    open fun expandType() = viewType()

    override fun layout(): Int {
        return R.layout.wealth_item_fund_distribution_ut
    }

    // true when no holding has a counter id outside the "PE" (private fund) prefix
    private fun isOnlyPrivateUI(data: List<WUTHold?>?) =
            data?.find { val id = it?.counter_id; id != null && !id.startsWith("PE") } == null

    /**
     * A null bean makes both the data item and the hold list null, which bindData treats as having
     * no holdings.
     */
    override fun convert(helper: BaseViewHolder, data: FundDistributionBean?, position: Int) {
        bindData(helper, data?.ut?.dataItem, data?.ut?.holdList)
    }

    protected open fun bindData(helper: BaseViewHolder, dataItem: UTDataItem?, holdList: List<WUTHold?>?) {
        val groupAssets = helper.getView<Group>(R.id.wealth_group_ut)
        incomeEnabled = VendorUtils.isAssetFundTotalReturn
        // Example: for holdings "PE01" and "HK123", the second is not a "PE" id, so the vendor
        // flag decides. If every id is null or starts with "PE", the flag is false.
        newIncomeEnabled = VendorUtils.isAssetFundLatestPl &&
                holdList?.find { val id = it?.counter_id; id != null && !id.startsWith("PE") } != null
        val tvUtTitle = helper.getView<TextView>(R.id.wealth_tv_ut_title)
        val tvUtTotalValue = helper.getView<WealthBlurNumberTextView>(R.id.wealth_tv_ut_total_value)
        val recyclerView = helper.getView<RecyclerView>(R.id.wealth_recycle_view_ut)
        val ivArrow = helper.getView<ImageView>(R.id.iv_arrow)
        val jumpStockDetailFeature = TenantConfigManager.getInstance()
                .isFeatureEnabled("asset_fundholding_jump")
        // The whole card does nothing when clicked unless the jump feature is on.
        helper.itemView.setThrottledClick {
            if (jumpStockDetailFeature) {
                adapter?.setItemViewTypeMark(it, viewType())
                onClick(it)
            }
        }
        // The expand state lives in ColumnWidthHelper under this key, so it survives rebinds and
        // recycling.
        val expandKey = ColumnWidthHelper.getExpandKey(expandType())
        val isExpand = isExpandMode(expandKey)
        val hasHold = !CollectionUtils2.isEmpty(holdList)
        // The asset group shows only when the card is expanded and has holdings.
        setVisible(groupAssets, isExpand && hasHold)


        SkinViewUtils.applySkin(tvUtTitle)
        SkinViewUtils.applySkin(tvUtTotalValue)

        tvUtTotalValue.text = AmountFormatter.formatAmount(dataItem?.total)

        // Hook for subclasses; it does nothing here.
        updateMMFEntry(helper, dataItem, isExpand, hasHold)

        // Passes isExpand && hasHold, so a card with no holdings lays out its header and income as
        // collapsed.
        adaptIncome(helper, dataItem, hasHold, isExpand && hasHold)

        val adapter: UTHoldAdapter
        // A recycled view keeps its adapter. The flags are pushed before the new data so that rows
        // bind with the current income settings.
        if (recyclerView.adapter != null) {
            adapter = recyclerView.adapter as UTHoldAdapter
            adapter.setIncomeStatus(holdQuantity, incomeEnabled, newIncomeEnabled, this.totalWidth)
            adapter.setNewData(holdList)
        } else {
            adapter = UTHoldAdapter(holdList)
            adapter.setIncomeStatus(holdQuantity, incomeEnabled, newIncomeEnabled, this.totalWidth)
            recyclerView.adapter = adapter
        }
        // The listener is replaced on every bind, so it always reads the adapter's current data.
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View?, position: Int ->
            val data = adapter.data
            // Ignores positions past the end of the current data, for example a click landing
            // after the list shrank.
            if (CollectionUtils2.isEmpty(data) || position >= data.size) return@setOnItemClickListener

            if (!jumpStockDetailFeature) return@setOnItemClickListener

            val hold = data[position]
            if (null != hold) {
                StockDetailRouter.open(hold.counter_id, hold.name)
                val params = ArrayMap<String, String>()
                params["fund_code"] = hold.counter_id
                LbTrackerManager.track("30000", 16, market, params)
            }
        }

        setVisible(ivArrow, hasHold)
        ivArrow.setImageResource(if (isExpand) R.drawable.common_arrow_up else R.drawable.common_arrow_down)
        // The click captures this bind's isExpand. It stores the inverse and posts
        // ExpandChangedEvent but does not relayout itself, so a second tap before any rebind
        // writes the same value again.
        ivArrow.setThrottledClick {
            ivArrow.setImageResource(if (!isExpand) R.drawable.common_arrow_up else R.drawable.common_arrow_down)
            ColumnWidthHelper.setExpandState(expandKey, !isExpand)
            EventBus.getDefault().post(ExpandChangedEvent())
        }
        val dividerView: DividerView = helper.getView(R.id.wealth_view_line)
        dividerView.setBgColor(SkinCompatResources.getColor(mContext, R.color.line_color))
    }

    open fun updateMMFEntry(helper: BaseViewHolder, data: UTDataItem?, isExpand: Boolean, hasHold: Boolean) {
    }

    private fun adaptHeader(helper: BaseViewHolder, isExpand: Boolean) {
        val tvCol1 = helper.getView<TextView>(R.id.tv_header_1)
        val tvCol2 = helper.getView<TextView>(R.id.tv_header_2_title)
        val tvCol3 = helper.getView<TextView>(R.id.tv_header_3)

        // The second column shows quantity when the holding_fund_quantity feature is on, and value
        // otherwise.
        tvCol2.setText(if (holdQuantity) R.string.wealth_stock_header_quantity2 else R.string.wealth_stock_header_value)

        tvCol3.setText(when {
            // Both flags on gives the mixed title. Only newIncome on gives the latest-income
            // title. Only hold income on, or neither, gives the hold-income title.
            !incomeEnabled || !newIncomeEnabled -> if (newIncomeEnabled) R.string.wealth_ut_title_new_income else R.string.wealth_ut_title_hold_income
            else -> R.string.wealth_ut_title_mix_income
        })

        if (!isExpand) {
            tvCol1.isVisible = false
            tvCol2.isVisible = false
            tvCol3.isVisible = false
        } else {
            tvCol1.isVisible = true
            tvCol2.isVisible = true
            // Example: if the returned column width is 300 for a totalWidth of 1000, three columns
            // become 400/300/300 and two columns become 700/300.
            val (_, baseWidth) = ColumnWidthHelper.calculate(this.totalWidth, ColumnWidthHelper.baseWidth, columnCount)
            if (incomeEnabled || newIncomeEnabled) {
                tvCol3.isVisible = true
                ColumnWidthHelper.setWidth(this.totalWidth - baseWidth * 2, tvCol1)
                ColumnWidthHelper.setWidth(baseWidth, tvCol2)
                ColumnWidthHelper.setWidth(baseWidth, tvCol3)
            } else {
                tvCol3.isVisible = false
                ColumnWidthHelper.setWidth(this.totalWidth - baseWidth, tvCol1)
                ColumnWidthHelper.setWidth(baseWidth, tvCol2)
            }
        }
    }

    /**
     * incomeEnabled   newIncomeEnabled   shown
     * true            true               Income(holdIncome) & 最新持账收益（newIncome）
     * true            false              Income(holdIncome)
     * false           true               最新持账收益（newIncome）
     */

    private fun adaptIncome(helper: BaseViewHolder, item: UTDataItem?, hasHold: Boolean, isExpand: Boolean) {
        val tvIncome = helper.getView<WealthBlurNumberTextView>(R.id.tv_hold_income)
        val tvTitleIncome = helper.getView<TextView>(R.id.tv_title_hold_income)

        val tvNewIncome = helper.getView<WealthBlurNumberTextView>(R.id.tv_new_income)
        val tvTitleNewIncome = helper.getView<TextView>(R.id.tv_title_new_income)

        val tvCollapseIncome = helper.getView<WealthBlurNumberTextView>(R.id.tv_collapse_pl)
        // Headers must be set here because adaptHeader reads the flags that bindData just
        // refreshed.
        adaptHeader(helper, isExpand)

        // The profit formatter is used only when all three flags are on; otherwise the value is
        // formatted as a plain number with a sign.
        val gEnableMmf = newIncomeEnabled && incomeEnabled && mmfEnabled
        // ROUND_DOWN truncates toward zero: 12.345 becomes 12.34 and -12.345 becomes -12.34. A
        // null newIncome stays null.
        val newIncome = item?.newIncome?.setScale(2, BigDecimal.ROUND_DOWN)
        val newIncomeStr = if (gEnableMmf) AmountFormatter.formatProfit(newIncome)
        else NumberFormatUtils.withSign(NumberFormatUtils.format(newIncome))

        // In collapsed mode only the latest income is shown, and only when the card has holdings.
        tvCollapseIncome.isGone = !(newIncomeEnabled && !isExpand && hasHold)
        if (tvCollapseIncome.isVisible) {
            tvCollapseIncome.text = newIncomeStr
            tvCollapseIncome.setBlurTextColor(accountService.getBlurColor())
            if (newIncomeEnabled){
                BlurNumberUtils.setIncomeColor(tvCollapseIncome, newIncome?.toDouble() ?: 0.0)
            }
        }


        // This branch is reached only when expanded with holdings and at least one income type
        // enabled, so at least one flag is true.
        if (isExpand && hasHold && (incomeEnabled || newIncomeEnabled)) {
            ColumnWidthHelper.setVisibilityAll(
                    View.VISIBLE,
                    tvIncome,
                    tvTitleIncome,
                    tvNewIncome,
                    tvTitleNewIncome
            )
            // Default titles. The only-newIncome case below overrides the first one.
            tvTitleIncome.setText(R.string.wealth_mmf_income)

            tvTitleNewIncome.setText(R.string.wealth_ut_title_new_income)

            val holdIncome = item?.holdIncome?.setScale(2, BigDecimal.ROUND_DOWN)
            val holdIncomeStr = if (gEnableMmf) AmountFormatter.formatProfit(holdIncome)
            else NumberFormatUtils.withSign(NumberFormatUtils.format(holdIncome))

            tvIncome.text = holdIncomeStr
            tvIncome.setBlurTextColor(accountService.getBlurColor())
            if (incomeEnabled) {
                BlurNumberUtils.setIncomeColor(tvIncome, holdIncome?.toDouble() ?: 0.0)
            }
            if (!incomeEnabled) {
                tvIncome.text = "--"
            }

            (if (incomeEnabled || !newIncomeEnabled) tvNewIncome else tvIncome).run {
                text = newIncomeStr
                setBlurTextColor(accountService.getBlurColor())
                if (newIncomeEnabled){
                    BlurNumberUtils.setIncomeColor(this, newIncome?.toDouble() ?: 0.0)
                }
            }
            // INVISIBLE keeps the second slot's space, so the layout does not shift when only one
            // income type is shown.
            if (!newIncomeEnabled || !incomeEnabled) {
                tvNewIncome.visibility = View.INVISIBLE
                tvTitleNewIncome.visibility = View.INVISIBLE
            }
            //only newIncome show: 最新持账收益
            if (newIncomeEnabled && !incomeEnabled) {
                tvTitleIncome.setText(R.string.wealth_ut_title_new_income)
            }
        } else {
            // Collapsed, no holdings, or both flags off: all four views are removed from the
            // layout.
            ColumnWidthHelper.setVisibilityAll(
                    View.GONE,
                    tvIncome,
                    tvTitleIncome,
                    tvNewIncome,
                    tvTitleNewIncome
            )
        }
    }

}
