/*
 * Shows one highlighted short-selling trade record for a stock as a vertical stack of labelled
 * rows inflated from a layout. The constructor inflates and binds the rows. Callers then use
 * bindDealData to fill them from a ShortSellData record, and setShortDataVisibility to show or
 * hide the two per-exchange volume rows. bindDealData first picks row visibility from the symbol's
 * market. It then formats the time, ratio, volume, amount, last price and change rate, using the
 * private helpers formatValueWithUnit and getMarketType. The last price and change rate are
 * coloured with the account service's up, flat and down colours.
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
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.DateUtils;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.NumberUtils;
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

public class ShortSellDealHighlightDetailView extends LinearLayout {

    private final Context context;
    /**
     * Resolved once per view through the router; it supplies the up, flat and down text colours
     * applied to the last price and change rate.
     */
    private final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
    /**
     * Resolved once per view through the service locator; it gives the time-zone label passed to
     * the date formatter in bindDealData.
     */
    private MarketConfigureService marketConfigureService = AppServiceLocator.instance.getMarketConfigureService().navigate().get();

    @BindView(R2.id.hold_tv_time)
    TextView tvTime;
    @BindView(R2.id.ll_achievement_num)
    LinearLayout llAchievementNum;
    @BindView(R2.id.ll_achievement_num_us)
    LinearLayout llAchievementNumUs;
    @BindView(R2.id.ll_money)
    LinearLayout llMoney;
    @BindView(R2.id.market_stock_short_data_proportion)
    TextView marketStockShortDataProportion;
    @BindView(R2.id.market_stock_short_data_num)
    TextView marketStockShortDataNum;
    @BindView(R2.id.market_stock_short_data_money)
    TextView marketStockShortDataMoney;
    @BindView(R2.id.market_stock_short_data_achievement_num)
    TextView marketStockShortDataAchievementNum;
    @BindView(R2.id.market_stock_short_data_achievement_num_us)
    TextView marketStockShortDataAchievementNumUs;
    @BindView(R2.id.market_stock_short_data_lastdone)
    TextView marketStockShortDataLastdone;
    @BindView(R2.id.market_stock_change_rate)
    TextView marketStockChangeRate;

    /**
     * These rows are filled from the extended detail's Nasdaq and NY short numbers; only
     * setShortDataVisibility changes whether they are shown.
     */
    @BindView(R2.id.ll_nasdap_short_data_num)
    LinearLayout llNasdapShortDataNum;
    @BindView(R2.id.tv_market_stock_nasdap_short_data_num)
    TextView tv_market_stock_nasdap_short_data_num;
    @BindView(R2.id.ll_ny_short_data_num)
    LinearLayout llNYShortDataNum;
    @BindView(R2.id.tv_market_stock_ny_short_data_num)
    TextView tv_market_stock_ny_short_data_num;
    @BindView(R2.id.ll_us_deal)
    LinearLayout llUsDeal;

    public ShortSellDealHighlightDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        // The layout is attached to this view itself, so ButterKnife binds the fields against this
        // view as both target and source; binding must follow inflation or the view lookups would
        // fail.
        LayoutInflater.from(context).inflate(R.layout.market_view_short_sell_deal_detail, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Returns an empty string for an empty symbol. Otherwise it returns the compact amount from
     * formatAmount, followed by the CN unit string for mainland symbols or the general unit string
     * for every other market.
     */
    private String formatValueWithUnit(double value, String symbol) {
        if (StringUtils.isEmpty(symbol)) return "";
        String unit = QuoteCenterUtils.isCnMarket(symbol) ? context.getString(R.string
                .market_stock_unit_cn) : context.getString(R.string
                .market_stock_unit2);
        return ChartFormatUtils.formatAmount(value, true) + unit;
    }


    /**
     * Maps a symbol to the chart market enum. US is tested first, and a symbol matching none of
     * the four predicates falls back to HK.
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
     * When data is null, only row visibility is updated and the previous texts stay. Otherwise
     * data must be a ShortSellExtendedDetail: it is cast to ShortSellDetail and later to
     * ShortSellExtendedDetail, and a record of another type throws ClassCastException.
     */
    public void bindDealData(String symbol, float previousClose, ShortSellData data, int chartType) {
        if (QuoteCenterUtils.isUsMarket(symbol)) {
            llMoney.setVisibility(GONE);
            llAchievementNum.setVisibility(VISIBLE);
            llAchievementNumUs.setVisibility(GONE);
            llUsDeal.setVisibility(VISIBLE);
        } else {
            llUsDeal.setVisibility(GONE);
        }
        if (data != null) {
            ShortSellDetail detail = (ShortSellDetail) data;
            // Formats the record time at one-day granularity for the symbol's market with its
            // time-zone label, then appends a space and the localised zone name that DateUtils
            // picks for that instant.
            final String time = ChartDateFormatter.format(detail.getTime(), ChartPeriod.oneDay, getMarketType(symbol),
                    marketConfigureService.getTimeZoneLabel(getMarketType(symbol).toString()));
            TimeZone timeZone = TimeZone.getTimeZone(MarketDateUtils.getTimeZoneId(QuoteCenterUtils.getMarketType(symbol)));
            tvTime.setText(time.concat(" ").concat(getResources().getString(DateUtils.getTimeZoneNameRes(detail.getTime(),timeZone))));
            // A null proportion shows the placeholder. Otherwise the value is treated as
            // percentage points, so 12.5 reaches formatPercent as 0.125.
            if (detail.getProportion() == null) {
                marketStockShortDataProportion.setText(R.string.common_text_placeholder);
            } else {
                ViewUtils.setText(marketStockShortDataProportion, QuoteCenterUtils.formatPercent(detail.getProportion().value / 100.0F));
            }
            ViewUtils.setText(marketStockShortDataNum, formatValueWithUnit(detail.getNum().value, symbol));
            // Amounts below the first threshold of the active language's table are shown in full
            // with the record currency's number format; larger amounts are shortened by
            // formatAmount.
            double[] thresholds = ChartFormatUtils.thresholdsEn;
            if (LanguageUtils.isChinese()) {
                thresholds = ChartFormatUtils.thresholdsZh;
            }
            if (detail.getMoney() < thresholds[0]) {
                NumberFormat format = NumberFormatUtils.getNumberFormat(detail.getCurrency());
                ViewUtils.setText(marketStockShortDataMoney, format.format(detail.getMoney()));
            } else {
                ViewUtils.setText(marketStockShortDataMoney, ChartFormatUtils.formatAmount(detail.getMoney(), true));
            }
            ViewUtils.setText(marketStockShortDataAchievementNum, formatValueWithUnit(detail.getAchievement().value, symbol));
            ViewUtils.setText(marketStockShortDataAchievementNumUs, formatValueWithUnit(detail.getAchievement().value, symbol));
            marketStockShortDataLastdone.setText(ChartFormatUtils.formatDecimal(detail.getLastDone().value, 3));
            // The difference is taken through DecimalMath on string forms of the price and the
            // float previous close. For example, a last price of 10.5 and a close of 10 give 0.5;
            // divided by 10 this gives a rate of 0.05, shown in the up colour.
            double changeValue = DecimalMath.subtract(String.valueOf(detail.getLastDone().value),
                    String.valueOf(previousClose));
            ViewUtils.setText(marketStockChangeRate, QuoteCenterUtils.formatChangeRate(DecimalMath.divide(changeValue, previousClose)));
            if (changeValue > 0) {
                marketStockShortDataLastdone.setTextColor(accountService.getUpColor());
                marketStockChangeRate.setTextColor(accountService.getUpColor());
            } else if (changeValue == 0) {
                marketStockShortDataLastdone.setTextColor(accountService.getFlatColor());
                marketStockChangeRate.setTextColor(accountService.getFlatColor());
            } else {
                marketStockShortDataLastdone.setTextColor(accountService.getDownColor());
                marketStockChangeRate.setTextColor(accountService.getDownColor());
            }
            // This check runs after the sign-based colouring. With no previous close, it replaces
            // the rate text and colour set above with the placeholder in the flat colour, while
            // the last price keeps its sign colour.
            if (previousClose == 0) {
                marketStockChangeRate.setText(R.string.common_text_placeholder);
                marketStockChangeRate.setTextColor(accountService.getFlatColor());
            }
            // The Nasdaq and NY short numbers arrive as strings and are parsed to doubles before
            // getting the same unit formatting as the short volume.
            ShortSellExtendedDetail extendedDetail = (ShortSellExtendedDetail) detail;
            ViewUtils.setText(tv_market_stock_nasdap_short_data_num,
                    formatValueWithUnit(NumberUtils.parseDouble(extendedDetail.getNasdaqShortNum()), symbol));
            ViewUtils.setText(tv_market_stock_ny_short_data_num,
                    formatValueWithUnit(NumberUtils.parseDouble(extendedDetail.getNyShortNum()), symbol));
        }
    }

    /**
     * Toggles the two per-exchange rows independently. GONE removes a row from the layout instead
     * of leaving blank space.
     */
    public void setShortDataVisibility(boolean isVisibilityNasdap, boolean isVisibilityNY) {
        llNasdapShortDataNum.setVisibility(isVisibilityNasdap ? VISIBLE : GONE);
        llNYShortDataNum.setVisibility(isVisibilityNY ? VISIBLE : GONE);
    }
}
