/*
 * Shows the US overnight-session quote on a stock detail page. The strip has a header with price,
 * change, rate and time, and a collapsible panel with high, low, volume and turnover inflated from
 * a ViewStub on the first header tap. The constructor makes a first visibility guess from
 * QuoteDataCenter's cached security. Later data comes from the StockDetail's overnight_price,
 * through updateFromCounter on detail change and refresh and through onWsQuoteDetail on each push.
 * Both call updateOvernightView, which keeps the view visible only in the overnight trade status
 * and measures change against the overnight previous close.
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
import com.melritec.common.quoteCenter.QuoteCenterUtils;
import com.melritec.common.quoteCenter.QuoteDataCenter;
import com.melritec.common.router.RouteTable;
import com.melritec.common.router.service.AccountService;
import com.melritec.core.uitls.DecimalMath;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.NumberFormatUtils;
import com.melritec.core.uitls.NumberUtils;
import com.melritec.core.uitls.StringUtils;
import com.melritec.core.uitls.ViewUtils;
import com.melritec.market.R;
import com.melritec.market.R2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import events.MarketStatusEvent;

import java.text.DecimalFormat;

import lb.push.quote.gateway.OSLQuoteDetail;
import lb.quote.gateway.GetStocksFieldsResponseOuterClass;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 美股夜市交易 行情
 */
public class StockDetailUsStockOvernightView extends BaseStockDetailView {
    /**
     * The detail fields and detailContainer stay null until the header is first tapped.
     */
    TextView amountTv;
    TextView highTv;
    TextView lowTv;
    TextView balanceTv;
    @BindView(R2.id.ol_price_tv)
    TextView usOvernightPriceTv;
    @BindView(R2.id.ol_time_tv)
    TextView usOvernightTimeTv;
    @BindView(R2.id.iv_show_hide)
    ImageView ivShowHide;
    View detailContainer;
    @BindView(R2.id.vs_detail_overnight)
    ViewStub vsDetail;

    /**
     * True while the detail panel is hidden, which is the initial state.
     */
    private boolean expanded = true;
    @BindView(R2.id.img_before_after_tip)
    ImageView imgBeforeAfterTip;
    /**
     * Counter from the last updateOvernightView call that reached the overnight branch; reused
     * when a header tap triggers a refresh.
     */
    private String counterId = "";
    private final AccountService accountService = RouteTable.instance.getAccountService().navigate().get();

    public StockDetailUsStockOvernightView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.market_view_us_stock_overnight, this, true);
        try {
            // getCounterId() is read before any data update, so this is only an initial guess at
            // visibility. A null security leaves visibility unchanged, and any exception hides the
            // view.
            GetStocksFieldsResponseOuterClass.GetStocksFieldsResponse.Security info = QuoteDataCenter.getInstance().getSecurity(getCounterId());
            if(info!=null) {
                // 仅夜盘交易状态时显示
                if (QuoteCenterUtils.isOvernightStatus(info.getField().getTradeStatus())) {
                    setVisibility(VISIBLE);
                } else {
                    setVisibility(GONE);
                }
            }
        }catch (Exception e){
            setVisibility(GONE);
			LogUtils.i("StockDetailUsStockOvernightView", "StockDetailUsStockOvernightView error");
        }
        // The visibility guess above uses no bound views, so it can run before binding.
        this.unbinder = ButterKnife.bind(this, this);

        setBackgroundResource(R.color.front_bg_color_1);
        // Opens the overnight intro page resolved from tenant config, or only records the click
        // when none is configured; each path calls trackViewOnClick once.
        imgBeforeAfterTip.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String url = TenantConfigManager.getInstance().getResolvedUrl("US_Overnight_introduce");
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
     * The first tap inflates the panel. Opening shows it, points the arrow up, posts a
     * MarketStatusEvent of type 4 and then refreshes, since updateOvernightView fills the detail
     * fields only while expanded is false. Closing just hides the panel and posts nothing.
     */
    @OnClick({R2.id.cl_overnight_header})
    public void clickHideAndShow(View view) {
        if (detailContainer == null) {
            inflateDetailView();
        }
        if (expanded) {
            expanded = false;
            detailContainer.setVisibility(VISIBLE);
            ivShowHide.setImageResource(R.mipmap.market_common_up_small);
            EventBus.getDefault().post(new MarketStatusEvent(4));
            updateFromCounter(counterId);
        } else {
            expanded = true;
            detailContainer.setVisibility(GONE);
            ivShowHide.setImageResource(R.mipmap.market_common_down_small);
        }
    }
    private Context context;

    private String formatBalance(String turnover) {
        if (StringUtils.isEmpty(turnover)) {
            return "0";
        } else {
            double turnoverValue = NumberUtils.toDouble(turnover);
            return ChartFormatUtils.formatUnitNumber(turnoverValue, true);
        }
    }

    /**
     * An empty counter gives ""; otherwise the generic volume unit is always used, with no
     * CN-market case.
     */
    private String formatAmountWithUnit(double amount, String counterId) {
        if (StringUtils.isEmpty(counterId)) {
            return "";
        }
        String unit = context.getString(R.string.market_stock_unit2);
        return ChartFormatUtils.formatUnitNumber(amount, true) + unit;
    }

    /**
     * A set amountTv marks that the one-time ViewStub inflation already happened.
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
    public void applySkin() {
        super.applySkin();
        setBackgroundResource(R.color.front_bg_color_1);
    }

    @Override
    public void onStockDetailChanged(StockDetail detail) {
        updateFromCounter(getCounterId());
    }


    /**
     * Reads everything from stockDetailInterface, ignoring its argument, and expects both the
     * interface and its detail to be non-null. An empty sub_market returns with visibility
     * untouched. A missing overnight quote or a non-US counter hides the view.
     */
    public void updateFromCounter(String counterID) {
        StockDetail detail = stockDetailInterface.getStockDetail();
        if (TextUtils.isEmpty(detail.sub_market)) {
            return;
        }
        if (detail.overnight_price != null && QuoteCenterUtils.isUsMarket(detail.getCounter_id())) {
            updateOvernightView(stockDetailInterface.getCounterId(), detail.getTrade_status(),
                    detail.overnight_price.timestamp, detail.overnight_price.last_done,
                    detail.overnight_price.high, detail.overnight_price.low,
                    NumberUtils.parseLong(detail.overnight_price.amount), detail.overnight_price.balance, detail, stockDetailInterface.getDecimalFormat());
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void refreshData() {
        updateFromCounter(getCounterId());
    }


    /**
     * The pushed quote's contents are not read. It only triggers a redraw from the cached
     * StockDetail when the stock supports overnight trading and has an overnight quote; otherwise
     * nothing changes.
     */
    @Override
    public void onWsQuoteDetail(OSLQuoteDetail.QuoteDetail detail) {
        super.onWsQuoteDetail(detail);
        if (stockDetailInterface != null) {
            StockDetail stockDetail = stockDetailInterface.getStockDetail();
            if (stockDetail != null && stockDetail.support_overnight) {
                if (stockDetail.overnight_price != null) {
                    updateOvernightView(stockDetailInterface.getCounterId(), stockDetail.getTrade_status(),
                            stockDetail.overnight_price.timestamp, stockDetail.overnight_price.last_done,
                            stockDetail.overnight_price.high, stockDetail.overnight_price.low,
                            NumberUtils.parseLong(stockDetail.overnight_price.amount), stockDetail.overnight_price.balance, stockDetail, stockDetailInterface.getDecimalFormat());
                }
            }
        }
    }

    /**
     * @updateOvernightView更新美股夜市行情
     *
     * @param counterID:标的id
     * @param tradeStatus:交易状态
     * @param timeStamp：时间戳
     * @param lastDone：最新价格
     * @param high：最高价
     * @param low：最低价
     * @param amount：交易量
     * @param balance：交易额
     */
    public void updateOvernightView(final String counterID, final int tradeStatus, final long timeStamp,
                                    final String lastDone, String high, String low, final long amount,
                                    final String balance, StockDetail stockdetail, DecimalFormat decimalFormat) {
        // Returns without touching visibility when there is no detail or overnight quote. Outside
        // the overnight status the view hides and stops, so counterId is stored only while
        // overnight.
        if (stockdetail == null || stockdetail.overnight_price == null) {
            return;
        }
        // 仅夜盘交易状态时显示
        if (!QuoteCenterUtils.isOvernightStatus(tradeStatus)) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        this.counterId = counterID;

        if (!expanded) {
            ViewUtils.setText(highTv, NumberFormatUtils.formatPrice(high, decimalFormat));
            ViewUtils.setText(lowTv, NumberFormatUtils.formatPrice(low, decimalFormat));
            ViewUtils.setText(amountTv, formatAmountWithUnit(amount, counterID));
            ViewUtils.setText(balanceTv, formatBalance(balance));
        }
        ViewUtils.setText(usOvernightPriceTv, lastDone);
        // Example: a lastDone of "20.40" against a prev_close of "20.00" gives a change of 0.4 and
        // a rate of 0.4 / 20.00 = 0.02. These are shown as price, change and rate in parentheses
        // separated by two spaces, coloured by the sign of the change. Without a last done price,
        // both the price and time labels are hidden.
        if (!StringUtils.isEmpty(lastDone)) {
            ViewUtils.setText(usOvernightPriceTv, lastDone);
            String changeCompareTo = stockdetail.overnight_price.prev_close;
            double changeValue = DecimalMath.subtract(lastDone, changeCompareTo);
            double changeRate = DecimalMath.divide(String.valueOf(changeValue), changeCompareTo);
            String changePrice = QuoteCenterUtils.formatPriceChange(changeValue, QuoteCenterUtils.getPriceDecimal(counterID, lastDone));
            String changePriceText = lastDone.concat("  ").concat(changePrice)
                    .concat("  ").concat("(").concat(QuoteCenterUtils.formatChangeRate(changeRate)).concat(")") ;

            ViewUtils.setText(usOvernightPriceTv, changePriceText);

            if (changeValue > 0.0) {
                usOvernightPriceTv.setTextColor(accountService.getUpColor());
            } else if (changeValue == 0.0) {
                usOvernightPriceTv.setTextColor(accountService.getFlatColor());
            } else {
                usOvernightPriceTv.setTextColor(accountService.getDownColor());
            }
            usOvernightTimeTv.setVisibility(VISIBLE);
            usOvernightPriceTv.setVisibility(VISIBLE);
        } else {
            usOvernightPriceTv.setVisibility(GONE);
            usOvernightTimeTv.setVisibility(GONE);
        }

        // The seconds are multiplied by 1000 for the formatter. A zero timestamp keeps the
        // previous time text, and the text is still written when the label is hidden.
        if (timeStamp != 0) {
            ViewUtils.setText(usOvernightTimeTv, MarketDateUtils.formatDateTime(timeStamp * 1000L, "US", "HH:mm:ss", true));
        }
    }
}
