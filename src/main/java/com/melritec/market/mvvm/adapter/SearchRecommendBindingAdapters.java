/*
 * Data-binding adapter for the flexList attribute. It fills a FlexboxLayout with one inflated
 * TextView tag per recommended stock, removing old tags first so that a rebind never duplicates
 * them; a null or empty list leaves the layout empty. A tap on a tag opens basic stock detail at
 * that stock's place in the full list of counter ids, then records a tracking event with that
 * position.
 */
package com.melritec.market.mvvm.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.melritec.common.router.RouteTable;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.market.R;
import com.melritec.market.mvp.model.entity.StockSearchRecommend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchRecommendBindingAdapters {
    @BindingAdapter("flexList")
    public static void bindFlexList(FlexboxLayout layout, List<StockSearchRecommend> datas) {
        layout.removeAllViews();
        if (datas == null || datas.size() == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        for (StockSearchRecommend item : datas) {
            // Inflated with the layout as parent but not attached, so its layout params are the
            // ones FlexboxLayout generates and the cast below holds; addView attaches it later.
            TextView itemView = (TextView) inflater.inflate(R.layout.market_view_stock_search_recommend, layout, false);
            TextView text = itemView.findViewById(android.R.id.text1);
            text.setText(item.security_name);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            itemView.setLayoutParams((FlexboxLayout.LayoutParams) params);
            itemView.setOnClickListener(v -> {
                ArrayList<String> stocks = new ArrayList<>();
                for (StockSearchRecommend l : datas) {
                    stocks.add(l.counter_id);
                }
                // indexOf returns the first match, so with duplicate counter ids every such tag
                // opens at the first position; stock_order is zero-based, e.g. the third tag sends
                // 2.
                int indexOf = stocks.indexOf(item.counter_id);
                RouteTable.instance.showStockDetailBasic(indexOf, stocks).navigate();
                Map<String, String> map = new HashMap<>(1);
                map.put("stock_order", String.valueOf(indexOf));
                LbTrackerManager.trackEvent("10008", 1, stocks.get(indexOf), map);
            });
            layout.addView(itemView);
        }
    }
}
