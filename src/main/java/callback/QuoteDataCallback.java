package callback;

/**
 * Told the answer of a quote data center request (QuoteDataCenter.requestStockDetail,
 * requestOptionDetail): the kept answer first if there is one (onCacheData), then the server's
 * (onNetData), or the failure (onError). onDataChanged is told a kept answer that changed after it
 * was handed out. Override the ones needed.
 */
public abstract class QuoteDataCallback<T> {
    public void onCacheData(T cache) {
    }

    public void onNetData(T netData) {
    }

    public void onDataChanged(T data) {
    }

    public void onError(String errorMsg, int code) {
    }
}
