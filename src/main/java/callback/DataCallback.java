package callback;

/**
 * A quote data center request whose caller wants one answer: the server's (onSuccess; null when
 * the server had none). A failure tells nothing.
 */
public abstract class DataCallback<T> extends QuoteDataCallback<T> {

    public abstract void onSuccess(T data);

    @Override
    public void onNetData(T netData) {
        onSuccess(netData);
    }
}
