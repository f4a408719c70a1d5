package nb;

/** Taps on the web page's bottom bar: close, settings, translate and share. */
public interface BottomNavigationListener {

    void onCloseClicked();

    void onConfigClicked();

    void onTranslateClicked();

    void onShareClicked();
}
