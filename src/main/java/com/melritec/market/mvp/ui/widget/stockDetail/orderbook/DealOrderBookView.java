package com.melritec.market.mvp.ui.widget.stockDetail.orderbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.common.global.entity.StockBidAskDepths;
import com.melritec.common.global.entity.StockBrokerInfo;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber;
import com.melritec.common.quoteCenter.util.QuoteMapper;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.market.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lb.quote.gateway.QuoteDepthOuterClass;

/**
 * The order book list (not in the first commit; written for its callers, the stock detail's order
 * books): the bid levels on the left, the ask levels on the right, in {@link HandicapAdapter} rows
 * with their prices coloured against the order book price (the previous close of the session). A
 * level whose volume changed at the same price flashes up or down. A tap on a level goes to the item
 * click listener, else its price to the price click listener. A call without depth (the quote pushes
 * pass empty lists) keeps the levels shown and only takes the new prices; brokers are not shown. The
 * counter's pushed order book (104) gives the levels while the owner it is given lives.
 */
public class DealOrderBookView extends LinearLayout implements QuoteSubscriber<QuoteDepthOuterClass.QuoteDepth>, DefaultLifecycleObserver {

    public interface OnPriceClickListener {
        void onPriceClick(String price);
    }

    /** The last price moved: the price and its change from the order book price. */
    public interface OnOrderBookPriceChangeListener {
        void onPriceChange(String price, String change);
    }

    private final HandicapAdapter bidAdapter = new HandicapAdapter(new ArrayList<>(), R.layout.market_item_handicap, false, false);
    private final HandicapAdapter askAdapter = new HandicapAdapter(new ArrayList<>(), R.layout.market_item_handicap_reverse, false, true);
    private OnPriceClickListener priceClickListener;
    private OnOrderBookPriceChangeListener priceChangeListener;
    private BaseQuickAdapter.OnItemClickListener itemClickListener;
    private String orderBookPrice = "";
    private String lastDone = "";
    private String counterId;
    private LifecycleOwner owner;

    public DealOrderBookView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.market_view_deal_order_book, this, true);
        bidAdapter.setDealDirection(1);
        askAdapter.setDealDirection(2);
        bind(findViewById(R.id.rv_order_book_bid), bidAdapter);
        bind(findViewById(R.id.rv_order_book_ask), askAdapter);
    }

    private void bind(RecyclerView list, HandicapAdapter adapter) {
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setItemAnimator(null);
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(a, view, position);
            } else if (priceClickListener != null && a.getItem(position) != null) {
                priceClickListener.onPriceClick(((StockBidAskDepths) a.getItem(position)).getPrice());
            }
        });
    }

    public void setOnPriceClickListener(OnPriceClickListener listener) {
        this.priceClickListener = listener;
    }

    public void setOrderBookPriceChangeBack(OnOrderBookPriceChangeListener listener) {
        this.priceChangeListener = listener;
    }

    public void setOnOrderBookItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setData(String counterId, int tradeStatus, String orderBookPrice, String lastDone,
                        List<StockBidAskDepths> bids, List<StockBidAskDepths> asks,
                        List<StockBrokerInfo> bidBrokers, List<StockBrokerInfo> askBrokers,
                        LifecycleOwner owner, String subMarket, int amountPrecision, String tickerSize) {
        follow(counterId, owner);
        for (HandicapAdapter adapter : new HandicapAdapter[]{bidAdapter, askAdapter}) {
            adapter.setMarket(subMarket);
            adapter.setAmountPrecision(amountPrecision);
        }
        setLevels(bids, asks);
        updatePrice(orderBookPrice, lastDone);
        refresh();
    }

    private void setLevels(List<StockBidAskDepths> bids, List<StockBidAskDepths> asks) {
        if (bids != null && !bids.isEmpty()) {
            bidAdapter.setNewData(markChanges(bidAdapter.getData(), bids));
        }
        if (asks != null && !asks.isEmpty()) {
            askAdapter.setNewData(markChanges(askAdapter.getData(), asks));
        }
    }

    /** Follows the counter's pushed order book until the owner is destroyed (the one followed is left). */
    private void follow(String counterId, LifecycleOwner owner) {
        if (Objects.equals(counterId, this.counterId) && owner == this.owner) {
            return;
        }
        if (this.owner != null) {
            QuoteDataCenter.getInstance().unsubscribe(this.counterId, this);
            this.owner.getLifecycle().removeObserver(this);
        }
        this.counterId = counterId;
        this.owner = owner;
        if (owner != null) {
            QuoteDataCenter.getInstance().subscribe(counterId, this);
            owner.getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        follow(null, null);
    }

    @Override
    public boolean accept(int cmdCode) {
        return cmdCode == 104;
    }

    @Override
    public void onReceiveData(QuoteDepthOuterClass.QuoteDepth depth) {
        ThreadUtils.runOnUiThread(() -> {
            if (!Objects.equals(depth.getCounterId(), counterId)) {
                return;
            }
            setLevels(QuoteMapper.toBidAskDepths(depth.getBidDepthsList()), QuoteMapper.toBidAskDepths(depth.getAskDepthsList()));
            refresh();
        });
    }

    @Override
    public void onSubscribe() {
    }

    @Override
    public void onUnSubscribe() {
    }

    /** A level at the same price as before with another volume flashes: up when it grew. */
    private static List<StockBidAskDepths> markChanges(List<StockBidAskDepths> shown, List<StockBidAskDepths> levels) {
        for (int i = 0; i < levels.size() && i < shown.size(); i++) {
            StockBidAskDepths now = levels.get(i);
            StockBidAskDepths before = shown.get(i);
            boolean changed = now != before && Objects.equals(now.getPrice(), before.getPrice()) && now.getVolume() != before.getVolume();
            now.setNeedAnimate(changed);
            now.setUp(changed && now.getVolume() > before.getVolume());
        }
        return new ArrayList<>(levels);
    }

    /** The order book price (the levels' prices are coloured against it) and the last price. */
    public void updatePrice(String orderBookPrice, String lastDone) {
        this.orderBookPrice = orderBookPrice == null ? "" : orderBookPrice;
        bidAdapter.setComparePrice(this.orderBookPrice);
        askAdapter.setComparePrice(this.orderBookPrice);
        if (lastDone != null && !lastDone.isEmpty() && !lastDone.equals(this.lastDone)) {
            this.lastDone = lastDone;
            if (priceChangeListener != null) {
                BigDecimal change = NumberUtils.toBigDecimal(lastDone).subtract(NumberUtils.toBigDecimal(this.orderBookPrice));
                priceChangeListener.onPriceChange(lastDone, change.toPlainString());
            }
        }
    }

    public void refresh() {
        bidAdapter.notifyDataSetChanged();
        askAdapter.notifyDataSetChanged();
    }

    /** The member's colours changed: the levels are drawn again. */
    public void onUserBehaviorChanged() {
        refresh();
    }

    /** Forgets the levels and prices, and leaves the counter followed. */
    public void reset() {
        follow(null, null);
        orderBookPrice = "";
        lastDone = "";
        bidAdapter.setNewData(new ArrayList<>());
        askAdapter.setNewData(new ArrayList<>());
    }
}
