/*
 * Renders the order book card on a stock detail page. It inflates a layout and binds a
 * DealOrderBookView for bid and ask levels. When the sub-market supports it, it lazily inflates a
 * depth-book view and a depth guide from ViewStubs. Data arrives through the base-class callbacks
 * for quote, stock, warrant and market-clear updates, and most of them funnel into
 * refreshOrderBook. That method picks warrant, overnight or regular depths and then loads a market
 * guide, which is cached in marketGuide and guarded by guideRequesting. The guide decides whether
 * the open-account banner or the depth guide is shown, and closing either one stores a
 * FeatureConfig flag that keeps it hidden afterwards.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.orderbook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.android.mdmarket.export.api.MarketApiClient;
import com.melritec.android.mdmarket.export.entity.MarketConfigure;
import com.melritec.android.mdmarket.export.entity.MarketGuideTypeV2;
import com.melritec.common.global.entity.StockBidAskDepths;
import com.melritec.common.global.entity.StockBrokerInfo;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.entity.WarrantDetail;
import com.melritec.common.router.Router;
import com.melritec.common.uiLib.dialog.CommonDialog;
import com.melritec.common.utils.DrawableUtils;
import com.melritec.common.utils.track.TrackUtils;
import com.melritec.common.utils.trackdata.SensorTracker;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DensityUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.melritec.market.config.FeatureConfig;
import com.melritec.market.config.MarketConfigManager2;
import com.melritec.market.mvp.ui.widget.stockDetail.BaseStockDetailView;
import com.melritec.market.mvp.ui.widget.stockDetail.orderbook.depth.StockDetailDepthBookView;
import com.melritec.quote.market.SubMarketInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import guide.DepthGuideEvent;

import fe.UserBehaviorEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lb.push.quote.gateway.OSLQuoteDetail;
import lb.push.quote.gateway.QuoteMarketTimeOuterClass;
import lb.quote.gateway.MarketClearOuterClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

import callback.RequestCallback2;

import stockdetail.IStockDetailInterface;

import skinview.SkinViewUtils;

import authevent.AuthSuccessEvent;

/**
 * Relies on the inherited stockDetailInterface and securityInfoProvider. onQuoteDetailChanged and
 * refreshOrderBook return early until both are set, so data that arrives before then draws
 * nothing.
 */
@SuppressLint("ViewConstructor")
public class StockDetailOrderBookView extends BaseStockDetailView {

    @BindView(R2.id.tv_guide_title)
    TextView tvGuideTitle;
    @BindView(R2.id.tv_guide_desc)
    TextView tvGuideDesc;
    /**
     * Its height is fixed to DEAL_ORDER_BOOK_HEIGHT_DP whenever the loaded guide has an
     * open-account config.
     */
    @BindView(R2.id.deal_order_book_view)
    DealOrderBookView dealOrderBookView;
    /**
     * A constraint Group that toggles all views of the open-account banner together. bindGuide
     * reads its visibility back to choose between the banner and the depth guide.
     */
    @BindView(R2.id.ll_bbo_open_account)
    Group bboOpenAccountView;
    /**
     * The whole card container. It is hidden for unsupported counters, for sub-markets with
     * neither broker nor permission, and right after the user confirms closing the banner.
     */
    @BindView(R2.id.fl_bbo_open_account)
    View rootCardView;
    @BindView(R2.id.tv_bbo_open_account)
    TextView bboOpenAccountInfoTv;
    /**
     * Stays null until ensureDepthBookView inflates vsDepthBookView, so every use below checks for
     * null first.
     */
    StockDetailDepthBookView depthBookView;
    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.vs_depth_book_view)
    ViewStub vsDepthBookView;
    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.vs_depth_guide)
    ViewStub vsDepthGuide;
    @BindView(R2.id.layout_open_account_info)
    View openAccountInfo;


    /**
     * Kept for the string lookups used by the close dialog and getCloseStr.
     */
    private final Context context;
    private static final int DEAL_ORDER_BOOK_HEIGHT_DP = 80;
    /**
     * Needed to show the close dialog. refreshOrderBook overwrites it with the host's manager on
     * each call, and while it is null the close button does nothing.
     */
    private FragmentManager fragmentManager;
    /**
     * The cached guide response. Once it is set, loadMarketGuide rebinds it instead of sending a
     * new request.
     */
    private MarketGuideTypeV2 marketGuide;
    /**
     * True while a guide request is in flight, so repeated refreshes start no duplicate request.
     * Both success and failure reset it.
     */
    private boolean guideRequesting;
    /**
     * The depth guide and its child views, which stay null until inflateDepthGuide runs.
     */
    View depthGuideView;
    TextView depthGuideSubTitleTv;
    TextView depthGuideJumpTv;
    TextView depthGuideTitleTv;
    ImageView depthGuideCloseIv;

    public StockDetailOrderBookView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // applySkin sets the same background again, so a skin switch updates it.
        setBackgroundColor(SkinCompatResources.getColor(context, R.color.front_bg_color_1));
        LayoutInflater.from(context).inflate(R.layout.market_view_stock_order_book, this, true);
        // Stores the unbinder in the inherited field. The @BindView fields are null before this
        // line, so the listener and background setup must come after it.
        unbinder = ButterKnife.bind(this, this);
        float radius = DensityUtils.dp2px(context.getResources().getDimension(R.dimen.button_radius_m_1));
        Drawable bg = DrawableUtils.createRoundDrawable(R.color.common_color_new_brand, radius);
        bboOpenAccountInfoTv.setBackground(bg);
        // Tapping a price in the deal book forwards it to the page as the chosen price, with false
        // as the second argument.
        dealOrderBookView.setOnPriceClickListener(new DealOrderBookView.OnPriceClickListener() {
            @Override
            public void onPriceClick(String price) {
                stockDetailInterface.onLastPriceClick(price, false);
            }
        });
        // Mirrors deal-book price changes into the depth book, but only after it has been inflated
        // and while it is not GONE.
        dealOrderBookView.setOrderBookPriceChangeBack(new DealOrderBookView.OnOrderBookPriceChangeListener() {
            @Override
            public void onPriceChange(String price, String change) {
                if (depthBookView == null || depthBookView.getVisibility() == GONE) return;
                depthBookView.onOrderBookPriceChanged(price, change);
            }
        });
        if (depthBookView != null) {
            depthBookView.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows a confirmation dialog that cannot be cancelled. Only the right button hides the card
     * and stores the closed flag, through onCloseDialogConfirm, while the left button just
     * dismisses the dialog.
     */
    @OnClick(R2.id.iv_bbo_close_open_account_info)
    public void closeOpenAccountInfoClick() {
        if (fragmentManager == null) {
            return;
        }
        final CommonDialog commonDialog = CommonDialog.newInstance(
                context.getString(R.string.comm_tips_title),
                getCloseStr());
        commonDialog.setCancelable(false);
        commonDialog.setDismissLeftBtn(R.string.comm_cancel);
        commonDialog.setRightBtn(context.getString(R.string.comm_affirm), view -> onCloseDialogConfirm(commonDialog, view));
        commonDialog.show(fragmentManager);
    }

    public void resetDealOrderBook() {
        if (dealOrderBookView != null)
            dealOrderBookView.reset();
    }

    /**
     * The isRegistered check avoids EventBus's exception when the same subscriber is registered
     * twice.
     */
    @Override
    public void registerEventBus() {
        super.registerEventBus();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void applySkin() {
        super.applySkin();
        setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.front_bg_color_1));
    }

    /**
     * Returns before calling super when either provider is missing. The deal book gets fresh empty
     * lists in the bid, ask and broker slots, along with the current status, reference price and
     * last done.
     */
    @Override
    public void onQuoteDetailChanged(StockDetail stockDetail, OSLQuoteDetail.QuoteDetail quoteDetail) {
        if (stockDetailInterface == null || securityInfoProvider == null) {
            return;
        }
        super.onQuoteDetailChanged(stockDetail, quoteDetail);
        dealOrderBookView.setData(stockDetailInterface.getCounterId(), quoteDetail.getTradeStatus(), getOrderBookPrice()
                , stockDetail.getLast_done(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>()
                , getLifecycleOwner(), securityInfoProvider.getSubMarket(), securityInfoProvider.getAmountPrecision(), stockDetail.getTicker_size());
        // Keeps the depth book on the same reference price from getOrderBookPrice as the deal
        // book.
        if (depthBookView != null) {
            depthBookView.updatePrice(getOrderBookPrice(), securityInfoProvider.getAmountPrecision(), stockDetailInterface.getDepthBookParam());
            depthBookView.refreshStatus();
        }
    }

    /**
     * A null detail keeps the previously cached this.stockDetail, but the order book is still
     * refreshed.
     */
    @Override
    public void onStockDetailChanged(StockDetail stockDetail) {
        if (stockDetail != null && depthBookView != null) {
            depthBookView.setEmptyText(stockDetail.getTrade_status());
            depthBookView.refreshStatus();
        }
        if (stockDetail != null)
            this.stockDetail = stockDetail;
        refreshOrderBook(getCounterId());
    }

    /**
     * Order matters here. The depth book is set up first, then the order book is bound, which also
     * sets the card and banner visibility, and the guide is loaded last so bindGuide has the final
     * say on the banner.
     */
    public void refreshOrderBook(String counterId) {
        if (securityInfoProvider == null) {
            return;
        }
        if (stockDetailInterface == null) {
            return;
        }
        // Takes the host's fragment manager on every refresh so the close dialog uses the current
        // host.
        fragmentManager = stockDetailInterface.getHostFragmentManager();
        if (securityInfoProvider == null) {
            dealOrderBookView.setData(stockDetailInterface.getCounterId(), -1, ""
                    , "", null, null, null, null
                    , getLifecycleOwner(), securityInfoProvider.getSubMarket(), securityInfoProvider.getAmountPrecision(), "");
            return;
        }
        String cid = stockDetailInterface.getCounterId();
        // Only sub-markets that support the depth book get it. On the first supported refresh
        // ensureDepthBookView inflates the stub, and later refreshes reuse the view and subscribe
        // it again.
        if (!MarketConfigManager2.Companion.getInstance().supportsDepthBook(securityInfoProvider.getSubMarket())) {
            if (depthBookView != null) {
                depthBookView.setVisibility(GONE);
            }
        } else {
            ensureDepthBookView();
            depthBookView.setCounterId(cid);
            depthBookView.updatePrice(getOrderBookPrice(), securityInfoProvider.getAmountPrecision(), stockDetailInterface.getDepthBookParam());
            depthBookView.setSubMarket(securityInfoProvider.getSubMarket());
            depthBookView.subscribe();
            // Sends the exposure event at most once per view instance.
            trackDepthBookShow();
        }
        // Warrants read depths from the warrant detail. Other counters read from the stock detail
        // and switch to the overnight depth lists when the trade status is overnight. When no
        // detail exists, nothing is bound.
        if (QuoteCenterUtils.isWarrant(cid)) {
            WarrantDetail detail = stockDetailInterface.getWarrantDetail();
            if (detail != null) {
                bindOrderBook(cid, detail.getBid_depths(), detail.getAsk_depths(), detail.getBid_brokers(), detail.getAsk_brokers(), detail.getTicker_size());
            }
        } else {
            StockDetail detail = stockDetailInterface.getStockDetail();
            if (detail != null) {
                if (QuoteCenterUtils.isOvernightStatus(detail.getTrade_status())) {
                    bindOrderBook(cid, detail.overnight_bid_depths, detail.overnight_ask_depths
                            , detail.getBid_brokers(), detail.getAsk_brokers(), detail.getTicker_size());
                } else {
                    bindOrderBook(cid, detail.getBid_depths(), detail.getAsk_depths(), detail.getBid_brokers(), detail.getAsk_brokers(), detail.getTicker_size());
                }
            }
        }
        loadMarketGuide(cid);
    }

    /**
     * Does nothing for an empty counter id. A cached guide is bound synchronously. Otherwise a
     * lifecycle-bound request is sent, with the market derived from the counter id.
     */
    private void loadMarketGuide(String counterId) {
        if (TextUtils.isEmpty(counterId)) {
            return;
        }
        if (marketGuide != null) {
            bindGuide(marketGuide);
            return;
        }
        if (guideRequesting)
            return;
        guideRequesting = true;
        MarketApiClient.INSTANCE.getMarketGuideInfo(counterId, QuoteCenterUtils.getMarket(counterId), "")
                .bindLifecycle(getLifecycleOwner()).enqueue(new RequestCallback2<MarketGuideTypeV2>() {
                                              @Override
                                              public void onReqSuccess(MarketGuideTypeV2 data) {
                                                  bindGuide(data);
                                                  guideRequesting = false;
                                              }

                                              @Override
                                              public void onReqFailed(int code, String error) {
                                                  guideRequesting = false;
                                                  LogUtils.i("StockDetailOrderBookView", "GlobalApi.ready.getMarketGuideInfo fail " + error);
                                              }
                                          }
                );

    }

    @SuppressLint("SetTextI18n")
    private void bindGuide(MarketGuideTypeV2 guideTypeV2) {
        marketGuide = guideTypeV2;
        MarketConfigure.GuideConfig openAccountGuideConfig = getOpenAccountGuideConfig();
        if (openAccountGuideConfig != null) {
            tvGuideDesc.setText(MarketConfigure.getLanguageByMap(openAccountGuideConfig.desc_map));
            bboOpenAccountInfoTv.setText(MarketConfigure.getLanguageByMap(openAccountGuideConfig.button_map));
            tvGuideTitle.setText(MarketConfigure.getLanguageByMap(openAccountGuideConfig.title_map));
            bboOpenAccountView.setVisibility(FeatureConfig.isBboGuideClosed() ? GONE : VISIBLE);
            ViewGroup.LayoutParams layoutParams = dealOrderBookView.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(DEAL_ORDER_BOOK_HEIGHT_DP);
            dealOrderBookView.setLayoutParams(layoutParams);
        } else {
            bboOpenAccountView.setVisibility(GONE);
        }
        // Removes the card padding while the banner shows.
        if (bboOpenAccountView.getVisibility() == VISIBLE) {
            rootCardView.setPadding(0, 0, 0, 0);
        }

        // The banner and the depth guide never show together. A visible banner hides any inflated
        // depth guide; otherwise a depth guide config inflates and fills the guide.
        if (bboOpenAccountView.getVisibility() == VISIBLE) {
            if (depthGuideView != null) {
                depthGuideView.setVisibility(GONE);
            }
        } else {
            MarketConfigure.GuideConfig depthGuideConfig = marketGuide == null ? null : marketGuide.getDepthGuideConfig();
            if (depthGuideConfig != null) {
                inflateDepthGuide();
                depthGuideSubTitleTv.setText(MarketConfigure.getLanguageByMap(depthGuideConfig.desc_map));
                depthGuideJumpTv.setText(MarketConfigure.getLanguageByMap(depthGuideConfig.button_map));
                depthGuideTitleTv.setText(MarketConfigure.getLanguageByMap(depthGuideConfig.title_map));
                depthGuideJumpTv.setOnClickListener(v -> {
                    if (depthGuideConfig != null) {
                        Router.open(depthGuideConfig.guide_url);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                depthGuideCloseIv.setOnClickListener(this::onDepthGuideCloseClick);
                // Shows the guide only in place of the depth book. For example, not closed and
                // depth book unsupported gives VISIBLE, while depth book supported gives GONE.
                depthGuideView.setVisibility(FeatureConfig.isDepthGuideClosed() || MarketConfigManager2.Companion.getInstance().supportsDepthBook(securityInfoProvider.getSubMarket()) ? GONE : VISIBLE);
            }
        }
    }

    /**
     * Does nothing until a guide with an open-account config has loaded. Otherwise it opens the
     * config's URL and tracks the click with the localized button text.
     */
    @OnClick(R2.id.tv_bbo_open_account)
    public void openAccountClick() {
        MarketConfigure.GuideConfig openAccountGuideConfig = getOpenAccountGuideConfig();
        if (openAccountGuideConfig != null) {
            Router.open(openAccountGuideConfig.guide_url);
            trackGuideClick(MarketConfigure.getLanguageByMap(openAccountGuideConfig.button_map), stockDetailInterface.getCounterId());
        }

    }

    /**
     * Returns null when no guide is cached, because the call on a null marketGuide throws and is
     * caught, or when the getter throws. Callers only need a null check.
     */
    private MarketConfigure.GuideConfig getOpenAccountGuideConfig() {
        try {
            return marketGuide.getOpenAccountGuideConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends an "app_guide" analytics event with fixed type and position labels, plus the button
     * text and the related counter id.
     */
    public void trackGuideClick(String button, String id) {
        Map<String, Object> guide = new HashMap<>();
        guide.put("guide_type", "行情升级引导");
        guide.put("guide_position", "行情盘口");
        guide.put("guide_button", button);
        guide.put("guide_related_id", id);
        SensorTracker.track("app_guide", guide);
    }

    /**
     * For a counter whose order book is unsupported, the whole view is hidden. Otherwise the card
     * visibility, depth-book price and deal-book lists are updated. The item click listener is set
     * on both paths.
     */
    private void bindOrderBook(String counterId, List<StockBidAskDepths> bids, List<StockBidAskDepths> asks, List<StockBrokerInfo> bidBrokers,
                               List<StockBrokerInfo> askBrokers, String tickerSize) {

        if (QuoteCenterUtils.isOrderBookUnsupported(counterId)) {
            setVisibility(GONE);
        } else {
            // Uses the detail cached by onStockDetailChanged, not necessarily the one these depth
            // lists came from.
            updateOpenAccountVisibility(stockDetailInterface.getCounterId(), stockDetail);
            if (depthBookView != null)
                depthBookView.updatePrice(getOrderBookPrice(), securityInfoProvider.getAmountPrecision(), stockDetailInterface.getDepthBookParam());
            dealOrderBookView.setData(counterId, securityInfoProvider.getTradeStatus(), getOrderBookPrice()
                    , securityInfoProvider.getLastDone(), bids, asks, bidBrokers, askBrokers
                    , this.getLifecycleOwner(), securityInfoProvider.getSubMarket(), securityInfoProvider.getAmountPrecision(), tickerSize);

        }
        dealOrderBookView.setOnOrderBookItemClickListener((adapter, view, position) -> onOrderBookItemClick(adapter, view, position));
    }

    /**
     * Always clears the depth book. Prices are refreshed only for counters that QuoteCenterUtils
     * marks as refreshing on market clear, and only when a stock detail is available.
     */
    @Override
    public void onMarketClear(MarketClearOuterClass.MarketClear marketClear) {
        if (depthBookView != null)
            depthBookView.clear();
        if (stockDetailInterface != null && QuoteCenterUtils.refreshesOnMarketClear(stockDetailInterface.getCounterId())) {
            StockDetail stockDetail = stockDetailInterface.getStockDetail();
            if (stockDetail != null) {
                if (dealOrderBookView != null) {
                    dealOrderBookView.updatePrice(getOrderBookPrice(), stockDetail.getLast_done());
                    dealOrderBookView.refresh();
                }
                if (depthBookView != null) {
                    depthBookView.updatePrice(getOrderBookPrice(), securityInfoProvider.getAmountPrecision(), stockDetailInterface.getDepthBookParam());
                }
            }
        }
    }

    /**
     * Treats a tapped row like a tapped price, forwarding the row's non-empty price. An
     * out-of-range position or a non-StockBidAskDepths item throws and is caught, so the tap does
     * nothing.
     */
    private void onOrderBookItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            StockBidAskDepths depths = (StockBidAskDepths) adapter.getData().get(position);
            if (depths != null && !StringUtils.isEmpty(depths.getPrice())) {
                stockDetailInterface.onLastPriceClick(depths.getPrice(), false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Without a detail, upgrade stays -1 and availableLevel stays empty, and only the first
     * available level is checked. An empty sub-market returns with nothing changed.
     */
    public void updateOpenAccountVisibility(String counterId, StockDetail stockDetail) {
        int upgrade = -1;
        String availableLevel = "";
        if (stockDetail != null) {
            upgrade = stockDetail.getUpgrade();
            if (!CollectionUtils2.isEmpty(stockDetail.getAvailable_levels())) {
                availableLevel = stockDetail.getAvailable_levels().get(0);
            }
        }
        if (TextUtils.isEmpty(securityInfoProvider.getSubMarket())) {
            return;
        }
        boolean subMarketExist = true;
        boolean hasPermission = true;
        // Without sub-market info, both flags stay true. When it exists, the card hides only if
        // the sub-market has no broker and the counter also lacks quote permission, so either one
        // is enough to keep it.
        SubMarketInfo subMarketInfo = MarketConfigManager2.Companion.getInstance().getSubMarketInfo(securityInfoProvider.getSubMarket());
        if (subMarketInfo != null) {
            subMarketExist = subMarketInfo.getHasBroker();
            hasPermission = QuoteCenterUtils.hasQuotePermission(counterId);
        }
        if (QuoteCenterUtils.isOrderBookUnsupported(counterId) || QuoteCenterUtils.isOrderBookCardUnsupported(counterId)) {
            rootCardView.setVisibility(GONE);
        } else if (!subMarketExist && !hasPermission) {
            rootCardView.setVisibility(GONE);
        } else {
            rootCardView.setVisibility(VISIBLE);
            dealOrderBookView.setVisibility(VISIBLE);
            // The banner shows only for counters that support it, with first level "NLS" compared
            // case-insensitively, upgrade 3 and no stored closed flag. For example, levels
            // ["nls"], upgrade 3 and not closed gives VISIBLE. With upgrade 2 the visibility is
            // left as it was.
            if (!QuoteCenterUtils.supportsBboOpenAccount(counterId)) {
                bboOpenAccountView.setVisibility(GONE);
            } else if (!availableLevel.equalsIgnoreCase("NLS")) {
                bboOpenAccountView.setVisibility(GONE);
            } else {
                if (3 == upgrade && !FeatureConfig.isBboGuideClosed()) {
                    bboOpenAccountView.setVisibility(VISIBLE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDepthGuideEvent(DepthGuideEvent depthGuideEvent) {
    }

    /**
     * Forwards user behavior changes to the deal book, which runs on the main thread as set by
     * ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserBehaviorEvent(UserBehaviorEvent behaviorEvent) {
        dealOrderBookView.onUserBehaviorChanged();
    }


    /**
     * Re-subscribes the depth book after websocket authentication succeeds, if it has been
     * inflated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWSAuthSuccess(AuthSuccessEvent event) {
        if (depthBookView != null)
            depthBookView.subscribe();
    }

    /**
     * A ViewStub can be inflated only once, so the null check makes repeated calls reuse the first
     * view. It is made visible again because a refresh for an unsupported sub-market may have
     * hidden it.
     */
    private void ensureDepthBookView() {
        if (depthBookView == null) {
            depthBookView = (StockDetailDepthBookView) vsDepthBookView.inflate();
        }
        depthBookView.setVisibility(VISIBLE);
    }

    /**
     * The flag is set even when no stock detail is available, so each view instance makes at most
     * one attempt.
     */
    private void trackDepthBookShow() {
        if (!hasTrackedShow) {
            IStockDetailInterface iStockDetailInterface = getIStockDetailInterface();
            if (iStockDetailInterface != null && iStockDetailInterface.getStockDetail() != null) {
                TrackUtils.trackDepthBookExposure(iStockDetailInterface.getStockDetail().getStock_name(), iStockDetailInterface.getCounterId(),
                        String.valueOf(iStockDetailInterface.getTpl()));
            }
            hasTrackedShow = true;
        }
    }

    private boolean hasTrackedShow = false;

    @Override
    public void refreshData() {

    }

    /**
     * Refreshes the depth-book status only when the pushed trade status differs from the one in
     * the security info.
     */
    @Override
    public void onSubMarketTimeChanged(QuoteMarketTimeOuterClass.QuoteMarketTime.SubMarketTime subMarketTime) {
        super.onSubMarketTimeChanged(subMarketTime);
        if (subMarketTime.getTradeStatus() != stockDetailInterface.getSecurityInfo().getTradeStatus()) {
            if (depthBookView != null)
                depthBookView.refreshStatus();
        }
    }

    public DealOrderBookView getDealOrderBookView() {
        return dealOrderBookView;
    }

    /**
     * refreshOrderBook replaces this value with the host's manager on its next run.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Returns a new one-element list holding this card itself.
     */
    @Override
    public List<View> getShareHideViews() {
        List<View> views = new ArrayList<>();
        views.add(this);
        return views;
    }

    /**
     * Also stops the depth book and resets the deal book, so this serves as teardown.
     * registerEventBus does not restart them; the next refresh or auth event subscribes again.
     */
    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (depthBookView != null) {
            depthBookView.stop();
        }
        if (dealOrderBookView != null)
            dealOrderBookView.reset();
    }

    /**
     * Only pauses the depth book; the deal book is left untouched.
     */
    @Override
    public void onHide() {
        super.onHide();
        if (depthBookView != null) {
            depthBookView.pause();
        }
    }


    /**
     * Ignores the argument and rereads the warrant detail through refreshOrderBook.
     */
    @Override
    public void onWarrantDetailChanged(WarrantDetail warrantDetail) {
        refreshOrderBook(getCounterId());
    }

    /**
     * 盘口卡片引导
     */
    private void inflateDepthGuide() {
        // Inflates the stub once, looks up the child views, and gives the jump button the same
        // rounded brand background as the banner button.
        if (depthGuideView == null) {
            depthGuideView = vsDepthGuide.inflate();
            depthGuideSubTitleTv = depthGuideView.findViewById(R.id.tv_depth_guide_sub_title);
            depthGuideJumpTv = depthGuideView.findViewById(R.id.tv_depth_guide_jump);
            depthGuideTitleTv = depthGuideView.findViewById(R.id.tv_depth_guide_title);
            depthGuideCloseIv = depthGuideView.findViewById(R.id.iv_close_depth_guide);
            float radius = DensityUtils.dp2px(getContext().getResources().getDimension(R.dimen.button_radius_m_1));
            Drawable bg = DrawableUtils.createRoundDrawable(R.color.common_color_new_brand, radius);
            depthGuideJumpTv.setBackground(bg);
            SkinViewUtils.applyTitleStyle(depthGuideTitleTv);
        }
    }

    /**
     * Stores the closed flag so bindGuide keeps the depth guide GONE on later binds. It is
     * reachable only after the guide has been inflated.
     */
    @SensorsDataInstrumented
    private void onDepthGuideCloseClick(View view) {
        FeatureConfig.setDepthGuideClosed(true);
        depthGuideView.setVisibility(GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Derives the reference price from the trade status, previous close, last done, extended price
     * and pretrade close, so both order book views share one price.
     */
    private String getOrderBookPrice() {
        return QuoteCenterUtils.calcOrderBookPrice(securityInfoProvider.getTradeStatus(), securityInfoProvider.getPreClose(), securityInfoProvider.getLastDone(), securityInfoProvider.getExtendedPrice(), securityInfoProvider.getPretradeClose());
    }

    /**
     * Hides the whole card right away. Later refreshes may show the card again through
     * updateOpenAccountVisibility, but the stored flag keeps the banner group GONE.
     */
    @SensorsDataInstrumented
    private void onCloseDialogConfirm(CommonDialog commonDialog, View view) {
        commonDialog.dismiss();
        FeatureConfig.setBboGuideClosed(true);
        rootCardView.setVisibility(GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Uses the guide's localized close message. It falls back to the resource string when no guide
     * is cached or when the lookup throws, for example because the open-account config is null.
     */
    private String getCloseStr() {
        if (marketGuide == null) {
            return context.getString(R.string.market_bbo_open_account_dialog_info);
        }
        try {
            return MarketConfigure.getLanguageByMap(getOpenAccountGuideConfig().close_map);
        } catch (Exception e) {
            return context.getString(R.string.market_bbo_open_account_dialog_info);
        }
    }
}
