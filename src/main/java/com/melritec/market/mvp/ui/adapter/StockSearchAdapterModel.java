/*
 * Binds a stock search result through CommunityHeaderHolder. Name and short code each pass through
 * highlight using the colour of colorSpan, and the favorite view's selected state shows
 * isFavorite. The row's tap and its visibility report pass position to their two callbacks.
 * highlight is static, and the stock list and user rows use it too.
 */
package com.melritec.market.mvp.ui.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewParent;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.VisibilityState;
import com.melritec.common.base.CallbackHolder;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.market.R;
import com.melritec.market.mvvm.adapter.CommunityHeaderHolder;

/**
 * A stock row of the search results: name and code with the keyword highlighted, a mark when the
 * stock is in the watchlist; a tap and its first showing report the row's position.
 */
public class StockSearchAdapterModel extends EpoxyModelWithHolder<CommunityHeaderHolder> {
    protected Stock data;
    protected String key;
    protected ForegroundColorSpan colorSpan;
    protected boolean isFavorite;
    protected int position;
    protected CallbackHolder.BitmapCallback<Integer> visibilityChanged;
    protected CallbackHolder.BitmapCallback<Integer> itemClickListener;
    protected int resId;
    protected int colorId;

    @Override
    protected int getDefaultLayout() {
        return R.layout.market_item_stock_search_all;
    }

    @Override
    protected CommunityHeaderHolder createNewHolder(ViewParent parent) {
        return new CommunityHeaderHolder();
    }

    @Override
    public void bind(CommunityHeaderHolder holder) {
        // Without a colorSpan the colour is 0.
        int color = colorSpan == null ? 0 : colorSpan.getForegroundColor();
        holder.<TextView>find(R.id.search_stock_name).setText(highlight(data == null ? null : data.getName(), key, color));
        holder.<TextView>find(R.id.search_stock_code).setText(highlight(data == null ? null : QuoteCenterUtils.getCode(data.getCounter_id()), key, color));
        holder.find(R.id.search_stock_favorite).setSelected(isFavorite);
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onBitmap(position);
            }
        });
    }

    /** The text with each match of the keyword (ignoring case) in the colour. */
    public static CharSequence highlight(String text, String key, int color) {
        // Null text, null key or empty key returns the text unchanged, as a plain String.
        if (text == null || key == null || key.isEmpty()) {
            return text;
        }
        SpannableString out = new SpannableString(text);
        String lower = text.toLowerCase();
        // Matches are found on lowered copies and never overlap, since the search resumes after
        // each match. For example, text "Apple AAPL" with key "ap" colours 0–2 ("Ap") and 7–9
        // ("AP"). Each match needs its own span object, because setting one span instance twice
        // only moves it.
        for (int i = lower.indexOf(key.toLowerCase()); i >= 0; i = lower.indexOf(key.toLowerCase(), i + key.length())) {
            out.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return out;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CommunityHeaderHolder holder) {
        // Called each time the state becomes VISIBLE, and only with an EpoxyVisibilityTracker on
        // the list.
        if (visibilityState == VisibilityState.VISIBLE && visibilityChanged != null) {
            visibilityChanged.onBitmap(position);
        }
    }
}
