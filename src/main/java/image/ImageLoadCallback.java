package image;

/** The outcome of loading an image. */
public interface ImageLoadCallback<T> {
    void onSuccess(T data);

    void onFail();
}
