package listeners;

/** Told the result of a follow / quote action. */
public interface QuoteListener {
    void onError();

    /** follow: whether the counter is now followed. */
    void onSuccess(boolean follow);
}
