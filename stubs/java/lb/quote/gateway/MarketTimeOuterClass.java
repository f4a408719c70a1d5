// Stand-in for the maker's quote protobuf classes (generated code, not published): the message
// types named by the app, with the members the code built so far uses.
package lb.quote.gateway;

public final class MarketTimeOuterClass {

    private MarketTimeOuterClass() {
    }

    /** A market's trading time. */
    public static final class MarketTime {
    }
}
