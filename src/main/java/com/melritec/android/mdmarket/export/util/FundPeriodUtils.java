/*
 * Turns a fund performance period code into its localized label, optionally followed by the
 * localized "earning rate" text. Matching ignores case, and any code outside the listed set yields
 * an empty string.
 */
package com.melritec.android.mdmarket.export.util;

import com.melritec.android.mdmarket.export.R;

import appcontext.AppContextHolder;

public class FundPeriodUtils {
    /**
     * Period codes accepted by getPeriodText; they are compared case-insensitively.
     */
    public static final String ONE_WEEK = "1w";
    public static final String ONE_DAY = "1d";
    public static final String YEAR_TO_DATE = "ytd";
    public static final String ONE_MONTH = "1m";
    public static final String THREE_MONTHS = "3m";
    public static final String SIX_MONTHS = "6m";
    public static final String ONE_YEAR = "1y";
    public static final String TWO_YEARS = "2y";
    public static final String THREE_YEARS = "3y";
    public static final String FIVE_YEARS = "5y";

    /**
     * Defaults to including the earning-rate suffix.
     */
    public static String getPeriodText(String period) {
        return getPeriodText(period, true);
    }

    public static String getPeriodText(String period, boolean withRate) {
        // The suffix is looked up before the period is matched, so the resource is read even when
        // the period turns out to be unknown.
        String fundEarningsRate = withRate ? AppContextHolder.getContext().getString(R.string.market_fund_earning_rate) : "";
        StringBuilder stringBuilder = new StringBuilder();
        // equalsIgnoreCase returns false for null, so a null period falls through every branch to
        // the empty result. For example, "3M" matches THREE_MONTHS and yields the 3-month label
        // followed by the rate text.
        if (ONE_WEEK.equalsIgnoreCase(period)) {
            return stringBuilder.append(AppContextHolder.getContext().getString(R.string.market_fund_list_rb_1_week)).append(fundEarningsRate).toString();
        } else if (ONE_DAY.equalsIgnoreCase(period)) {
            return stringBuilder.append(AppContextHolder.getContext().getString(R.string.market_fund_list_rb_1_day)).append(fundEarningsRate).toString();
        } else if (YEAR_TO_DATE.equalsIgnoreCase(period)) {
            return stringBuilder.append(AppContextHolder.getContext().getString(R.string.market_fund_list_rb_ytd)).append(fundEarningsRate).toString();
        } else if (ONE_MONTH.equalsIgnoreCase(period)) {
            return stringBuilder.append(AppContextHolder.getContext().getString(R.string.market_fund_list_rb_1_month)).append(fundEarningsRate).toString();
        } else if (THREE_MONTHS.equalsIgnoreCase(period)) {
            return stringBuilder.append(AppContextHolder.getContext().getString(R.string.market_fund_list_rb_3_month)).append(fundEarningsRate).toString();
        } else if (SIX_MONTHS.equalsIgnoreCase(period)) {
            return stringBuilder.append(AppContextHolder.getContext().getString(R.string.market_fund_list_rb_6_month)).append(fundEarningsRate).toString();
        } else if (ONE_YEAR.equalsIgnoreCase(period)) {
            return stringBuilder.append(AppContextHolder.getContext().getString(R.string.market_fund_list_rb_1_year)).append(fundEarningsRate).toString();
        } else if (TWO_YEARS.equalsIgnoreCase(period)) {
            return stringBuilder.append(AppContextHolder.getContext().getString(R.string.market_fund_list_rb_2_year)).append(fundEarningsRate).toString();
        } else if (THREE_YEARS.equalsIgnoreCase(period)) {
            return stringBuilder.append(AppContextHolder.getContext().getString(R.string.market_fund_list_rb_3_year)).append(fundEarningsRate).toString();
        } else if (FIVE_YEARS.equalsIgnoreCase(period)) {
            return stringBuilder.append(AppContextHolder.getContext().getString(R.string.market_fund_list_rb_5_year)).append(fundEarningsRate).toString();
        }
        // An unrecognized or null period yields "", and the rate text is dropped as well.
        return "";
    }
}
