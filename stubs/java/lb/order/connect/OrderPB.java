// Stand-in for the maker's order protobuf classes (generated code, not published): the message
// types named by the app, with the members the code built so far uses.
package lb.order.connect;

public final class OrderPB {

    private OrderPB() {
    }

    /** The answer to an estimate of how much can be bought (or sold short) at a price. */
    public static final class EstimateAvailableBuyLimitResponse {
        private String cashMaxQty = "";
        private String marginMaxQty = "";
        private String shortMaxQty = "";
        private String marketCashMaxQty = "";
        private String marketMarginMaxQty = "";
        private String availableOpenQuantity = "";

        public String getCashMaxQty() {
            return cashMaxQty;
        }

        public String getMarginMaxQty() {
            return marginMaxQty;
        }

        public String getShortMaxQty() {
            return shortMaxQty;
        }

        public String getMarketCashMaxQty() {
            return marketCashMaxQty;
        }

        public String getMarketMarginMaxQty() {
            return marketMarginMaxQty;
        }

        public String getAvailableOpenQuantity() {
            return availableOpenQuantity;
        }
    }
}
