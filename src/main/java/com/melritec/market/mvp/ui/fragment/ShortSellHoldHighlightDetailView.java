/*
 * Shows one highlighted short-position record for a stock as a vertical stack of rows inflated
 * from a layout. The rows cover short proportion, not-liquidated volume and money, empty cost,
 * last price, days to cover and daily short sell. The constructor inflates and binds the rows.
 * bindHoldData then switches between the US and non-US row sets based on the symbol, and fills the
 * texts using the private helpers formatValueWithUnit and getMarketType.
 */
package com.melritec.market.mvp.ui.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ll.chart.compat.ChartDateFormatter;
import com.ll.chart.compat.ChartFormatUtils;
import com.ll.chart.enumeration.ChartPeriod;
import com.ll.chart.enumeration.ChartMarket;
import com.melritec.android.mdmarket.export.router.MarketConfigureService;
import com.melritec.android.mdmarket.export.util.MarketDateUtils;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.uitls.DateUtils;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.market.R;
import com.melritec.market.R2;

import da.AppServiceLocator;

import shortsell.ShortSellData;
import shortsell.ShortSellDetail;
import shortsell.ShortSellExtendedDetail;

import java.text.NumberFormat;
import java.util.TimeZone;

public class ShortSellHoldHighlightDetailView extends LinearLayout {

    private final Context context;
    private final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
    /**
     * Gives the time-zone label passed to the date formatter in bindHoldData.
     */
    private MarketConfigureService marketConfigureService = AppServiceLocator.instance.getMarketConfigureService().navigate().get();

    @BindView(R2.id.hold_tv_time)
    TextView tvTime;
    @BindView(R2.id.market_stock_short_data_empty_proportion)
    TextView marketStockShortDataEmptyProportion;
    @BindView(R2.id.market_stock_short_data_not_liquidation_num)
    TextView marketStockShortDataNotLiquidationNum;
    @BindView(R2.id.market_stock_short_data_last_done)
    TextView market_stock_short_data_last_done;
    @BindView(R2.id.market_stock_short_data_empty_cost)
    TextView marketStockShortDataEmptyCost;
    @BindView(R2.id.market_stock_short_data_not_liquidation_money)
    TextView marketStockShortDataNotLiquidationMoney;
    @BindView(R2.id.tv_market_stock_short_data_days_to_cover)
    TextView tv_market_stock_short_data_days_to_cover;
    @BindView(R2.id.market_stock_short_data_daily_short_sell)
    TextView market_stock_short_data_daily_short_sell;

    /**
     * Judging by their layout ids, llTwo is the HK daily short sell row, llTHree the US daily
     * short sell row and llFour the US days-to-cover row.
     */
    @BindView(R2.id.ll_hold_short_data_daily_short_sell_hk)
    LinearLayout llTwo;
    @BindView(R2.id.ll_hold_short_data_daily_short_sell_us)
    LinearLayout llTHree;
    @BindView(R2.id.ll_hold_short_data_days_to_cover_us)
    LinearLayout llFour;

    public ShortSellHoldHighlightDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        // The layout is attached to this view itself, so ButterKnife can bind the fields against
        // it; binding must follow inflation.
        LayoutInflater.from(context).inflate(R.layout.market_view_short_sell_hold_detail, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Returns an empty string for an empty symbol. Otherwise it returns the compact formatAmount
     * text plus the CN unit for mainland symbols, or the general unit for all others.
     */
    private String formatValueWithUnit(double value, String symbol) {
        if (StringUtils.isEmpty(symbol)) return "";
        String unit = QuoteCenterUtils.isCnMarket(symbol) ? context.getString(R.string
                .market_stock_unit_cn) : context.getString(R.string
                .market_stock_unit2);
        return ChartFormatUtils.formatAmount(value, true) + unit;
    }

    /**
     * Maps a symbol to the chart market enum, testing US first and falling back to HK when no
     * predicate matches.
     */
    private ChartMarket getMarketType(String symbol) {
        ChartMarket type = ChartMarket.HK;
        if (QuoteCenterUtils.isUsMarket(symbol)) {
            type = ChartMarket.US;
        } else if (QuoteCenterUtils.isHkMarket(symbol)) {
            type = ChartMarket.HK;
        } else if (QuoteCenterUtils.isSgMarket(symbol)) {
            type = ChartMarket.SG;
        } else if (QuoteCenterUtils.isCnMarket(symbol)) {
            type = ChartMarket.CN;
        }
        return type;
    }

    /**
     * Visibility is set before the null check, so it matches the symbol even without data. When
     * data is present, it must be a ShortSellExtendedDetail, or the second cast throws
     * ClassCastException.
     */
    public void bindHoldData(String symbol, float previousClose, ShortSellData data, boolean isShowMessage){
        // Both branches set all three rows, so rebinding with a symbol from another market fully
        // switches the row set.
        if (QuoteCenterUtils.isUsMarket(symbol)) {
            llTwo.setVisibility(GONE);
            llTHree.setVisibility(VISIBLE);
            llFour.setVisibility(VISIBLE);
        } else {
            llTwo.setVisibility(VISIBLE);
            llTHree.setVisibility(GONE);
            llFour.setVisibility(GONE);
        }
        if (data != null) {
            ShortSellDetail detail = (ShortSellDetail) data;
            final String time = ChartDateFormatter.format(detail.getTime(), ChartPeriod.oneDay, getMarketType(symbol),
                    marketConfigureService.getTimeZoneLabel(getMarketType(symbol).toString()));
            TimeZone timeZone = TimeZone.getTimeZone(MarketDateUtils.getTimeZoneId(QuoteCenterUtils.getMarketType(symbol)));
            tvTime.setText(time.concat(" ").concat(getResources().getString(DateUtils.getTimeZoneNameRes(detail.getTime(), timeZone))));
            // Tests the proportion's text rather than its value, so getProportion must not return
            // null. Empty text shows the placeholder; otherwise the value is in percentage points,
            // so 8 reaches formatPercent as 0.08.
            if (StringUtils.isEmpty(detail.getProportion().getText())) {
                marketStockShortDataEmptyProportion.setText(R.string.common_text_placeholder);
            } else {
                ViewUtils.setText(marketStockShortDataEmptyProportion, QuoteCenterUtils.formatPercent(detail.getProportion().value / 100.0F));
            }
            ViewUtils.setText(marketStockShortDataNotLiquidationNum, formatValueWithUnit(detail.getNum().value, symbol));
            // The empty cost and the last price below are both rendered by formatDecimal with the
            // argument 3.
            marketStockShortDataEmptyCost.setText(ChartFormatUtils.formatDecimal(detail.getEmptyCost().value, 3));
            // Money below the first threshold of the active language's table uses the record
            // currency's full number format; larger values are shortened by formatAmount.
            double[] thresholds = ChartFormatUtils.thresholdsEn;
            if (LanguageUtils.isChinese()) {
                thresholds = ChartFormatUtils.thresholdsZh;
            }
            if (detail.getMoney() < thresholds[0]) {
                NumberFormat format = NumberFormatUtils.getNumberFormat(detail.getCurrency());
                ViewUtils.setText(marketStockShortDataNotLiquidationMoney, format.format(detail.getMoney()));
            } else {
                ViewUtils.setText(marketStockShortDataNotLiquidationMoney, ChartFormatUtils.formatAmount(detail.getMoney(), true));
            }
            market_stock_short_data_last_done.setText(ChartFormatUtils.formatDecimal(detail.getLastDone().value, 3));
            ShortSellExtendedDetail extendedDetail = (ShortSellExtendedDetail) detail;
            // Days to cover is shown as the record's own text, with no local formatting.
            tv_market_stock_short_data_days_to_cover.setText(extendedDetail.getDaysToCover().getText());
            // Reuses the same money value as the not-liquidated money row, but always goes through
            // formatValueWithUnit. It therefore gets the compact form plus a unit even when the
            // value falls below the threshold.
            ViewUtils.setText(market_stock_short_data_daily_short_sell, formatValueWithUnit(detail.getMoney(), symbol));
        }
    }
}
