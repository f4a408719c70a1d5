/*
 * Shows the horizontal order book card on the stock detail screen and decides whether the card is
 * visible. refreshOrderBook is the main path: it reads the order book mode and amount precision,
 * then takes the depth lists from the warrant detail for warrants or from the stock detail
 * otherwise. It hands them to updateOrderBook, which runs updateVisibility and binds the inner
 * DealOrderBookHorizontalView, while quote pushes in onQuoteDetailChanged rebind only price and
 * status. The market guide is fetched once, cached, and can hide the card. Every visibility change
 * on the card passes through the overridden setVisibility, which hides it whenever orderBookLevel
 * is not 0, and EventBus registration follows onStart and onStop.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.orderbook.horizontal;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.android.mdmarket.export.api.MarketApiClient;
import com.melritec.android.mdmarket.export.entity.MarketGuideTypeV2;
import com.melritec.android.mdmarket.export.router.MarketConfigureService;
import com.melritec.common.global.entity.StockBidAskDepths;
import com.melritec.common.global.entity.StockBrokerInfo;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.quoteCenter.DelayPolicy;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.entity.WarrantDetail;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.melritec.market.config.AppConfig2;
import com.melritec.market.config.FeatureConfig;
import com.melritec.market.config.MarketConfigManager2;
import com.melritec.market.mvp.ui.widget.setting.StockSettingUtils;
import com.melritec.market.mvp.ui.widget.stockDetail.base.BaseStockDetailConstraintView;
import com.melritec.market.mvp.ui.widget.stockDetail.base.StockDetailLifecycle;

import da.AppServiceLocator;

import fe.UserBehaviorEvent;

import java.util.List;

import lb.push.quote.gateway.OSLQuoteDetail;
import lb.quote.gateway.MarketClearOuterClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.RequestCallback2;

import ve.BaseSecurityInfoProvider;

public class StockDetailOrderBookHorizontalView extends BaseStockDetailConstraintView implements StockDetailLifecycle {

    /**
     * Bound by ButterKnife in the constructor after the layout is inflated; onMarketClear,
     * clearOrderBook and onStop check it for null before use.
     */
    @BindView(R2.id.order_book_view)
    DealOrderBookHorizontalView dealOrderBookView;

    private final Context context;

    private MarketConfigureService marketConfigureService = (MarketConfigureService) AppServiceLocator.instance.getMarketConfigureService().navigate().get();
    /**
     * True while a guide request is pending, so repeated refreshes do not start a second request;
     * it is reset on both success and failure.
     */
    private boolean requestingGuide;
    /**
     * Cached result of the guide request; once set, later refreshes reapply it instead of
     * requesting again.
     */
    private MarketGuideTypeV2 marketGuide;
    /**
     * Copied from securityInfoProvider in refreshOrderBook and reused by the quote-push bind in
     * onQuoteDetailChanged.
     */
    private int amountPrecision;
    /**
     * Order book mode for the current counter. Any nonzero value makes setVisibility hide the
     * card, and refreshOrderBook sets it to 0 when the stored mode is not supported for the
     * counter.
     */
    private int orderBookLevel;

    public StockDetailOrderBookHorizontalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Registers this view for quote detail callbacks from the stock detail interface.
        stockDetailInterface.addQuoteDetailListener(this);
        LayoutInflater.from(context).inflate(R.layout.market_view_stock_order_book_horizontal, this, true);
        // Binding must follow inflation because the bound views live in the inflated layout; the
        // returned unbinder goes into the inherited field.
        unbinder = ButterKnife.bind(StockDetailOrderBookHorizontalView.this, StockDetailOrderBookHorizontalView.this);
    }

    /**
     * Stores the guide and hides the card when it carries an open-account guide config;
     * updateVisibility repeats the same check, so later refreshes keep the card hidden.
     */
    private void applyMarketGuide(MarketGuideTypeV2 marketGuideType) {
        marketGuide = marketGuideType;
        if (marketGuideType.getOpenAccountGuideConfig() != null) {
            setVisibility(GONE);
        }
    }

    /**
     * Tapping a depth row forwards that row's price to stockDetailInterface.onLastPriceClick; rows
     * with an empty price do nothing.
     */
    private void onOrderBookItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A bad cast or an out-of-range position is caught here, so a click never throws out of
        // the listener.
        try {
            StockBidAskDepths item = (StockBidAskDepths) adapter.getData().get(position);
            if (item != null && !StringUtils.isEmpty(item.getPrice())) {
                stockDetailInterface.onLastPriceClick(item.getPrice(), false);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * An empty counter id skips the guide entirely. A cached guide is reapplied at once; otherwise
     * one request is started unless another is pending, and it is bound to the view's lifecycle
     * owner.
     */
    private void requestMarketGuide(String counterId) {
        if (!TextUtils.isEmpty(counterId)) {
            if (marketGuide != null) {
                applyMarketGuide(marketGuide);
            } else if (!requestingGuide) {
                requestingGuide = true;
                MarketApiClient.INSTANCE.getMarketGuideInfo(counterId, "", "")
                        .bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<MarketGuideTypeV2>() {
                    @Override
                    public void onReqSuccess(MarketGuideTypeV2 data) {
                        applyMarketGuide(data);
                        requestingGuide = false;
                    }

                    @Override
                    public void onReqFailed(int code, String msg) {
                        // Clearing the flag on failure lets the next refreshOrderBook retry the
                        // request.
                        requestingGuide = false;
                        LogUtils.i("StockDetailOrderBookView", "GlobalApi.ready.getMarketGuideInfo fail " + msg);
                    }
                });
            }
        }
    }

    private void updateOrderBook(String counterId, List<StockBidAskDepths> bidDepths,
                                 List<StockBidAskDepths> askDepths,
                                 List<StockBrokerInfo> bidBrokers, List<StockBrokerInfo> askBrokers,
                                 String subMarket, String tickerSize) {
        // Counters without order book support are hidden and not bound at all; supported ones get
        // their visibility rechecked and are then bound whatever that check decided.
        if (QuoteCenterUtils.isOrderBookUnsupported(counterId)) {
            setVisibility(GONE);
        } else {
            updateVisibility(stockDetailInterface.getCounterId(), securityInfoProvider.getTradeStatus(), stockDetail);
            dealOrderBookView.bindData(counterId, securityInfoProvider.getTradeStatus(), getOrderBookPrice(), securityInfoProvider.getLastDone(), bidDepths, askDepths, getLifecycleOwner(), subMarket, amountPrecision, tickerSize);
        }
        // Set on every call and in both branches, so the row click handler is in place even when
        // the card is hidden.
        dealOrderBookView.setOnOrderBookItemClickListener(this::onOrderBookItemClick);
    }

    /**
     * The book's reference price is computed by QuoteCenterUtils from the trade status, previous
     * close, last done, extended price and pretrade close.
     */
    private String getOrderBookPrice() {
        return QuoteCenterUtils.calcOrderBookPrice(securityInfoProvider.getTradeStatus(), securityInfoProvider.getPreClose(), securityInfoProvider.getLastDone(), securityInfoProvider.getExtendedPrice(), securityInfoProvider.getPretradeClose());
    }

    /**
     * Does nothing until both the security info provider and the stock detail interface are
     * present. The counter id is read from the interface, not taken from the argument.
     */
    public void refreshOrderBook(String updateContent) {
        if (securityInfoProvider == null || stockDetailInterface == null) {
            return;
        }
        String counterId = stockDetailInterface.getCounterId();
        orderBookLevel = StockSettingUtils.getOrderBookMode(counterId);
        amountPrecision = securityInfoProvider.getAmountPrecision();
        // An unsupported mode falls back to 0 so setVisibility applies the requested value. For
        // example, a stored mode of 2 that is supported keeps orderBookLevel at 2 and the card
        // stays hidden.
        if (!AppConfig2.getInstance().isOrderBookModeSupported(counterId, orderBookLevel)) {
            orderBookLevel = 0;
        }
        // Warrants take depths and ticker size from the warrant detail; other counters use the
        // stock detail and pass an empty ticker size. A null detail skips the bind, but the guide
        // is still requested.
        if (QuoteCenterUtils.isWarrant(counterId)) {
            WarrantDetail warrantDetail = stockDetailInterface.getWarrantDetail();
            if (warrantDetail != null) {
                updateOrderBook(counterId, warrantDetail.getBid_depths(), warrantDetail.getAsk_depths(), warrantDetail.getBid_brokers(), warrantDetail.getAsk_brokers(), securityInfoProvider.getSubMarket(), warrantDetail.getTicker_size());
            }
        } else {
            StockDetail detail = stockDetailInterface.getStockDetail();
            if (detail != null) {
                updateOrderBook(counterId, detail.getBid_depths(), detail.getAsk_depths(), detail.getBid_brokers(), detail.getAsk_brokers(), securityInfoProvider.getSubMarket(), "");
            }
        }
        requestMarketGuide(counterId);
    }

    public DealOrderBookHorizontalView getDealOrderBookView() {
        return dealOrderBookView;
    }

    /**
     * Only counters that QuoteCenterUtils marks as refreshing on market clear are reset, using a
     * freshly computed book price and the stock detail's last done.
     */
    @Override
    public void onMarketClear(MarketClearOuterClass.MarketClear marketClear) {
        if (stockDetailInterface != null && QuoteCenterUtils.refreshesOnMarketClear(stockDetailInterface.getCounterId())) {
            if (dealOrderBookView != null) {
                StockDetail detail = stockDetailInterface.getStockDetail();
                if (detail != null) {
                    dealOrderBookView.resetAfterMarketClear(getOrderBookPrice(), detail.getLast_done());
                }
            }
        }
    }

    /**
     * Each read of the layout params sets an 8dp bottom margin on ConstraintLayout params,
     * changing the returned object itself.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ViewGroup.LayoutParams params = super.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) params).bottomMargin = DensityUtils.dp2px(8.0F);
        }
        return params;
    }

    @Override
    public void onStart() {
        // The isRegistered check keeps EventBus from throwing on a second register when onStart
        // runs again.
        StockDetailLifecycle.super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    /**
     * Does nothing when the inner view is not bound.
     */
    public void clearOrderBook() {
        if (dealOrderBookView != null) {
            dealOrderBookView.clearData();
        }
    }

    /**
     * A null detail keeps the previously cached stockDetail but still triggers a refresh from the
     * interface's current data.
     */
    @Override
    public void onStockDetailChanged(StockDetail detail) {
        if (detail != null) {
            this.stockDetail = detail;
        }
        refreshOrderBook(getCounterId());
    }

    @Override
    public void onWarrantDetailChanged(WarrantDetail detail) {
        refreshOrderBook(getCounterId());
    }

    /**
     * Checks run in order and the first match wins: an open-account guide, the USAB sub-market, no
     * order book support, or delayed quotes each hide the card. A counter that is none of the
     * market-clear, order-book, depth or warrant types returns with visibility unchanged.
     * Trading-only sub-markets hide outside active trade status. Otherwise the inner view is
     * shown, with an extra level check for restricted counters.
     */
    public void updateVisibility(String counterId, int marketStatus, StockDetail detail) {
        // With a null detail the level stays empty and upgradeStatus stays -1, so a restricted
        // counter takes the non-NLS branch and shows.
        String marketLevel = "";
        int upgradeStatus = -1;
        if (detail != null) {
            upgradeStatus = detail.getUpgrade();
            marketLevel = CollectionUtils2.isEmpty(detail.getAvailable_levels()) ? "" : detail.getAvailable_levels().get(0);
        }
        if (marketGuide != null && marketGuide.getOpenAccountGuideConfig() != null) {
            setVisibility(GONE);
            return;
        }
        if (detail != null && TextUtils.equals(detail.sub_market, "USAB")) {
            setVisibility(GONE);
            return;
        }
        // Delay is judged on the interface's current stock detail, not on the detail argument.
        boolean delayed = DelayPolicy.getInstance().isDelayedByDetail(counterId, stockDetailInterface.getStockDetail());
        if (QuoteCenterUtils.isOrderBookUnsupported(counterId) || delayed) {
            setVisibility(GONE);
            return;
        }
        if (!QuoteCenterUtils.refreshesOnMarketClear(counterId)
                && !QuoteCenterUtils.isOrderBookCounter(counterId)
                && !QuoteCenterUtils.isDepthCounter(counterId) && !QuoteCenterUtils.isWarrant(counterId)
        ) {
            return;
        }
        // This is the only place marketStatus is used.
        if (MarketConfigManager2.Companion.getInstance().isTradingOnlySubMarket(securityInfoProvider.getSubMarket())) {
            if (!QuoteCenterUtils.isActiveTradeStatus(marketStatus)) {
                setVisibility(GONE);
                return;
            }
        }
        // The inner view is shown before the level check, and the NLS branch may hide it again.
        dealOrderBookView.setVisibility(VISIBLE);
        if (QuoteCenterUtils.isLevelRestrictedCounter(counterId)) {
            // With the "NLS" level the order book shows only for upgrade status 3
            if (marketLevel.equalsIgnoreCase("NLS")) {
                if (3 == upgradeStatus
                        && !FeatureConfig.isLimitedMode()) {
                    setVisibility(VISIBLE);
                    dealOrderBookView.setVisibility(VISIBLE);
                } else {
                    setVisibility(GONE);
                    dealOrderBookView.setVisibility(GONE);
                }
            } else {
                setVisibility(VISIBLE);
                dealOrderBookView.setVisibility(VISIBLE);
            }
        } else {
            setVisibility(VISIBLE);
            dealOrderBookView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onStop() {
        StockDetailLifecycle.super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (dealOrderBookView != null) {
            dealOrderBookView.clearData();
        }
    }

    @Override
    public void refreshData() {

    }

    /**
     * Runs on the main thread. Takes the order book mode from the event without the support check
     * that refreshOrderBook applies, then reevaluates visibility under the new level.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBehaviorEvent(UserBehaviorEvent event) {
        BaseSecurityInfoProvider provider = securityInfoProvider;
        if (provider != null) {
            dealOrderBookView.updateSubMarket(provider.getSubMarket());
            orderBookLevel = event.getOrderBookMode();
            if (stockDetailInterface != null && securityInfoProvider != null) {
                updateVisibility(stockDetailInterface.getCounterId(), securityInfoProvider.getTradeStatus(), stockDetailInterface.getStockDetail());
            }
        }
    }

    @Override
    public void onQuoteDetailChanged(StockDetail detail, OSLQuoteDetail.QuoteDetail quoteDetail) {
        if (stockDetailInterface == null || securityInfoProvider == null) {
            return;
        }
        super.onQuoteDetailChanged(detail, quoteDetail);
        // Quote updates carry no depth lists (null is passed). Depth levels are bound in
        // refreshOrderBook and by the book's pushed order book. amountPrecision is whatever the
        // last refresh set, and 0 before the first one.
        dealOrderBookView.bindData(stockDetailInterface.getCounterId(), quoteDetail.getTradeStatus(), getOrderBookPrice(), detail.getLast_done(), null, null,
                getLifecycleOwner(), securityInfoProvider.getSubMarket(), amountPrecision, detail.getTicker_size());
    }

    public void setSizeChangeCallBack(DealOrderBookHorizontalView.SizeChangeCallBack changeCallBack) {
        dealOrderBookView.setSizeChangeCallBack(changeCallBack);
    }

    /**
     * Every visibility change on this card, including those from updateVisibility and
     * applyMarketGuide, passes through here. A nonzero orderBookLevel turns any request into GONE;
     * for example, level 1 with VISIBLE still gives GONE.
     */
    @Override
    public void setVisibility(int visibility) {
        if (orderBookLevel == 0)
            super.setVisibility(visibility);
        else
            super.setVisibility(GONE);
    }

    /**
     * Unlike clearOrderBook, this has no null check, so the inner view must already be bound.
     */
    public void releaseOrderBook() {
        dealOrderBookView.releaseData();
    }
}
