/*
 * Shows a US option's pre-market or after-hours price as a strip, with a collapsible panel for the
 * high, low, amount and balance. Each refresh path ends in updateViewByOptionData: option-detail
 * changes, refreshData, clicks and price pushes from QUOTE_SRC_OPRA_AVS. That method re-reads the
 * OptionDetailResponse from stockDetailInterface and hides the whole view unless extended quotes
 * are supported and the trade status is an extended-hours one. Otherwise it hands the extended
 * quote to updateViewData. The hidden flag, flipped by clicks, decides whether the lazily inflated
 * panel is filled, and marketStatus keeps the last trade status for the event posted when the
 * panel opens.
 */
package com.melritec.market.mvp.ui.widget.stockDetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ll.chart.compat.ChartFormatUtils;
import com.melritec.android.mdmarket.export.util.MarketDateUtils;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.utils.track.TrackUtils;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.melritec.market.mvp.ui.utils.OptionDetailUtils;

import events.MarketStatusEvent;
import quote.QuoteDetailListener;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;

import lb.push.quote.gateway.QuoteMarketTimeOuterClass;
import lb.push.quote.gateway.QuoteOptionPriceOuterClass;
import lb.quote.gateway.OptionDetailResponseOuterClass.OptionDetailResponse;
import lb.quote.gateway.QuoteSrcOuterClass;

public class UsOptionDetailBeforeAfterView extends BaseStockDetailView {

    private static final String LOG_TAG = "UsOptionDetailBeforeAfterViewTag";

    @BindView(R2.id.img_before_after_tip)
    ImageView imgBeforeAfterTip;
    @BindView(R2.id.us_before_after_price_tv)
    TextView usBeforeAfterPriceTv;
    @BindView(R2.id.us_before_after_status_tv)
    TextView usBeforeAfterStatusTv;
    @BindView(R2.id.us_before_after_time_tv)
    TextView usBeforeAfterTimeTv;
    @BindView(R2.id.iv_show_hide)
    ImageView ivShowHide;
    @BindView(R2.id.tv_delay)
    TextView tv_delay;
    /**
     * Stub for the detail panel. It is inflated only on the first expand, so detailView and the
     * four panel text views stay null until then.
     */
    @BindView(R2.id.vs_detail)
    ViewStub vsDetail;
    View detailView;
    TextView tvAmount, tvHigh, tvLow, tvBalance;

    /**
     * True while the detail panel is collapsed; the panel starts collapsed.
     */
    private boolean hidden = true;
    private final AccountService accountService;
    private Context context;
    /**
     * Last trade status passed to updateViewData, read later by postMarketStatusEvent.
     */
    private int marketStatus = 0;

    /**
     * Inflates the layout into this view and then binds the annotated fields. Binding must come
     * after inflation, or the fields cannot be found.
     */
    public UsOptionDetailBeforeAfterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        accountService = RouteTable.instance.getAccountService().navigate().get();
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.market_view_us_option_before_after, this, true);
        unbinder = ButterKnife.bind(this, this);
        setBackgroundResource(R.color.front_bg_color_1);
        // The tracking event is sent only when the detail interface is attached. The help page
        // opens regardless, unless the configured link is empty.
        imgBeforeAfterTip.setOnClickListener(v -> {
            if (this.stockDetailInterface != null) {
                TrackUtils.trackEvent("click", "期权详情页面-夜盘快照展示", "期权详情页-盘前-点击帮助中心", stockDetailInterface.getCounterId(), "");
            }
            String uri = TenantConfigManager.getInstance().getCachedAppConfigValue("Option_overnight");
            if (TextUtils.isEmpty(uri)) {
                return;
            }
            RouteTable.instance.showWebview(uri).navigate();
        });
    }

    /**
     * Hides the view when there is no response or no detail interface.
     */
    private void updateViewByOptionData(OptionDetailResponse response) {
        if (null == response || this.stockDetailInterface == null) {
            setVisibility(GONE);
            return;
        }
        LogUtils.i(LOG_TAG, "preMarket updateViewByOptionData getCounterId is " + response.getCounterId());
        // The trade status is taken from the interface's stored option detail, but the sub-market
        // and the quote values come from the response argument.
        int marketTradeStatus = this.stockDetailInterface.getOptionDetail().getTradeStatus();
        LogUtils.i(LOG_TAG, "preMarket updateViewByOptionData getSubMarket is " + response.getSubMarket());
        LogUtils.i(LOG_TAG, "preMarket updateViewByOptionData getTradeStatus is " + response.getTradeStatus());
        LogUtils.i(LOG_TAG, "preMarket updateViewByOptionData extend getTimestamp is " + response.getExtendQuote().getTimestamp());
        LogUtils.i(LOG_TAG, "preMarket updateViewByOptionData extend getLastDone is " + response.getExtendQuote().getLastDone());

        boolean needHideExtendView = needHideExtendView(marketTradeStatus, response.getSubMarket());
        if (!needHideExtendView) {
            setVisibility(VISIBLE);
            String counterId = this.stockDetailInterface.getCounterId();
            int tradeStatus = response.getTradeStatus();
            long timestamp = response.getExtendQuote().getTimestamp();
            String lastDone = response.getExtendQuote().getLastDone();
            String high = response.getExtendQuote().getHigh();
            String low = response.getExtendQuote().getLow();
            long amount = response.getExtendQuote().getAmount();
            String balance = response.getExtendQuote().getBalance();
            updateViewData(counterId, tradeStatus, timestamp, lastDone, high, low, amount, balance, response, this.stockDetailInterface.getDecimalFormat());
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Flips the hidden flag. Opening inflates the panel on first use and shows it; closing hides
     * it and resets this view's padding to zero. The arrow icon is switched to match the new
     * state.
     */
    private void toggleExtendDetail() {
        if (hidden) {
            hidden = false;
            inflateDetailView();
            if (detailView != null) {
                detailView.setVisibility(View.VISIBLE);
            }
            ivShowHide.setImageResource(R.mipmap.market_common_up_small);
        } else {
            hidden = true;
            if (detailView != null) {
                detailView.setVisibility(View.GONE);
            }
            this.setPadding(0, 0, 0, 0);
            ivShowHide.setImageResource(R.mipmap.market_common_down_small);
        }
    }

    /**
     * An empty balance gives "0". Otherwise the balance is parsed to a double and shortened by
     * formatBigNumber.
     */
    private String formatBalance(String balance) {
        if (StringUtils.isEmpty(balance)) {
            return "0";
        }
        return ChartFormatUtils.formatBigNumber(NumberUtils.parseDouble(balance), true);
    }

    /**
     * Returns an empty string for an empty counter id. Otherwise the shortened amount gets a unit
     * string chosen by whether the counter id belongs to a Chinese market.
     */
    private String formatAmount(double amount, String counterId) {
        if (StringUtils.isEmpty(counterId)) {
            return "";
        }
        String unit;
        if (QuoteCenterUtils.isCnMarket(counterId)) {
            unit = context.getString(R.string.market_stock_unit_cn);
        } else {
            unit = context.getString(R.string.market_stock_unit2);
        }
        return ChartFormatUtils.formatBigNumber(amount, true) + unit;
    }


    /**
     * tvAmount serves as the inflated flag. A ViewStub can be inflated only once, so this guard
     * keeps later expands from inflating again.
     */
    private void inflateDetailView() {
        if (tvAmount == null) {
            detailView = vsDetail.inflate();
            tvAmount = detailView.findViewById(R.id.tv_amount);
            tvHigh = detailView.findViewById(R.id.tv_high);
            tvLow = detailView.findViewById(R.id.tv_low);
            tvBalance = detailView.findViewById(R.id.tv_balance);
        }
    }

    private void postMarketStatusEvent() {
        //2: 盘前，3: 盘后，0: 其他
        int status;
        // Pre-market is checked before post-market, and any other status falls through to 0.
        if (QuoteCenterUtils.isPreMarketStatus(marketStatus)) {
            status = 2;
        } else if (QuoteCenterUtils.isPostMarket(marketStatus)) {
            status = 3;
        } else {
            status = 0;
        }

        EventBus.getDefault().post(new MarketStatusEvent(status));
    }

    /**
     * A price push triggers a refresh only when it comes from QUOTE_SRC_OPRA_AVS. The pushed price
     * itself is not read; the view re-reads the stored option detail instead.
     */
    @Override
    public void onOptionPriceUpdate(QuoteOptionPriceOuterClass.QuoteOptionPrice price) {
        if (null == stockDetailInterface) {
            return;
        }
        if (QuoteSrcOuterClass.QuoteSrc.QUOTE_SRC_OPRA_AVS.getNumber() != price.getQuoteSrc()) {
            return;
        }
        int marketTradeStatus = this.stockDetailInterface.getOptionDetail().getTradeStatus();
        OptionDetailResponse response = this.stockDetailInterface.getOptionDetail();
        boolean needHideExtendView = needHideExtendView(marketTradeStatus, response.getSubMarket());
        if (!needHideExtendView) {
            setVisibility(VISIBLE);
            updateViewByOptionData(response);
        } else {
            setVisibility(GONE);
        }
    }


    @Override
    public void applySkin() {
        super.applySkin();
        setBackgroundResource(R.color.front_bg_color_1);
    }

    /**
     * Tapping any part of the strip toggles the panel. The status event is posted only when the
     * panel opens, using marketStatus from the previous update, and the view is then redrawn so a
     * newly opened panel gets its values.
     */
    @OnClick({R2.id.iv_show_hide,
            R2.id.us_before_after_time_tv,
            R2.id.us_before_after_price_tv,
            R2.id.us_before_after_status_tv,
            R2.id.tv_delay
    })
    public void clickHideAndShow(View view) {
        LogUtils.i("TAG", "zkclick clickHideAndShow hide is " + hidden);
        if (hidden) {
            postMarketStatusEvent();
        }
        toggleExtendDetail();
        if (null != this.stockDetailInterface) {
            updateOptionDetail(this.stockDetailInterface.getCounterId());
        }
    }

    /**
     * Re-reads the current option detail from stockDetailInterface and redraws, so the interface
     * must already be set.
     */
    public void updateOptionDetail(String counterId) {
        updateViewByOptionData(this.stockDetailInterface.getOptionDetail());
    }


    @Override
    public void refreshData() {
        updateOptionDetail(getCounterId());
    }

    /**
     * Sub-market time changes need no handling in this view.
     */
    @Override
    public void onSubMarketTimeChanged(QuoteMarketTimeOuterClass.QuoteMarketTime.SubMarketTime subMarketTime) {

    }

    /**
     * Returns true, meaning hide, when OptionDetailUtils reports no extended-quote support for
     * this counter id and sub-market. Otherwise it returns true whenever the trade status is not
     * an extended-hours status.
     */
    public boolean needHideExtendView(int marketTradeStatus, String subMarketStr) {
        LogUtils.i(LOG_TAG, "preMarket needHideExtendView tradeStatus is " + marketTradeStatus + " subMarket is " + subMarketStr);

        boolean isSupport = OptionDetailUtils.isShowExtendQuote(stockDetailInterface.getCounterId(), subMarketStr);
        if (!isSupport) {
            return true;
        }
        return !QuoteCenterUtils.isExtendedHoursStatus(marketTradeStatus);
    }

    @Override
    public void onOptionDetailChanged(OptionDetailResponse response) {
        updateOptionDetail(getCounterId());
    }

    /**
     * Fills the strip from the extended quote. The delay label is always hidden, and the panel
     * fields are written only while the panel is open, because their views exist only after
     * inflation. The status label and time depend on whether tradeStatus is pre-market or
     * post-market, and the price line is then rebuilt against the extended previous close.
     */
    public void updateViewData(String counterId, int tradeStatus, long timestamp, String marketPrice, String high, String low, long amount, String balance, OptionDetailResponse response, DecimalFormat df) {
        if (null == response || null == this.stockDetailInterface) {
            return;
        }

        LogUtils.i(LOG_TAG, "preMarket updateData market_amount is " + amount);
        marketStatus = tradeStatus;
        tv_delay.setVisibility(View.GONE);
        if (!hidden) {
            String newHigh = NumberFormatUtils.format(high, df);
            String newLow = NumberFormatUtils.format(low, df);
            String newAmount = formatAmount(amount, counterId);
            String newBalance = formatBalance(balance);
            ViewUtils.setText(tvHigh, newHigh);
            ViewUtils.setText(tvLow, newLow);
            ViewUtils.setText(tvAmount, newAmount);
            ViewUtils.setText(tvBalance, newBalance);
        }

        LogUtils.i("TAG", "zkprice marketPrice is " + marketPrice);
        ViewUtils.setText(usBeforeAfterPriceTv, marketPrice);

        if (QuoteCenterUtils.isPreMarketStatus(tradeStatus)) {
            setVisibility(View.VISIBLE);
            ViewUtils.setText(usBeforeAfterStatusTv, context.getString(R.string.market_trade_status_us_prev));
            if (timestamp != 0) {
                // The quote timestamp is in seconds. Multiplying by 1000 gives the milliseconds
                // that formatDateTime expects, shown in US time as HH:mm:ss.
                ViewUtils.setText(usBeforeAfterTimeTv, MarketDateUtils.formatDateTime(timestamp * 1000L, "US", "HH:mm:ss", true));
            }
        } else if (QuoteCenterUtils.isPostMarket(tradeStatus)) {
            setVisibility(View.VISIBLE);
            ViewUtils.setText(usBeforeAfterStatusTv, context.getString(R.string.market_trade_status_us_after));
            if (timestamp != 0) {
                ViewUtils.setText(usBeforeAfterTimeTv, MarketDateUtils.formatDateTime(timestamp * 1000L, "US", "HH:mm:ss", true));
            }
        }

        // Reference price for the change and the rate, chosen by QuoteCenterUtils from the trade
        // status, the extended previous close and the last done price.
        String realClosePrice = QuoteCenterUtils.getExtendPrevClose(response.getTradeStatus(), response.getExtendQuote().getPrevClose(), response.getExtendQuote().getLastDone());

        //如果marketPrice为空，则用盘前盘后的最新价
        String valueToShow = (TextUtils.isEmpty(marketPrice)) ? response.getExtendQuote().getLastDone() : marketPrice;

        if (!StringUtils.isEmpty(valueToShow)) {
            //盘前盘后涨跌额和涨跌幅基于收盘价计算
            ViewUtils.setText(usBeforeAfterPriceTv, valueToShow);
            // Example: a price of 2.50 against a reference of 2.00 gives a change of 0.50 and a
            // rate of 0.50 / 2.00 = 0.25. Both are then formatted by QuoteCenterUtils and joined
            // after the price with two-space gaps.
            double change = DecimalMath.subtract(valueToShow, realClosePrice);
            String changeText = QuoteCenterUtils.formatPriceChange(change, QuoteCenterUtils.getPriceDecimal(stockDetailInterface.getCounterId(), valueToShow));
            String changeRateText = QuoteCenterUtils.formatChangeRate(DecimalMath.divide(String.valueOf(change), realClosePrice));
            String priceChangeChangeRateStr = valueToShow.concat("  ").concat(changeText).concat("  ").concat("(").concat(changeRateText).concat(")");


            ViewUtils.setText(usBeforeAfterPriceTv, priceChangeChangeRateStr);

            // The text color follows the sign of the change, using the account's up, flat and down
            // colors.
            if (change > 0) {
                usBeforeAfterPriceTv.setTextColor(accountService.getUpColor());
            } else if (change == 0) {
                usBeforeAfterPriceTv.setTextColor(accountService.getFlatColor());
            } else {
                usBeforeAfterPriceTv.setTextColor(accountService.getDownColor());
            }
            usBeforeAfterTimeTv.setVisibility(VISIBLE);
            usBeforeAfterPriceTv.setVisibility(VISIBLE);
        }

        // Sets the time again after the status branches, so a non-zero timestamp is shown even
        // when tradeStatus is neither pre-market nor post-market.
        if (timestamp != 0) {
            ViewUtils.setText(usBeforeAfterTimeTv, MarketDateUtils.formatDateTime(timestamp * 1000L, "US", "HH:mm:ss", true));
        }
    }
}
