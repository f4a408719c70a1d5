package web;

/** What a web view's page is doing: its load progress, that it finished, or why it failed. */
public interface PageCallback {
    void onProgressChanged(int process);

    void onPageFinished();

    void onReceivedError(String message);
}
