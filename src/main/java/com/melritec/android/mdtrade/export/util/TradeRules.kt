/*
 * Answers trade-form questions for the dealing screens. It covers whether a counter can be held,
 * shorted, purchased or traded in a given session or with a given validity, and how prices and
 * quantities snap to tick and lot sizes. The object keeps no state of its own: checks read global
 * singletons (permissions, tenant config, tenant mode, the routed account and trade services,
 * position and quote utilities) at call time, so results follow whatever those hold at that
 * moment. The price helpers share getLotSize for the tick lookup. getChannelTimeInForces filters
 * getTimeInForcesForOrder, which in turn uses isGtdSupported and getDefaultTimeInForces.
 */
package com.melritec.android.mdtrade.export.util

import android.text.TextUtils
import com.melritec.android.mdtrade.export.entity.BidSize
import com.melritec.android.mdtrade.export.entity.DealInfoBean
import com.melritec.android.mdtrade.export.entity.OrderStockInfo
import com.melritec.android.mdtrade.export.manger.PositionManager
import com.melritec.android.mdtrade.export.manger.tenants.TenantManager
import com.melritec.android.mdtrade.export.viewmodel.StockDealViewModel
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.global.entity.StockBidAskDepths
import com.melritec.common.global.entity.StockHold
import com.melritec.common.kotlin.extends_.safeGet
import com.melritec.common.kotlin.extends_.toBigDecimalSafely
import com.melritec.common.kotlin.extends_.toDoubleSafely
import com.melritec.common.manager.TenantConfigManager
import com.melritec.common.manager.PermissionManager
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteUtils
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.common.router.service.TradeService
import com.melritec.common.utils.VendorUtils
import com.melritec.common.ws.WSQuoteManager
import com.melritec.core.uitls.DecimalMath
import com.melritec.core.uitls.CollectionUtils
import com.melritec.core.uitls.DateUtils
import com.melritec.core.uitls.NumberUtils
import com.melritec.core.uitls.PriceFormatUtils
import com.melritec.core.uitls.StringUtils
import dealtype.DealTypeChecker
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import lb.quote.gateway.DepthOuterClass
import wsstatus.WsStatusManager

/**
 * Centralized trade business rules
 * 收敛各职权规则到此处，统一判断逻辑
 */
object TradeRules {

    /**
     * 1e-9, 浮点运算误差补偿值
     */
    const val EPSILON: Double = 1e-9

    /**
     * ========== 持仓相关 ==========
     */

    /**
     * 检查是否持有该股票
     */
    fun hasPosition(counterId: String?): Boolean {
        // A null or empty id returns false before PositionManager is queried. The held amount goes
        // through its string form into BigDecimal, and only a strictly positive amount counts, so
        // a flat or short position gives false.
        if (TextUtils.isEmpty(counterId)) return false
        val holdQuantity = BigDecimal(PositionManager.getHoldQuantity(counterId).toString())
        return holdQuantity.compareTo(BigDecimal.ZERO) > 0
    }

    fun getHoldQuantity(stockHold: StockHold? = null, onlyAvailable: Boolean = false): Pair<Boolean, Double> {
        // Returns (flag, quantity). A null hold yields (false, -1.0). Otherwise the flag is true
        // when the parsed quantity is zero or more, so a flat position gives (true, 0.0) and a
        // negative one gives (false, negative).
        if (stockHold == null) return Pair(false, -1.0)
        val stockQty =
                if (onlyAvailable) NumberUtils.parseDouble(stockHold.available_quantity)
                else NumberUtils.parseDouble(stockHold.quantity)
        val hasPositionQty = BigDecimal(stockQty.toString()).compareTo(BigDecimal.ZERO) >= 0
        return Pair(hasPositionQty, stockQty)
    }

    /**
     * 检查是否有正持仓（quantity > 0）
     */
    fun hasPositiveQuantity(stockHold: StockHold? = null, onlyAvailable: Boolean = false): Boolean {
        // Unlike getHoldQuantity, zero gives false here; only a strictly positive total or
        // available quantity counts.
        if (stockHold == null) return false
        val stockQty =
                if (onlyAvailable) NumberUtils.parseDouble(stockHold.available_quantity)
                else NumberUtils.parseDouble(stockHold.quantity)
        return BigDecimal(stockQty.toString()).compareTo(BigDecimal.ZERO) > 0
    }

    /**
     * ========== 交易状态相关 ==========
     */

    /**
     * 检查交易是否可用
     */
    fun isTradeable(tradeStatus: Int?): Boolean {
        // A null status is checked as 0.
        return QuoteUtils.isTradeStatusNormal(tradeStatus ?: 0)
    }

    /**
     * ========== 市场/柜台相关 ==========
     */

    /**
     * 检查是否为 TN 柜台
     */
    fun isTnCounter(counterId: String?): Boolean {
        if (TextUtils.isEmpty(counterId)) return false
        val code = QuoteUtils.getCounterType(counterId)
        if (TextUtils.isEmpty(code)) return false
        // The counter type is compared ignoring case, so "tn" also matches.
        return "TN".equals(code, ignoreCase = true)
    }

    /**
     * 判断是否 GT 交易方式
     */
    fun isGtDeal(dealType: String?): Boolean {
        return "GT" == dealType
    }

    fun isConditionOrderSupported(market: String?): Boolean {
        // This is a market-level check with no permission test. US and JP always qualify, crypto
        // only outside tenant mode, and SG only outside tenant mode with the condition-order
        // feature on. canUseConditionOrder is the stricter per-counter check that also needs the
        // permission.
        return QuoteUtils.isUSMarket(market) ||
                QuoteUtils.isJPMarket(market) ||
                (!TenantManager.getInstance().isTenantMode() && QuoteUtils.isCryptoMarket(market)) ||
                (!TenantManager.getInstance().isTenantMode() &&
                        QuoteUtils.isSGMarket(market) &&
                        TenantConfigManager.getInstance().isFeatureEnabled("trade_stock_condition_order"))
    }

    /**
     * ========== 功能开关相关 ==========
     */

    /**
     * 检查日内交易开关是否开启
     */
    fun isDayTradeEnabled(): Boolean {
        // Both the user permission and the tenant feature must be on; either alone gives false.
        return PermissionManager.getInstance().hasPermission("day_trade_mode") &&
                TenantConfigManager.getInstance().isFeatureEnabled("day_trade_mode")
    }

    /**
     * 检查网格交易开关是否开启
     */
    fun isGridTradeEnabled(): Boolean {
        return PermissionManager.getInstance().hasPermission("grid_trade") &&
                TenantConfigManager.getInstance().isFeatureEnabled("trade_grid_order")
    }

    /**
     * 判断当前股票是否允许使用网格交易
     */
    fun canUseGridTrade(counterId: String?): Boolean {
        // 期权及部分市场不支持网格交易
        if (QuoteUtils.isOption(counterId) || QuoteUtils.isCryptoCounter(counterId)) {
            return false
        }
        // 租户模式不支持网格交易
        if (TenantManager.getInstance().isTenantMode()) {
            return false
        }
        // Options, crypto counters and tenant mode are rejected first; only after that do the
        // permission and feature switches decide.
        return isGridTradeEnabled()
    }

    /**
     * @param dealType 交易方式
     * @param orderStockInfo 标的订单
     */
    fun isGtdSupported(counterId: String?, dealType: String?, orderStockInfo: OrderStockInfo): Boolean {
        if (TextUtils.isEmpty(counterId)) {
            return false
        }
        // tag 为 3 的标的不支持 GTD
        if (orderStockInfo.tag == 3) {
            return false
        }

        // Once the counter id and tag pass, the OrderStockInfo's own per-deal-type rule gives the
        // answer.
        return orderStockInfo.isSupportGtd(dealType)
    }

    /**
     * 检查是否支持盘前盘后交易
     * 需要同时满足：期权 + 开关开启 + 订单类型支持
     */
    fun supportsExtendedHours(info: OrderStockInfo?, dealType: String?): Boolean {
        if (info == null || dealType == null) return false
        // 仅期权支持
        if (!QuoteUtils.isOption(info.counter_id)) return false
        // Extended hours also need the global VendorUtils.isOptionsOvernight switch, which is
        // checked before any channel data.
        if (!VendorUtils.isOptionsOvernight) return false
        // 优先使用 channel_infos
        val channelSupport = info.channel_infos?.getOrderTypeSupportSessions(dealType)
        // A non-null channel session list decides outright, even when empty, in which case the
        // answer is false. The legacy flag, limited to "LO", is reached only when channel_infos or
        // its entry for this deal type is absent.
        if (channelSupport != null) {
            return channelSupport.contains(CommonConst.SESSION_EXTENDED)

        }
        // 降级到旧字段
        return info.isSupport_option_extend &&
                "LO" == dealType
    }

    /**
     * 夜盘交易需要的条件
     */
    fun supportsOvernight(info: OrderStockInfo?, dealType: String?): Boolean {
        // Unlike supportsExtendedHours there is no option or vendor-switch gate. Any counter
        // qualifies on its channel sessions or, failing those, on its overnight flag with an "LO"
        // order.
        if (info == null || dealType == null) return false
        // 优先使用 channel_infos
        val channelSupport = info.channel_infos?.getOrderTypeSupportSessions(dealType)
        if (channelSupport != null) {
            //存在空数组的情况
            return channelSupport.contains(CommonConst.SESSION_OVERNIGHT)
        }
        // 降级到旧字段（overnight 仅限限价单）
        //如果没有，就用订单类型判断
        return info.isSupport_overnight &&
                "LO" == dealType
    }

    /**
     * 检查是否支持常规交易时段（RTH）
     * 渠道信息存在时按其时段判断；否则按标的字段和订单类型判断
     */
    fun supportsRegularHours(info: OrderStockInfo?, dealType: String?): Boolean {
        if (info == null || dealType == null) return false

        val channelSupport = info.channel_infos?.getOrderTypeSupportSessions(dealType)

        //如果不存在渠道时段，则按旧字段判断
        if (channelSupport == null) {
            // Without channel sessions, tenant mode skips the deal-type restriction, so only
            // info.isSupportRth decides there. Outside tenant mode DealTypeChecker can veto the
            // deal type.
            val supportRth =
                    if (TenantManager.getInstance().isTenantMode()) true
                    else !DealTypeChecker.isRthRestricted(dealType) // 受订单限制
            return info.isSupportRth &&
                    supportRth
        }

        // With channel sessions, either the intraday or the normal session marker is enough; an
        // empty list gives false.
        return channelSupport.contains(CommonConst.SESSION_INTRADAY) ||
                channelSupport.contains(CommonConst.SESSION_NORMAL)
    }

    /**
     * 检查是否支持卖空
     */
    fun canShortSell(counterId: String?): Boolean {
        val accountService = RouteTable.instance.getAccountService().navigate().get()
        val isSupportHuShen = accountService.isSupportHuShen()
        // For options only the HuShen check applies, with no market, permission or feature test.
        // Other counters need all four: no HuShen support, a US counter, the short-sell permission
        // and the tenant feature.
        return if (QuoteUtils.isOption(counterId)) {
            //如果是期权，仅沪深账号不允许
            !isSupportHuShen
        } else !isSupportHuShen && //如果账号支持沪深，不允许卖空
                QuoteUtils.isUSCounter(counterId) &&
                PermissionManager
                        .getInstance()
                        .hasPermission("trade.us.stock_short_sell") &&  //开启
                TenantConfigManager.getInstance()
                        .isFeatureEnabled("trade_us_stock_short_sell")
    }

    /**
     * 检查交易WS是否开启
     */
    fun isTradeWsEnabled(): Boolean {
        // All four conditions must hold: the permission, ws mode 1 in WSQuoteManager, an open
        // trade strategy, and no fallback flagged by WsStatusManager. Any miss falls through to
        // false.
        if (PermissionManager.getInstance().hasPermission("trade_long_connection_v2")) {
            if (WSQuoteManager.getInstance().getWsMode() == 1) {
                val iTradeWSStrategy = WSQuoteManager.getInstance().iTradeWSStrategy
                if (iTradeWSStrategy != null &&
                        iTradeWSStrategy.isOpen() &&
                        !WsStatusManager.getTradeWsFallbackStatus()
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 检查标的所属市场是否在用户市场或默认市场中
     */
    fun isMarketAvailable(counterId: String?): Boolean {
        // The counter's market is normalized before the membership test against the user's markets
        // plus the default markets.
        val market = QuoteUtils.normalizeMarket(QuoteUtils.getMarket(counterId))
        val markets = QuoteUtils.getUserMarkets()
        markets.addAll(QuoteUtils.getDefaultMarkets())
        return markets.contains(market)
    }

    /**
     * ========== 数值验证相关 ==========
     */

    /**
     * 检查是否为零值
     */
    fun isZeroValue(str: String?): Boolean {
        // Null or empty counts as not zero. The common zero literals match by string, and anything
        // else, such as "0.000", goes through toBigDecimalSafely and compareTo, which ignores
        // scale.
        if (str == null || str.isEmpty()) return false
        return "0" == str ||
                "0." == str ||
                "0.0" == str ||
                "0.00" == str ||
                BigDecimal.ZERO.compareTo(str.toBigDecimalSafely()) == 0
    }

    /**
     * ========== 复杂业务逻辑 ==========
     * 检查是否可以买入（包括加仓）
     *
     * @param counterId 股票代码
     * @param orderAction 订单操作类型
     */
    fun canPurchase(counterId: String?,orderAction: Int): Boolean {
        // Checks stop at the first failure, in this order: empty id, purchase unavailable on the
        // account, HuShen support, feature switch off.
        if (TextUtils.isEmpty(counterId)) return false
        val accountService =
            RouteTable.instance.getAccountService().navigate().get()
        if (!accountService.isPurchaseAvailable()) return false
        // 沪深账号不支持
        if (accountService.isSupportHuShen()) return false
        // 需要开关
        if (!TenantConfigManager.getInstance().isFeatureEnabled("trade_purchasing")) return false
        // JP, crypto and SG counters allow it only when orderAction is 1, the value
        // getOrderSideName treats as BUY.
        if (QuoteUtils.isJPCounter(counterId) || QuoteUtils.isCryptoCounter(counterId) || QuoteUtils.isSGCounter(counterId)) {
            return orderAction == 1
        }
        // Elsewhere a counter that passes canShortSell qualifies in either direction; otherwise
        // only a US counter with orderAction 1 does.
        return canShortSell(counterId) || //可卖空时都可以
                orderAction == 1 && QuoteUtils.isUSCounter(counterId) //美股；方向是买
    }

    /**
     * 按标的档位格式化价格
     */
    fun formatPrice(formatPrice: Double?, dealInfoBean: DealInfoBean?): String {
        // A null price or null deal info gives an empty string, as does a null result from
        // PriceFormatUtils.
        if (dealInfoBean == null || formatPrice == null) {
            return ""
        }

        val mTradeService =
                RouteTable.instance.getMarketTradeService().navigate().get()

        // The decimal format is chosen from the unadjusted price and the deal info's bid sizes.
        // The printed value is nudged EPSILON away from zero, so -1.5 is formatted as
        // -1.500000001.
        val adjustedPrice =
                if (formatPrice >= 0) formatPrice + EPSILON
                else formatPrice - EPSILON // 加减极小值以抵消浮点误差
        return PriceFormatUtils.format(
                adjustedPrice,
                DealInfoBean.getPriceDecimalFormat(
                        dealInfoBean.counterId,
                        formatPrice,
                        mTradeService,
                        dealInfoBean.bid_sizes
                )
        )
                ?: ""
    }

    /**
     * 根据档位规则向下取整价格。
     *
     * - 若 withMultiple=true，会按用户乘数配置的档位倍数向下调整价格。
     * - 未开启乘数时，若价格正好在档位上，会再向下调整一档。
     *
     * @param originValue 原始价格
     * @param counterId 标的代码
     * @param bidSizes 档位列表
     * @param withMultiple 是否按用户乘数配置做价格合法化
     * @return 向下取整后的价格，小于0时返回0
     */
    fun floorPrice(
            originValue: Double,
            counterId: String?,
            bidSizes: List<BidSize>?,
            withMultiple: Boolean = false
    ): Double {
        // An empty counter id returns the price untouched. priceMultiple stays 1 unless
        // withMultiple asks the account service for the market's multiple.
        if (TextUtils.isEmpty(counterId)) return originValue
        //价格乘数，默认为1
        val priceMultiple =
                if (withMultiple) {
                    val accountService =
                        RouteTable.instance.getAccountService().navigate().get()
                    accountService.getPriceMultiple(
                        QuoteUtils.getMarket(counterId)
                    )
                } else {
                    1
                }
        // 获取当前价格所在档位
        val tick = getLotSize(counterId, originValue, bidSizes)

        // With a multiple above 1, the price first drops by multiple × tick and is then truncated
        // to the tick at that lower price. For example, 10.05 with multiple 3 and tick 0.01 gives
        // 10.02, which is 1002 ticks, so 10.02. The tick is looked up again because the lower
        // price may fall in another band.
        val finalPrice = if (priceMultiple > 1) {
            val finalBidSize =
                    DecimalMath.multiply(priceMultiple.toString(), tick.toString())

            val bidMultipleStr =
                    DecimalMath.subtract(originValue.toString(), finalBidSize.toString())

            val lot = getLotSize(counterId, bidMultipleStr, bidSizes)
            val tickCount = DecimalMath.divide(bidMultipleStr.toString(), lot.toString()).toInt()
            DecimalMath.multiply(lot.toString(), tickCount.toString())
        } else {
            // Without a multiple, the price is truncated to whole ticks, and a price already on
            // the grid drops one more tick. With tick 0.01, 10.05 becomes 10.04 and 10.055 becomes
            // 10.05.
            val tickCount = DecimalMath.divide(originValue.toString(), tick.toString()).toInt()
            val multiple = DecimalMath.multiply(tick.toString(), tickCount.toString())
            if (multiple == originValue) {
                DecimalMath.multiply(tick.toString(), (tickCount - 1).toString())
            } else {
                DecimalMath.multiply(tick.toString(), tickCount.toString())
            }
        }
        // Results below zero, for example from the one-tick drop at the bottom band, are clamped
        // to 0.0.
        if (finalPrice < 0.0) return 0.0
        return finalPrice
    }

    fun canUseConditionOrder(counterId: String?): Boolean {
        // All four must hold: the permission, the feature, not tenant mode, and a US, JP, crypto
        // or SG counter.
        return PermissionManager.getInstance().hasPermission("trade.lb_condition") &&
                TenantConfigManager.getInstance()
                        .isFeatureEnabled("trade_stock_condition_order") &&
                !TenantManager.getInstance().isTenantMode() &&
                (QuoteUtils.isUSCounter(counterId) || QuoteUtils.isJPCounter(counterId) || QuoteUtils.isCryptoCounter(counterId) || QuoteUtils.isSGCounter(counterId))
    }

    /**
     * 根据档位规则向上取整价格。
     *
     * - 若 withMultiple=true，会结合用户乘数配置向上调整价格。
     * - 若价格不在档位倍数上，会自动向上校准到下一档。
     *
     * @param originValue 原始价格
     * @param counterId 标的代码
     * @param bidSizes 档位列表
     * @param withMultiple 是否按用户乘数配置做价格合法化
     * @return 向上取整后的价格
     */
    fun ceilPrice(
            originValue: Double,
            counterId: String?,
            bidSizes: List<BidSize>?,
            withMultiple: Boolean = false
    ): Double {
        // The empty-id return and the multiple lookup mirror floorPrice.
        if (TextUtils.isEmpty(counterId)) return originValue
        val priceMultiple =
                if (withMultiple) {
                    val accountService =
                        RouteTable.instance.getAccountService().navigate().get()
                    accountService.getPriceMultiple(
                        QuoteUtils.getMarket(counterId)
                    )
                } else {
                    1
                }
        // 获取当前价格所在档位
        val tick = getLotSize(counterId, originValue, bidSizes)
        // 乘数 * 档位
        val finalBidSize =
            DecimalMath.multiply(priceMultiple.toString(), tick.toString())

        // 原始价格加上乘数档位
        val bidMultiple = DecimalMath.add(originValue.toString(), finalBidSize.toString())
        // The price always rises by priceMultiple ticks first, and the tick is re-read at the
        // raised price. With tick 0.01 and multiple 1, 10.05 becomes 10.06, which is on the grid
        // and returned. 10.055 becomes 10.065, which is 1006 whole ticks, so the result is 10.07.
        // There is no zero clamp here.
        val lot = getLotSize(counterId, bidMultiple, bidSizes)
        val tickCount = DecimalMath.divide(bidMultiple.toString(), lot.toString()).toInt()
        val multiple = DecimalMath.multiply(lot.toString(), tickCount.toString())

        return if (multiple == bidMultiple) {
            bidMultiple
        } else {
            DecimalMath.multiply(lot.toString(), (tickCount + 1).toString())
        }
    }

    /**
     * 跟进档位对买卖一价格进行校准
     *
     * @param buyOnePrice
     * @param sellOnePrice
     * @param lotSize
     * @return null 是买卖价格传递有问题，或者档位为null
     */
    fun alignBuyPrice(
            buyOnePrice: String?,
            sellOnePrice: String?,
            lotSize: Double?
    ): String? {
        // Null is returned when either price is empty or lotSize is null.
        if (TextUtils.isEmpty(buyOnePrice) ||
                        TextUtils.isEmpty(sellOnePrice) ||
                        lotSize == null
        )
                return null
        //取绝对值
        val priceGap =
            NumberUtils.toBigDecimal(
                DecimalMath.subtract(buyOnePrice, sellOnePrice).toString()
            )
                .abs()
        //档位的倍数，实际情况基本都是倍数
        val multiple = DecimalMath.divide(priceGap.toString(), lotSize.toString())
        //发现有小数的情况这里取整
        val tickCount = BigDecimal(DecimalMath.round(multiple, "2").toString()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
        //倍数*档位
        val multiLot = DecimalMath.multiply(tickCount, lotSize.toString())
        // The absolute buy/sell gap is converted to ticks, rounded to 2 places and then half-up to
        // a whole count, and that many ticks are added to the buy price. For example, buy
        // 10.00, sell 10.03 and tick 0.01 give 3 ticks, so the result is 10.03. If buy is above
        // sell, the result lands above buy.
        return DecimalMath.add(buyOnePrice, multiLot.toString()).toString()
    }

    fun calcOrderQuantity(
        stockDealViewModel: StockDealViewModel,
        price: Float,
        amount: BigDecimal
    ): BigDecimal {
        // The result starts at zero, so a non-positive price, lot or amount leaves it zero; the
        // option step below still runs on that zero.
        var rsQuantity: BigDecimal = BigDecimal.ZERO
        val lot = stockDealViewModel.getLotSize()
        val dealInfo = stockDealViewModel.getDealInfoBean()
        val decimalPlaces: Int = getDecimalPlaces(lot)

        if (price > 0f && lot > 0 && amount > BigDecimal.ZERO) {
            val quantity: BigDecimal =
                BigDecimal(
                    DecimalMath.divide(amount.toString(), price.toString()).toString()
                )
            // The "ODD" deal type truncates amount ÷ price to whole units with no lot alignment,
            // so 1000 ÷ 3 gives 333.
            if ("ODD" == dealInfo.dealType) {
                //取整
                rsQuantity = BigDecimal(quantity.toBigInteger())
            } else {
                val size = BigDecimal(
                    DecimalMath.divide(quantity.toString(), lot.toString())
                        .toString()
                )
                // A lot with no decimals gives whole lots × lot. Amount 1000, price 3 and lot 100
                // give 333.33 ÷ 100, which is 3 lots, so 300.
                if (decimalPlaces == 0) {
                    rsQuantity =
                        BigDecimal(DecimalMath.multiply(size.toBigInteger().toString(), lot.toString())
                                       .toString()).setScale(0, BigDecimal.ROUND_FLOOR)
                } else {
                    // With a fractional lot, size × lot is the quantity again, cut down to the
                    // lot's decimal count. Lot 0.5 and quantity 333.33 give 333.3.
                    rsQuantity =
                        BigDecimal(DecimalMath.multiply(size.toString(), lot.toString())
                                       .toString()).setScale(
                            decimalPlaces,
                            BigDecimal.ROUND_DOWN
                        )
                }
            }
        }
        // For options the share quantity is divided by optionUnitNum and floored to whole
        // contracts.
        if (QuoteUtils.isOption(dealInfo.counterId)) {
            rsQuantity =
                    BigDecimal(
                                    DecimalMath.divide(
                                            rsQuantity.toString(),
                                            dealInfo.optionUnitNum.toString()
                                    )
                                            .toString()
                            )
                            .setScale(0, BigDecimal.ROUND_FLOOR)
        }
        // The result never goes below zero.
        return rsQuantity.max(BigDecimal.ZERO)
    }

    /**
     * 更新盘口数据
     *
     * @param newData 实时数据
     * @param preData 原来显示的数据
     * @param preSequenceId 新数据的版本号
     */
    fun updateBidAskDepths(
            newData: List<DepthOuterClass.Depth>,
            preData: MutableList<StockBidAskDepths>,
            preSequenceId: Long
    ) {
        // Incoming levels are merged into preData by index, in place. preData is never shortened
        // when newData has fewer levels, and null entries on either side are skipped.
        for (i in 0 until newData.size) {
            val depth: DepthOuterClass.Depth? = newData[i]
            if (depth == null) continue
            if (i < preData.size) {
                val bidAskDepths: StockBidAskDepths? = preData[i]
                if (bidAskDepths == null) continue
                // The old price and volume are read before being overwritten because the change
                // flags below compare against them.
                val prePrice: String? = bidAskDepths.price
                val preVol: Long = bidAskDepths.volume
                bidAskDepths.setPrice_level(depth.priceLevel)
                bidAskDepths.setCount(depth.count)
                bidAskDepths.setVolume(depth.volume)
                bidAskDepths.setPrice(depth.price)
                bidAskDepths.setSequence(preSequenceId)

                //价格有变动时按价格判断涨跌，否则按数量判断
                if (depth.price.isNotEmpty() && depth.price != prePrice) {
                    // A changed, non-empty price sets needAnimate, and setUp gets whether the old
                    // price was above the new one. If the price is unchanged but the volume
                    // changed, volumes are compared the same way. If neither changed, needAnimate
                    // and up keep their earlier values.
                    bidAskDepths.setNeedAnimate(true)
                    bidAskDepths.setUp(prePrice.toDoubleSafely() > depth.price.toDoubleSafely())
                } else if (depth.volume != preVol) {
                    bidAskDepths.setNeedAnimate(true)
                    bidAskDepths.setUp(preVol > depth.volume)
                }
            } else {
                // Levels beyond the old list are appended with the same sequence but no animate or
                // up flags set.
                val bidAskDepths: StockBidAskDepths = StockBidAskDepths()
                bidAskDepths.setPrice_level(depth.priceLevel)
                bidAskDepths.setCount(depth.count)
                bidAskDepths.setVolume(depth.volume)
                bidAskDepths.setPrice(depth.price)
                bidAskDepths.setSequence(preSequenceId)
                preData.add(bidAskDepths)
            }
        }
    }

    fun gtdToTimestamp(gtd: String?): String? {
        // A null or empty input gives null and an unparsable "yyyy-MM-dd" value gives "".
        // Otherwise the result is the parsed date in epoch seconds plus 28800.
        if (!StringUtils.isEmpty(gtd)) {
            val dt: Date =
                    DateUtils.parseDate(gtd, "yyyy-MM-dd")
                            ?: return ""
            return (dt.getTime() / 1000 + 8 * 3600L).toString()
        } else {
            return null
        }
    }


    fun getOrderSideName(orderAction: Int?): String {
        // 1 maps to BUY, 2 to SELL, and null or any other value to "".
        return if (orderAction != null && orderAction == 1) {
            "BUY"
        } else if (orderAction != null && orderAction == 2) {
            "SELL"
        } else {
            ""
        }
    }

    fun getBuyLimit(purchase: Map<String, Any?>?): String {
        if (purchase == null) {
            return ""
        }
        // A missing key and a null value both give ""; other values are turned into text with
        // toString.
        return if (!purchase.containsKey("buy_limit")) {
            ""
        } else if (purchase["buy_limit"] != null) {
            purchase["buy_limit"].toString()
        } else {
            ""
        }
    }


    /**
     * 获取精度位数
     *
     * @param lot 最小买入单位
     * @return
     */
    fun getDecimalPlaces(lot: Double): Int {
        // Counts the digits after the point in the string form that NumberUtils.trailingZeros
        // gives for the lot.
        return countDecimalPlaces(NumberUtils.trailingZeros(lot))
    }

    fun countDecimalPlaces(str: String): Int {
        if (TextUtils.isEmpty(str) || !str.contains(".")) {
            return 0
        }
        // Counts the characters after the first point: "0.25" gives 2, "100" gives 0 and "1."
        // gives 0.
        return str.length - str.indexOf(".") - 1
    }


    /**
     * orderAction为1 包含扣费
     *
     * @param orderAction
     * @param commCardId
     * @param deductionsCardId
     * @param platformDeductionsCardId
     * @return
     */
    fun getCardIds(
            orderAction: Int?,
            commCardId: String?,
            deductionsCardId: String?,
            platformDeductionsCardId: String?
    ): List<String> {
        // Cards are added in a fixed order: commission, then deduction (only for orderAction 1),
        // then platform deduction. Empty ids are skipped and duplicates are kept.
        val cardIds: MutableList<String> = ArrayList()
        if (!TextUtils.isEmpty(commCardId)) {
            cardIds.add(commCardId!!)
        }
        if ((orderAction != null && orderAction == 1)) {
            if (!TextUtils.isEmpty(deductionsCardId)) {
                cardIds.add(deductionsCardId!!)
            }
        }
        if (!TextUtils.isEmpty(platformDeductionsCardId)) {
            cardIds.add(platformDeductionsCardId!!)
        }
        return cardIds
    }

    /**
     * 是否港股
     *
     * @param counterId
     * @return 1 港股,0 非港股
     */
    fun getMarketFlag(counterId: String?): Int {
        return if (QuoteUtils.isHKCounter(counterId)) 1 else 0
    }

    /**
     * 用于显示订单类型：非默认渠道返回的 SLO 转为 SpecialLO，其余原样返回
     */
    fun toDisplayOrderType(orderType: String?, accountChannel: String?): String? {
        // The order type is returned unchanged when the channel is empty or the default one.
        if (TextUtils.isEmpty(accountChannel) || CommonConst.DEFAULT_ACCOUNT_CHANNEL == accountChannel) {
            return orderType
        }
        return if ("SLO" == orderType) {
            //这个用于显示的时候，传递特殊指令的类型。
            "SpecialLO"
        } else orderType
    }


    fun getDefaultTimeInForces(): List<Int> {
        //系统默认的有效期
        val defaultTifs: MutableList<Int> = ArrayList()
        // 0 always comes first, 1 is added when the gtc feature is on, and 6 always comes last,
        // giving [0, 1, 6] or [0, 6].
        defaultTifs.add(0)
        if (TenantConfigManager.getInstance().isFeatureEnabled("trade_support_gtc")) {
            defaultTifs.add(1)
        }
        defaultTifs.add(6)

        return defaultTifs
    }

    /** The counter is traded on the long side: the member holds no short position in it. */
    @JvmStatic
    fun isLongSide(counterId: String?): Boolean =
        com.melritec.android.mdtrade.export.manger.PositionManager.getHoldQuantity(counterId) >= 0

    /**
     * 开平仓标识
     */
    fun getPositionEffect(orderAction: Int?, holdQty: Double): String {
        // With a holding above zero, a buy opens and anything else closes. With a holding below
        // zero, a buy closes and anything else opens. A zero holding always opens, and a null
        // action counts as not a buy.
        return if (holdQty > 0) {
            //有持仓
            if ((orderAction != null && 1 == orderAction)) {
                "OPEN"
            } else {
                "CLOSE"
            }
        } else if (holdQty < 0 && (orderAction != null && 1 == orderAction)) {
            //有敞口
            "CLOSE"
        } else {
            "OPEN"
        }
    }

    /**
     * 用于传给后台处理订单类型，把显示用的 SpecialLO 转回 SLO
     */
    fun toApiOrderType(orderType: String?): String? {
        // Reverses toDisplayOrderType for "SpecialLO"; every other value passes through.
        return if ("SpecialLO" == orderType) {
            "SLO"
        } else orderType

    }

    /**
     * 获取价格所在档位
     *
     * @param counterId
     * @param price
     * @param bidSizes
     * @return
     */
    fun getLotSize(
            counterId: String?,
            price: Double?,
            bidSizes: List<BidSize>?
    ): Double {
        // A null price is looked up as 0.0.
        val mPrice = price ?: 0.0
        if (!CollectionUtils.isEmpty(bidSizes)) {
            for (bidSize in bidSizes!!) {
                // Bands are lower-exclusive and upper-inclusive, and the first match wins. With
                // bands (0, 1] and (1, 10], a price of 1.0 takes the first band's size.
                if (mPrice > NumberUtils.parseDouble(bidSize.str_proceed) &&
                                mPrice <= NumberUtils.parseDouble(bidSize.end_proceed)
                ) {
                    return NumberUtils.parseDouble(bidSize.bid_size)
                }
            }
            // When no band matches, the bid_size of the entry safeGet returns is used. An empty or
            // null list, or a missing bid_size, falls back to the market trade service's minimum
            // price step.
            val firstSize =
                    bidSizes.safeGet(defaultValue = null)
            if (firstSize != null && firstSize.bid_size != null) {
                return NumberUtils.parseDouble(firstSize.bid_size)
            }
        }
        val mTradeService =
                RouteTable.instance.getMarketTradeService().navigate().get()
        return mTradeService.getMinPriceStep(mPrice.toString(), counterId)
    }


    /**
     * 按等级获取 purchase_ 前缀对应的值
     * @param purchase 参数
     * @param shipType 等级
     * @return
     */
    fun getPurchaseValue(purchase: Map<String, Any?>?, shipType: String?): String {
        if (purchase == null || shipType == null) {
            return ""
        }
        // The level is lowercased into the key, so "GOLD" reads "purchase_gold"; a missing or null
        // value gives "".
        val purchaseKey = "purchase_" + shipType.lowercase()
        return if (!purchase.containsKey(purchaseKey)) {
            ""
        } else if (purchase[purchaseKey] != null) {
            purchase[purchaseKey].toString()
        } else {
            ""
        }
    }

    fun getTypeLetter(type: Int): String {
        // Codes 0, 1, 3, 5 and 6 map to letters; any other code gives "".
        return when (type) {
            0 -> "A"
            1 -> "B"
            3 -> "E"
            6 -> "C"
            5 -> "D"
            else -> ""
        }
    }


    fun getChannelTimeInForces(counterId: String?, dealType: String?,orderStockInfo: OrderStockInfo): MutableList<Int> {
        //1.先获取一版默认的有效期
        val timeInForces = getTimeInForcesForOrder(counterId, dealType,orderStockInfo)
        //2.再按 channel_infos 里面的数据过滤
        if (!TenantManager.getInstance().isTenantMode()) {
            val support = orderStockInfo.channel_infos?.getOrderTypeSupportTimeInForces(dealType)
            // Values not in the channel's list are dropped and the base order is kept, so an empty
            // channel list yields an empty result. In tenant mode, or with no channel entry, the
            // base list is returned unfiltered.
            if (support != null) {
                val list = mutableListOf<Int>()
                for (i in timeInForces) {
                    if (support.contains(i)) {
                        list.add(i)
                    }
                }
                return list
            }
        }
        //保持原来的样式
        return timeInForces
    }


    /**
     * 获取有效期
     *
     * @param dealType 主要处理增加的类型
     * @param orderStockInfo 主要用于处理 gtc和gtd
     * @return
     */
    fun getTimeInForcesForOrder(counterId: String?, dealType: String?,orderStockInfo: OrderStockInfo): MutableList<Int> {
        //只写一种有效期
        if (QuoteUtils.isHKCounter(counterId)) {
            // HK counters get only [1], whatever the deal type or GTD support.
            val timeInForces = mutableListOf<Int>()
            timeInForces.add(1)
            return timeInForces
        }
        val singaporeTimeInForces: MutableList<Int> = ArrayList()
        singaporeTimeInForces.add(3)
        singaporeTimeInForces.add(5)
        // The SG extras [3, 5] apply only outside tenant mode, to SG counters, with the
        // sg_tif_ioc_fok feature on.
        val sgStockEnabled =
                !TenantManager.getInstance().isTenantMode() &&
                        QuoteUtils.isSGCounter(counterId) &&
                        TenantConfigManager.getInstance().isFeatureEnabled("sg_tif_ioc_fok")
        // SG market orders get only [3, 5].
        if (sgStockEnabled && "MO" == dealType) {
            return singaporeTimeInForces
        }
        // The base list is the defaults when isGtdSupported passes, otherwise [0].
        val timeInForces: MutableList<Int> =
                if (isGtdSupported(counterId,dealType,orderStockInfo)){
                    getDefaultTimeInForces().toMutableList()
                }else{
                    mutableListOf(0)
                }
        // SG limit orders append the extras, for example [0, 1, 6] becomes [0, 1, 6, 3, 5].
        if (sgStockEnabled && "LO" == dealType) {
            timeInForces.addAll(singaporeTimeInForces)
        }
        return timeInForces
    }

    fun formatPriceValue(value: Double, counterId: String?, bidSizes: List<BidSize>?): String? {
        // EPSILON is added even to negative values here, unlike formatPrice. An empty counter id
        // returns the raw toString of the value.
        if (!TextUtils.isEmpty(counterId)) {
            val mTradeService =
                RouteTable.instance.getMarketTradeService().navigate().get()
            return PriceFormatUtils.format(
                EPSILON + value,
                DealInfoBean.getPriceDecimalFormat(
                    counterId,
                    value,
                    mTradeService,
                    bidSizes
                )
            )
        }
        return value.toString()
    }




    /**
     * The counter must be supported by QuoteCenterUtils and not marked untradable.
     */
    fun isDealSupported(counterId: String?): Boolean =
        QuoteCenterUtils.isSupported(counterId) && !QuoteCenterUtils.isUntradable(counterId)

    /**
     * 是否支持交易类型
     *
     * @param dealType 交易方式
     */
    fun isDealTypeSupported(dealType: String?): Boolean {
        return DealTypeChecker.isSupported(dealType)
    }


    /**
     * 判断账号是不是虚拟账号
     *
     */
    fun isDemoAccount(): Boolean {
        val accountService =
                RouteTable.instance.getAccountService().navigate().get()
        // With no current account the answer is false.
        return if (accountService.getCurrentAccount() != null) accountService.getCurrentAccount().isDemo() else false
    }
}
