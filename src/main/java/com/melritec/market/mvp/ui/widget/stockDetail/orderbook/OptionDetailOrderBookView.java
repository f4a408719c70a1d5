/*
 * Shows an option's best bid and best ask, each in its own one-column order book list, together
 * with a buy/sell volume ratio bar. refreshData first draws everything from the option detail
 * response that stockDetailInterface holds. It runs when the detail changes or a counter id is
 * bound. After that, quote depth pushes from QuoteDataCenter refresh the same views. The
 * subscription is added in onShow and onStart and removed in onHide and onStop, each time keyed by
 * the counter id current at that call. Pushes only take effect in a child list after
 * refreshBuySellOrderBook has passed it that counter id through showOrderBook.
 */
package com.melritec.market.mvp.ui.widget.stockDetail.orderbook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.subcribe.QuoteSubscriber;
import com.melritec.core.concurrent.ThreadUtils;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.melritec.market.mvp.ui.widget.BuySellPercentView;
import com.melritec.market.mvp.ui.widget.stockDetail.BaseStockDetailView;
import com.melritec.market.mvp.ui.widget.stockDetail.base.StockDetailLifecycle;

import java.util.ArrayList;
import java.util.List;

import lb.quote.gateway.DepthOuterClass;
import lb.quote.gateway.OptionDetailResponseOuterClass;
import lb.quote.gateway.QuoteDepthOuterClass;

public class OptionDetailOrderBookView extends BaseStockDetailView implements QuoteSubscriber<QuoteDepthOuterClass.QuoteDepth>, StockDetailLifecycle {
    private static final String TAG = "OptionDetailOrderBookView";

    @BindView(R2.id.buy_order_book)
    OptionOrderBookView buyOrderBook;
    @BindView(R2.id.sale_order_book)
    OptionOrderBookView saleOrderBook;
    @BindView(R2.id.title_sell_order_book_tv)
    TextView titleSellOrderBookTv;
    @BindView(R2.id.title_buy_order_book_tv)
    TextView titleBuyOrderBookTv;
    @BindView(R2.id.tv_buy_percent)
    TextView tvBuyPercent;
    @BindView(R2.id.tv_sell_percent)
    TextView tvSellPercent;
    @BindView(R2.id.view_buy_sell_percent)
    BuySellPercentView viewBuySellPercent;

    public OptionDetailOrderBookView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Updates only the ratio bar, not the lists. It does nothing when the detail interface or its
     * option detail response is null.
     */
    private void updateDepthsFromDetail() {
        if (stockDetailInterface != null) {
            OptionDetailResponseOuterClass.OptionDetailResponse optionDetailResp = stockDetailInterface.getOptionDetail();
            if (optionDetailResp != null) {
                updateBuySellVolumePercent(optionDetailResp.getBidDepthsList(), optionDetailResp.getAskDepthsList());
            }
        }
    }

    /**
     * Reads only the top entry (index 0) of each side; a side that isEmpty reports as empty counts
     * as volume 0. For example, a top bid of 300 with an empty ask list gives setVolumes(300, 0).
     */
    private void updateBuySellVolumePercent(List<DepthOuterClass.Depth> buys, List<DepthOuterClass.Depth> sells) {
        long buy = 0;
        DepthOuterClass.Depth buyItem;
        if (CollectionUtils2.isEmpty(buys)) {
            buyItem = null;
        } else {
            buyItem = buys.get(0);
        }
        if (buyItem != null) {
            buy = buyItem.getVolume();
        }
        long sell = 0;
        DepthOuterClass.Depth sellItem;
        if (CollectionUtils2.isEmpty(sells)) {
            sellItem = null;
        } else {
            sellItem = sells.get(0);
        }
        if (sellItem != null) {
            sell = sellItem.getVolume();
        }
        viewBuySellPercent.setVolumes(buy, sell);
    }

    // An empty list gets a single null entry so a placeholder row is shown
    private List<DepthOuterClass.Depth> wrapEmptyDepths(List<DepthOuterClass.Depth> depths) {
        if (CollectionUtils2.isEmpty(depths)) {
            depths = new ArrayList<>();
            depths.add(null);
        }
        // A non-empty list is returned as the same object, not a copy.
        return depths;
    }

    /**
     * Runs on the UI thread, posted there by onReceiveData. A push is dropped when either side is
     * empty, when either top volume is 0, or when it is for another counter. A dropped push leaves
     * the current rows and ratio unchanged.
     */
    private void handleQuoteDepth(QuoteDepthOuterClass.QuoteDepth event) {
        if (stockDetailInterface == null || event == null) {
            return;
        }
        if (event != null && event.getAskDepthsList() != null && event.getAskDepthsList().size() != 0 && event.getBidDepthsList() != null && event.getBidDepthsList().size() != 0 && event.getAskDepthsList().get(0).getVolume() != 0 && event.getBidDepthsList().get(0).getVolume() != 0) {
            if (event.getCounterId().equals(stockDetailInterface.getCounterId())) {
                LogUtils.i("TAG", "preMarket optionBboView push onReceiveData getQuoteSrc " + event.getQuoteSrc());

                // The check above guarantees both lists are non-empty, so wrapEmptyDepths returns
                // them unchanged here. updateDepths compares each new top entry with the one shown
                // to choose the flash direction.
                buyOrderBook.updateDepths(wrapEmptyDepths(event.getBidDepthsList()), event.getCounterId());
                saleOrderBook.updateDepths(wrapEmptyDepths(event.getAskDepthsList()), event.getCounterId());
                updateBuySellVolumePercent(event.getBidDepthsList(), event.getAskDepthsList());
            }
        }
    }

    /**
     * Builds both lists from the option detail response. The price that row colours are compared
     * against comes from QuoteCenterUtils.calcOrderBookPrice, fed with the trade status and four
     * prices from securityInfoProvider. It does nothing if either provider is null or the detail
     * is missing. In those cases the ratio bar also stays in its loading state.
     */
    private void refreshBuySellOrderBook() {
        if (stockDetailInterface == null || securityInfoProvider == null) {
            return;
        }
        OptionDetailResponseOuterClass.OptionDetailResponse optionDetailResp = stockDetailInterface.getOptionDetail();
        if (optionDetailResp != null) {
            String comparePrice = QuoteCenterUtils.calcOrderBookPrice(securityInfoProvider.getTradeStatus(), securityInfoProvider.getPreClose(), securityInfoProvider.getLastDone(), securityInfoProvider.getExtendedPrice(), securityInfoProvider.getPretradeClose());
            LogUtils.i("TAG", "optionBboView refreshBuySellOrderBook comparePrice is " + comparePrice);
            List<DepthOuterClass.Depth> bidDepths = optionDetailResp.getBidDepthsList();
            for (int i = 0; i < bidDepths.size(); i++) {
                DepthOuterClass.Depth bidDepth = bidDepths.get(i);
                LogUtils.debug("TAG", "optionBboView refreshBuySellOrderBook BidDepths i=" + i + " price_level=" + bidDepth.getPriceLevel() + " count=" + bidDepth.getCount() + " volume=" + bidDepth.getVolume() + " price=" + bidDepth.getPrice() + " top_level=" + bidDepth.getTopLevel());
            }

            List<DepthOuterClass.Depth> askDepths = optionDetailResp.getAskDepthsList();
            for (int i = 0; i < askDepths.size(); i++) {
                DepthOuterClass.Depth askDepth = askDepths.get(i);
                LogUtils.debug("TAG", "optionBboView refreshBuySellOrderBook askDepths i=" + i + " price_level=" + askDepth.getPriceLevel() + " count=" + askDepth.getCount() + " volume=" + askDepth.getVolume() + " price=" + askDepth.getPrice() + " top_level=" + askDepth.getTopLevel());
            }
            // Bids are shown as direction 1 and asks as direction 2; OptionOrderBookView uses the
            // direction to choose the list background. Passing the counter id here is what lets
            // later pushes for that counter update the lists.
            buyOrderBook.showOrderBook(wrapEmptyDepths(optionDetailResp.getBidDepthsList()), 1, stockDetailInterface.getCounterId(), comparePrice);
            saleOrderBook.showOrderBook(wrapEmptyDepths(optionDetailResp.getAskDepthsList()), 2, stockDetailInterface.getCounterId(), comparePrice);

            viewBuySellPercent.setLoading(false);
        }

    }

    @Override
    public void onShow() {
        super.onShow();
        // onHide unsubscribes with whatever counter id is current then, so the two calls only pair
        // up if the id is unchanged in between.
        QuoteDataCenter.getInstance().subscribe(stockDetailInterface.getCounterId(), this);
    }

    @Override
    public boolean accept(int type) {
        return type == 104;
    }

    @Override
    public void bindCounterId(String counterId) {
        // The passed id is not read; the refresh uses the option detail and counter id from
        // stockDetailInterface.
        refreshData();
    }

    @Override
    public List<View> getShareHideViews() {
        List<View> views = new ArrayList<>();
        // The whole view is the only entry returned.
        views.add(this);
        return views;
    }

    @Override
    public Context getSubscriberContext() {
        return getContext();
    }

    @Override
    public void onHide() {
        super.onHide();
        QuoteDataCenter.getInstance().unsubscribe(stockDetailInterface.getCounterId(), this);
    }

    @Override
    public void onStart() {
        StockDetailLifecycle.super.onStart();
        // Subscribes the same way as onShow, keyed by the counter id current at this call.
        QuoteDataCenter.getInstance().subscribe(stockDetailInterface.getCounterId(), this);
        LogUtils.print("TAG", "zkoption option onStart");
    }

    @Override
    public void onStop() {
        StockDetailLifecycle.super.onStop();
        QuoteDataCenter.getInstance().unsubscribe(stockDetailInterface.getCounterId(), this);
        LogUtils.print("TAG", "zkoption option onStop");
    }

    @Override
    public void onSubscribe() {

    }

    @Override
    public void onUnSubscribe() {

    }

    @Override
    public void refreshData() {
        // The ratio bar is set from the detail first; the list refresh then also clears the bar's
        // loading state.
        updateDepthsFromDetail();
        refreshBuySellOrderBook();
    }

    @Override
    public void onReceiveData(QuoteDepthOuterClass.QuoteDepth event) {
        // The handler updates views, so the push is handed to the UI thread instead of being
        // handled on the calling thread.
        ThreadUtils.runOnUiThread(() -> handleQuoteDepth(event));
    }

    @Override
    public void onOptionDetailChanged(OptionDetailResponseOuterClass.OptionDetailResponse optionDetailResp) {
        LogUtils.i(TAG, "preMarket optionBboView onOptionDetailInitiated start");
        // The response argument is not used; refreshData reads the detail again through
        // stockDetailInterface.
        bindCounterId(getCounterId());
        LogUtils.i(TAG, "preMarket optionBboView onOptionDetailInitiated end");
    }

    /**
     * 构造函数
     */
    public OptionDetailOrderBookView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The layout must be inflated and bound before the listeners below are attached, because the
     * bound fields are only set by ButterKnife.bind. A tapped price in either list goes to
     * onLastPriceClick with false. Percent strings from the ratio bar are written into the two
     * percent labels.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.market_view_option_order_book, this, true);
        ButterKnife.bind(this, this);
        buyOrderBook.setOnPriceClickListener(new DealOrderBookView.OnPriceClickListener() {
            @Override
            public void onPriceClick(String price) {
                stockDetailInterface.onLastPriceClick(price, false);
            }
        });
        saleOrderBook.setOnPriceClickListener(new DealOrderBookView.OnPriceClickListener() {
            @Override
            public void onPriceClick(String price) {
                stockDetailInterface.onLastPriceClick(price, false);
            }
        });
        viewBuySellPercent.setPercentChangeCallBack(new BuySellPercentView.PercentChangeCallBack() {
            @Override
            public void onPercentChange(String buyPct, String sellPct) {
                tvBuyPercent.setText(buyPct);
                tvSellPercent.setText(sellPct);
            }
        });
    }

    public OptionDetailOrderBookView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
