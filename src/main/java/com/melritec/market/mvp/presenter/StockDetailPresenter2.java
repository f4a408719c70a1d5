/*
 * Keeps one counter's StockDetail current: requestDetail loads it through the quote data center,
 * and subscribeQuote registers two push listeners, the presenter itself for quote-list pushes and
 * the inner quoteDetails for quote-detail pushes. Every request callback and push handler checks
 * that its counter still equals counterId, so answers for a counter replaced by setCounterId are
 * dropped. Pushes are ignored until a detail has loaded, since they patch fields of that one
 * detail object in place. The getters serve BaseSecurityInfoProvider from the same detail, giving
 * empty strings, zero, false or null before it loads.
 */
package com.melritec.market.mvp.presenter;



import android.content.Context;

import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber;
import com.melritec.common.quoteCenter.subcribe.SubscribeManagerImpl;

import java.util.Collections;
import java.util.List;

import callback.QuoteDataCallback;
import detailaction.StockDetailActions;
import lb.push.quote.gateway.OSLQuoteDetail.QuoteDetail;
import lb.quote.gateway.QuoteListOuterClass.QuoteList;
import quote.QuoteDetailListener;

/**
 * The quote presenter of a stock (or index, fund ...) on the detail page: the detail comes from
 * the quote data center (/v3/quote/stock/detail); while subscribed, each pushed quote of the
 * counter updates its price fields and the page is told the changed detail, and each pushed quote
 * detail (102) its day's fields, which the page hands to its widgets (onWsQuoteDetail).
 */
public class StockDetailPresenter2 extends BaseQuotePresenter<StockDetail> implements QuoteSubscriber<QuoteList> {

    public StockDetailPresenter2(String counterId, QuoteDetailListener listener, StockDetailActions view) {
        super(counterId, listener, view);
    }

    /** The kept detail, then the server's; an answer for a counter no longer shown is dropped. */
    @Override
    public void requestDetail(final boolean refresh) {
        // Captured at request time: if the page asks for A, then switches to B, A's late answer
        // fails the requested.equals(counterId) check and is ignored.
        final String requested = counterId;
        QuoteDataCenter.getInstance().requestStockDetail(requested, new QuoteDataCallback<StockDetail>() {
            @Override
            public void onCacheData(StockDetail cache) {
                // A cached detail takes the same path as the network one, so the page may be told
                // twice, each time with this request's refresh flag.
                apply(requested, refresh, cache);
            }

            @Override
            public void onNetData(StockDetail netData) {
                apply(requested, refresh, netData);
            }

            @Override
            public void onError(String errorMsg, int code) {
                // Errors reach the page only while it exists and still shows the requested
                // counter.
                if (view != null && requested.equals(counterId)) {
                    view.onLoadError(code);
                }
            }
        });
    }

    private void apply(String requested, boolean refresh, StockDetail result) {
        // Null results, a destroyed page or a stale counter leave the kept detail unchanged.
        if (result == null || view == null || !requested.equals(counterId)) {
            return;
        }
        // Set before the view calls, so getters used during those callbacks already return the new
        // detail.
        detail = result;
        view.onTplLoaded(refresh, result.tpl, false, false);
        view.onStockDetailLoaded(result);
    }

    /** The counter's pushed quote details (102), taken in by onQuoteDetail. */
    private final QuoteSubscriber<QuoteDetail> quoteDetails = new QuoteSubscriber<QuoteDetail>() {
        @Override
        public void onSubscribe() {
        }

        @Override
        public void onUnSubscribe() {
        }

        @Override
        public void onReceiveData(QuoteDetail data) {
            onQuoteDetail(data);
        }

        @Override
        public boolean accept(int cmdCode) {
            // Only quote-detail pushes; quote-list pushes go to the presenter's own onReceiveData.
            return cmdCode == QuoteDataCenter.CMD_QUOTE_DETAIL;
        }

        @Override
        public Context getSubscriberContext() {
            // Borrows the outer context, which becomes null once destroy clears the view.
            return StockDetailPresenter2.this.getSubscriberContext();
        }
    };

    @Override
    public void subscribeQuote() {
        super.subscribeQuote();
        // Both registrations are keyed by the counterId of this moment, and unsubscribe removes by
        // the current one, so unsubscribe has to run before setCounterId for the removals to
        // match.
        SubscribeManagerImpl.getInstance().subscribe(QuoteDataCenter.CMD_QUOTE_DETAIL, counterId, quoteDetails, true);
        QuoteDataCenter.getInstance().subscribe(Collections.singletonList(counterId), this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Runs after super.unsubscribe, so isSubscribed is already false while the two listeners
        // are removed.
        SubscribeManagerImpl.getInstance().removeSubscriber(QuoteDataCenter.CMD_QUOTE_LIST, counterId, this);
        SubscribeManagerImpl.getInstance().removeSubscriber(QuoteDataCenter.CMD_QUOTE_DETAIL, counterId, quoteDetails);
    }

    /** A push of the shown counter, once its detail is there, updates the price fields. */
    @Override
    public void onReceiveData(QuoteList quote) {
        // Before the first detail loads there is nothing to patch, so such pushes are dropped
        // instead of building a partial detail.
        if (detail == null || view == null || !quote.getCounterId().equals(counterId)) {
            return;
        }
        lastUpdateTime = System.currentTimeMillis();
        // last_done is always overwritten; prev_close only when the push carries one, e.g. a push
        // with prevClose "" keeps a loaded "12.30".
        detail.last_done = quote.getLastDone();
        if (!quote.getPrevClose().isEmpty()) {
            detail.prev_close = quote.getPrevClose();
        }
        detail.trade_status = quote.getTradeStatus();
        detail.timestamp = quote.getTimestamp();
        // The same mutated object is handed over again, so the page sees the patched fields on it.
        view.onStockDetailLoaded(detail);
    }

    /** A pushed quote detail of the shown counter, once its detail is there, updates its day's fields; the page is told. */
    private void onQuoteDetail(QuoteDetail quote) {
        // Checks listener rather than view, since this path reports only to the listener; after
        // destroy both are null.
        if (detail == null || listener == null || !quote.getCounterId().equals(counterId)) {
            return;
        }
        lastUpdateTime = System.currentTimeMillis();
        detail.last_done = quote.getLastDone();
        if (!quote.getPrevClose().isEmpty()) {
            detail.prev_close = quote.getPrevClose();
        }
        detail.open = quote.getOpen();
        detail.high = quote.getHigh();
        detail.low = quote.getLow();
        // Stored as the decimal string of the total, e.g. 1500000 becomes "1500000"; balance is
        // copied as given.
        detail.amount = String.valueOf(quote.getTotalAmount());
        detail.balance = quote.getTotalBalance();
        detail.trade_status = quote.getTradeStatus();
        detail.timestamp = quote.getTimestamp();
        // The page is not sent onStockDetailLoaded here; the changed detail is read through
        // getStockDetail or the getters.
        listener.onWsQuoteDetail(quote);
    }

    @Override
    public boolean accept(int cmdCode) {
        return cmdCode == QuoteDataCenter.CMD_QUOTE_LIST;
    }

    @Override
    public StockDetail getStockDetail() {
        return detail;
    }

    @Override
    public String getStockName() {
        // String getters give "" before the detail loads.
        return detail != null ? detail.stock_name : "";
    }

    @Override
    public String getLastDone() {
        return detail != null ? detail.last_done : "";
    }

    @Override
    public String getPreClose() {
        return detail != null ? detail.prev_close : "";
    }

    @Override
    public String getExtendedPrice() {
        return detail != null ? detail.market_price : "";
    }

    @Override
    public String getPretradeClose() {
        return detail != null ? detail.pretrade_close : "";
    }

    @Override
    public String getOpen() {
        return detail != null ? detail.open : "";
    }

    @Override
    public String getHigh() {
        return detail != null ? detail.high : "";
    }

    @Override
    public String getLow() {
        return detail != null ? detail.low : "";
    }

    @Override
    public String getExchange() {
        return detail != null ? detail.exchange : "";
    }

    @Override
    public String getSubMarket() {
        return detail != null ? detail.sub_market : "";
    }

    /** A stock has no secondary code (an option's underlying has one). */
    @Override
    public String getSecondaryCode() {
        return "";
    }

    @Override
    public String getDefaultIndex() {
        return "0";
    }

    @Override
    public List<String> getTags() {
        // Unlike the string getters, null before the detail loads.
        return detail != null ? detail.tags : null;
    }

    @Override
    public int getTradeStatus() {
        return detail != null ? detail.trade_status : 0;
    }

    @Override
    public int getSubStatus2() {
        return detail != null ? detail.sub_status : 0;
    }

    @Override
    public long getTimeStamp() {
        return detail != null ? detail.timestamp : 0;
    }

    @Override
    public int getTpl() {
        return detail != null ? detail.tpl : 0;
    }

    @Override
    public boolean isDelayed() {
        // False before the detail loads.
        return detail != null && detail.latency;
    }

    @Override
    public boolean isSubscribable() {
        return true;
    }
}
