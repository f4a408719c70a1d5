/*
 * The quote header on an order-detail screen. It shows the instrument's name and code, last price,
 * change and percent, best bid and ask, and a pre-market or after-market price line. The host sets
 * the identity with setCounterId, setOrder or setNameAndCode, then calls bindQuote. bindQuote
 * builds an option or stock presenter that calls back into the QuoteSingleListener methods. Most
 * callbacks ignore their payload and redraw from the presenter's cached state through
 * updateTradeStatus and updateDepth. The subscription is dropped when the view leaves the window,
 * and tapping the header opens stock detail for the current counter.
 */
package com.melritec.mdtrade.widget.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.apm.insight.log.VLog;
import com.ll.chart.compat.ChartFormatUtils;
import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg;
import com.melritec.android.mdtrade.export.entity.OrderCompose;
import com.melritec.android.mdtrade.export.util.TradeRules;
import com.melritec.common.global.entity.StockBidAskDepths;
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.manager.AppConfigManager;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.utils.ShareSettings;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.mdtrade.quote.single.BaseQuotePresenter;
import com.melritec.mdtrade.quote.single.OptionQuotePresenter;
import com.melritec.mdtrade.quote.single.QuoteSingleListener;
import com.melritec.mdtrade.quote.single.StockQuotePresenter;
import com.melritec.trade.R;
import com.melritec.trade.databinding.WealthViewOrderHeaderBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import lb.push.quote.gateway.QuoteOptionPriceOuterClass;
import lb.quote.gateway.DepthOuterClass;
import lb.quote.gateway.MarketClearOuterClass;
import lb.quote.gateway.MarketTimeOuterClass;
import lb.quote.gateway.OptionDetailResponseOuterClass;
import lb.quote.gateway.QuoteDetailOuterClass;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatFrameLayout;

public class OrderDetailQuoteTopView extends SkinCompatFrameLayout implements QuoteSingleListener {

    /**
     * Supplies the rise, fall and flat colours. getPriceColor allows it to be null, but
     * updateChange and updateTradeStatus use it directly.
     */
    private final AccountService accountService;
    private WealthViewOrderHeaderBinding binding;
    /**
     * Set by both bindQuote and setCounterId. The callbacks skip redraws while it is empty.
     */
    private  String counterId;
    /**
     * Null until bindQuote runs. getPriceColor, updateDepth and updateTradeStatus dereference it,
     * so quote callbacks are only expected after binding.
     */
    private  BaseQuotePresenter quoteSource;

    public OrderDetailQuoteTopView(Context context) {
        this(context, null);
    }

    public OrderDetailQuoteTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDetailQuoteTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        accountService = (AccountService) RouteTable.INSTANCE.getAccountService().navigate().getResult();
        initViews();
    }

    @Override
    public void onMarketClear(MarketClearOuterClass.MarketClear marketClear) {

    }

    @Override
    public void onMarketTime(MarketTimeOuterClass.MarketTime marketTime) {

    }

    @Override
    public void onDepth(DepthOuterClass.Depth asks) {
        // Writes the pushed ask level straight into the views, bypassing the quote-permission
        // check in updateDepth.
        binding.tvAskPrice.setText(asks.getPrice());
        binding.tvAskPrice.setTextColor(getPriceColor(asks.getPrice()));
        long volume = asks.getVolume();
        ViewUtils.setText(binding.tvAskVolume, ChartFormatUtils.formatVolume(volume, true, true));
    }

    @Override
    public void onQuoteDetail(QuoteDetailOuterClass.QuoteDetail quoteDetail) {
        // The payload is unused. The redraw reads the presenter's state, which is assumed to be
        // updated already.
        if (!TextUtils.isEmpty(counterId)) {
            updateTradeStatus();
            updateDepth();
        }
    }

    @Override
    public void onDepthChange(DepthOuterClass.Depth bids) {
        // The bid counterpart of onDepth, with the same colour and volume formatting.
        binding.tvBidPrice.setText(bids.getPrice());
        binding.tvBidPrice.setTextColor(getPriceColor(bids.getPrice()));
        long volume = bids.getVolume();
        ViewUtils.setText(binding.tvBidVolume, ChartFormatUtils.formatVolume(volume, true, true));
    }

    /**
     * Compares the price with the reference from getDisplayPrice, which uses the trade status,
     * previous close, last done, extended price and pretrade close. Both strings are parsed to
     * doubles and compared exactly, so "10.50" against "10.5" gives the flat colour. For example,
     * 10.6 against 10.2 gives the rise colour. Without an account service it falls back to the
     * skin's main colour.
     */
    private int getPriceColor(String price) {
        double priceDouble = NumberUtils.toDouble(price);
        double preClose = NumberUtils.toDouble(QuoteCenterUtils.getDisplayPrice(quoteSource.getTradeStatus(), quoteSource.getPreClose(), quoteSource.getLastDone(), quoteSource.getExtendedPrice(), quoteSource.getPretradeClose()));
        if (accountService != null) {
            if (priceDouble == preClose) {
                return accountService.getFlatColor();
            } else if (priceDouble > preClose) {
                return accountService.getRiseColor();
            } else {
                return accountService.getFallColor();
            }
        }
        return SkinCompatResources.getColor(getContext(), R.color.common_color_main);
    }

    @Override
    public void onOptionPrice(QuoteOptionPriceOuterClass.QuoteOptionPrice quoteOptionPrice) {
        // Reacts only to prices for this counter. A null counterId makes equals false, so the
        // later empty check only matters for "".
        if (quoteOptionPrice != null && quoteOptionPrice.getCounterId().equals(counterId) && !TextUtils.isEmpty(counterId)) {
            updateTradeStatus();
            updateDepth();
        }
    }

    @Override
    public void onStockQuote(StockDetail stockDetail, QuoteDetailOuterClass.QuoteDetail quoteDetail) {

    }


    @Override
    public void onStockDetail(StockDetail stockDetail) {
        // Redraws only when a detail arrived. A null detail leaves the views unchanged.
        refreshIfReady(stockDetail != null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pushes and frees the presenter when the view is detached. The field is not
        // cleared, so later callbacks would still reach the released presenter.
        if (quoteSource != null){
            VLog.e("QuoteScribeLog","OrderDetailQuoteTopView onDetachedFromWindow unbindWS");
            quoteSource.unsubscribe();
            quoteSource.release();
        }
    }

    private void refreshIfReady(boolean b) {
       if (b){
           updateTradeStatus();
           updateDepth();
       }
    }

    private void initViews() {
        // The two-argument binding inflate attaches the layout directly to this view.
        binding = WealthViewOrderHeaderBinding.inflate(LayoutInflater.from(getContext()), this);
        setOnClickListener(this::onHeaderClick);
    }

    /**
     * 更新档位
     */
    private void updateDepth() {
        // When quotes are not allowed, both depth groups are hidden. Nothing in this class makes
        // them visible again.
        if (AppConfigManager.getInstance().isQuoteAllowedWithFlag(counterId, quoteSource.getTradeStatus(), quoteSource.isLatency())) {
            List<StockBidAskDepths> asks = quoteSource.getAskDepths();
            List<StockBidAskDepths> bids = quoteSource.getBidDepths();
            // Only the first level is shown. An empty list or a null first entry keeps the
            // previous text.
            if (!CollectionUtils2.isEmpty(asks) && asks.get(0) != null) {
                String asksPrice = asks.get(0).getPrice();
                binding.tvAskPrice.setText(asksPrice);
                binding.tvAskPrice.setTextColor(getPriceColor(asksPrice));
                long volume = asks.get(0).getVolume();
                ViewUtils.setText(binding.tvAskVolume, ChartFormatUtils.formatVolume(volume, true, true));
            }

            if (!CollectionUtils2.isEmpty(bids) && bids.get(0) != null) {
                String bidsPrice = bids.get(0).getPrice();
                binding.tvBidPrice.setText(bidsPrice);
                binding.tvBidPrice.setTextColor(getPriceColor(bidsPrice));
                long volume = bids.get(0).getVolume();
                ViewUtils.setText(binding.tvBidVolume, ChartFormatUtils.formatVolume(volume, true, true));
            }
        } else {
            binding.askDepthGroup.setVisibility(GONE);
            binding.bidDepthGroup.setVisibility(GONE);
        }
        // Runs whether or not depth is allowed, so the last price and change still refresh.
        updateChange(quoteSource.getLastDone(), quoteSource.getPreClose());
    }

    @SensorsDataInstrumented
    private void onHeaderClick(View view) {
        // Stock detail opens with a one-item list holding this counter at position 0.
        ArrayList<String> counterIdList = new ArrayList<>();
        counterIdList.add(counterId);
        RouteTable.INSTANCE.showStockDetail(0, counterIdList).navigate();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 更新 变动和变动百分比
     */
    private void updateChange(String lastPrice, String prevClose) {
        // With no last price nothing changes. With a last price but no previous close, only the
        // price text changes and its colour stays as it was.
        if (StringUtils.isEmpty(lastPrice)) {
            return;
        }
        binding.tvLastPrice.setText(lastPrice);
        if (StringUtils.isEmpty(prevClose)) {
            return;
        }
        // 状态 股价变动和百分比
        double change = DecimalMath.subtract(lastPrice, prevClose);

        // Decimal places depend on both the counter and the last-price string.
        int precision = QuoteCenterUtils.getPricePrecision(counterId, lastPrice);
        ViewUtils.setText(binding.tvChange, QuoteCenterUtils.formatChange(change, precision));
        binding.tvChangePercent.setText("(".concat(QuoteCenterUtils.formatPercent(DecimalMath.divide(String.valueOf(change), prevClose))).concat(")"));
        if (change > 0) {
            binding.tvChange.setTextColor(accountService.getRiseColor());
            binding.tvChangePercent.setTextColor(accountService.getRiseColor());
            binding.tvLastPrice.setTextColor(accountService.getRiseColor());
        } else if (change == 0) {
            binding.tvChange.setTextColor(SkinCompatResources.getColor(getContext(), R.color.market_stock_detail_mine));
            binding.tvChangePercent.setTextColor(SkinCompatResources.getColor(getContext(), R.color.market_stock_detail_mine));
            binding.tvLastPrice.setTextColor(SkinCompatResources.getColor(getContext(), R.color.market_stock_detail_mine));
        } else {
            binding.tvChange.setTextColor(accountService.getFallColor());
            binding.tvChangePercent.setTextColor(accountService.getFallColor());
            binding.tvLastPrice.setTextColor(accountService.getFallColor());
        }
    }

    /**
     * 根据交易状态更新ui
     */
    private void updateTradeStatus() {
        // Note that preClose here is the pretrade close, not the regular previous close used by
        // updateDepth.
        int tradeStatus = quoteSource.getTradeStatus();

        String marketPrice = quoteSource.getMarketPrice();
        String preClose = quoteSource.getPretradeClose();
        String lastDone = quoteSource.getLastDone();

        // 这两种交易状态不展示盘前盘后行情
        if (tradeStatus == 202
                || tradeStatus == 121) {
            binding.tvExtendedStatus.setVisibility(GONE);
            binding.tvExtendedPrice.setVisibility(GONE);
            return;
        } else if (QuoteCenterUtils.isUsPreMarket(tradeStatus)) {
            binding.tvExtendedStatus.setVisibility(VISIBLE);
            binding.tvExtendedPrice.setVisibility(VISIBLE);
            ViewUtils.setText(binding.tvExtendedStatus, getContext().getString(R.string.market_trade_status_us_prev));
        } else if (QuoteCenterUtils.isUsAfterMarket(tradeStatus)) {
            binding.tvExtendedStatus.setVisibility(VISIBLE);
            binding.tvExtendedPrice.setVisibility(VISIBLE);
            ViewUtils.setText(binding.tvExtendedStatus, getContext().getString(R.string.market_trade_status_us_after));
        } else {
            binding.tvExtendedStatus.setVisibility(GONE);
            binding.tvExtendedPrice.setVisibility(GONE);
            return;
        }
        // Options show the extended line only when the overnight-options setting is on and the
        // status is tradeable.
        if (QuoteCenterUtils.isOptionCode(counterId)&&
                (!ShareSettings.INSTANCE.isOptionsOvernight()|| !TradeRules.INSTANCE.isTradeable(tradeStatus))){
            binding.tvExtendedStatus.setVisibility(GONE);
            binding.tvExtendedPrice.setVisibility(GONE);
            return;
        }
        // This text is replaced just below by either the placeholder or the combined info string.
        ViewUtils.setText(binding.tvExtendedPrice, marketPrice);
        if (StringUtils.isEmpty(marketPrice)) {
            // An empty market price shows a placeholder string in secondary text colour.
            binding.tvExtendedPrice.setTextColor(getResources().getColor(R.color.text_color_2, null));
            binding.tvExtendedPrice.setText(R.string.market_trade_status_us_prev_after_null);
        } else {
            // With market 10.2 and a reference of 10, the change is 0.2 and the ratio is 0.02. The
            // text becomes "10.2", the formatted change and the percent in parentheses, separated
            // by two spaces.
            String referencePrice = QuoteCenterUtils.getReferencePrice(tradeStatus, preClose, lastDone);
            double change = DecimalMath.subtract(marketPrice, referencePrice);
            String dislpayChange = QuoteCenterUtils.formatChange(change, QuoteCenterUtils.getPricePrecision(counterId, marketPrice));
            String changePct = QuoteCenterUtils.formatPercent(DecimalMath.divide(String.valueOf(change), referencePrice));
            String info = marketPrice
                    .concat("  ")
                    .concat(dislpayChange)
                    .concat("  ")
                    .concat("(")
                    .concat(changePct)
                    .concat(")");
            ViewUtils.setText(binding.tvExtendedPrice, info);
            if (change > 0) {
                binding.tvExtendedPrice.setTextColor(accountService.getRiseColor());
            } else if (change == 0) {
                binding.tvExtendedPrice.setTextColor(accountService.getFlatColor());
            } else {
                binding.tvExtendedPrice.setTextColor(accountService.getFallColor());
            }
        }
    }

    /**
     * The kind of presenter is chosen from the code. The presenter then refreshes, subscribes to
     * pushes and loads data, in that order. Its callbacks come back to this view.
     */
    public void bindQuote(String counterId) {
        this.counterId = counterId;
        if (QuoteCenterUtils.isOptionCode(counterId)){
            quoteSource = new OptionQuotePresenter(this.counterId, this);
        }else{
            quoteSource = new StockQuotePresenter(this.counterId, this);
        }

        quoteSource.refresh();
        quoteSource.subscribe();
        quoteSource.loadData();
    }

    public void updateRealtimeVisibility(boolean isRealTime) {
        // The delayed badge shows only for special codes that are not real-time. Every other case
        // shows the real-time badge.
        if (QuoteCenterUtils.isSpecialCode(counterId) && !isRealTime) {
            binding.viewDelayed.setVisibility(VISIBLE);
            binding.viewRealtime.setVisibility(GONE);
        } else {
            binding.viewDelayed.setVisibility(GONE);
            binding.viewRealtime.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onOptionDetail(OptionDetailResponseOuterClass.OptionDetailResponse optionDetailResponse) {
        refreshIfReady(optionDetailResponse != null);
    }

    public void setCounterId(String counterId) {
        this.counterId = counterId;
        // The bracketed code label is hidden for options but still filled below.
        if (QuoteCenterUtils.isOptionCode(counterId)){
            binding.tvCounterCode.setVisibility(GONE);
        }else{
            binding.tvCounterCode.setVisibility(VISIBLE);
        }
        // Builds "(MARKET.CODE)" with the code part upper-cased.
        binding.tvCounterCode.setText("(".concat(QuoteCenterUtils.getMarket(this.counterId)).concat(".").concat(QuoteCenterUtils.getCode(this.counterId).toUpperCase()).concat(")"));
        //如果不能请求行情，屏蔽盘口数据显示
        if (!AppConfigManager.getInstance().isQuoteAllowedWithDetail(this.counterId, -1, null)) {
            binding.askDepthGroup.setVisibility(GONE);
            binding.bidDepthGroup.setVisibility(GONE);
        }
    }

    public void setOrder(OrderCompose order) {
        OptionStrategyLeg legStrategy = order.getOptionLegStrategy();
        // An order with a strategy leg replaces the stock header with the strategy view. Otherwise
        // the header shows the order's name and code.
        if (legStrategy != null){
            binding.layoutStockHeader.setVisibility(GONE);
            binding.viewOptionStrategy.setVisibility(VISIBLE);
            binding.viewOptionStrategy.setData(legStrategy);
        }else{
            binding.layoutStockHeader.setVisibility(VISIBLE);
            binding.viewOptionStrategy.setVisibility(GONE);
            setNameAndCode(order.getCounterId(),order.getName());
        }
    }

    public void setNameAndCode(String counterId, String name) {
        binding.tvName.setText(name);
        String symbol = QuoteCenterUtils.getCode(counterId);
        String market = QuoteCenterUtils.getMarket(counterId);
        boolean isOption = QuoteCenterUtils.isOptionCode(counterId);
        // Options show just the name. Other instruments show "name MARKET.symbol", for example
        // "ABC US.ABC", with the symbol left in its original case.
        if (isOption) {
            binding.tvNameCode.setText(name);
        } else {
            binding.tvNameCode.setText(String.format("%s %s.%s", name, market, symbol));
        }
        if (isOption){
            binding.tvNameCode.setText(name);
        }else{
            binding.tvNameCode.setText(String.format("%s %s.%s", name, market, symbol));
        }
    }
}
