// Stand-in for the maker's quote protobuf classes (generated code, not published): the message
// types named by the app, with the members the code built so far uses.
package lb.push.quote.gateway;

public final class QuoteMarketTimeOuterClass {

    private QuoteMarketTimeOuterClass() {
    }

    /** A pushed market trading time. */
    public static final class QuoteMarketTime {

        /** The trading time of one sub-market. */
        public static final class SubMarketTime {
        }
    }
}
