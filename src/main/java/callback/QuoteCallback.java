package callback;

/** Told the answer of a quote request: from the network, the cache, a package, or its failure. */
public interface QuoteCallback<T> {
    void onFailure(String failMessage, int failCode);

    void onCache(T cache);

    void onNetData(T netData);

    void onPackage(T packageData);
}
