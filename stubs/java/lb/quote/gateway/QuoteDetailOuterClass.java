// Stand-in for the maker's quote protobuf classes (generated code, not published): the message
// types named by the app, with the members the code built so far uses.
package lb.quote.gateway;

public final class QuoteDetailOuterClass {

    private QuoteDetailOuterClass() {
    }

    /** The detail quote of a security. */
    public static final class QuoteDetail {
    }
}
