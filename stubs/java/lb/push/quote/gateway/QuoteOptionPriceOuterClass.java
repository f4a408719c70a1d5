// Stand-in for the maker's quote protobuf classes (generated code, not published): the message
// types named by the app, with the members the code built so far uses.
package lb.push.quote.gateway;

public final class QuoteOptionPriceOuterClass {

    private QuoteOptionPriceOuterClass() {
    }

    /** A pushed option price. */
    public static final class QuoteOptionPrice {
    }
}
