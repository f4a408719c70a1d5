/*
 * Fills a horizontal detail panel for one highlighted k-line bar: a time label with a time-zone
 * name, open/high/low/close prices, the change from the previous close and its rate (both coloured
 * by sign), the traded amount and the balance. bindCandleHighlight reads a CandleEntry, and
 * bindKlineHighlight reads the Kline inside a HighLightInfo. Both use the same helpers to map the
 * tab period and symbol into the time formatter's inputs. Both take colours from the account
 * service and the market configuration from the market configure service. Views exist only after
 * the constructor has inflated and bound them, so either bind method works on any constructed
 * instance.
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

import chartentry.CandleEntry;
import chartentry.ChartEntry;

import com.ll.chart.compat.KlineFormatUtils;
import com.ll.chart.compat.ChartFormatUtils;
import com.ll.chart.enumeration.KlinePeriod;
import com.ll.chart.enumeration.Market;
import com.melritec.android.mdmarket.export.router.MarketConfigureService;
import com.melritec.android.mdmarket.export.util.MarketDateUtils;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.core.multilingual.LanguageUtils;
import com.melritec.core.uitls.DateUtils;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.lib.lbcharts.model.HighLightInfo;
import com.melritec.lib.lbcharts.model.Kline;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.melritec.market.mvp.ui.widget.stockDetail.utils.StockDetailTextUtils;

import da.AppServiceLocator;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.TimeZone;

public class KlineHighlightDetailHorView extends LinearLayout {
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_open_highlight)
    TextView tvOpenHighlight;
    @BindView(R2.id.tv_high_highlight)
    TextView tvHighHighlight;
    @BindView(R2.id.tv_low_highlight)
    TextView tvLowHighlight;
    @BindView(R2.id.tv_close_highlight)
    TextView tvCloseHighlight;
    @BindView(R2.id.tv_balance_highlight)
    TextView tvBalanceHighlight;
    @BindView(R2.id.tv_amount_highlight)
    TextView tvAmountHighlight;
    @BindView(R2.id.tv_change_amount_highlight)
    TextView tvChangeAmountHighlight;
    @BindView(R2.id.tv_change_rate_highlight)
    TextView tvChangeRateHighlight;

    private final Context context;
    /**
     * Supplies the up, flat and down text colours for the change fields. It is resolved once when
     * the view is created.
     */
    private final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();

    /**
     * Supplies the market configuration that KlineFormatUtils.formatTime uses for both bind paths.
     */
    private MarketConfigureService marketConfigureService = AppServiceLocator.instance.getMarketConfigureService().navigate().get();

    public KlineHighlightDetailHorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        // Inflation must come before ButterKnife.bind, because binding looks up the child ids in
        // the inflated layout. Attaching to this view puts the rows under the vertical
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.market_view_kline_detail_horizontal, this, true);
        ButterKnife.bind(this, this);
    }

    /**
     * Maps the caller's tab period code to a KlinePeriod. Minute codes map directly (1, 5, 15, 30,
     * 60), and 1000, 2000, 3000 and 4000 map to day, week, month and year. Any other code, e.g.
     * 240, falls back to oneDay.
     */
    private KlinePeriod toKlinePeriod(int period) {
        switch (period) {
            case 1000:
                return KlinePeriod.oneDay;
            case 1:
                return KlinePeriod.oneMinute;
            case 5:
                return KlinePeriod.fiveMinute;
            case 15:
                return KlinePeriod.fifteenMinute;
            case 30:
                return KlinePeriod.thirtyMinute;
            case 60:
                return KlinePeriod.oneHour;
            case 2000:
                return KlinePeriod.oneWeek;
            case 3000:
                return KlinePeriod.oneMonth;
            case 4000:
                return KlinePeriod.oneYear;
            default:
                return KlinePeriod.oneDay;
        }
    }

    /**
     * The first matching check wins, in the order US, HK, SG, CN. A code matching none of them is
     * treated as HK.
     */
    private Market toMarketType(String code) {
        if (QuoteCenterUtils.isUsStock(code))
            return Market.US;
        if (QuoteCenterUtils.isHkStock(code))
            return Market.HK;
        else if (QuoteCenterUtils.isSgMarket(code))
            return Market.SG;
        else if (QuoteCenterUtils.isCnMarket(code))
            return Market.CN;
        return Market.HK;
    }

    /**
     * The cast throws ClassCastException if currentEntry is not a CandleEntry. preClose comes from
     * the caller here, unlike the kline path, which reads it from the bar.
     */
    public void bindCandleHighlight(int tabPeriod, float preClose, ChartEntry currentEntry, DecimalFormat priceFormat, String symbol) {

        CandleEntry entry = (CandleEntry) currentEntry;
        String timeText = KlineFormatUtils.formatTime(entry.getDate(),
                toKlinePeriod(tabPeriod),
                toMarketType(symbol),
                marketConfigureService.getMarketConfigure());

        // The zone comes from the symbol's market, so the suffix names that market's zone at the
        // bar's instant rather than the device's zone.
        TimeZone timeZone = TimeZone.getTimeZone(MarketDateUtils.getTimeZoneId(
                QuoteCenterUtils.getMarket(symbol)
        ));
        int period = DateUtils.getTimeZoneNameRes(entry.getDate(), timeZone);
        String noTextKey = getResources().getString(period);

        tvTime.setText(timeText.concat(" ").concat(noTextKey));
        float high = entry.getHigh().value;
        float open = entry.getOpen().value;
        float low = entry.getLow().value;
        float close = entry.getClose().value;
        ViewUtils.setText(tvOpenHighlight, NumberFormatUtils.formatPrice(String.valueOf(open), priceFormat));
        ViewUtils.setText(tvHighHighlight, NumberFormatUtils.formatPrice(String.valueOf(high), priceFormat));
        // Subtracts the decimal string forms of the floats, so the change follows the printed
        // values. For example, close 10.5 and preClose 10.0 give 0.5.
        double changeValue = DecimalMath.subtract(String.valueOf(close), String.valueOf(preClose));
        ViewUtils.setText(tvChangeAmountHighlight, QuoteCenterUtils.formatPriceChange(changeValue, priceFormat.getMaximumFractionDigits()));
        // Divides by the absolute previous close so the rate's sign always follows changeValue.
        // With the numbers above, 0.5 / 10.0 gives 0.05 before formatting.
        ViewUtils.setText(tvChangeRateHighlight, QuoteCenterUtils.formatChangeRate(DecimalMath.divide(changeValue, preClose < 0 ? -preClose : preClose)));
        // Both change fields share one colour, chosen by the sign of the change: positive uses up,
        // exactly zero uses flat, and negative uses down.
        if (changeValue > 0) {
            tvChangeAmountHighlight.setTextColor(accountService.getUpColor());
            tvChangeRateHighlight.setTextColor(accountService.getUpColor());
        } else if (changeValue == 0) {
            tvChangeAmountHighlight.setTextColor(accountService.getFlatColor());
            tvChangeRateHighlight.setTextColor(accountService.getFlatColor());
        } else {
            tvChangeAmountHighlight.setTextColor(accountService.getDownColor());
            tvChangeRateHighlight.setTextColor(accountService.getDownColor());
        }

        StockDetailTextUtils.setAmountText(tvAmountHighlight, String.valueOf(entry.getAmount().value), getContext());
        ViewUtils.setText(tvCloseHighlight, NumberFormatUtils.formatPrice(String.valueOf(close), priceFormat));
        ViewUtils.setText(tvLowHighlight, NumberFormatUtils.formatPrice(String.valueOf(low), priceFormat));
        // The first entry of the boundary table is the threshold for unit formatting. Chinese
        // locales use a separate table.
        double[] numberFormatBoundary = ChartFormatUtils.UNIT_BOUNDARIES;
        if (LanguageUtils.isChinese()) {
            numberFormatBoundary = ChartFormatUtils.CHINESE_UNIT_BOUNDARIES;
        }
        // Balances below the threshold are printed in full with the entry's own decimal count.
        // Larger ones are shortened with a unit suffix.
        if (entry.getBalance() < numberFormatBoundary[0]) {
            NumberFormat format = NumberFormatUtils.getNumberFormat(entry.getBalanceDecimals());
            ViewUtils.setText(tvBalanceHighlight, format.format(entry.getBalance()));
        } else {
            ViewUtils.setText(tvBalanceHighlight, ChartFormatUtils.formatWithUnit(entry.getBalance(), true));
        }

    }

    /**
     * Here balanceDecimals and unitDecimals come from the caller, whereas the candle path reads
     * the balance decimals from the entry. A missing kline returns at once and leaves every field
     * showing its previous values.
     */
    public void bindKlineHighlight(int tabPeriod, HighLightInfo highLightInfo, DecimalFormat priceFormat, String
            symbol, int balanceDecimals, int unitDecimals) {

        if (highLightInfo.kline == null) return;
        float preClose = highLightInfo.kline.prev_close;
        // The timestamp is in seconds, and multiplying by 1000L yields long milliseconds for Date.
        // For example, 1,700,000,000 becomes 1,700,000,000,000.
        Date date = new Date(highLightInfo.kline.timestamp * 1000L);
        String timeText = KlineFormatUtils.formatTime(date, toKlinePeriod(tabPeriod), toMarketType(symbol), marketConfigureService.getMarketConfigure());

        TimeZone timeZone = TimeZone.getTimeZone(MarketDateUtils.getTimeZoneId(
                QuoteCenterUtils.getMarket(symbol)
        ));
        int timeNoId = DateUtils.getTimeZoneNameRes(date, timeZone);
        String tvStyle = getResources().getString(timeNoId);

        tvTime.setText(timeText.concat(" ").concat(tvStyle));

        float high = highLightInfo.kline.high;
        float open = highLightInfo.kline.open;
        float low = highLightInfo.kline.low;
        float close = highLightInfo.kline.close;


        ViewUtils.setText(tvOpenHighlight, NumberFormatUtils.formatPrice(String.valueOf(open), priceFormat));
        ViewUtils.setText(tvHighHighlight, NumberFormatUtils.formatPrice(String.valueOf(high), priceFormat));

        // Computes the change and rate the same way as in bindCandleHighlight, but against the
        // bar's own prev_close.
        double changeValue = DecimalMath.subtract(String.valueOf(close), String.valueOf(preClose));

        ViewUtils.setText(tvChangeAmountHighlight, QuoteCenterUtils.formatPriceChange(changeValue, priceFormat.getMaximumFractionDigits()));
        ViewUtils.setText(tvChangeRateHighlight, QuoteCenterUtils.formatChangeRate(DecimalMath.divide(changeValue, preClose < 0 ? -preClose : preClose)));
        if (changeValue > 0) {
            tvChangeAmountHighlight.setTextColor(accountService.getUpColor());
            tvChangeRateHighlight.setTextColor(accountService.getUpColor());
        } else if (changeValue == 0) {
            tvChangeAmountHighlight.setTextColor(accountService.getFlatColor());
            tvChangeRateHighlight.setTextColor(accountService.getFlatColor());
        } else {
            tvChangeAmountHighlight.setTextColor(accountService.getDownColor());
            tvChangeRateHighlight.setTextColor(accountService.getDownColor());
        }

        // Scales the raw amount by ten to the power unitDecimals before formatting. For example,
        // amount 12.5 with unitDecimals 2 gives 1250.0. Math.pow returns a double, so the string
        // is a double's form.
        StockDetailTextUtils.setAmountText(tvAmountHighlight, String.valueOf(highLightInfo.kline.amount * Math.pow(10, unitDecimals)), getContext());
        ViewUtils.setText(tvCloseHighlight, NumberFormatUtils.formatPrice(String.valueOf(close), priceFormat));
        ViewUtils.setText(tvLowHighlight, NumberFormatUtils.formatPrice(String.valueOf(low), priceFormat));

        // a zero balance is shown as a placeholder for these symbols
        if (QuoteCenterUtils.isNoTrade(symbol)) {
            // Only an exactly zero balance on such a symbol takes this branch. The return skips
            // the boundary formatting below, and any non-zero balance falls through to it.
            if (highLightInfo.kline.balance == 0) {
                tvBalanceHighlight.setText("--");
                return;
            }
        }

        double[] numberFormatBoundary = ChartFormatUtils.UNIT_BOUNDARIES;
        if (LanguageUtils.isChinese()) {
            numberFormatBoundary = ChartFormatUtils.CHINESE_UNIT_BOUNDARIES;
        }
        // Uses the same threshold rule as the candle path, but formats small balances with the
        // balanceDecimals argument.
        if (highLightInfo.kline.balance < numberFormatBoundary[0]) {
            NumberFormat format = NumberFormatUtils.getNumberFormat(balanceDecimals);
            ViewUtils.setText(tvBalanceHighlight, format.format(highLightInfo.kline.balance));
        } else {
            ViewUtils.setText(tvBalanceHighlight, ChartFormatUtils.formatWithUnit(highLightInfo.kline.balance, true));
        }
    }
}
