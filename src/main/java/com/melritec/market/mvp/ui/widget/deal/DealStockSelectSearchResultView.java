/*
 * Lists server search results for the stock picker. search trims the text, empties the list at
 * once and, for a non-empty keyword, asks the market API. The answer refills the shared list only
 * if its keyword is still the current one, so a slow older request can't overwrite newer results.
 */
package com.melritec.market.mvp.ui.widget.deal;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.common.global.entity.BaseStock;
import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.global.entity.Stock;
import com.melritec.market.api.MarketApi;
import com.melritec.market.mvp.ui.adapter.DealSelectStockAdapter;

import java.util.ArrayList;
import java.util.List;

import callback.RequestCallback2;

/**
 * The stock picker's search results: each keyword is searched on the server and the stocks found
 * are listed; an empty keyword clears the list. An answer for an older keyword is dropped.
 */
public class DealStockSelectSearchResultView extends FrameLayout {

    /**
     * The adapter shows this same list, so it is changed in place and each change is followed by
     * notifyDataSetChanged.
     */
    private final List<BaseStock> results = new ArrayList<>();
    private final DealSelectStockAdapter adapter = new DealSelectStockAdapter(results);
    private String keyword = "";
    private String searchSrc;

    public DealStockSelectSearchResultView(Context context) {
        this(context, null);
    }

    public DealStockSelectSearchResultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Where the search was opened from (kept with the search). */
    public void setSearch_src(String searchSrc) {
        this.searchSrc = searchSrc;
    }

    public void setItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void search(String text) {
        // Null and blank text both become an empty keyword, which leaves the list empty and sends
        // no request.
        keyword = text == null ? "" : text.trim();
        results.clear();
        adapter.notifyDataSetChanged();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        final String asked = keyword;
        MarketApi.service.searchStocks(asked).enqueue(new RequestCallback2<FPageResult<Stock>>() {
            @Override
            public void onReqSuccess(FPageResult<Stock> result) {
                // The check uses the field as it is when the answer arrives: after search("ab")
                // then search("abc"), the answer for "ab" is dropped. A null answer or list leaves
                // the list as it was cleared when the search started.
                if (!asked.equals(keyword) || result == null || result.list == null) {
                    return;
                }
                results.clear();
                results.addAll(result.list);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
