package callback;

import tb.ResponseCallback;

/** A request callback that is also handed to services (checkAccountStatus, checkTradePermission...). */
public interface ReqCallback<T> extends ResponseCallback<T> {
}
