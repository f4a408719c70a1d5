package callback;

/** Told when a post or comment written in the community editor has been published. */
public interface AddArticleCallback {
    void onResult(Object o);

    void onCompleted();
}
