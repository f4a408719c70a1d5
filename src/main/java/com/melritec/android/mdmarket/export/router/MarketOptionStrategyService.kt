/*
 * Declares an ARouter provider for option strategies. For each strategy type it supplies localized
 * name and direction string resources. It also returns string results for a field computed from a
 * strike price list, and it can bind an OptionStrategyBridge and be released.
 */
package com.melritec.android.mdmarket.export.router

import android.content.Context

import androidx.annotation.StringRes

import com.alibaba.android.arouter.facade.template.IProvider
import com.melritec.android.mdmarket.export.entity.OptionStrategyTypeExport
import com.melritec.common.global.entity.StrikePriceInfo
import optionstrategy.OptionStrategyBridge

/**
 * @Description 与策略交易相关的服务类
 */
interface MarketOptionStrategyService : IProvider {

    /*
    * 获取国际化文案
    * */
    @StringRes
    fun getStrategyNameRes(strategyType: OptionStrategyTypeExport): Int

    /*
    * 获取方向国际化文案
    * */
    @StringRes
    fun getStrategyDirectionRes(strategyType: OptionStrategyTypeExport): Int


    /**
     * Takes exactly the same arguments as calculateFieldData. fieldType is a plain Int code, and
     * bridge defaults to null, so callers may omit it.
     */
    fun calculateFieldDepthCount(
        context: Context,
        strategyType: OptionStrategyTypeExport,
        counterId: String,
        strikePriceList: List<StrikePriceInfo>,
        fieldType: Int,
        isCall: Boolean,
        useQuoteExtend: Boolean,
        bridge: OptionStrategyBridge? = null
    ): String

    fun calculateFieldData(
        context: Context,
        strategyType: OptionStrategyTypeExport,
        counterId: String,
        strikePriceList: List<StrikePriceInfo>,
        fieldType: Int,
        isCall: Boolean,
        useQuoteExtend: Boolean,
        bridge: OptionStrategyBridge? = null
    ): String

    /**
     * Takes no arguments, so it acts on whatever state the implementation holds, such as a bridge
     * given to bindBridge.
     */
    fun release()

    fun bindBridge(bridge: OptionStrategyBridge)
}
