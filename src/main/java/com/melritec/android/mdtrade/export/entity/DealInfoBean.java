package com.melritec.android.mdtrade.export.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.melritec.common.router.service.TradeService;
import com.melritec.core.uitls.JsonUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * The order ticket's state: the counter, side, order type, price and quantity inputs, attached
 * take-profit/stop-loss, and the limits and fee cards the ticket was opened with.
 */
public class DealInfoBean implements Cloneable, Parcelable {

    // The fee card the member picked in the fee preview
    /**
     * Takes the picked card by its kind (select_type 1 commission, 2 deduction, 3 platform fee) and
     * returns the kind, 0 for one it does not know.
     */
    public int resetCoupon(com.melritec.common.global.entity.js.JsTradeCouponSelected coupon) {
        int type = coupon == null ? 0 : com.melritec.core.uitls.NumberUtils.parseInt(coupon.select_type);
        if (type == 1) {
            comm_card_id = coupon.coupon_id;
        } else if (type == 2) {
            deductions_card_id = coupon.coupon_id;
        } else if (type == 3) {
            platform_deductions_card_id = coupon.coupon_id;
        } else {
            return 0;
        }
        return type;
    }
    public String counterId;
    public String stockName;
    public String currency;
    public String tradeCurrency;
    /** 1 buy, 2 sell */
    public int orderAction = 1;
    /** 1 open, 2 close */
    public int orderOperateDirection;
    public String dealType;
    /** how the price follows the quote: 1..5 */
    public int dealPriceTraceType;
    public List<BidSize> bid_sizes;
    public double quantityStep = 1;
    public String priceStep;
    public String price;
    public String buyOnePrice;
    public String sellOnePrice;
    public String upper_limit;
    public String lower_limit;
    public String submitted_price;
    public String inputPrice;
    public String inputQty;
    public boolean isInputAmount;
    public String force_only_rth;
    public int time_in_force;
    public int limit_depth_level;
    public int warehousePercent;
    public int optionUnitNum = 1;
    public OptionStrategyLeg optionStrategyLeg;
    /** attached order: 0 none, 1 take-profit, 2 stop-loss */
    public int additionType;
    public String profit_trigger_price;
    public String loss_trigger_price;
    /** time in force of the attached orders: 0 the day, 1 until cancelled */
    public int additionTimeInForce;
    public String tailingAmount;
    public String tailingPercent;
    public String monitorPrice;
    public BuyLimit buyLimit;
    public String cashCanBuyCount;
    public String maxCanBuyCount;
    public String sellEmptyQty;
    public String buyBackQty;
    public Boolean short_sell;
    public String margin_rebate_rate;
    public String financeFeeRate;

    public String comm_card_id;
    public String comm_card_type;
    public boolean has_deductions_card;
    public String deductions_card_id;
    public String deductions_card_type;
    public String deductions_currency;
    public String deductions_remain;
    public String default_deductions_card_id;
    public boolean has_remain_card;
    public boolean has_platform_deductions_card;
    public String platform_deductions_card_id;
    public String platform_deductions_card_type;
    public String platform_deductions_currency;
    public String platform_deductions_remain;

    public String getLower_limit() {
        return lower_limit;
    }

    /**
     * Moves the ticket to another counter: the counter's own data is dropped, the side and order
     * type are kept.
     */
    public void switchCounterId(String counterId, String stockName, String quantity) {
        this.counterId = counterId;
        this.stockName = stockName;
        this.inputQty = quantity;
        this.inputPrice = null;
        this.price = null;
        this.submitted_price = null;
        this.bid_sizes = null;
        this.buyOnePrice = null;
        this.sellOnePrice = null;
        this.upper_limit = null;
        this.lower_limit = null;
        this.buyLimit = null;
        this.cashCanBuyCount = null;
        this.maxCanBuyCount = null;
        this.sellEmptyQty = null;
        this.buyBackQty = null;
        this.optionStrategyLeg = null;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The band of the tick table that holds the price, or null when no band does. */
    public static BidSize getPriceBidSize(String price, List<BidSize> bidSizes) {
        if (bidSizes == null || bidSizes.isEmpty() || TextUtils.isEmpty(price)) return null;
        BigDecimal p;
        try {
            p = new BigDecimal(price);
        } catch (NumberFormatException e) {
            return null;
        }
        for (BidSize bidSize : bidSizes) {
            if (bidSize == null) continue;
            BigDecimal start = toDecimal(bidSize.str_proceed);
            BigDecimal end = toDecimal(bidSize.end_proceed);
            if (start != null && p.compareTo(start) > 0 && (end == null || p.compareTo(end) <= 0)) {
                return bidSize;
            }
        }
        return bidSizes.get(0);
    }

    /** Digits after the point that a price of this counter may carry: those of its tick. */
    public static int getCountAfterPoint(String counterId, double price, TradeService tradeService, List<BidSize> bidSizes) {
        String tick = null;
        BidSize band = getPriceBidSize(BigDecimal.valueOf(price).toPlainString(), bidSizes);
        if (band != null) tick = band.bid_size;
        if (TextUtils.isEmpty(tick) && tradeService != null) {
            tick = BigDecimal.valueOf(tradeService.getMinPriceStep(String.valueOf(price), counterId)).toPlainString();
        }
        BigDecimal t = toDecimal(tick);
        if (t == null) return 2;
        return Math.max(0, t.stripTrailingZeros().scale());
    }

    /** A DecimalFormat pattern with as many decimals as the counter's tick at this price. */
    public static String getPriceDecimalFormat(String counterId, double price, TradeService tradeService, List<BidSize> bidSizes) {
        int count = getCountAfterPoint(counterId, price, tradeService, bidSizes);
        if (count <= 0) return "0";
        StringBuilder builder = new StringBuilder("0.");
        for (int i = 0; i < count; i++) builder.append('0');
        return builder.toString();
    }

    private static BigDecimal toDecimal(String value) {
        if (TextUtils.isEmpty(value)) return null;
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // The ticket state travels to the order check and submit sheets in their arguments (as JSON)
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JsonUtils.toJson(this));
    }

    public static final Creator<DealInfoBean> CREATOR = new Creator<DealInfoBean>() {
        @Override
        public DealInfoBean createFromParcel(Parcel source) {
            return JsonUtils.fromJson(source.readString(), DealInfoBean.class);
        }

        @Override
        public DealInfoBean[] newArray(int size) {
            return new DealInfoBean[size];
        }
    };
}
