package com.melritec.common.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melritec.common.router.RouteTable;

/** Spans on text: a link that opens a web page. */
public class SpannableUtils {

    private SpannableUtils() {
    }

    /** Makes text[start, end) a link in the given colour that opens url in the app's web view. */
    public static void setLinkSpan(Context context, SpannableStringBuilder text, String url, int start, int end, int colorRes) {
        int color = ContextCompat.getColor(context, colorRes);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteTable.instance.showWebview(url).navigate();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
