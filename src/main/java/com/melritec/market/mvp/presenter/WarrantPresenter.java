/*
 * Loads a warrant's detail once from the warrant API and keeps its price fields current from
 * pushed quote lists, so the detail page can read them through this presenter's getters.
 * requestDetail remembers which counter it asked for and drops any answer that arrives after
 * counterId has moved on. A successful answer becomes the shared detail, then goes to the view and
 * the listener. subscribeQuote and unsubscribe register and remove this presenter as the counter's
 * quote-list subscriber. Between them, accept lets through only that command, and onReceiveData
 * edits that same detail object in place.
 */
package com.melritec.market.mvp.presenter;



import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.common.quoteCenter.entity.WarrantDetail;
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber;
import com.melritec.common.quoteCenter.subcribe.SubscribeManagerImpl;

import java.util.Collections;
import java.util.List;

import callback.RequestCallback2;
import detailaction.StockDetailActions;
import lb.quote.gateway.QuoteListOuterClass.QuoteList;
import quote.QuoteDetailListener;
import warrantapi.WarrantApi;

/**
 * The quote presenter of a warrant (or bull/bear certificate) on the detail page: its detail from
 * the warrant API; while subscribed, each pushed quote of the counter updates its price fields and
 * the page is told the changed warrant detail.
 */
public class WarrantPresenter extends BaseQuotePresenter<WarrantDetail> implements QuoteSubscriber<QuoteList> {

    public WarrantPresenter(String counterId, QuoteDetailListener listener, StockDetailActions view) {
        super(counterId, listener, view);
    }

    /** An answer for a counter the presenter no longer shows is dropped. */
    @Override
    public void requestDetail(final boolean refresh) {
        // The counter is copied before the call so each callback can compare it with the current
        // one: ask for "A", switch the page to "B", and A's answer arrives with requested "A" !=
        // counterId "B", so it is dropped.
        final String requested = counterId;
        WarrantApi.getWarrantDetail(requested).enqueue(new RequestCallback2<WarrantDetail>() {
            @Override
            public void onReqSuccess(WarrantDetail result) {
                // A null answer or a released view or listener returns before detail is touched,
                // so the getters keep serving the previous detail.
                if (result == null || view == null || listener == null || !requested.equals(counterId)) {
                    return;
                }
                // The detail is stored before the view and listener are called, so any getter they
                // call already returns the new values.
                detail = result;
                view.onTplLoaded(refresh, result.tpl, false, true);
                listener.onWarrantDetailChanged(result);
            }

            @Override
            public void onReqFailed(int code, String message) {
                // A failure is reported only for the current counter, and only to the view; the
                // listener hears nothing.
                if (view != null && requested.equals(counterId)) {
                    view.onLoadError(code);
                }
            }
        });
    }

    @Override
    public void subscribeQuote() {
        super.subscribeQuote();
        // The subscription is for this one counter, with this presenter as the subscriber whose
        // onReceiveData gets the pushes.
        QuoteDataCenter.getInstance().subscribe(Collections.singletonList(counterId), this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // The removal is keyed by the current counterId, so it matches the subscription only while
        // counterId is unchanged since subscribeQuote.
        SubscribeManagerImpl.getInstance().removeSubscriber(QuoteDataCenter.CMD_QUOTE_LIST, counterId, this);
    }

    @Override
    public void onReceiveData(QuoteList quote) {
        // Pushes that come before the detail has loaded are dropped, since there is no object yet
        // to update, and so are pushes for any other counter.
        if (detail == null || listener == null || !quote.getCounterId().equals(counterId)) {
            return;
        }
        // This records the local time of receipt, not the quote's own timestamp, which is stored
        // separately below.
        lastUpdateTime = System.currentTimeMillis();
        detail.last_done = quote.getLastDone();
        // An empty prev close keeps the loaded value, while the other three fields are overwritten
        // as pushed. For example, a push with prevClose "" and lastDone "1.23" leaves prev_close
        // alone and sets last_done to "1.23".
        if (!quote.getPrevClose().isEmpty()) {
            detail.prev_close = quote.getPrevClose();
        }
        detail.trade_status = quote.getTradeStatus();
        detail.timestamp = quote.getTimestamp();
        // On every push the listener gets the same edited object, not a fresh copy.
        listener.onWarrantDetailChanged(detail);
    }

    @Override
    public boolean accept(int cmdCode) {
        // Only quote-list commands are delivered to onReceiveData.
        return cmdCode == QuoteDataCenter.CMD_QUOTE_LIST;
    }

    @Override
    public WarrantDetail getWarrantDetail() {
        return detail;
    }

    @Override
    public String getStockName() {
        // Until the detail loads, the text getters return "" and the numeric ones return 0.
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
    public String getPretradeClose() {
        return "";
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
        return "";
    }

    @Override
    public String getSubMarket() {
        return detail != null ? detail.sub_market : "";
    }

    /** A warrant's secondary code is its underlying's counter. */
    @Override
    public String getSecondaryCode() {
        return detail != null ? detail.underlying_counter_id : "";
    }

    @Override
    public String getDefaultIndex() {
        return "0";
    }

    @Override
    public List<String> getTags() {
        // This returns null, not an empty list, so callers have to handle null.
        return null;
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
        return false;
    }

    @Override
    public boolean isSubscribable() {
        return true;
    }
}
