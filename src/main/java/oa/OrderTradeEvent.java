package oa;

/**
 * Asks the trade panels to open the ticket again with a placed order's values (repeat order):
 * direction (order action), type, price, quantity, submit price and, for a combo, its legs' JSON.
 * A panel takes it only for its counter (or any counter when legs are given), and only on the page
 * it names, if it names one.
 */
public class OrderTradeEvent {
    public String direction;
    public String dealType;
    public String inputPrice;
    public String inputQty;
    public String submittedPrice;
    public String legJson;
    public String counterId;
    public String forceOnlyRth;
    public boolean liveTrading;
    public boolean optionsChain;
    public boolean isDetailPage;
    public boolean isTradePage;

    public OrderTradeEvent(String direction, String dealType, String inputPrice, String inputQty, String submittedPrice, String legJson) {
        this.direction = direction;
        this.dealType = dealType;
        this.inputPrice = inputPrice;
        this.inputQty = inputQty;
        this.submittedPrice = submittedPrice;
        this.legJson = legJson;
    }
}
