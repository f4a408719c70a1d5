/*
 * Row of K-line period tabs (1 and 5 minute, day, week, month, year) plus two image buttons, one
 * that toggles between candlestick and line display and one that opens a menu. A tap on a tab
 * reports a period code to the listener inherited from LiveTradingBaseView: 1 and 5 for minutes,
 * 1000 to 4000 for day through year. The row itself only moves the selected highlight.
 * mCurrentType changes only in the onKlineTypeChanged override, so the click handlers ignore a
 * repeat tap only after that override has recorded the new code.
 */
package com.melritec.market.mvp.ui.widget.liveTrading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.melritec.android.mdmarket.export.entity.LiveTradingShowType
import com.melritec.android.mdtrade.export.view.LiveTradingBaseView
import com.melritec.common.kotlin.extends_.bindView
import com.melritec.market.R

/**
 * 时分日月年K线以及分钟线、日K线的选项
 * */
class LiveTradingKlineTypeSelector : LiveTradingBaseView {
    private val tvOneMinute by  bindView<TextView>(this, R.id.tv_one_minute)
    private val tvFiveMinute by  bindView<TextView>(this, R.id.tv_five_minute)
    private val tv1Day by  bindView<TextView>(this, R.id.tv_1day)
    private val tv1Week by  bindView<TextView>(this, R.id.tv_1week)
    private val tv1Month by  bindView<TextView>(this, R.id.tv_1month)
    private val tv1Year by  bindView<TextView>(this, R.id.tv_1year)
    private val ivMenu by  bindView<ImageView>(this, R.id.iv_menu)
    private val ivBrokenLine by  bindView<ImageView>(this, R.id.iv_broken_line)

    // 当前K线类型：1、5 为分钟；1000、2000、3000、4000 为日、周、月、年
    var mCurrentType = 1

    /**
     * Starts with the one-minute tab highlighted, which matches the initial mCurrentType of 1.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.market_view_live_trading_kline_type_selector, this, true)
        clearSelection()
        selectTextView(tvOneMinute)
        tvOneMinute.setOnClickListener { onOneMinuteClick() }
        tvFiveMinute.setOnClickListener { onFiveMinuteClick() }
        tv1Day.setOnClickListener { onOneDayClick() }
        tv1Week.setOnClickListener { onOneWeekClick() }
        tv1Month.setOnClickListener { onOneMonthClick() }
        tv1Year.setOnClickListener { onOneYearClick() }
        ivBrokenLine.setOnClickListener {onBrokenLineClick() }
        ivMenu.setOnClickListener {onMenuClick() }
    }

    private fun onOneMinuteClick() {
        // A tap on the active period does nothing. Otherwise all six tabs are cleared before one
        // is selected, so exactly one stays highlighted.
        if (mCurrentType == 1) return
        clearSelection()
        selectTextView(tvOneMinute)
        // If listener is null, the highlight still moves, but nothing is notified and mCurrentType
        // keeps its old code.
        listener?.onKlineTypeChanged(1)
    }

    private fun onFiveMinuteClick() {
        if (mCurrentType == 5) return
        clearSelection()
        selectTextView(tvFiveMinute)
        listener?.onKlineTypeChanged(5)
    }

    private fun onOneDayClick() {
        if (mCurrentType == 1000) return
        clearSelection()
        selectTextView(tv1Day)
        listener?.onKlineTypeChanged(1000)
    }

    private fun onOneWeekClick() {
        if (mCurrentType == 2000) return
        clearSelection()
        selectTextView(tv1Week)
        listener?.onKlineTypeChanged(2000)
    }

    private fun onOneMonthClick() {
        if (mCurrentType == 3000) return
        clearSelection()
        selectTextView(tv1Month)
        listener?.onKlineTypeChanged(3000)
    }

    private fun onOneYearClick() {
        if (mCurrentType == 4000) return
        clearSelection()
        selectTextView(tv1Year)
        listener?.onKlineTypeChanged(4000)
    }

    private fun onBrokenLineClick() {
        // Reads the current show type from the host config and asks for the opposite one. Any type
        // other than SHOW_KLINE or SHOW_LINE is ignored.
        val type = host.getConfig().getShowType()
        if (type == LiveTradingShowType.SHOW_KLINE) {
            listener?.onShowTypeChanged(LiveTradingShowType.SHOW_LINE)
        } else if (type == LiveTradingShowType.SHOW_LINE) {
            listener?.onShowTypeChanged(LiveTradingShowType.SHOW_KLINE)
        }
    }

    private fun onMenuClick() {
        // Tab 0 is selected before the menu is asked to open.
        listener?.selectTab(0)
        listener?.openMenu()
    }

    /**
     * Only sets the flag, so callers must call clearSelection first to avoid two highlighted tabs.
     */
    private fun selectTextView(selectTv: TextView) {
        selectTv.isSelected = true
    }

    /**
     * Covers the six period tabs only; the two image buttons are never marked selected.
     */
    private fun clearSelection() {
        tvOneMinute.isSelected = false
        tvFiveMinute.isSelected = false
        tv1Day.isSelected = false
        tv1Week.isSelected = false
        tv1Month.isSelected = false
        tv1Year.isSelected = false
    }

    /**
     * The base handling runs first, then the code is stored for the click guards to compare
     * against.
     */
    override fun onKlineTypeChanged(type: Int) {
        super.onKlineTypeChanged(type)
        mCurrentType = type
    }

    /**
     * The icon shows the mode a tap would switch to: in candlestick mode it shows the broken line,
     * and in line mode the K-line. Other types keep the current icon.
     */
    override fun onShowTypeChanged(type: Int) {
        super.onShowTypeChanged(type)
        if (type == LiveTradingShowType.SHOW_KLINE) {
            ivBrokenLine.setImageResource(R.mipmap.icon_live_trading_broken_line)
        } else if  (type == LiveTradingShowType.SHOW_LINE) {
            ivBrokenLine.setImageResource(R.mipmap.icon_live_trading_broken_kline)
        }
    }
}
