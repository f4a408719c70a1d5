package listener;

/** Told whether a web page loaded or failed (with the web view's error code). */
public interface WebLoadListener {
    void onLoadSuccess();

    void onLoadError(int errorCode);
}
