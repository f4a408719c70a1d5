/*
 * Static helpers that put formatted numbers, dates and highlighted text into TextViews, most of
 * them registered as data-binding attributes. bindMatchedText colours every occurrence of a
 * keyword, and bindTransformDate formats a timestamp for a given market. The compact-number
 * methods shorten values with K, M or B suffixes and leave digit formatting to NumberUtils.
 */
package com.melritec.market.mvvm.adapter;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.melritec.android.mdmarket.export.util.MarketDateUtils;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.stockDetail.utils.StockDetailTextUtils;

import skin.support.content.res.SkinCompatResources;

public class TextBindingAdapters {
    @BindingAdapter("formateNum")
    public static void bindFormatedNumber(TextView view, String number) {
        view.setText(NumberUtils.formatNumber(number));
    }

    /**
     * requireAll is false, so either attribute may be missing, which reaches this method as a null
     * matchedText.
     */
    @BindingAdapter(value = {"matchMsg", "matchKeyword"}, requireAll = false)
    public static void bindMatchedText(TextView view, String userName, String matchedText) {
        SpannableString spannableString = new SpannableString(userName);
        // This span only supplies the colour; each match gets a new span below, because a
        // Spannable keeps one range per span object.
        ForegroundColorSpan span = new ForegroundColorSpan(SkinCompatResources.getColor(view.getContext(), R.color.color_FF5000));
        int index;
        // An empty keyword must stop here, because indexOf("") always matches at fromIndex without
        // advancing it and the loop would never end.
        if (matchedText == null || matchedText.isEmpty()) {
            view.setText(spannableString);
            return;
        }
        int textLength = matchedText.length();
        // search continues right after the previous match
        int fromIndex = 0;
        do {
            index = userName.indexOf(matchedText, fromIndex);
            if (index == -1) {
                break;
            }

            spannableString.setSpan(new ForegroundColorSpan(span.getForegroundColor()), index, index + textLength,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Advancing past the whole match keeps matches from overlapping, e.g. "aaaa" with "aa"
            // colours 0-2 and 2-4.
            fromIndex = index + textLength;
        } while (true);
        view.setText(spannableString);
    }

    @BindingAdapter(value = {"transformDate", "dateFormate", "markID", "dateSuffix"})
    public static void bindTransformDate(TextView view, long date, String dateFormate, String marketId, boolean suffix) {
        // The bound value is multiplied by 1000 before formatting, so it is expected in seconds;
        // marketId picks the market type the formatter uses.
        view.setText(MarketDateUtils.formatDateTime(date * 1000, QuoteCenterUtils.getMarketType(marketId), dateFormate, suffix));
    }


    /**
     * Chooses a tier by range: e.g. 1500 passes "1.5" to formatNumber and gets K, 2500000 passes
     * "2.5" and gets M, 999 prints as "999", and any negative value returns an empty string.
     */
    public static String formatCompactNumber(long source) {
        if (source >= 1000 && source < 1000000) {
            return NumberUtils.formatNumber(source / 1000d + "") + "K";
        } else if (source < 1000000000 && source >= 1000000) {
            return NumberUtils.formatNumber(source / 1000000d + "") + "M";
        } else if (source >= 1000000000) {
            return NumberUtils.formatNumber(source / 1000000000d + "") + "B";
        } else if (source >= 0) {
            return String.valueOf(source);
        }
        return "";
    }

    /**
     * With precision 0 and num below 1000 the value prints unscaled. Otherwise it is scaled by
     * shiftDecimal; a result below 1000 keeps precision decimals. There is no B tier, so a scaled
     * value of 1e9 becomes "1000.0" before the M.
     */
    public static String formatCompactNumberWithPrecision(long num, int precision) {
        if (precision == 0 && num < 1000) {
            return String.valueOf(num);
        }
        double source = StockDetailTextUtils.shiftDecimal(num, precision);
        if (source >= 1000 && source < 1000000) {
            return NumberUtils.formatNumber(source / 1000d + "") + "K";
        } else if (source >= 1000000) {
            return NumberUtils.formatNumber(source / 1000000d + "") + "M";
        } else if (source >= 0) {
            return NumberFormatUtils.getDecimalFormat(precision).format(source);
        }
        return "";
    }

    @SuppressLint("SetTextI18n")
    @BindingAdapter(value = {"transformUnit", "suffixLength"}, requireAll = false)
    public static void bindTransformUnit(TextView view, long num, int suffixLength) {
        if (num >= 1000 && num < 1000000) {
            view.setText(NumberUtils.formatNumber(num / 1000d + "") + "K");
        } else if (num >= 1000000) {
            view.setText(NumberUtils.formatNumber(num / 1000000d + "") + "M");
        } else {
            view.setText(String.valueOf(num));
        }
    }
}
