package com.melritec.market.mvp.ui.widget.stockDetail.orderbook.horizontal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.melritec.common.global.entity.StockBidAskDepths;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.DealOrderBookView;

import java.util.List;

/**
 * The landscape order book beside the chart: the portrait book's bid and ask levels. When it is
 * hidden (a counter without a book) the trades panel under it takes the whole column, which its
 * size callback tells.
 */
public class DealOrderBookHorizontalView extends DealOrderBookView {
    /** isWholeScreen: the book is hidden, the panel under it has the whole column. */
    public interface SizeChangeCallBack {
        void onSizeChanged(boolean isWholeScreen);
    }

    private SizeChangeCallBack sizeChangeCallBack;

    public DealOrderBookHorizontalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSizeChangeCallBack(SizeChangeCallBack callBack) {
        this.sizeChangeCallBack = callBack;
    }

    @Override
    public void setVisibility(int visibility) {
        boolean changed = visibility != getVisibility();
        super.setVisibility(visibility);
        if (changed && sizeChangeCallBack != null) {
            sizeChangeCallBack.onSizeChanged(visibility != VISIBLE);
        }
    }

    /** The levels (null keeps those shown) with the prices they are coloured against. */
    public void bindData(String counterId, int tradeStatus, String orderBookPrice, String lastDone,
                         List<StockBidAskDepths> bids, List<StockBidAskDepths> asks, LifecycleOwner owner,
                         String subMarket, int amountPrecision, String tickerSize) {
        setData(counterId, tradeStatus, orderBookPrice, lastDone, bids, asks, null, null, owner, subMarket, amountPrecision, tickerSize);
    }

    /** A market clear: the levels are dropped, the prices are the new day's. */
    public void resetAfterMarketClear(String orderBookPrice, String lastDone) {
        reset();
        updatePrice(orderBookPrice, lastDone);
    }

    /** The sub-market changed (the member's book setting): the levels are drawn again. */
    public void updateSubMarket(String subMarket) {
        refresh();
    }

    public void clearData() {
        reset();
    }

    public void releaseData() {
        reset();
        sizeChangeCallBack = null;
    }
}
