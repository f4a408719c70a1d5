/*
 * Binds each A/H premium row into a StockListItemView, in one of two modes chosen by
 * setScrollable. Before either mode, convert copies the latest CN and HK Stock snapshots from
 * QuoteDataCenter into the Premium item, so prices shown come from the shared quote cache. In
 * scrollable mode the row's horizontal scroller joins the shared ScrollSynchronizer and the view
 * binds the whole item. Otherwise three columns are built by createStockItem and
 * createPremiumItem. Both modes then attach click handlers that send tracking events and route to
 * the AH analysis page or to stock detail.
 */
package com.melritec.market.mvvm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.android.libui.scroll.ScrollSynchronizer;
import com.melritec.common.global.entity.Stock;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.common.router.RouteTable;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.common.utils.track.TrackUtils;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.melritec.market.mvp.model.entity.Premium;
import com.melritec.market.mvp.ui.utils.MarketRankFormatter;
import com.melritec.market.widget.StockItemModel;
import com.melritec.market.widget.StockListItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PremiumGlobalAdapter extends BaseQuickAdapter<Premium, PremiumGlobalAdapter.PremiumHolder> {
    /**
     * Read on every bind, so changing it affects only rows bound afterwards.
     */
    private boolean scrollable;

    /**
     * Holders bound in scrollable mode; the contains check keeps each holder in the list once even
     * when it is rebound.
     */
    private final List<PremiumHolder> boundHolders = new ArrayList<>();
    /**
     * Shared by all rows so that their horizontal scrollers move together.
     */
    private ScrollSynchronizer scrollSynchronizer;
    /**
     * When true, stock-info taps also send the ah-compare click event; only enableAhCompare sets
     * it, and nothing in this class clears it.
     */
    private boolean ahCompareEnabled = false;

    public PremiumGlobalAdapter(Context context, @Nullable List<Premium> data, ScrollSynchronizer synchronizer) {
        super(R.layout.market_item_global_premium, data);
        scrollSynchronizer = synchronizer;
    }

    @Override
    protected void convert(@NonNull PremiumHolder holder, Premium item) {
        if (item == null) {
            return;
        }
        // Derived from the HK counter id; when it is empty, both taps below skip the market
        // tracking event.
        String market = QuoteCenterUtils.getMarket(item.getHk_counter_id());
        // Overwrites the item's stock fields on each bind, so a rebind shows whatever the quote
        // cache holds now; a null result is turned into a blank column by createStockItem.
        item.cnStock = QuoteDataCenter.getInstance().getStock(item.getCn_counter_id());
        item.hkStock = QuoteDataCenter.getInstance().getStock(item.getHk_counter_id());

        if (scrollable) {
            // Registers this row's scroller so it follows the horizontal position of the other
            // rows.
            scrollSynchronizer.addScroller(holder.stockListItemView.getScroller());
            if (!boundHolders.contains(holder)) {
                boundHolders.add(holder);
            }
            holder.stockListItemView.bindStock(item, false);
        } else {
            // Non-scrollable rows show the HK name and symbol, then exactly three columns in fixed
            // order: CN price, HK price, premium rate.
            holder.stockListItemView.bindStockInfo(item.getHk_name(), QuoteCenterUtils.getSymbolLabel(item.getHk_counter_id()), item.getHk_counter_id(), Boolean.FALSE);
            List<StockItemModel> itemModelList = new ArrayList<>();
            itemModelList.add(createStockItem(item.cnStock));
            itemModelList.add(createStockItem(item.hkStock));
            itemModelList.add(createPremiumItem(item));
            holder.stockListItemView.setStockListItemInfos(itemModelList);
        }

        // The analysis page opens only when the tenant enables market_cn_ah_detail; without it the
        // tap does nothing and sends no tracking event.
        holder.stockListItemView.getRankScrollerItem().setOnTouchClickListener(v -> {
            if (!TenantConfigManager.getInstance().isFeatureEnabled("market_cn_ah_detail")) return null;
            RouteTable.instance.showAhArbitrageAnalyze(item.getCn_counter_id(), item.getHk_counter_id(), item.getHk_name())
                    .navigate();
            if (!TextUtils.isEmpty(market)) {
                Map<String, String> map = new ArrayMap<>();
                map.put("market", market);
                LbTrackerManager.trackEvent("70013", 61, item.getHk_counter_id(), map);
            }
            return null;
        });
        holder.stockListItemView.getStockInfoView().setOnClickListener(v -> {
            if (!TextUtils.isEmpty(market)) {
                Map<String, String> map = new ArrayMap<>();
                map.put("market", market);
                LbTrackerManager.trackEvent("70013", 61, item.getHk_counter_id(), map);
            }
            // The detail page receives every row's HK counter id, and the tapped row's layout
            // position is used as the start index into that list.
            ArrayList<String> stockList = new ArrayList<>();
            for (Premium entity : mData) {
                stockList.add(entity.getHk_counter_id());
            }
            if (ahCompareEnabled) {
                TrackUtils.trackMarketElementClick("ah-compare", "stock",
                        properties -> {
                            properties.put("market_code", market);
                            properties.put("object_id", item.getHk_counter_id());
                            // Rank is one-based, so the first row reports 1; indexOf returns the
                            // first entry equal to the item.
                            properties.put("rank", mData.indexOf(item) + 1);
                        });
            }
            RouteTable.instance.showStockDetail(holder.getLayoutPosition(), stockList).navigate();
        });
    }

    /**
     * Value is the last done price and the sub-value is the change against the previous close,
     * e.g. last 11 and previous close 10 give (11 - 10) / 10 = 0.1, which is handed to
     * formatPercent. A null stock yields a blank model, so the row still has three columns.
     */
    private StockItemModel createStockItem(Stock stock) {
        if (stock == null) {
            return new StockItemModel();
        }

        StockItemModel stockItemModel = new StockItemModel();
        stockItemModel.setValue(stock.getLast_done());
        stockItemModel.setSingleLine(false);
        stockItemModel.setSubValue(QuoteCenterUtils.formatPercent(DecimalMath.divide(DecimalMath.subtract(stock.getLast_done(), stock.getPrev_close()), stock.getPrev_close())));
        stockItemModel.setColored(true);
        return stockItemModel;
    }

    /**
     * The premium rate is formatted as a percent and shown on a single line because this column
     * has no sub-value.
     */
    private StockItemModel createPremiumItem(Premium premium) {
        if (premium == null) {
            return new StockItemModel();
        }

        StockItemModel stockItemModel = new StockItemModel();
        stockItemModel.setValue(MarketRankFormatter.formatValue(premium.getAh_premium_rate(), "percent"));
        stockItemModel.setSingleLine(true);

        return stockItemModel;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void enableAhCompare() {
        ahCompareEnabled = true;
    }

    /**
     * ButterKnife fills stockListItemView when the holder is created, so the view exists before
     * convert runs.
     */
    public static class PremiumHolder extends BaseViewHolder {
        @BindView(R2.id.stockListItemView)
        public StockListItemView stockListItemView;

        public PremiumHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
