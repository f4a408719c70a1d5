/*
 * Shows the details of one chart candle under the highlight cursor, or a summary over a selected
 * range, by toggling two panels inside one inflated layout. showKlineHighlight and
 * showHighLightInfo fill the candle panel from a KlineData or a HighLightInfo. They format prices
 * with the caller's DecimalFormat and color each change against the previous close using the
 * account service's up, flat and down colors. showStatisticInfo parses a JSON result into the
 * range panel. Tapping the start-statistic button posts a StatisticStartEvent, sets statisticMode
 * and swaps the panels. The show methods change only which panel is visible, never the flag.
 */
package com.melritec.market.mvp.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import chartdata.BaseKlineData;
import chartdata.KlineData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ll.chart.compat.ChartDateFormatter;
import com.ll.chart.compat.ChartFormatUtils;
import com.ll.chart.enumeration.ColorStyle;
import com.ll.chart.enumeration.KlinePeriod;
import com.ll.chart.enumeration.MarketType;
import com.melritec.android.mdmarket.export.router.MarketConfigureService;
import com.melritec.android.mdmarket.export.util.MarketDateUtils;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.uitls.DateUtils;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.lib.lbcharts.model.HighLightInfo;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.melritec.market.mvp.ui.widget.setting.StockSettingUtils;
import com.melritec.market.mvp.ui.widget.stockDetail.utils.StockDetailTextUtils;
import com.melritec.market.util.TradeStatusColorUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.TimeZone;

import da.AppServiceLocator;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

public class KlineHighlightDetailView extends LinearLayout {
    @BindView(R2.id.ll_highlight_info)
    View llHighLightInfo;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_middle)
    TextView tvMiddle;
    @BindView(R2.id.tv_middle_percentage_change)
    TextView tvMiddlePercentageChange;
    @BindView(R2.id.tv_open_highlight)
    TextView tvOpenHighlight;
    @BindView(R2.id.tv_high_highlight)
    TextView tvHighHighlight;
    @BindView(R2.id.tv_change_amount_highlight)
    TextView tvChangeAmountHighlight;
    @BindView(R2.id.tv_change_rate_highlight)
    TextView tvChangeRateHighlight;
    @BindView(R2.id.tv_amount_highlight)
    TextView tvAmountHighlight;
    @BindView(R2.id.tv_close_highlight)
    TextView tvCloseHighlight;
    @BindView(R2.id.tv_low_highlight)
    TextView tvLowHighlight;
    @BindView(R2.id.tv_balance_highlight)
    TextView tvBalanceHighlight;
    @BindView(R2.id.ll_statistic_info)
    View llStatisticInfo;
    @BindView(R2.id.tv_start_statistic)
    TextView tvStartStatistic;
    /**
     * These range-panel views are not annotated and are assigned by bindStatisticViews, so they
     * stay null until the constructor has called it.
     */
    private TextView tvStatisticTime;
    private TextView tvStatisticAmount;
    private TextView tvStatisticBalance;
    private TextView tvStatisticTurnover;
    private TextView tvStatisticHigh;
    private TextView tvStatisticLow;
    private TextView tvStatisticAvgPrice;
    private TextView tvStatisticStart;
    private TextView tvStatisticEnd;
    private TextView tvStatisticChangePercent;
    private final Context context;
    /**
     * Resolved once through the router when the view is built; every coloring branch below reads
     * its up, flat and down colors and its reverse-color setting from this instance.
     */
    private final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
    /**
     * Becomes true only in the start-statistic click handler or through setStatisticMode; neither
     * show method resets it.
     */
    private boolean statisticMode;
    /**
     * Supplies the time zone label passed to ChartDateFormatter in all three show methods.
     */
    private MarketConfigureService marketConfigureService =
            AppServiceLocator.instance.getMarketConfigureService().navigate().get();

    /**
     * Inflates with attachToRoot true so the layout's children become children of this
     * LinearLayout; ButterKnife.bind and bindStatisticViews both look ids up in that tree, so they
     * must run after inflation.
     */
    public KlineHighlightDetailView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(this.context).inflate(R.layout.market_view_kline_detail, this, true);
        ButterKnife.bind(this, this);
        this.bindStatisticViews();
        this.tvStartStatistic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The event is posted before statisticMode is set, so a subscriber that handles it
                // on the posting thread still reads isStatisticMode() as false.
                EventBus.getDefault().post(new StatisticStartEvent());
                statisticMode = true;
                llStatisticInfo.setVisibility(VISIBLE);
                llHighLightInfo.setVisibility(GONE);
            }
        });
    }

    /**
     * Maps a numeric period code to a chart period, for example 60 to oneHour and 2000 to oneWeek.
     * Any unlisted code, including 0 or a negative number, falls through to the oneDay default.
     */
    private KlinePeriod convertToPeriod(int period) {
        KlinePeriod klinePeriod = KlinePeriod.oneDay;
        switch (period) {
            case 1:
                return KlinePeriod.oneMinute;
            case 2:
                return KlinePeriod.twoMinute;
            case 3:
                return KlinePeriod.threeMinute;
            case 5:
                return KlinePeriod.fiveMinute;
            case 10:
                return KlinePeriod.tenMinute;
            case 15:
                return KlinePeriod.fifteenMinute;
            case 20:
                return KlinePeriod.twentyMinute;
            case 30:
                return KlinePeriod.thirtyMinute;
            case 45:
                return KlinePeriod.fortyfiveMinute;
            case 60:
                return KlinePeriod.oneHour;
            case 120:
                return KlinePeriod.twoHour;
            case 180:
                return KlinePeriod.threeHour;
            case 240:
                return KlinePeriod.fourHour;
            case 2000:
                return KlinePeriod.oneWeek;
            case 3000:
                return KlinePeriod.oneMonth;
            case 3500:
                return KlinePeriod.oneSeason;
            case 4000:
                return KlinePeriod.oneYear;
            default:
                return klinePeriod;
        }
    }

    /**
     * Tests US, HK, SG and CN in that order and takes the first match; a market matching none
     * stays HK, so the explicit HK branch only keeps the default.
     */
    private MarketType getMarketType(String market) {
        MarketType marketType = MarketType.HK;
        if (QuoteCenterUtils.isUsMarket(market)) {
            marketType = MarketType.US;
        } else if (QuoteCenterUtils.isHkMarket(market)) {
            marketType = MarketType.HK;
        } else if (QuoteCenterUtils.isSgMarket(market)) {
            marketType = MarketType.SG;
        } else if (QuoteCenterUtils.isCnMarket(market)) {
            marketType = MarketType.CN;
        }
        return marketType;
    }

    private void bindStatisticViews() {
        this.tvStatisticTime = this.findViewById(R.id.tv_statistic_time);
        this.tvStatisticAmount = this.findViewById(R.id.tv_statistic_amount);
        this.tvStatisticBalance = this.findViewById(R.id.tv_statistic_balance);
        this.tvStatisticTurnover = this.findViewById(R.id.tv_statistic_turnover);
        this.tvStatisticHigh = this.findViewById(R.id.tv_statistic_high);
        this.tvStatisticLow = this.findViewById(R.id.tv_statistic_low);
        this.tvStatisticAvgPrice = this.findViewById(R.id.tv_statistic_avg_price);
        this.tvStatisticStart = this.findViewById(R.id.tv_statistic_start);
        this.tvStatisticEnd = this.findViewById(R.id.tv_statistic_end);
        this.tvStatisticChangePercent = this.findViewById(R.id.tv_statistic_change_percent);
    }

    /**
     * Uses exact float equality, so the flat color appears only when both values are identical,
     * for example high 10.5 against start_open 10.5; isNoTrade is forwarded to the color getters.
     */
    private void setColorByCompare(float value1, float value2, TextView textView, final boolean isNoTrade) {
        if (value1 > value2) {
            textView.setTextColor(accountService.getUpColor(isNoTrade));
        } else if (value1 == value2) {
            textView.setTextColor(accountService.getFlatColor(isNoTrade));
        } else {
            textView.setTextColor(accountService.getDownColor(isNoTrade));
        }
    }

    public boolean isStatisticMode() {
        return this.statisticMode;
    }

    /**
     * Precondition: srcData must be a KlineData, because the cast below throws ClassCastException
     * for any other subclass.
     */
    public void showKlineHighlight(int period, final float prevClose, BaseKlineData srcData, DecimalFormat
            mNumberFormat, String marketType) {
        llStatisticInfo.setVisibility(GONE);
        llHighLightInfo.setVisibility(VISIBLE);
        KlineData data = (KlineData) srcData;
        String displayCycle = ChartDateFormatter.format(data.getDate(), convertToPeriod(period),
                getMarketType(marketType), marketConfigureService.getTimeZoneLabel(getMarketType(marketType).toString
                        ()));
        // The zone id comes from QuoteCenterUtils.getMarketType rather than the local
        // getMarketType; the zone name resource is then chosen for the candle's own date in that
        // zone.
        TimeZone tz = TimeZone.getTimeZone(MarketDateUtils.getTimeZoneId(QuoteCenterUtils.getMarketType(marketType)));
        tvTime.setText(displayCycle.concat(" ").concat(getResources().getString(DateUtils.getTimeZoneNameRes
                (data.getDate(), tz))));
        final float highValue = data.getHigh().value;
        final float openValue = data.getOpen().value;
        final float lowValue = data.getLow().value;
        final float closeValue = data.getClose().value;
        final String open = NumberFormatUtils.formatPrice(String.valueOf(openValue), mNumberFormat);
        String high = NumberFormatUtils.formatPrice(String.valueOf(highValue), mNumberFormat);
        ViewUtils.setText(tvOpenHighlight, open);
        ViewUtils.setText(tvHighHighlight, high);


        // Subtracts via the string forms of the floats. Worked example: close 10.5 and prevClose
        // 10.0 give change 0.5, and the rate is 0.5 / 10.0 = 0.05 before formatChangeRate.
        double change = DecimalMath.subtract(String.valueOf(closeValue), String.valueOf(prevClose));
        String changeAmount = QuoteCenterUtils.formatPriceChange(change, mNumberFormat.getMaximumFractionDigits());
        ViewUtils.setText(tvChangeAmountHighlight, changeAmount);
        // A zero previous close shows "--" instead of dividing; a negative previous close is
        // divided by its absolute value, so the rate keeps the sign of the change.
        ViewUtils.setText(tvChangeRateHighlight, prevClose == 0 ? "--" : QuoteCenterUtils.formatChangeRate(DecimalMath.divide(change,
                prevClose < 0 ? -prevClose : prevClose)));
        // This method calls the no-argument color getters, whereas showHighLightInfo passes
        // isNoTrade.
        if (change > 0) {
            tvChangeAmountHighlight.setTextColor(accountService.getUpColor());
            tvChangeRateHighlight.setTextColor(accountService.getUpColor());
        } else if (change == 0) {
            tvChangeAmountHighlight.setTextColor(accountService.getFlatColor());
            tvChangeRateHighlight.setTextColor(accountService.getFlatColor());
        } else {
            tvChangeAmountHighlight.setTextColor(accountService.getDownColor());
            tvChangeRateHighlight.setTextColor(accountService.getDownColor());
        }

        // The raw amount is shown here; showHighLightInfo and showStatisticInfo scale theirs by
        // 10^indexScale.
        StockDetailTextUtils.setAmountText(tvAmountHighlight, String.valueOf(data.getAmount().value),
                getContext());
        String close = NumberFormatUtils.formatPrice(String.valueOf(closeValue), mNumberFormat);
        ViewUtils.setText(tvCloseHighlight, close);
        String low = NumberFormatUtils.formatPrice(String.valueOf(lowValue), mNumberFormat);
        ViewUtils.setText(tvLowHighlight, low);


        // The threshold table depends on the app language. A balance below its first entry is
        // printed in full with the candle's digits; at or above it, formatWithUnit shortens it
        // with a unit.
        double[] chartFormatUtils = LanguageUtils.isChinese() ? ChartFormatUtils.chineseUnitThresholds
                : ChartFormatUtils.defaultUnitThresholds;
        if (data.getBalance() < chartFormatUtils[0]) {
            NumberFormat nf = NumberFormatUtils.getNumberFormat(data.getDigits());
            ViewUtils.setText(tvBalanceHighlight, nf.format(data.getBalance()));
        } else {
            ViewUtils.setText(tvBalanceHighlight, ChartFormatUtils.formatWithUnit(data.getBalance(), true));
        }
    }

    /**
     * 高亮当前位置的K线
     */
    public void showHighLightInfo(final int period, final HighLightInfo highLightInfo, final DecimalFormat
            mNumberFormat, String market, final int digits, final int indexScale, String lastDone) {
        // This method hides the range panel but leaves statisticMode as it is.
        llStatisticInfo.setVisibility(GONE);
        llHighLightInfo.setVisibility(VISIBLE);
        float prevClose = highLightInfo.kline.prev_close;
        // The timestamp is in seconds; multiplying by 1000L gives milliseconds as a long product.
        Date date = new Date(highLightInfo.kline.timestamp * 1000L);
        final String displayCycle = ChartDateFormatter.format(date, convertToPeriod(period),
                getMarketType(market), marketConfigureService.getTimeZoneLabel(getMarketType(market).toString()));
        TimeZone tz = TimeZone.getTimeZone(MarketDateUtils.getTimeZoneId(QuoteCenterUtils.getMarketType(market)));
        String timeSession = getContext().getString(TradeStatusColorUtils.getSessionName(highLightInfo.trade_session));
        String timeZoneLabel = getResources().getString(DateUtils.getTimeZoneNameRes(date, tz));
        final String time;
        // The session name is appended only when it is non-empty, the market is US, the counter is
        // not special, and the lot size is below 1000, giving "cycle zone(session)". Every other
        // case yields "cycle zone".
        if (!TextUtils.isEmpty(timeSession) && QuoteCenterUtils.isUsMarket(market) && !QuoteCenterUtils
                .isSpecialCounter(market)) {
            int lotSize = StockSettingUtils.getLotSize(market);
            if (lotSize < 1000) {
                //只有非特殊股才拼接交易时段对应的文字
                time = String.format("%s %s(%s)", displayCycle, timeZoneLabel, timeSession);
            } else {
                time = String.format("%s %s", displayCycle, timeZoneLabel);
            }
        } else {
            time = String.format("%s %s", displayCycle, timeZoneLabel);
        }
        tvTime.setText(time);
        final boolean isNoTrade = QuoteCenterUtils.isNoTrade(market);
        float highValue = highLightInfo.kline.high;
        float openValue = highLightInfo.kline.open;
        float lowValue = highLightInfo.kline.low;
        float closeValue = highLightInfo.kline.close;
        // Compares lastDone with this candle's close rather than with prevClose. Worked example:
        // lastDone 11 and close 10 give (1 * 100) / 10 = 10.0, rounded to two places and shown as
        // "+10.0%".
        double lastDoneValue = NumberUtils.parseDouble(String.valueOf(lastDone));
        double closeDoubleValue = NumberUtils.parseDouble(String.valueOf(closeValue));
        double changeAmount1 = lastDoneValue - closeDoubleValue;
        double changeRate1 = DecimalMath.divide(changeAmount1 * 100, closeDoubleValue);
        changeRate1 = NumberUtils.round(changeRate1, 2);
        // tvMiddle is cleared on every highlight, and the percentage view is rewritten just below.
        ViewUtils.setText(tvMiddle, "");
        ViewUtils.setText(tvMiddlePercentageChange, "");
        ColorStyle colorStyle;
        // With the reverse-color setting, rises are cyan and falls orange; without it, rises are
        // orange and falls cyan.
        if (accountService.isReverseColor()) {
            colorStyle = ColorStyle.GREEN_UP;
        } else {
            colorStyle = ColorStyle.RED_UP;
        }
        // A rate that DecimalMath.isInvalid rejects is printed as-is, in the neutral text color.
        if (DecimalMath.isInvalid(changeRate1)) {
            tvMiddlePercentageChange.setText(changeRate1 + "%");
            tvMiddlePercentageChange.setTextColor(SkinCompatResources.getColor(getContext(), R.color.text_color_2));
        } else {
            // A zero rate takes the rising branch, so it shows "+0.0%" in the rise color.
            if (changeRate1 >= 0) {
                tvMiddlePercentageChange.setText("+" + changeRate1 + "%");
                tvMiddlePercentageChange.setTextColor(colorStyle == ColorStyle.GREEN_UP ?
                        SkinCompatResources.getColor(getContext(), R.color.color_cyan_100) : SkinCompatResources.getColor(getContext(), R.color
                        .color_orange_100));
            } else {
                tvMiddlePercentageChange.setText(changeRate1 + "%");
                tvMiddlePercentageChange.setTextColor(colorStyle == ColorStyle.GREEN_UP ?
                        SkinCompatResources.getColor(getContext(), R.color.color_orange_100) : SkinCompatResources.getColor(getContext(),
                        R.color.color_cyan_100));
            }
        }

        String open = NumberFormatUtils.formatPrice(String.valueOf(openValue), mNumberFormat);
        String high = NumberFormatUtils.formatPrice(String.valueOf(highValue), mNumberFormat);


        ViewUtils.setText(tvOpenHighlight, open);
        ViewUtils.setText(tvHighHighlight, high);

        // The start-statistic button is hidden for markets that QuoteCenterUtils.isNoTrade
        // reports.
        tvStartStatistic.setVisibility(isNoTrade ? GONE : VISIBLE);
        // With no previous close, both change fields show "--" in the flat color. Otherwise the
        // computation matches showKlineHighlight, but the up and down colors take isNoTrade into
        // account.
        if (prevClose == 0) {
            ViewUtils.setText(tvChangeAmountHighlight, "--");
            ViewUtils.setText(tvChangeRateHighlight, "--");
            tvChangeAmountHighlight.setTextColor(accountService.getFlatColor());
            tvChangeRateHighlight.setTextColor(accountService.getFlatColor());
        } else {
            double changeAmount = DecimalMath.subtract(String.valueOf(closeValue), String.valueOf(prevClose));
            String changeAmountStr = QuoteCenterUtils.formatPriceChange(changeAmount, mNumberFormat.getMaximumFractionDigits());
            ViewUtils.setText(tvChangeAmountHighlight, changeAmountStr);
            ViewUtils.setText(tvChangeRateHighlight, QuoteCenterUtils.formatChangeRate(DecimalMath.divide(changeAmount,
                    prevClose < 0 ? -prevClose : prevClose)));
            if (changeAmount > 0) {
                tvChangeAmountHighlight.setTextColor(accountService.getUpColor(isNoTrade));
                tvChangeRateHighlight.setTextColor(accountService.getUpColor(isNoTrade));
            } else if (changeAmount == 0) {
                tvChangeAmountHighlight.setTextColor(accountService.getFlatColor());
                tvChangeRateHighlight.setTextColor(accountService.getFlatColor());
            } else {
                tvChangeAmountHighlight.setTextColor(accountService.getDownColor(isNoTrade));
                tvChangeRateHighlight.setTextColor(accountService.getDownColor(isNoTrade));
            }
        }
        // The amount is scaled by 10^indexScale; for example amount 12.5 with indexScale 2 becomes
        // "1250.0" before formatting.
        StockDetailTextUtils.setAmountText(tvAmountHighlight, String.valueOf(highLightInfo.kline.amount *
                Math.pow(10.0, indexScale)), getContext());
        String close = NumberFormatUtils.formatPrice(String.valueOf(closeValue), mNumberFormat);
        ViewUtils.setText(tvCloseHighlight, close);
        String low = NumberFormatUtils.formatPrice(String.valueOf(lowValue), mNumberFormat);
        ViewUtils.setText(tvLowHighlight, low);


        double[] chartFormatUtils = LanguageUtils.isChinese() ? ChartFormatUtils.chineseUnitThresholds
                : ChartFormatUtils.defaultUnitThresholds;
        // A zero balance on a no-trade market shows "--". Otherwise the threshold rule applies,
        // using the digits argument rather than a value from the candle.
        if (highLightInfo.kline.balance == 0 && isNoTrade) {
            tvBalanceHighlight.setText("--");
        } else {
            if (highLightInfo.kline.balance < chartFormatUtils[0]) {
                NumberFormat nf = NumberFormatUtils.getNumberFormat(digits);
                ViewUtils.setText(tvBalanceHighlight, nf.format(highLightInfo.kline.balance));
            } else {
                ViewUtils.setText(tvBalanceHighlight, ChartFormatUtils.formatWithUnit(highLightInfo.kline.balance,
                        true));
            }
        }

    }


    /**
     * The result must hold start_time and end_time. They are unboxed outside any try block, so a
     * missing one throws before the panel is filled; both are seconds multiplied into milliseconds
     * as longs.
     */
    public void showStatisticInfo(final String result, final int period, final DecimalFormat mNumberFormat, String
            market,
                                  final int digits, final int indexScale) {
        llStatisticInfo.setVisibility(VISIBLE);
        llHighLightInfo.setVisibility(GONE);
        JSONObject jsonObject = JSON.parseObject(result);
        long startTime = jsonObject.getLong("start_time");
        long endTime = jsonObject.getLong("end_time");
        final String start = ChartDateFormatter.format(new Date(startTime * 1000), KlinePeriod.statistic, getMarketType
                (market), marketConfigureService.getTimeZoneLabel(getMarketType(market).toString()));
        final String end = ChartDateFormatter.format(new Date(endTime * 1000), KlinePeriod.statistic, getMarketType
                (market), marketConfigureService.getTimeZoneLabel(getMarketType(market).toString()));
        tvStatisticTime.setText(start.concat(" - ").concat(end));
        final boolean isNoTrade = QuoteCenterUtils.isNoTrade(market);
        // Change percent and turnover each get their own try block, so a missing or unparsable
        // field replaces only that row with the placeholder string.
        try {
            float changePercent = jsonObject.getFloat("change_percent");
            ViewUtils.setText(tvStatisticChangePercent, QuoteCenterUtils.formatChangeRate(changePercent));
            if (changePercent > 0) {
                tvStatisticChangePercent.setTextColor(accountService.getUpColor(isNoTrade));
            } else if (changePercent == 0) {
                tvStatisticChangePercent.setTextColor(accountService.getFlatColor());
            } else {
                tvStatisticChangePercent.setTextColor(accountService.getDownColor(isNoTrade));
            }
        } catch (Exception e) {
            tvStatisticChangePercent.setText(R.string.common_text_placeholder);
        }
        try {
            float turnover = jsonObject.getFloat("turnover");
            ViewUtils.setText(tvStatisticTurnover, QuoteCenterUtils.formatTurnover(turnover));
        } catch (Exception e) {
            tvStatisticTurnover.setText(R.string.common_text_placeholder);
        }
        // All price fields are read first and share one try block. If any one is missing, the
        // exception is printed and none of the price, balance or amount rows are updated.
        try {
            float high = jsonObject.getFloat("high");
            float low = jsonObject.getFloat("low");
            float avgPrice = jsonObject.getFloat("avg_price");
            float start_open = jsonObject.getFloat("start_open");
            float end_close = jsonObject.getFloat("end_close");
            float total_amount = jsonObject.getFloat("total_amount");
            float total_balance = jsonObject.getFloat("total_balance");
            // High, low, end and average are each colored against the range's opening price, not
            // against a previous close.
            setColorByCompare(high, start_open, tvStatisticHigh, isNoTrade);
            setColorByCompare(low, start_open, tvStatisticLow, isNoTrade);
            setColorByCompare(end_close, start_open, tvStatisticEnd, isNoTrade);
            setColorByCompare(avgPrice, start_open, tvStatisticAvgPrice, isNoTrade);
            ViewUtils.setText(tvStatisticHigh, NumberFormatUtils.formatPrice(String.valueOf(high),
                    mNumberFormat));
            ViewUtils.setText(tvStatisticLow, NumberFormatUtils.formatPrice(String.valueOf(low), mNumberFormat));
            ViewUtils.setText(tvStatisticAvgPrice, NumberFormatUtils.formatPrice(String.valueOf(avgPrice),
                    mNumberFormat));
            ViewUtils.setText(tvStatisticStart, NumberFormatUtils.formatPrice(String.valueOf(start_open),
                    mNumberFormat));
            ViewUtils.setText(tvStatisticEnd, NumberFormatUtils.formatPrice(String.valueOf(end_close),
                    mNumberFormat));
            double[] chartFormatUtils = LanguageUtils.isChinese() ? ChartFormatUtils.chineseUnitThresholds
                    : ChartFormatUtils.defaultUnitThresholds;
            // Balance follows the same rule as the candle panel: "--" for zero on a no-trade
            // market, full digits below the first threshold, otherwise a unit form.
            if (total_balance == 0 && isNoTrade) {
                tvStatisticBalance.setText("--");
            } else {
                if (total_balance < chartFormatUtils[0]) {
                    NumberFormat nf = NumberFormatUtils.getNumberFormat(digits);
                    ViewUtils.setText(tvStatisticBalance, nf.format(total_balance));
                } else {
                    ViewUtils.setText(tvStatisticBalance, ChartFormatUtils.formatWithUnit(total_balance, true));
                }
            }
            // The total amount is scaled by 10^indexScale, as in showHighLightInfo.
            StockDetailTextUtils.setAmountText(tvStatisticAmount, String.valueOf(total_amount * Math.pow
                    (10, indexScale)), getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Changes only the flag; neither panel's visibility is touched, so callers must also call a
     * show method to switch the display.
     */
    public void setStatisticMode(boolean statisticMode) {
        this.statisticMode = statisticMode;
    }

    /**
     * Carries no data; subscribers match on its type. As a non-static inner class, each instance
     * holds a reference to this view.
     */
    public class StatisticStartEvent {

    }
}
