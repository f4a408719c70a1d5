package com.melritec.market.mvp.ui.widget.stockDetail.orderbook.depth;

import com.melritec.core.uitls.StringUtils;

import java.util.ArrayList;
import java.util.List;

import lb.quote.gateway.OrderBookResponseOuterClass.OrderBookResponse;
import lb.quote.gateway.OrderBookResponseOuterClass.OrderBookResponse.OrderDetail;
import lb.quote.gateway.OrderBookResponseOuterClass.OrderBookResponse.OrderItem;

/**
 * A depth book as its lists show it (not in the first commit): the bid and ask levels padded to the
 * same length with empty levels (price level 0), the orders of each side level by level (padded
 * with empty orders, id 0), each side's largest and total volume.
 */
public class DepthBookData {
    public final List<OrderItem> bidItems = new ArrayList<>();
    public final List<OrderItem> askItems = new ArrayList<>();
    public final List<OrderDetail> bidDetails = new ArrayList<>();
    public final List<OrderDetail> askDetails = new ArrayList<>();
    /** The ask levels, as the two-sided rows read them by position. */
    public final List<OrderItem> askList = askItems;
    public long maxBidVolume;
    public long maxAskVolume;
    public long bidTotalVolume;
    public long askTotalVolume;

    public DepthBookData(OrderBookResponse response) {
        bidItems.addAll(response.getBidsList());
        askItems.addAll(response.getAsksList());
        for (OrderItem item : bidItems) {
            bidDetails.addAll(item.getDetailsList());
            maxBidVolume = Math.max(maxBidVolume, item.getVolume());
            bidTotalVolume += item.getVolume();
        }
        for (OrderItem item : askItems) {
            askDetails.addAll(item.getDetailsList());
            maxAskVolume = Math.max(maxAskVolume, item.getVolume());
            askTotalVolume += item.getVolume();
        }
        while (bidItems.size() < askItems.size()) {
            bidItems.add(OrderItem.getDefaultInstance());
        }
        while (askItems.size() < bidItems.size()) {
            askItems.add(OrderItem.getDefaultInstance());
        }
        while (bidDetails.size() < askDetails.size()) {
            bidDetails.add(OrderDetail.getDefaultInstance());
        }
        while (askDetails.size() < bidDetails.size()) {
            askDetails.add(OrderDetail.getDefaultInstance());
        }
    }

    public boolean isEmpty() {
        return bidItems.isEmpty();
    }

    /** The level of a side that holds the order with this id (an empty level if none does). */
    public OrderItem findOrderItem(long orderId, boolean isBid) {
        for (OrderItem item : isBid ? bidItems : askItems) {
            for (OrderDetail detail : item.getDetailsList()) {
                if (detail.getId() == orderId) {
                    return item;
                }
            }
        }
        return OrderItem.getDefaultInstance();
    }

    /** The market participant's id as shown; a placeholder when the order names none. */
    public String getMpIdText(String mpId) {
        return StringUtils.isEmpty(mpId) ? "--" : mpId;
    }
}
