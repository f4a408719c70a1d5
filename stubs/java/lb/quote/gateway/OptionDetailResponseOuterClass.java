// Stand-in for the maker's quote protobuf classes (generated code, not published): the message
// types named by the app, with the members the code built so far uses.
package lb.quote.gateway;

public final class OptionDetailResponseOuterClass {

    private OptionDetailResponseOuterClass() {
    }

    /** The detail quote of an option. */
    public static final class OptionDetailResponse {
    }
}
