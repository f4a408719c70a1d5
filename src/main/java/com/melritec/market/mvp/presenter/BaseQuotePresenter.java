package com.melritec.market.mvp.presenter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.quoteCenter.entity.WarrantDetail;
import com.melritec.market.mvvm.entity.UnQuoteDetail;

import detailaction.StockDetailActions;
import lb.quote.gateway.OptionDetailResponseOuterClass.OptionDetailResponse;
import quote.QuoteDetailListener;
import ve.BaseSecurityInfoProvider;

/**
 * The stock detail page's quote presenter for one counter: requests its detail (requestDetail),
 * follows its pushed quotes while subscribed, and tells the page (view) and the quote listener
 * what it learns. Subclasses hold the detail of one kind of security (stock, option, warrant).
 */
public abstract class BaseQuotePresenter<T> implements BaseSecurityInfoProvider {
    protected String counterId;
    /** The latest detail of the counter, null until the first answer. */
    protected T detail;
    protected QuoteDetailListener listener;
    protected StockDetailActions view;
    /** When the last push was taken in (ms). */
    protected long lastUpdateTime;
    private boolean subscribed;

    protected BaseQuotePresenter(String counterId, QuoteDetailListener listener, StockDetailActions view) {
        this.counterId = counterId;
        this.listener = listener;
        this.view = view;
    }

    /** Requests the counter's detail; refresh tells the page to rebuild its template. */
    public abstract void requestDetail(boolean refresh);

    /** The page starts with this presenter: its counter's pushes are not followed yet. */
    public void start() {
        subscribed = false;
    }

    public void subscribeQuote() {
        subscribed = true;
    }

    public void unsubscribe() {
        subscribed = false;
    }

    /** Follows the counter's pushes (realtime) or not. */
    public void setRealtime(boolean realtime) {
        if (realtime) {
            subscribeQuote();
        } else {
            unsubscribe();
        }
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    /** The page is gone: nothing more is followed or told. */
    public void destroy() {
        unsubscribe();
        listener = null;
        view = null;
    }

    /** The quote subscriber's hooks the detail presenters share: nothing to do on (un)subscribe, the page as context. */
    public void onSubscribe() {
    }

    public void onUnSubscribe() {
    }

    @Nullable
    public Context getSubscriberContext() {
        return view != null ? view.getHostContext() : null;
    }

    public boolean isLoaded() {
        return detail != null;
    }

    /** Points the presenter at another counter; its detail is dropped until requested again. */
    public void setCounterId(String counterId) {
        this.counterId = counterId;
        detail = null;
    }

    public StockDetail getStockDetail() {
        return null;
    }

    public OptionDetailResponse getOptionDetail() {
        return null;
    }

    public WarrantDetail getWarrantDetail() {
        return null;
    }

    public UnQuoteDetail getUnQuoteDetail() {
        return null;
    }

    /** The security's category (the drawer's tabs depend on it); empty when unknown. */
    public String getCategory() {
        return "";
    }
}
