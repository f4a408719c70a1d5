/*
 * Turns quote strings from the stock-detail screen into display text, either writing it into a
 * TextView or returning it as a String, and most methods fall back to the shared placeholder
 * resource when an input is empty. Arithmetic on the string inputs goes through DecimalMath, and
 * formatting goes through NumberFormatUtils, ChartFormatUtils and QuoteCenterUtils; many setters
 * are thin wrappers over ViewUtils.setTextOrDefault. Several methods come in pairs that run the
 * same steps, one writing to a view and one returning a String, such as setFormattedChange and
 * formatChangeRatio, or setMaxPriceText and formatYearHigh. The only shared state is a static
 * two-decimal DecimalFormat used by the ratio and percent methods.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.melritec.common.global.entity.HeadEtfInfo;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.market.R;
import com.ll.chart.compat.ChartFormatUtils;

import appcontext.AppContextHolder;

import java.text.DecimalFormat;

import javax.annotation.Nullable;

/**
 * 股票详情文本处理工具类
 */
public class StockDetailTextUtils {

    // 公共的2位小数格式化器
    private static final DecimalFormat twoDecimalFormat = NumberFormatUtils.getDecimalFormat(2);

    /**
     * 格式化变动比率并设置到TextView
     */
    public static void setFormattedChange(TextView textView, String symbol, String lastPrice, String prevClose, String change) {
        // The decimal count comes from QuoteCenterUtils for this symbol and price, and it is read
        // before the empty check, so it is fetched even when the placeholder ends up shown.
        DecimalFormat format = NumberFormatUtils.getDecimalFormat(QuoteCenterUtils.getPriceDecimal(symbol, lastPrice));
        // Without a change or a previous close no ratio can be formed, so the placeholder resource
        // is shown and no division happens.
        if (StringUtils.isEmpty(change) || StringUtils.isEmpty(prevClose)) {
            textView.setText(R.string.common_text_placeholder);
            return;
        }
        // Ratio of change to previous close, e.g. change "1.5" and prevClose "30" give 0.05.
        double changeValue = DecimalMath.divide(change, prevClose);
        // For CN-market symbols the ratio is divided by another 100, so 0.05 becomes 0.0005 before
        // formatting.
        if (QuoteCenterUtils.isCnMarket(symbol)) {
            changeValue = changeValue / 100.0d;
        }
        // The text is formatted with the symbol-specific decimal count, and the placeholder
        // resource is passed as the default.
        ViewUtils.setTextOrDefault(textView, NumberFormatUtils.formatDouble(changeValue, format), R.string.common_text_placeholder);
    }

    /**
     * 设置金额文本
     */
    public static void setAmountText(TextView textView, String amount, Context context) {
        // An empty amount skips formatting entirely; otherwise formatAmount scales the value to
        // two decimals and formats it through ChartFormatUtils.
        if (StringUtils.isEmpty(amount)) {
            textView.setText(R.string.common_text_placeholder);
        } else {
            ViewUtils.setTextOrDefault(textView, formatAmount(context, amount), R.string.common_text_placeholder);
        }
    }

    /**
     * 设置格式化的数量文本
     */
    public static void setVolumeText(TextView textView, String volume, Context context) {
        // There is no empty check here; the empty case is left to the placeholder default given to
        // setTextOrDefault.
        ViewUtils.setTextOrDefault(textView, NumberUtils.formatNumber(volume), R.string.common_text_placeholder);
    }

    /**
     * 设置纯文本
     */
    public static void setPlainText(TextView textView, String content) {
        ViewUtils.setTextOrDefault(textView, content, R.string.common_text_placeholder);
    }

    /**
     * 设置涨跌幅文本
     */
    public static void setChangeRateText(TextView tvLastChange, String ratio, Context context) {
        String value = "";
        if (!StringUtils.isEmpty(ratio)) {
            // The ratio is shown exactly as given with a percent sign appended, with no scaling,
            // so "1.25" shows as "1.25%".
            value = ratio + "%";
        }
        // An empty ratio shows the placeholder, written only when the view does not show it yet.
        if (StringUtils.isEmpty(value)) {
            // The comparison ignores case and uses the resolved placeholder string.
            if (!tvLastChange.getText().toString().equalsIgnoreCase(context.getString(R.string.common_text_placeholder))) {
                ViewUtils.setText(tvLastChange, context.getResources().getString(R.string.common_text_placeholder));
            }
            return;
        }
        ViewUtils.setText(tvLastChange, value);
    }

    /**
     * 设置折/溢价文本
     */
    public static void setDiscPremText(TextView textView, StockDetail stockDetail) {
        // formatDiscPrem returns null when there is no ETF reference or the value cannot be
        // parsed, and the placeholder default then covers that null.
        String discPrem = formatDiscPrem(stockDetail);
        ViewUtils.setTextOrDefault(textView, discPrem, R.string.common_text_placeholder);
    }

    /**
     * 设置比例文本
     */
    public static void setRatioText(TextView textView, String value, String numerator, String denominator, Context context) {
        // Only value is checked for emptiness; the percentage shown is computed from numerator and
        // denominator, not from value.
        if (StringUtils.isEmpty(value)) {
            ViewUtils.setText(textView, context.getString(R.string.common_text_placeholder));
        } else {
            // Example: numerator "3" and denominator "12" give 0.25, times 100 is 25, shown as
            // "25.00%".
            ViewUtils.setText(textView, NumberFormatUtils.formatDouble(DecimalMath.divide(numerator, denominator) * 100.0d, twoDecimalFormat) + "%");
        }
    }

    /**
     * 设置原始文本
     */
    public static void setRawText(TextView textView, String rawValue) {
        ViewUtils.setTextOrDefault(textView, rawValue, R.string.common_text_placeholder);
    }

    /**
     * 设置格式化的数值文本
     */
    public static void setFormattedValueText(TextView textView, String value, Context context) {
        ViewUtils.setTextOrDefault(textView, NumberUtils.formatNumber(value), R.string.common_text_placeholder);
    }

    /**
     * 设置格式化的数值文本
     */
    public static void setFormattedTurnoverText(TextView textView, String value, Context context) {
        ViewUtils.setTextOrDefault(textView, NumberUtils.formatNumber(value), R.string.common_text_placeholder);
    }

    /**
     * 设置格式化的数值文本
     */
    public static void setFormattedAmountText(TextView textView, String qualityValue, Context context) {
        ViewUtils.setTextOrDefault(textView, NumberUtils.formatNumber(qualityValue), R.string.common_text_placeholder);
    }

    /**
     * 设置数值文本
     */
    public static void setValueText(TextView textView, String value) {
        ViewUtils.setTextOrDefault(textView, value, R.string.common_text_placeholder);
    }

    /**
     * 设置两数之积的金额文本，结果为0时显示占位符
     */
    public static void setDiffText(TextView textView, String n1, String n2, Context context) {
        // Only a product of exactly zero shows the placeholder; a negative product is still
        // formatted as an amount, unlike updateDiffText, which also hides negatives.
        double change = DecimalMath.multiply(n1, n2);
        if (change == 0.0d) {
            textView.setText(R.string.common_text_placeholder);
        } else {
            // The product goes back to a String because formatAmount parses its input with
            // two-decimal scaling.
            ViewUtils.setTextOrDefault(textView, formatAmount(context, String.valueOf(change)), R.string.common_text_placeholder);
        }
    }

    /**
     * 设置字符串文本
     */
    public static void setStringText(TextView textView, String value) {
        ViewUtils.setTextOrDefault(textView, value, R.string.common_text_placeholder);
    }

    /**
     * 设置格式化的数量文本
     */
    public static void setTurnoverText(TextView textView, String turnover, Context context) {
        if (!TextUtils.isEmpty(turnover)) {
            // A non-empty turnover is parsed to a double and formatted by
            // QuoteCenterUtils.formatVolume, then set directly with no default fallback.
            textView.setText(QuoteCenterUtils.formatVolume(NumberUtils.parseDouble(turnover)));
        } else {
            textView.setText(context.getString(R.string.common_text_placeholder));
        }
    }

    /**
     * 设置原始值文本
     */
    public static void setRawValueText(TextView tvPriceIndicator, String priceIndicator) {
        ViewUtils.setTextOrDefault(tvPriceIndicator, priceIndicator, R.string.common_text_placeholder);
    }

    /**
     * 设置两数之积的金额文本并返回数值
     */
    public static double updateDiffText(TextView textView, String nominalPrice, String normalClearQuantity, Context context) {
        // A product of zero or below shows the placeholder; the raw product is returned in every
        // case so the caller can use the number even when the view shows the placeholder.
        double change = DecimalMath.multiply(nominalPrice, normalClearQuantity);
        if (change <= 0.0d) {
            textView.setText(R.string.common_text_placeholder);
        } else {
            ViewUtils.setText(textView, formatAmount(context, String.valueOf(change)));
        }
        return change;
    }

    /**
     * 直接设置格式化的金额文本
     */
    public static void setAmountTextDirectly(TextView textView, String amount, Context context) {
        // There is no empty check here; for an empty amount, formatAmount itself returns the
        // placeholder text.
        ViewUtils.setText(textView, formatAmount(context, String.valueOf(amount)));
    }

    /**
     * 设置整型文本
     */
    public static void setIntText(TextView textView, int value, Context context) {
        // Only positive counts are printed; zero and negative values show the placeholder.
        if (value > 0) {
            ViewUtils.setTextOrDefault(textView, String.valueOf(value), R.string.common_text_placeholder);
        } else {
            ViewUtils.setText(textView, context.getString(R.string.common_text_placeholder));
        }
    }

    /**
     * 设置文本（简单设置，可能为空）
     */
    public static void setTextOnly(TextView tvTotal, String value) {
        ViewUtils.setTextOrDefault(tvTotal, value, R.string.common_text_placeholder);
    }

    /**
     * 设置格式化的数量文本
     */
    public static void setFormattedShareText(TextView textView, String shareText, Context context) {
        // An empty input is written through unchanged, so the view is set to that empty value
        // rather than to the placeholder.
        if (StringUtils.isEmpty(shareText)) {
            ViewUtils.setText(textView, shareText);
        } else {
            ViewUtils.setTextOrDefault(textView, QuoteCenterUtils.formatVolume(NumberUtils.parseDouble(shareText)), R.string.common_text_placeholder);
        }
    }

    /**
     * 设置比率文本
     */
    public static void setSpreadText(TextView textView, String bidPrice, String askPrice, Context context) {
        if (StringUtils.isEmpty(bidPrice)) {
            ViewUtils.setText(textView, context.getString(R.string.common_text_placeholder));
        } else {
            // Ask divided by bid to two decimals, e.g. ask "10.2" and bid "10" give "1.02".
            double ratio = DecimalMath.divide(askPrice, bidPrice);
            ViewUtils.setTextOrDefault(textView, NumberFormatUtils.formatDouble(ratio, twoDecimalFormat), R.string.common_text_placeholder);
            // 同时设置比率到textView本身
            double actualRatio = DecimalMath.divide(askPrice, bidPrice);
            ViewUtils.setText(textView, NumberFormatUtils.formatDouble(actualRatio, twoDecimalFormat));
        }
    }

    /**
     * 设置比率文本，为负时显示亏损
     */
    public static void setGainLossText(TextView textView, String costPrice, String currentPrice, Context context) {
        // With an empty cost price nothing is written, so the view keeps whatever it showed
        // before.
        if (!StringUtils.isEmpty(costPrice)) {
            // The ratio of current to cost decides the text: below zero shows the loss string,
            // exactly zero shows the placeholder, and otherwise the ratio is shown to two
            // decimals, e.g. 12 over 10 gives "1.20".
            double change = DecimalMath.divide(currentPrice, costPrice);
            if (change < 0.0d) {
                ViewUtils.setText(textView, context.getString(R.string.market_loss));
            } else if (change == 0.0d) {
                ViewUtils.setText(textView, context.getString(R.string.common_text_placeholder));
            } else {
                ViewUtils.setText(textView, NumberFormatUtils.formatDouble(change, twoDecimalFormat));
            }
        }
    }

    /**
     * 设置比率文本，为负时显示亏损
     */
    public static void setProfitText(TextView textView, String originalPrice, String currentPrice, Context context) {
        // Same branching as setGainLossText: an empty original price leaves the view untouched, a
        // negative ratio shows the loss string and a zero ratio shows the placeholder.
        if (!StringUtils.isEmpty(originalPrice)) {
            double priceDiff = DecimalMath.divide(currentPrice, originalPrice);
            if (priceDiff < 0.0d) {
                ViewUtils.setText(textView, context.getString(R.string.market_loss));
            } else if (priceDiff == 0.0d) {
                ViewUtils.setText(textView, context.getString(R.string.common_text_placeholder));
            } else {
                ViewUtils.setText(textView, NumberFormatUtils.formatDouble(priceDiff, twoDecimalFormat));
            }
        }
    }

    /**
     * 设置比率文本，为负时显示亏损
     */
    public static void setIncomeText(TextView textView, String fromText, String toText, Context context) {
        // Same steps as setGainLossText, with fromText as the divisor and toText as the dividend.
        if (!StringUtils.isEmpty(fromText)) {
            double income = DecimalMath.divide(toText, fromText);
            if (income < 0.0d) {
                ViewUtils.setText(textView, context.getString(R.string.market_loss));
            } else if (income == 0.0d) {
                ViewUtils.setText(textView, context.getString(R.string.common_text_placeholder));
            } else {
                ViewUtils.setText(textView, NumberFormatUtils.formatDouble(income, twoDecimalFormat));
            }
        }
    }

    /**
     * 设置纯值文本（不带单位处理）
     */
    public static void setPlainLabel(TextView textView, String label) {
        ViewUtils.setTextOrDefault(textView, label, R.string.common_text_placeholder);
    }

    /**
     * 移位小数点（除以10的shift次方）
     */
    public static double shiftDecimal(double value, int shift) {
        // Divides by ten to the power of shift, e.g. shiftDecimal(12345, 2) gives 123.45; a shift
        // of 0 returns the value unchanged and a negative shift multiplies.
        return (value / Math.pow(10.0d, shift));
    }

    /**
     * 设置股票单位文本（带单位）
     */
    public static void setStockUnitText(TextView textView, String quantityText, Context context) {
        String stockUnit = context.getString(R.string.market_stock_unit2);
        // The quantity is parsed before the empty check, so both an empty string and a parsed
        // value of zero lead to the placeholder.
        double quantity = NumberUtils.parseDouble(quantityText);
        if (StringUtils.isEmpty(quantityText) || DecimalMath.isZero(quantity)) {
            textView.setText(R.string.common_text_placeholder);
        } else {
            // The number is formatted without a unit by formatStockValue, and the generic stock
            // unit is then appended.
            String formatted = formatStockValue(quantity);
            ViewUtils.setTextOrDefault(textView, formatted.concat(stockUnit), R.string.common_text_placeholder);
        }
    }

    /**
     * 格式化金额
     */
    public static String formatAmount(Context context, String amount) {
        // Always passes true as the cash flag.
        return formatSignedAmount(context, amount, true);
    }

    /**
     * 设置单位文本
     */
    public static void setUnitText(TextView textView, String shareCount, Context context) {
        String stockUnit = context.getString(R.string.market_stock_unit2);
        // Unlike setStockUnitText, a count that parses to zero is still formatted and shown with
        // the unit; only an empty string gives the placeholder.
        if (StringUtils.isEmpty(shareCount)) {
            textView.setText(R.string.common_text_placeholder);
        } else {
            double count = NumberUtils.parseDouble(shareCount);
            String formatted = formatStockValue(count);
            ViewUtils.setText(textView, formatted.concat(stockUnit));
        }
    }

    /**
     * 格式化范围数值
     */
    public static String formatVolumeRange(Context context, String min, String max, boolean isCash) {
        // An empty min gives the placeholder whatever max holds.
        if (StringUtils.isEmpty(min)) {
            return context.getResources().getString(R.string.common_text_placeholder);
        }
        // Both bounds are parsed with a scale of two decimals before formatting.
        double minValue = NumberUtils.parseDoubleScaled(min, 2, false);
        double maxValue = NumberUtils.parseDoubleScaled(max, 2, false);
        // With a positive max the text reads "min~max": min is formatted first with the second
        // flag false, max with it true. A max of zero or below shows min alone.
        if (maxValue > 0.0d) {
            String formatted = ChartFormatUtils.formatValue(minValue, false);
            String formattedMax = ChartFormatUtils.formatValue(maxValue, true);
            // Example: min "1.5" and max "3" produce the formatted min, a "~", then the formatted
            // max.
            formatted = formatted.concat("~").concat(formattedMax);
            return formatted;
        } else {
            return ChartFormatUtils.formatValue(minValue, true);
        }
    }

    /**
     * 设置百分比文本
     */
    public static void setScaledPercentText(TextView textView, String numerator, String denominator, String symbol) {
        double percent;
        // CN-market ratios are multiplied by 10000 and all others by 100, e.g. a ratio of 0.0123
        // shows "123.00%" for a CN symbol and "1.23%" otherwise.
        if (QuoteCenterUtils.isCnMarket(symbol)) {
            percent = DecimalMath.divide(numerator, denominator) * 10000;
        } else {
            percent = DecimalMath.divide(numerator, denominator) * 100;
        }
        String percentStr = NumberFormatUtils.formatDouble(percent, twoDecimalFormat) + "%";
        // The default here is the percent-zero placeholder, not the plain one.
        ViewUtils.setTextOrDefault(textView, percentStr, R.string.common_text_placeholder_percent_zero);
    }

    /**
     * 格式化金额
     */
    public static String formatSignedAmount(Context context, String amount, boolean isCash) {
        if (StringUtils.isEmpty(amount)) {
            return context.getResources().getString(R.string.common_text_placeholder);
        }
        // The amount is parsed with a scale of two decimals and always formatted with the
        // ChartFormatUtils flag set to true; isCash does not change the result.
        double dataValue = NumberUtils.parseDoubleScaled(amount, 2, false);
        return ChartFormatUtils.formatValue(dataValue, true);
    }

    /**
     * 设置标签文本
     */
    public static void setLabelText(TextView textView, String label) {
        ViewUtils.setTextOrDefault(textView, label, R.string.common_text_placeholder);
    }

    /**
     * 格式化数值和单位
     *
     * @param context 上下文
     * @param value   数值
     * @param symbol  股票代码
     * @return 格式化后的字符串
     */
    public static String formatPriceWithUnit(Context context, double value, String symbol) {
        // An empty symbol yields an empty string, not the placeholder, because the unit cannot be
        // chosen.
        if (StringUtils.isEmpty(symbol)) {
            return "";
        }

        String unit;
        // The unit depends on the market: CN symbols get the CN unit, options get the option unit,
        // and everything else gets the generic stock unit, which is appended after formatting.
        if (QuoteCenterUtils.isCnMarket(symbol)) {
            unit = context.getString(R.string.market_stock_unit_cn);
        } else if (QuoteCenterUtils.isOption(symbol)) {
            unit = context.getString(R.string.option_unit);
        } else {
            unit = context.getString(R.string.market_stock_unit2);
        }

        String formattedValue = ChartFormatUtils.formatValue(value, true);
        return formattedValue + unit;
    }

    /**
     * 格式化最高价并设置到TextView
     */
    public static void setMaxPriceText(Context context, TextView textView, StockDetail stockDetail, DecimalFormat decimalFormat) {
        // Without a year high the placeholder is shown and the day high is not consulted at all.
        if (StringUtils.isEmpty(stockDetail.getYear_high())) {
            ViewUtils.setText(textView, context.getResources().getString(R.string.common_text_placeholder));
            return;
        }
        try {
            // Because the placeholder is written before the view is read back, shownValue holds
            // the placeholder text rather than the price shown earlier.
            ViewUtils.setText(textView, context.getResources().getString(R.string.common_text_placeholder));
            String yearHigh = stockDetail.getYear_high();
            String dayHigh = stockDetail.getHigh();
            String shownValue = textView.getText().toString();
            // The larger of the year high and the day high, e.g. 52.3 and 53.1 give 53.1, which is
            // then formatted with the caller's DecimalFormat.
            double maxValue = Math.max(NumberUtils.parseDouble(yearHigh), NumberUtils.parseDouble(dayHigh));
            if (!StringUtils.isEmpty(shownValue)) {
                maxValue = Math.max(maxValue, NumberUtils.parseDouble(shownValue));
            }
            ViewUtils.setText(textView, NumberFormatUtils.formatString(String.valueOf(maxValue), decimalFormat));
        } catch (Exception e) {
            // Any exception while parsing or formatting leaves the placeholder in the view.
            ViewUtils.setText(textView, context.getResources().getString(R.string.common_text_placeholder));
        }
    }

    /**
     * 格式化范围数值
     */
    public static String formatSignedRange(Context context, String min, String max) {
        return formatVolumeRange(context, min, max, true);
    }

    /**
     * 格式化最低价并设置到TextView
     */
    public static void setMinPriceText(Context context, TextView textView, StockDetail stockDetail, DecimalFormat decimalFormat) {
        if (StringUtils.isEmpty(stockDetail.getYear_low())) {
            ViewUtils.setText(textView, context.getResources().getString(R.string.common_text_placeholder));
            return;
        }
        try {
            // A value of -1 marks that no low has been taken yet; the view is rewritten only if a
            // low was found, and otherwise the placeholder written below stays.
            double minValue = -1.0d;
            ViewUtils.setText(textView, context.getResources().getString(R.string.common_text_placeholder));
            String shownValue = textView.getText().toString();
            String dayLow = stockDetail.getLow();
            String yearLow = stockDetail.getYear_low();
            if (!StringUtils.isEmpty(yearLow)) {
                minValue = NumberUtils.parseDouble(yearLow);
            }
            if (!StringUtils.isEmpty(dayLow)) {
                // The day low either replaces the marker or is compared against the year low, e.g.
                // year low 40.2 and day low 39.8 give 39.8.
                minValue = minValue == -1.0d ? NumberUtils.parseDouble(dayLow) : Math.min(minValue, NumberUtils.parseDouble(dayLow));
            }
            if (!StringUtils.isEmpty(shownValue)) {
                // The shown text is parsed with Double.parseDouble, and a failure is swallowed so
                // minValue keeps the value computed from the quote fields.
                try {
                    minValue = Math.min(minValue, Double.parseDouble(shownValue));
                } catch (Exception e) {
                }
            }
            if (minValue != -1.0d) {
                ViewUtils.setText(textView, NumberFormatUtils.formatString(String.valueOf(minValue), decimalFormat));
            }
        } catch (Exception e) {
            ViewUtils.setText(textView, context.getResources().getString(R.string.common_text_placeholder));
        }
    }

    /**
     * 格式化数值和单位（保留2位小数）
     */
    public static String formatPriceStr(Context context, double value, String symbol) {
        // Fixes the decimal count at 2.
        return formatValueWithUnit(context, value, symbol, 2);
    }

    /**
     * 格式化数值和单位
     */
    public static String formatValueWithUnit(Context context, double value, String symbol, int decimal) {
        if (StringUtils.isEmpty(symbol)) {
            return "";
        }

        // The checks run in order, CN first, then option, then symbols without a unit; that last
        // group gets no unit and conversion turned off, and all others keep conversion on.
        boolean useConvert = true;
        String unit = "";

        if (QuoteCenterUtils.isCnMarket(symbol)) {
            unit = context.getString(R.string.market_stock_unit_cn);
            useConvert = true;
        } else if (QuoteCenterUtils.isOption(symbol)) {
            unit = context.getString(R.string.option_unit);
            useConvert = true;
        } else if (QuoteCenterUtils.isWithoutUnit(symbol)) {
            useConvert = false;
        } else {
            unit = context.getString(R.string.market_stock_unit2);
            useConvert = true;
        }

        // The same decimal count controls the digits, and the unit, which may be empty, is
        // appended after formatting.
        String formattedValue = ChartFormatUtils.formatValueWithDecimal(value, true, useConvert, decimal);
        return formattedValue + unit;
    }

    /**
     * 格式化股票数量（不带单位）
     */
    public static String formatStockValue(double value) {
        // Formats with both ChartFormatUtils flags set to true and no unit appended.
        return ChartFormatUtils.formatValueWithConvert(value, true, true);
    }

    /**
     * 格式化数值并按移位处理
     */
    public static String formatShiftedValue(String shareCount, String symbol, Context context, int shift) {
        // An empty count is treated as "0", and shift is used both as the power of ten and as the
        // decimal count, e.g. "12345" with shift 2 becomes 123.45 shown with 2 decimals.
        double count = NumberUtils.parseDouble(StringUtils.isEmpty(shareCount) ? "0" : shareCount);
        return formatValueWithUnit(context, shiftDecimal(count, shift), symbol, shift);
    }

    /**
     * 格式化百分比比率
     */
    public static String formatPercentRatio(String lastPrice, String prevClose, String lotSize) {
        // If any input is empty, the percent-zero placeholder is returned, read from the
        // application context because this method takes no Context.
        if (StringUtils.isEmpty(lastPrice) || StringUtils.isEmpty(prevClose) || StringUtils.isEmpty(lotSize)) {
            return AppContextHolder.getContext().getString(R.string.common_text_placeholder_percent_zero);
        }
        double diff = DecimalMath.subtract(lastPrice, prevClose);
        // Example: last "11", previous "10" and lotSize "4" give a difference of 1, divided by 4
        // and times 100 for "25.00%".
        double ratio = DecimalMath.divide(String.valueOf(diff), lotSize) * 100;
        return NumberFormatUtils.formatDouble(ratio, twoDecimalFormat) + "%";
    }

    /**
     * 格式化变动比率
     */
    public static String formatChangeRatio(String symbol, String lastPrice, String prevClose, String change) {
        // Same steps as setFormattedChange but returns the text; the placeholder comes from the
        // application context.
        DecimalFormat format = NumberFormatUtils.getDecimalFormat(QuoteCenterUtils.getPriceDecimal(symbol, lastPrice));
        if (StringUtils.isEmpty(change) || StringUtils.isEmpty(prevClose)) {
            return AppContextHolder.getContext().getString(R.string.common_text_placeholder);
        }
        double changeValue = DecimalMath.divide(change, prevClose);
        if (QuoteCenterUtils.isCnMarket(symbol)) {
            changeValue = changeValue / 100.0d;
        }
        return NumberFormatUtils.formatDouble(changeValue, format);
    }

    /**
     * 格式化折溢价
     */
    @Nullable
    public static String formatDiscPrem(StockDetail stockDetail) {
        // Returns null when the ETF reference is missing, its value is empty, or the value cannot
        // be parsed as a float.
        HeadEtfInfo etfInfo = stockDetail.etf_reference;
        if (etfInfo != null && !TextUtils.isEmpty(etfInfo.getDiscPrem())) {
            try {
                float discPremValue = Float.parseFloat(stockDetail.etf_reference.getDiscPrem());
                // The parsed fraction is scaled to percent, e.g. "0.0123" becomes 1.23 and is
                // shown as "1.23%".
                discPremValue = discPremValue * 100;
                return NumberFormatUtils.formatDouble((double) discPremValue, twoDecimalFormat) + "%";
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * 格式化百分比
     */
    public static String formatPercentDiff(String originalValue, String targetValue, String basePrice, Context context) {
        // Only originalValue is checked for emptiness; the percentage is targetValue over
        // basePrice, e.g. 5 over 200 times 100 gives "2.50%".
        if (StringUtils.isEmpty(originalValue)) {
            return context.getString(R.string.common_text_placeholder);
        }
        double percent = DecimalMath.divide(targetValue, basePrice) * 100;
        return NumberFormatUtils.formatDouble(percent, twoDecimalFormat) + "%";
    }

    /**
     * 格式化数量（带占位符）
     */
    public static String formatCount(int count, Context context) {
        // Zero and negative counts return the placeholder.
        if (count > 0) {
            return String.valueOf(count);
        }
        return context.getString(R.string.common_text_placeholder);
    }

    /**
     * 格式化比率文本
     */
    public static String formatSpread(String bidPrice, String askPrice, Context context) {
        // Same ratio as setSpreadText, returned as text: ask over bid to two decimals, or the
        // placeholder for an empty bid.
        if (StringUtils.isEmpty(bidPrice)) {
            return context.getString(R.string.common_text_placeholder);
        }
        double spread = DecimalMath.divide(askPrice, bidPrice);
        return NumberFormatUtils.formatDouble(spread, twoDecimalFormat);
    }

    /**
     * 格式化比率文本，为负时返回亏损
     */
    public static String formatGainLoss(String costPrice, String currentPrice, Context context) {
        // Unlike the view setters, an empty cost price returns the placeholder instead of leaving
        // anything unchanged.
        if (StringUtils.isEmpty(costPrice)) {
            return context.getString(R.string.common_text_placeholder);
        }
        double gainLoss = DecimalMath.divide(currentPrice, costPrice);
        if (gainLoss < 0) {
            return context.getString(R.string.market_loss);
        } else if (gainLoss == 0) {
            return context.getString(R.string.common_text_placeholder);
        } else {
            return NumberFormatUtils.formatDouble(gainLoss, twoDecimalFormat);
        }
    }

    /**
     * 格式化单位值
     */
    public static String formatUnitValue(String value, Context context) {
        // An empty value gives the placeholder; any other value, zero included, is formatted by
        // formatStockValue with the generic stock unit appended.
        String stockUnit = context.getString(R.string.market_stock_unit2);
        if (StringUtils.isEmpty(value)) {
            return context.getString(R.string.common_text_placeholder);
        }
        double num = NumberUtils.parseDouble(value);
        String formatted = formatStockValue(num);
        return formatted.concat(stockUnit);
    }

    /**
     * 格式化股票单位
     */
    public static String formatStockUnit(String value, Context context) {
        // Same result as formatUnitValue for every input.
        String stockUnit = context.getString(R.string.market_stock_unit2);
        if (StringUtils.isEmpty(value)) {
            return context.getString(R.string.common_text_placeholder);
        }
        double num = NumberUtils.parseDouble(value);
        String formatted = formatStockValue(num);
        return formatted.concat(stockUnit);
    }

    /**
     * 格式化百分比率
     */
    public static String formatPercentRate(String numerator, String denominator, String symbol) {
        // Same scaling as setScaledPercentText: times 10000 for CN symbols and times 100
        // otherwise, with no placeholder fallback.
        double percent;
        if (QuoteCenterUtils.isCnMarket(symbol)) {
            percent = DecimalMath.divide(numerator, denominator) * 10000;
        } else {
            percent = DecimalMath.divide(numerator, denominator) * 100;
        }
        return NumberFormatUtils.formatDouble(percent, twoDecimalFormat) + "%";
    }

    /**
     * 格式化最高价
     */
    public static String formatYearHigh(Context context, StockDetail stockDetail, DecimalFormat decimalFormat) {
        // String version of setMaxPriceText without the third candidate read back from a view:
        // only the year high and the day high are compared.
        if (StringUtils.isEmpty(stockDetail.getYear_high())) {
            return context.getResources().getString(R.string.common_text_placeholder);
        }
        try {
            String yearHigh = stockDetail.getYear_high();
            String dayHigh = stockDetail.getHigh();
            double maxValue = Math.max(NumberUtils.parseDouble(yearHigh), NumberUtils.parseDouble(dayHigh));
            return NumberFormatUtils.formatString(String.valueOf(maxValue), decimalFormat);
        } catch (Exception e) {
            return context.getResources().getString(R.string.common_text_placeholder);
        }
    }

    /**
     * 格式化最低价
     */
    public static String formatYearLow(Context context, StockDetail stockDetail, DecimalFormat decimalFormat) {
        // String version of setMinPriceText without a view: the -1 marker leads to the placeholder
        // when no low could be taken.
        if (StringUtils.isEmpty(stockDetail.getYear_low())) {
            return context.getResources().getString(R.string.common_text_placeholder);
        }
        try {
            String dayLow = stockDetail.getLow();
            String yearLow = stockDetail.getYear_low();
            double minValue = -1.0d;
            if (!StringUtils.isEmpty(yearLow)) {
                minValue = NumberUtils.parseDouble(yearLow);
            }
            if (!StringUtils.isEmpty(dayLow)) {
                minValue = minValue == -1.0d ? NumberUtils.parseDouble(dayLow) : Math.min(minValue, NumberUtils.parseDouble(dayLow));
            }
            if (minValue != -1.0d) {
                return NumberFormatUtils.formatString(String.valueOf(minValue), decimalFormat);
            }
        } catch (Exception e) {
            return context.getResources().getString(R.string.common_text_placeholder);
        }
        return context.getResources().getString(R.string.common_text_placeholder);
    }

    /**
     * 设置两数之积的金额文本并返回数值
     */
    public static double setDiffTextValue(TextView textView, String n1, String n2, Context context) {
        // Same as updateDiffText: the placeholder is shown for a product of zero or below, and the
        // raw product is always returned.
        double diff = DecimalMath.multiply(n1, n2);
        if (diff <= 0.0d) {
            textView.setText(R.string.common_text_placeholder);
        } else {
            ViewUtils.setText(textView, formatAmount(context, String.valueOf(diff)));
        }
        return diff;
    }

    /**
     * 设置格式化的移位文本
     */
    public static void setShiftedText(TextView textView, String value, String symbol, Context context) {
        // An index of 0 means no shift and zero decimals.
        setShiftedTextWithIndex(textView, value, symbol, context, 0);
    }

    /**
     * 设置格式化的移位文本（指定移位位数）
     */
    public static void setShiftedTextWithIndex(TextView textView, String value, String symbol, Context context, int index) {
        // An empty value counts as zero; index is both the power-of-ten divisor and the decimal
        // count, e.g. "250000" with index 4 becomes 25 formatted with 4 decimals.
        double shiftedSource = NumberUtils.parseDouble(StringUtils.isEmpty(value) ? "0" : value);
        ViewUtils.setText(textView, formatValueWithUnit(context, shiftDecimal(shiftedSource, index), symbol, index));
    }

    /**
     * 设置百分比范围文本
     */
    public static void setPercentRangeText(TextView textView, String s1, String s2, String s3) {
        // If any of the three inputs is empty, the percent-zero placeholder is shown.
        if (StringUtils.isEmpty(s1) || StringUtils.isEmpty(s2) || StringUtils.isEmpty(s3)) {
            textView.setText(R.string.common_text_placeholder_percent_zero);
        } else {
            double diff = DecimalMath.subtract(s1, s2);
            double ratio = DecimalMath.divide(String.valueOf(diff), s3);
            // The result is (s1 minus s2) over s3, times 100, rounded to two places before
            // formatting, e.g. s1 "10.5", s2 "10" and s3 "10" give 0.05, shown as "5.00%".
            double percent = NumberUtils.round(ratio * 100, 2);
            String percentStr = NumberFormatUtils.formatDouble(percent, twoDecimalFormat) + "%";
            ViewUtils.setTextOrDefault(textView, percentStr, R.string.common_text_placeholder_percent_zero);
        }
    }
}
