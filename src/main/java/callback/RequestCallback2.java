package callback;

import tb.ResponseCallback;

/** The callback most requests pass to ApiCall.enqueue. */
public interface RequestCallback2<T> extends ResponseCallback<T> {
}
