package com.melritec.market.mvp.ui.widget.stockDetail.orderbook.depth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.market.R;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.DepthOrderBookView;

import lb.quote.gateway.OrderBookResponseOuterClass.OrderBookResponse;

/**
 * The stock detail's depth book (not in the first commit; inflated by the order book for a
 * sub-market that has one): the counter's full order book pushed on the quote socket (109) while
 * subscribed, level by level on both sides in a {@link DepthOrderBookView}, its best prices marked;
 * above it the last price and its change as the order book reports them; an empty text (market
 * closed, or no orders) while it has no levels.
 */
public class StockDetailDepthBookView extends LinearLayout implements QuoteSubscriber<OrderBookResponse> {
    private final DepthOrderBookView bookView;
    private final TextView priceView;
    private final TextView emptyView;
    private String counterId;
    private String subMarket;
    private boolean subscribed;
    private DepthBookData data;

    public StockDetailDepthBookView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.market_view_depth_book, this, true);
        bookView = findViewById(R.id.depth_order_book_view);
        priceView = findViewById(R.id.tv_depth_book_price);
        emptyView = findViewById(R.id.tv_depth_book_empty);
    }

    /** Another counter: the book of the one before is dropped and its pushes left. */
    public void setCounterId(String counterId) {
        if (counterId != null && !counterId.equals(this.counterId)) {
            stop();
            clear();
            this.counterId = counterId;
        }
    }

    public void setSubMarket(String subMarket) {
        this.subMarket = subMarket;
    }

    /** The price the levels are coloured against, the volumes' precision and the rows shown. */
    public void updatePrice(String comparePrice, int amountPrecision, int grade) {
        bookView.setAmountPrecision(amountPrecision);
        bookView.setComparePrice(comparePrice);
        bookView.setGrade(grade);
    }

    public void onOrderBookPriceChanged(String price, String change) {
        AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
        priceView.setText(price + "  " + change);
        priceView.setTextColor(accountService.getChangeColor(NumberUtils.toDouble(change)));
    }

    /** The text shown while the book is empty, by the counter's trade status. */
    public void setEmptyText(int tradeStatus) {
        emptyView.setText(QuoteCenterUtils.isClosedStatus(tradeStatus) ? R.string.market_depth_book_closed : R.string.market_depth_book_empty);
    }

    public void refreshStatus() {
        boolean empty = data == null || data.isEmpty();
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        bookView.setVisibility(empty ? GONE : VISIBLE);
        bookView.updateAdapter(true, false);
    }

    public void subscribe() {
        if (counterId != null && !subscribed) {
            subscribed = true;
            QuoteDataCenter.getInstance().subscribe(counterId, this);
        }
    }

    /** The page is paused: no pushes until it subscribes again. */
    public void pause() {
        stop();
    }

    public void stop() {
        if (subscribed) {
            subscribed = false;
            QuoteDataCenter.getInstance().unsubscribe(counterId, this);
        }
    }

    /** The market was cleared: the levels of the day before are dropped. */
    public void clear() {
        data = null;
        refreshStatus();
    }

    @Override
    public void onSubscribe() {
    }

    @Override
    public void onUnSubscribe() {
    }

    @Override
    public void onReceiveData(OrderBookResponse response) {
        data = new DepthBookData(response);
        bookView.setOrderDepthDataParse(data);
        bookView.setBboBid(response.getBidsCount() > 0 ? response.getBids(0).getPrice() : null);
        bookView.setBboAsk(response.getAsksCount() > 0 ? response.getAsks(0).getPrice() : null);
        refreshStatus();
    }

    @Override
    public boolean accept(int cmdCode) {
        return cmdCode == 109;
    }
}
