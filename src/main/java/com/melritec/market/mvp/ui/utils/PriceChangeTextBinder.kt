/*
 * Fills a TextView with a stock's signed change percentage and a matching color, using the quote
 * cached in QuoteDataCenter for the counter id. The base price is the previous close, or the
 * previous year's close with TYPE_PREV_YEAR_CLOSE. An abnormal trade status replaces the
 * percentage with a status text in text_color_3, and a not-open status shows zero in text_color_2.
 */
package com.melritec.market.mvp.ui.utils

import android.widget.TextView
import com.melritec.common.global.constant.CommonConst
import com.melritec.common.quoteCenter.QuoteCenterUtils
import com.melritec.common.quoteCenter.QuoteDataCenter
import com.melritec.common.router.RouteTable
import com.melritec.common.router.service.AccountService
import com.melritec.market.R
import qb.AppContextHolder
import skin.support.content.res.SkinCompatResources

class PriceChangeTextBinder {

    companion object {
        const val TYPE_PREV_CLOSE = 1
        const val TYPE_PREV_YEAR_CLOSE = 2

        fun bindPriceChange(tvPriceChange: TextView, counterId: String, type: Int = TYPE_PREV_CLOSE) {
            val stock = QuoteDataCenter.getInstance().getStock(counterId)
            val accountService =
                (RouteTable.instance.getAccountService().build().navigation() as AccountService)
            // With no cached quote the view is left untouched, so it keeps any earlier text and
            // color.
            if (stock == null) {
                return
            }
            val tradeStatus = stock.trade_status
            if (QuoteCenterUtils.isAbnormalTradeStatus(tradeStatus)) {
                tvPriceChange.setTextColor(
                    SkinCompatResources.getColor(
                        AppContextHolder.getContext(),
                        R.color.text_color_3,
                    ),
                )
                tvPriceChange.text = AppContextHolder.getContext().getString(
                    CommonConst.getTradeStatusRes(tradeStatus),
                )
            } else {
                var value = stock.last_done
                val prevClose =
                    if (type == TYPE_PREV_YEAR_CLOSE) stock.prev_year_close else stock.prev_close
                // The ratio is computed from the chosen base price and the last price. isRise and
                // both colors are taken from it, but only the open branch uses them.
                var ratio = QuoteCenterUtils.calcChangeRatio(prevClose, value)
                val isRise = ratio > 0
                val colorUp = accountService.getUpColor()
                val colorDown = accountService.getDownColor()

                // A not-open stock shows the formatted zero whatever the computed ratio is, so a
                // computed 2.5% still prints as zero in text_color_2.
                if (QuoteCenterUtils.isNotOpenStatus(tradeStatus)) {
                    tvPriceChange.setTextColor(
                        SkinCompatResources.getColor(AppContextHolder.getContext(), R.color.text_color_2),
                    )
                    ratio = 0.0
                } else {
                    // An exact 0.0 gets the flat color; any positive ratio gets the up color and
                    // any negative ratio the down color.
                    if (ratio == 0.0) {
                        tvPriceChange.setTextColor(accountService.getFlatColor())
                    } else {
                        tvPriceChange.setTextColor(if (isRise) colorUp else colorDown)
                    }
                }
                val ratioText = QuoteCenterUtils.formatSignedPercent(ratio)
                tvPriceChange.text = ratioText
            }
        }
    }

}
