/*
 * Shows the US pre-market and post-market quote strip on a stock detail page. The strip has a
 * header with a status label, a time, and the price with its change and rate, plus a collapsible
 * panel with high, low, volume and turnover that is inflated from a ViewStub on first open. Data
 * arrives from the cached StockDetail through updateFromCounter (on detail change, refresh and
 * header taps) and from websocket pushes through onWsQuoteDetail. Both paths end in
 * updateMarketData, which stores counterId and tradeStatus for the click handlers, the delay check
 * and analytics. The view is hidden for non-US counters and for the trade statuses listed in
 * hideForTradeStatus, which also runs on sub-market time changes.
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
import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.manager.TenantConfigManager;
import com.melritec.common.quoteCenter.DelayPolicy;
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.common.tracker.LbTrackerManager;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import events.MarketStatusEvent;
import event.StockTypeChangeEvent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import lb.push.quote.gateway.OSLQuoteDetail;
import lb.push.quote.gateway.QuoteMarketTimeOuterClass;
import lb.quote.gateway.QuoteSrcOuterClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 美股盘前盘后 行情
 */
public class StockDetailUsStockBeforeAfterView extends BaseStockDetailView {

    /**
     * The four detail TextViews and detailContainer stay null until inflateDetailView runs on the
     * first open; updateMarketData writes them only while the panel is open.
     */
    TextView amountTv;
    TextView highTv;
    TextView lowTv;
    TextView balanceTv;
    @BindView(R2.id.us_ba_price_tv)
     TextView usBeforeAfterPriceTv;
    @BindView(R2.id.us_ba_status_tv)
     TextView usBeforeAfterStatusTv;
    @BindView(R2.id.us_ba_time_tv)
    TextView usBeforeAfterTimeTv;
    @BindView(R2.id.iv_show_hide)
    ImageView ivShowHide;
    View detailContainer;
    @BindView(R2.id.vs_detail)
    ViewStub vsDetail;

    /**
     * True while the detail panel is hidden, which is the initial state; toggleDetail flips it and
     * onUsStockTypeChange resets it to true.
     */
    private boolean expanded = true;
    @BindView(R2.id.tv_delay)
    TextView tv_delay;
    @BindView(R2.id.img_before_after_tip)
    ImageView imgBeforeAfterTip;
    /**
     * Counter and trade status from the last updateMarketData call; the click handlers, getLatency
     * and the analytics events read these rather than the live detail.
     */
    private String counterId = "";
    private int tradeStatus = 0;
    private final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();
    public StockDetailUsStockBeforeAfterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.market_view_us_stock_before_after, this, true);
        this.unbinder = ButterKnife.bind(this, this);
        setBackgroundResource(R.color.front_bg_color_1);
        // Opens the pre/post-market intro page resolved from tenant config, or only records the
        // click when no URL is configured; each path calls trackViewOnClick once.
        imgBeforeAfterTip.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String url = TenantConfigManager.getInstance().getResolvedUrl("us-pre-post-mkt-intro");
                if (TextUtils.isEmpty(url)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    RouteTable.instance.showWebview(url).navigate();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Asks DelayPolicy whether the stored counterId is delayed, passing the current StockDetail
     * when an interface is attached and null otherwise. The result drives the delay label and
     * which trade status onSubMarketTimeChanged checks.
     */
    private boolean getLatency(){
        boolean delay=false;
        if(stockDetailInterface!=null){
            delay= DelayPolicy.getInstance().isDelayedByDetail(counterId,stockDetailInterface.getStockDetail());
        }else{
            delay= DelayPolicy.getInstance().isDelayed(counterId,null);
        }
        return delay;

    }
    /**
     * Any header tap toggles the panel. The status event is posted only when opening, before the
     * flip, using the stored tradeStatus. The refresh must come after toggleDetail because
     * updateMarketData fills the detail fields only once expanded is false.
     */
    @OnClick({R2.id.iv_show_hide, R2.id.us_ba_time_tv, R2.id.us_ba_price_tv,R2.id.us_ba_status_tv,R2.id.tv_delay})
    public void clickHideAndShow(View view) {
        if (expanded){
            postTradeStatusEvent();
        }
        toggleDetail();
        updateFromCounter(counterId);
    }

    /**
     * Opening inflates the panel if needed, shows it and points the arrow up; closing hides it,
     * clears padding and points the arrow down. Each direction records a click event, plus a
     * second event tagged pre-market or post-market when the stored status is one of those;
     * overnight and other statuses get only the click event. The map is reused, so the second
     * event also carries source_page.
     */
    private void toggleDetail() {
        if (expanded) {
            expanded = false;
            inflateDetailView();
            if (detailContainer != null) {
                detailContainer.setVisibility(VISIBLE);
            }
            ivShowHide.setImageResource(R.mipmap.market_common_up_small);
            Map<String, String> data = new HashMap<>();
            data.put("click_type", "展开");
            data.put("source_page", "A");
            LbTrackerManager.trackClick("80000", 24, counterId, data);
            if (QuoteCenterUtils.isPreMarketStatus(tradeStatus)) {
                data.put("click_type", "展开");
                data.put("times", "盘前");
                LbTrackerManager.trackEvent("80000", 25, counterId, data);
            } else if (QuoteCenterUtils.isPostMarket(tradeStatus)){
                data.put("click_type", "展开");
                data.put("times", "盘后");
                LbTrackerManager.trackEvent("80000", 25, counterId, data);
            }

        } else {
            expanded = true;
            if (detailContainer != null) {
                detailContainer.setVisibility(GONE);
            }
            setPadding(0, 0, 0, 0);
            ivShowHide.setImageResource(R.mipmap.market_common_down_small);
            Map<String, String> data = new HashMap<>();
            data.put("click_type", "收起");
            data.put("source_page", "A");
            LbTrackerManager.trackClick("80000", 24, counterId, data);
            if (QuoteCenterUtils.isPreMarketStatus(tradeStatus)) {
                data.put("click_type", "收起");
                data.put("times", "盘前");
                LbTrackerManager.trackEvent("80000", 25, counterId, data);
            } else if (QuoteCenterUtils.isPostMarket(tradeStatus)){
                data.put("click_type", "收起");
                data.put("times", "盘后");
                LbTrackerManager.trackEvent("80000", 25, counterId, data);
            }
        }
    }

    private Context context;

    /**
     * Empty or null turnover shows "0"; otherwise the string is parsed to a double and abbreviated
     * with a unit by ChartFormatUtils.
     */
    private String formatBalance(String turnover) {
        if (StringUtils.isEmpty(turnover)) {
            return "0";
        } else {
            double turnoverValue = NumberUtils.toDouble(turnover);
            return ChartFormatUtils.formatUnitNumber(turnoverValue, true);
        }
    }

    /**
     * Returns "" until a counter is known. CN-market counters get the CN volume unit string, all
     * others the generic one, appended to the abbreviated number.
     */
    private String formatAmountWithUnit(double amount, String counterId) {
        if (StringUtils.isEmpty(counterId)) {
            return "";
        }
        String unit = "";
        if (QuoteCenterUtils.isCnMarket(counterId)) {
            unit = context.getString(R.string.market_stock_unit_cn);
        } else {
            unit = context.getString(R.string.market_stock_unit2);
        }
        return ChartFormatUtils.formatUnitNumber(amount, true) + unit;
    }

    /**
     * A ViewStub can be inflated only once, so a non-null amountTv marks that inflation already
     * happened, and later calls do nothing.
     */
    private void inflateDetailView() {
        if (amountTv == null) {
            detailContainer = vsDetail.inflate();
            amountTv = detailContainer.findViewById(R.id.tv_amount);
            highTv = detailContainer.findViewById(R.id.tv_high);
            lowTv = detailContainer.findViewById(R.id.tv_low);
            balanceTv = detailContainer.findViewById(R.id.tv_balance);
        }
    }


    @Override
    public void registerEventBus() {
        super.registerEventBus();
        // EventBus throws when a subscriber registers twice, so the check lets this run
        // repeatedly.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void applySkin() {
        super.applySkin();
        setBackgroundResource(R.color.front_bg_color_1);
    }

    @Override
    public void onStockDetailChanged(StockDetail detail) {
        updateFromCounter(getCounterId());
    }



    /**
     * Takes the counter and detail from stockDetailInterface, ignoring its argument, and expects
     * that interface to be set. A missing detail changes nothing, and a non-US counter hides the
     * view. A bad market timestamp string parses to 0 and leaves the time label untouched.
     */
    public void updateFromCounter(String counterID) {
        StockDetail detail = stockDetailInterface.getStockDetail();
        if (detail != null) {
            if (!QuoteCenterUtils.isUsMarket(detail.getCounter_id())) {
                setVisibility(GONE);
                return;
            }

            updateMarketData(stockDetailInterface.getCounterId(), detail.getTrade_status(), parseLongSafe(detail.getMarket_timestamp()),
                    detail.getMarket_price(), detail.getMarket_high(), detail.getMarket_low(), detail.getMarket_amount(),
                    detail.getMarket_balance(), detail, stockDetailInterface.getDecimalFormat());
            hideForTradeStatus(stockDetailInterface.getStockDetail().getTrade_status());
        }
    }

    @Override
    public void unregisterEventBus() {
        super.unregisterEventBus();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Collapses the panel back to its initial hidden state, with no analytics and no data refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsStockTypeChange(StockTypeChangeEvent event) {
        expanded = true;
        if (detailContainer != null) {
            detailContainer.setVisibility(GONE);
        }
        setPadding(0,0,0,0);
        if (ivShowHide != null)
            ivShowHide.setImageResource(R.mipmap.market_common_down_small);
    }


    @Override
    public void refreshData() {
        updateFromCounter(getCounterId());
    }


    /**
     * Pushes from the IBON quote source are ignored entirely. For other sources, a non-US counter
     * hides the view. Stocks and ETFs in an extended-hours status are redrawn from the cached
     * StockDetail prices with the push's own timestamp. The push's trade status is then checked
     * against the hide list for every US counter.
     */
    @Override
    public void onWsQuoteDetail(OSLQuoteDetail.QuoteDetail detail) {
        super.onWsQuoteDetail(detail);
        if(stockDetailInterface==null){
            return;
        }
        if (detail.getQuoteSrc() != QuoteSrcOuterClass.QuoteSrc.QUOTE_SRC_IBON.getNumber()) {
            String counterId = stockDetailInterface.getCounterId();
            if (!QuoteCenterUtils.isUsMarket(counterId)) {
                setVisibility(GONE);
                return;
            }
            if (QuoteCenterUtils.isStockCounter(counterId)||QuoteCenterUtils.isEtf(counterId)) {
                StockDetail stockDetail = stockDetailInterface.getStockDetail();
                if (stockDetail != null && QuoteCenterUtils.isExtendedHoursStatus(stockDetail.getTrade_status())) {
                    updateMarketData(counterId, stockDetail.getTrade_status(), detail.getTimestamp(),
                            stockDetail.getMarket_price(), stockDetail.getMarket_high(), stockDetail.getMarket_low(),
                            stockDetail.getMarket_amount(), stockDetail.getMarket_balance(),stockDetailInterface.getStockDetail(), stockDetailInterface.getDecimalFormat());
                }
            }
            hideForTradeStatus(detail.getTradeStatus());
        }
    }

    @Override
    public void onSubMarketTimeChanged(QuoteMarketTimeOuterClass.QuoteMarketTime.SubMarketTime marketTime) {
        if(stockDetailInterface==null){
            return;
        }
        super.onSubMarketTimeChanged(marketTime);
        int tradeStatus = marketTime.getTradeStatus();
        if (getLatency()){
            tradeStatus=marketTime.getDelayTradeStatus();
        }
        hideForTradeStatus(tradeStatus);
    }


	/**
	 * Does nothing when detail is null. Status, label and time come from the arguments, while the
	 * reference close and the fallback price come from detail. Only pre-market, post-market and
	 * overnight statuses set VISIBLE; any other status leaves visibility as it was.
	 */
	public void updateMarketData(final String counterId, final int tradeStatus, long timestamp,
            final String price,
            String high, String low, long amount, String balance, StockDetail detail,
            DecimalFormat decimalFormat) {
        if(detail!=null){
            this.counterId = counterId;
            this.tradeStatus = tradeStatus;
            tv_delay.setVisibility(getLatency()?VISIBLE:GONE);

            if (!expanded) {
                ViewUtils.setText(highTv, NumberFormatUtils.formatPrice(high, decimalFormat));
                ViewUtils.setText(lowTv, NumberFormatUtils.formatPrice(low, decimalFormat));
                ViewUtils.setText(amountTv, formatAmountWithUnit(amount, counterId));
                ViewUtils.setText(balanceTv, formatBalance(balance));
            }
            ViewUtils.setText(usBeforeAfterPriceTv, price);
            if (QuoteCenterUtils.isPreMarketStatus(tradeStatus)) {
                setVisibility(VISIBLE);
                ViewUtils.setText(usBeforeAfterStatusTv, context.getString(R.string.market_trade_status_us_prev));
                // The timestamp is in seconds, so it is multiplied by 1000 for the formatter,
                // which prints HH:mm:ss with the "US" argument; 0 means unknown and keeps the
                // previous text.
                if (timestamp != 0) {
                    ViewUtils.setText(usBeforeAfterTimeTv, MarketDateUtils.formatDateTime(timestamp * 1000L, "US", "HH:mm:ss", true));
                }
            } else if (QuoteCenterUtils.isPostMarket(tradeStatus)||QuoteCenterUtils.isOvernightStatus(tradeStatus)) {
                setVisibility(VISIBLE);
                ViewUtils.setText(usBeforeAfterStatusTv, context.getString(R.string.market_trade_status_us_after));
                if (timestamp != 0) {
                    ViewUtils.setText(usBeforeAfterTimeTv, MarketDateUtils.formatDateTime(timestamp * 1000L, "US", "HH:mm:ss", true));
                }
            }
            // The reference close is chosen by QuoteCenterUtils from the detail's status,
            // pre-trade close and last done price. When no extended-hours price is given, the last
            // done price is shown instead.
            String preprice=QuoteCenterUtils.getExtendPrevClose(detail.getTrade_status(),detail.getPretrade_close(),detail.getLast_done());
            String showprice=TextUtils.isEmpty(price)?detail.getLast_done():price;

            // Example: a showprice of "10.50" against a preprice of "10.00" gives a change of 0.5
            // and a rate of 0.5 / 10.00 = 0.05. Each is formatted by QuoteCenterUtils and joined
            // as price, change and rate in parentheses, with two spaces between parts. An empty
            // showprice leaves the raw price text and the previous colour.
            if(!StringUtils.isEmpty(showprice)){
                ViewUtils.setText(usBeforeAfterPriceTv, showprice);
                double flucation = DecimalMath.subtract(showprice,(preprice));
                String flucationStr = QuoteCenterUtils.formatPriceChange(flucation, QuoteCenterUtils.getPriceDecimal(counterId, showprice));
                String flucationRateStr = QuoteCenterUtils.formatChangeRate(DecimalMath.divide(String.valueOf(flucation), preprice));
                String priceText = showprice.concat("  ").concat(flucationStr)
                        .concat("  ").concat("(").concat(flucationRateStr).concat(")") ;

                ViewUtils.setText(usBeforeAfterPriceTv, priceText);

                if (flucation > 0.0) {
                    usBeforeAfterPriceTv.setTextColor(accountService.getUpColor());
                } else if (flucation == 0.0) {
                    usBeforeAfterPriceTv.setTextColor(accountService.getFlatColor());
                } else {
                    usBeforeAfterPriceTv.setTextColor(accountService.getDownColor());
                }
                usBeforeAfterTimeTv.setVisibility(VISIBLE);
                usBeforeAfterPriceTv.setVisibility(VISIBLE);
            }

            // Runs for every status, so a non-zero timestamp also updates the time for statuses
            // that skipped the branches above.
            if (timestamp != 0) {
                ViewUtils.setText(usBeforeAfterTimeTv, MarketDateUtils.formatDateTime(timestamp * 1000L, "US", "HH:mm:ss", true));
            }

        }
    }
    // 通知当前时段类型：盘前 2，盘后或夜盘 3，其他 0
    private void postTradeStatusEvent(){
        int statusType;
        if (QuoteCenterUtils.isPreMarketStatus(tradeStatus)) {
            statusType=2;
        }else if (QuoteCenterUtils.isPostMarket(tradeStatus) || QuoteCenterUtils.isOvernightStatus(tradeStatus)) {
            statusType=3;
        } else {
            statusType=0;
        }
        EventBus.getDefault().post(new MarketStatusEvent(statusType));
    }
    /**
     * Any failure, including a null or non-numeric string, yields 0, which downstream means no
     * timestamp.
     */
    private long parseLongSafe(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        }
    }

    // 以下交易状态不展示盘前盘后行情
    public void hideForTradeStatus(int tradeStatus) {
        if (tradeStatus == 1002 || tradeStatus == 202 || tradeStatus == 1004 || tradeStatus == 121) {
            setVisibility(GONE);
        }
    }
}
