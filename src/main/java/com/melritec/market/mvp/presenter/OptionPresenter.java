/*
 * Drives an option's detail screen by fetching the full detail response through QuoteDataCenter,
 * storing it in the shared detail field and passing it to the view and listener. subscribeQuote
 * adds live option price pushes and kick-off events, and unsubscribe removes both. Each push for
 * this counterId is merged into detail when its trade status matches the stored one; otherwise it
 * triggers a fresh detail request. The getters read from detail and fall back to empty strings,
 * zero or null until a response has arrived.
 */
package com.melritec.market.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import detailaction.StockDetailActions;

import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.core.uitls.LogUtils;
import com.melritec.market.config.MarketConfigManager2;
import com.melritec.market.mvp.ui.utils.MarketPageUtils;
import com.melritec.market.mvp.ui.utils.QuoteMergeUtils;

import java.util.List;

import lb.push.quote.gateway.QuoteOptionPriceOuterClass.QuoteOptionPrice;
import lb.quote.gateway.OptionDetailResponseOuterClass.OptionDetailResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.QuoteKickOffEvent;
import callback.QuoteDataCallback;
import quote.QuoteDetailListener;

public class OptionPresenter extends BaseQuotePresenter<OptionDetailResponse> implements com.melritec.common.quoteCenter.subcribe.QuoteSubscriber<QuoteOptionPrice> {
    private static final String TAG = "OptionPresenterTag";

    public OptionPresenter(String counterID, QuoteDetailListener quoteDetailListener, StockDetailActions view) {
        super(counterID, quoteDetailListener, view);
    }

    /**
     * Hands a response to both consumers: the view rebuilds from the response's tpl value and the
     * listener receives the whole detail. Each side is skipped when its reference is null.
     */
    private void applyResponse(boolean refresh, OptionDetailResponse data) {
        if (view != null) {
            view.onTplLoaded(refresh, data.getTplValue(), false, false);
        }
        if (listener != null) {
            listener.onOptionDetailChanged(data);
        }
    }

    @Override
    public List<String> getTags() {
        if (detail != null) {
            return detail.getTagsList();
        }
        return null;
    }

    @Override
    public boolean accept(int marketType) {
        // Only market type 106 is accepted; every other value returns false.
        return marketType == 106;
    }

    @Override
    public boolean isDelayed() {
        return false;
    }

    @Override
    public String getSecondaryCode() {
        return "";
    }

    @Override
    public String getDefaultIndex() {
        return "0";
    }

    @Override
    public boolean isSubscribable() {
        return true;
    }

    @Override
    public int getSubStatus2() {
        if (detail != null) {
            return detail.getSubStatus();
        }
        return 0;
    }

    @Override
    public String getExchange() {
        if (detail != null) {
            return detail.getExchange();
        }
        return "";
    }

    @Override
    public String getHigh() {
        if (detail != null) {
            return detail.getHigh();
        }
        return "";
    }

    @Override
    public String getLastDone() {
        if (detail != null) {
            return detail.getLastDone();
        }
        return "";
    }

    @Override
    public String getLow() {
        if (detail != null) {
            return detail.getLow();
        }
        return "";
    }

    @Override
    public String getOpen() {
        if (detail != null) {
            return detail.getOpen();
        }
        return "";
    }

    @Override
    public String getPreClose() {
        if (detail != null) {
            // Falls back to the open price when the previous close is empty. For example,
            // prevClose "" with open "1.20" returns "1.20". With no detail at all the result is an
            // empty string.
            if (TextUtils.isEmpty(detail.getPrevClose())) {
                return detail.getOpen();
            } else {
                return detail.getPrevClose();
            }
        }
        return "";
    }

    @Override
    public String getPretradeClose() {
        return "";
    }

    @Override
    public String getStockName() {
        if (detail != null) {
            return detail.getStockName();
        }
        return "";
    }

    @Override
    public String getSubMarket() {
        if (detail != null) {
            return detail.getSubMarket();
        }
        // Unlike most string getters here, this returns null rather than an empty string before
        // detail loads, so callers must check for null.
        return null;
    }

    @Nullable
    @Override
    public Context getSubscriberContext() {
        // The context comes from the view, so this is null once no view is attached.
        if (view != null) {
            return view.getHostContext();
        } else {
            return null;
        }
    }

    @Override
    public long getTimeStamp() {
        if (detail != null) {
            return detail.getTimestamp();
        }
        return 0;
    }

    @Override
    public int getTpl() {
        if (detail != null) {
            return detail.getTplValue();
        }
        return 0;
    }

    @Override
    public int getTradeStatus() {
        if (detail != null) {
            return detail.getTradeStatus();
        }
        return 0;
    }

    @Override
    public void onSubscribe() {

    }

    @Override
    public void onUnSubscribe() {

    }


    /**
     * Subscribes to option price pushes and registers for kick-off events. The isRegistered check
     * keeps EventBus from throwing when subscribeQuote runs twice.
     */
    @Override
    public void subscribeQuote() {
        super.subscribeQuote();
        // Registers this presenter for option price pushes keyed by counterId; they arrive in
        // onReceiveData.
        QuoteDataCenter.getInstance().subscribeOptionPrice(counterId, this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Mirrors subscribeQuote. The check means unregister runs only on an object that is currently
     * registered.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Removes the push registration made in subscribeQuote, using the same counterId and
        // subscriber.
        QuoteDataCenter.getInstance().unsubscribeOptionPrice(counterId, this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void requestDetail(final boolean refresh) {
        // Each data callback below replaces detail before notifying anyone, so the getters reflect
        // the most recent cached, changed or network response.
        QuoteDataCenter.getInstance().requestOptionDetail(counterId, new QuoteDataCallback<OptionDetailResponse>() {

            @Override
            public void onError(String errorMsg, int code) {
                super.onError(errorMsg, code);
                // Only error code 301003 reaches the view, as load error 272; any other failure is
                // left to the base callback.
                if (code == 301003) {
                    if (view != null) {
                        view.onLoadError(272);
                    }
                }
            }

            @Override
            public void onCacheData(OptionDetailResponse data) {
                super.onCacheData(data);
                // Cached data is applied like a change push, without the template and tag checks
                // that onNetData makes.
                detail = data;
                applyResponse(refresh, data);
            }

            @Override
            public void onDataChanged(OptionDetailResponse response) {
                super.onDataChanged(response);
                detail = response;
                applyResponse(refresh, response);
            }

            @Override
            public void onNetData(OptionDetailResponse response) {
                super.onNetData(response);
                detail = response;
                LogUtils.i(TAG, "preMarket onNetDataAvailable");
                if (detail != null) {
                    LogUtils.i(TAG, "preMarket onNetDataAvailable getCounterId is " + detail.getCounterId());
                    LogUtils.i(TAG, "preMarket onNetDataAvailable getTradeStatus is " + detail.getTradeStatus());
                    LogUtils.i(TAG, "preMarket onNetDataAvailable getSubMarket is " + detail.getSubMarket());
                    LogUtils.i(TAG, "preMarket onNetDataAvailable getExtendQuote().getLastDone() is " + detail.getExtendQuote().getLastDone());
                    LogUtils.i(TAG, "preMarket onNetDataAvailable getExtendQuote().getTradeSession() is " + detail.getExtendQuote().getTradeSession());
                }
                // A trade status of 301003 is handled like the error code of the same value: the
                // view gets load error 272 and the response is not applied, although detail has
                // already been replaced.
                if (response.getTradeStatus() == 301003) {
                    if (view != null) {
                        view.onLoadError(272);
                    }
                } else {
                    applyResponse(refresh, detail);
                    if (view != null) {
                        // Checks run in order after applying: an invalid template gives error 272.
                        // A valid template with no tags gives 257 when the sub-market's quotes are
                        // kicked off, and 273 otherwise. A valid template with tags raises no
                        // error.
                        if (!MarketPageUtils.isTplValid(response.getTplValue())) {
                            view.onLoadError(272);
                        } else {
                            if (response.getTagsList().size() == 0) {
                                if (MarketConfigManager2.Companion.getInstance().isQuoteKickedOff(response.getSubMarket())) {
                                    view.onLoadError(257);
                                } else {
                                    view.onLoadError(273);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public OptionDetailResponse getOptionDetail() {
        return detail;
    }

    @Override
    public void onReceiveData(QuoteOptionPrice response) {
        // Pushes for any other counter are ignored.
        if (response.getCounterId().equals(counterId)) {
            // The update time is stamped for every matching push, whichever branch follows.
            lastUpdateTime = System.currentTimeMillis();
            int currentTradeStatus = response.getTradeStatus();
            // getTradeStatus reads the stored detail, so before any detail arrives it returns 0,
            // and a push with a nonzero status then triggers a full request.
            int lastTradeStatus = getTradeStatus();
            LogUtils.log(TAG, "onReceiveData lastTradeStatus is " + lastTradeStatus + " currentTradeStatus is " + currentTradeStatus);
            if (currentTradeStatus != lastTradeStatus) {
                // When the status changes, the whole detail is re-fetched with refresh false, and
                // this push is neither merged nor forwarded to the listener.
                requestDetail(false);
            } else {
                // When the status is unchanged, QuoteMergeUtils folds the push into the stored
                // detail and the raw push goes to the listener.
                detail = QuoteMergeUtils.merge(response, detail);
                if (listener != null) {
                    listener.onOptionPriceUpdate(response);
                }
            }
        }
    }

    /**
     * Runs on the main thread for each QuoteKickOffEvent while this presenter is registered. It
     * shows error 257 only when detail has loaded and its sub-market is now kicked off, matching
     * the no-tags case in onNetData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuoteKickOff(QuoteKickOffEvent e) {
        if (view != null && detail != null && MarketConfigManager2.Companion.getInstance().isQuoteKickedOff(detail.getSubMarket())) {
            view.onLoadError(257);
        }
    }


}
