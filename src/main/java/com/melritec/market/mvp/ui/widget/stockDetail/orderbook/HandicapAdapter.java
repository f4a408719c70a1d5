/*
 * Binds StockBidAskDepths rows to either a horizontal item view or a vertical OrderBookItemView,
 * choosing the normal or the reverse view id for the vertical one. Before each setData call it
 * pushes the adapter's shared settings (compare price, deal direction, market and amount
 * precision) into the view. The setters only store values and notify nothing, so a change shows on
 * the next bind.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.orderbook;

import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melritec.common.global.entity.StockBidAskDepths;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.horizontal.OrderBookItemHorizontalView;

import java.util.List;

public class HandicapAdapter extends BaseQuickAdapter<StockBidAskDepths, BaseViewHolder> {

    private String comparePrice;

    /**
     * -10 means unset. It is the same value convert checks on the item view before handing this
     * one down.
     */
    private int dealDirection=-10;
    private String market;
    private int amountPrecision;

    private boolean isHorizontal;
    private boolean isReverse;

    public HandicapAdapter(@Nullable List<StockBidAskDepths> data,@LayoutRes int layoutResId,boolean isHorizontal,boolean isReverse) {
        super(layoutResId, data);
        this.isHorizontal=isHorizontal;
        this.isReverse=isReverse;
    }

    public void setAmountPrecision(int amountPrecision) {
        this.amountPrecision = amountPrecision;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StockBidAskDepths item) {
        // The horizontal view gets compare price, direction and market, but no amount precision.
        if(isHorizontal){
            OrderBookItemHorizontalView horizontalView = holder.getView(R.id.market_item_order_book_hor);
            horizontalView.setmComparePrice(comparePrice);
            horizontalView.setmDealDirection(dealDirection);
            horizontalView.setMarket(market);
            horizontalView.setData(item,holder.getAdapterPosition());
        }else {
            OrderBookItemView itemView;
                if(isReverse){
                    itemView = holder.getView(R.id.market_item_order_book_reverse);
                }else {
                    itemView = holder.getView(R.id.market_item_order_book);
                }
                // A configured view keeps any field it already holds. A field is filled here only
                // while it still reads as unset, which is 0 for compare price, -10 for direction,
                // -1 for precision or an empty market.
                if (itemView.isConfigured()) {
                    if (itemView.getmComparePrice() == 0d) {
                        itemView.setmComparePrice(comparePrice);
                    }
                    if (itemView.getmDealDirection() == -10) {
                        itemView.setmDealDirection(dealDirection);
                    }
                    if (itemView.getAmountPrecision() == -1) {
                        itemView.setAmountPrecision(amountPrecision);
                    }
                    if (TextUtils.isEmpty(itemView.getMarket())){
                        itemView.setMarket(market);
                    }
                }else {
                    itemView.setmComparePrice(comparePrice);
                    itemView.setmDealDirection(dealDirection);
                    itemView.setAmountPrecision(amountPrecision);
                    itemView.setMarket(market);
                }
                itemView.setData(item, holder.getAdapterPosition());
        }

    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setComparePrice(String comparePrice) {
        this.comparePrice = comparePrice;
    }

    /**
     * Writes the same field as setComparePrice.
     */
    public void setComparePriceText(String comparePriceText) {
        this.comparePrice = comparePriceText;
    }

    public void setDealDirection(int dealDirection) {
        this.dealDirection = dealDirection;
    }
}
