package xa;

/**
 * What a quote list knows of a security's delay before its detail is loaded: latency is null when
 * it does not say, else whether the quote is delayed.
 */
public class QuoteFilterParam {
    public Boolean latency;
}
