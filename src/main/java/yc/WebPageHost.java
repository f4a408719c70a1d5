package yc;

/** The screen a web page is shown in, told when the page fails to load. */
public interface WebPageHost {

    void onError(int errorCode);
}
