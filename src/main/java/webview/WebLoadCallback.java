package webview;

/** How a web page's loading went: a page error, an HTTP error of a request, or the page finished. */
public interface WebLoadCallback {

    void onErrorReceived(int errorCode);

    void onReceivedHttpError(String url, int statusCode);

    void onPageFinished();
}
