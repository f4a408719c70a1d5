package com.melritec.market.mvp.ui.widget.stockDetail.config

import com.melritec.market.R

/** A field of the stock detail's parameter grid, with its label; HELP is the grid's help cell. */
enum class ParamItem(val label: Int) {
    OPEN(R.string.stock_detail_param_open),
    HIGH(R.string.stock_detail_param_high),
    LOW(R.string.stock_detail_param_low),
    PREV_CLOSE(R.string.stock_detail_param_prev_close),
    VOLUME(R.string.stock_detail_param_volume),
    TURNOVER(R.string.stock_detail_param_turnover),
    TUROVER_RATIO(R.string.stock_detail_param_turnover_ratio),
    MARKET_VALUE(R.string.stock_detail_param_market_value),
    TOTAL_SHARES(R.string.stock_detail_param_total_shares),
    YEAR_HIGH(R.string.stock_detail_param_year_high),
    YEAR_LOW(R.string.stock_detail_param_year_low),
    EPS_TTM(R.string.stock_detail_param_eps_ttm),
    PE_TTM(R.string.stock_detail_param_pe_ttm),
    VOLUME_RATIO(R.string.stock_detail_param_volume_ratio),
    UNDERLYING_PRICE(R.string.stock_detail_param_underlying_price),
    STRIKE_PRICE(R.string.stock_detail_param_strike_price),
    EXPIRY_DATE(R.string.stock_detail_param_expiry_date),
    OPEN_INTEREST(R.string.stock_detail_param_open_interest),
    IMPLIED_VOLATILITY(R.string.stock_detail_param_implied_volatility),
    CONTRACT_SIZE(R.string.stock_detail_param_contract_size),
    HELP(R.string.stock_detail_param_help);

    companion object {
        private val DAY = listOf(OPEN, HIGH, LOW, PREV_CLOSE, VOLUME, TURNOVER)

        /**
         * The fields of a page template: options (20) and warrants (31 to 33) their contract's, indexes
         * (0) the day's and the market value, stocks the day's, share and valuation figures;
         * constituent stocks (of an index) show no turnover ratio.
         */
        fun forTemplate(tpl: Int, constituent: Boolean): List<ParamItem> = when (tpl) {
            20 -> DAY + listOf(UNDERLYING_PRICE, STRIKE_PRICE, EXPIRY_DATE, OPEN_INTEREST, IMPLIED_VOLATILITY, CONTRACT_SIZE, HELP)
            31, 32, 33 -> DAY + listOf(UNDERLYING_PRICE, HELP)
            0 -> DAY + listOf(MARKET_VALUE, HELP)
            else -> DAY + (if (constituent) listOf() else listOf(TUROVER_RATIO)) +
                    listOf(MARKET_VALUE, TOTAL_SHARES, YEAR_HIGH, YEAR_LOW, EPS_TTM, PE_TTM, VOLUME_RATIO, HELP)
        }
    }
}
