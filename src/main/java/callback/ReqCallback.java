package callback;

import tb.ResponseCallback;

/** A request callback that is also handed to services (checkAccountStatus, checkTradePermission...). */
public interface ReqCallback<T> extends ResponseCallback<T> {

    /** An answer handed over by CacheRequestHelper; isCache tells the kept copy from the server's. */
    default void onReqSuccess(boolean isCache, T result) {
    }
}
