/*
 * Shows one highlighted chart minute as three stacked text lines (time, price and volume), built
 * in code rather than inflated. bindData fills them from the HighLightInfo's minute Kline, or puts
 * dashes in all three when there is none.
 */
package com.melritec.market.mvp.ui.widget.stockDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melritec.android.mdmarket.export.util.MarketDateUtils;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.lib.lbcharts.model.HighLightInfo;
import com.melritec.lib.lbcharts.model.Kline;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The history timeline's panel for a highlighted minute: its time (in the market's zone), price
 * and volume.
 */
public class TimelineHighlightView extends LinearLayout {
    private final TextView timeText;
    private final TextView priceText;
    private final TextView amountText;

    public TimelineHighlightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        timeText = new TextView(context);
        priceText = new TextView(context);
        amountText = new TextView(context);
        addView(timeText);
        addView(priceText);
        addView(amountText);
    }

    public void bindData(String counterId, HighLightInfo info, DecimalFormat priceFormat, int amountPrecision) {
        Kline minute = info.minute;
        if (minute == null) {
            timeText.setText("--");
            priceText.setText("--");
            amountText.setText("--");
            return;
        }
        // Times print as 24-hour HH:mm in the counter's market zone, for example 14:05; Locale.US
        // keeps the digits ASCII whatever the device locale.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone(MarketDateUtils.getMarketTimeZoneId(counterId)));
        // The timestamp is read as seconds and Date takes milliseconds, so 1,700,000,000 becomes
        // 1,700,000,000,000.
        timeText.setText(format.format(new Date(minute.timestamp * 1000)));
        priceText.setText(NumberFormatUtils.formatPrice(minute.close, priceFormat));
        // The volume goes through NumberUtils.round with the caller's amountPrecision and is shown
        // as String.valueOf renders the result.
        amountText.setText(String.valueOf(NumberUtils.round(minute.amount, amountPrecision)));
    }
}
