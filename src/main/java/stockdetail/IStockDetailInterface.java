package stockdetail;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.quoteCenter.entity.WarrantDetail;
import com.melritec.market.mvvm.entity.UnQuoteDetail;

import java.text.DecimalFormat;

import lb.quote.gateway.OptionDetailResponseOuterClass;
import quote.QuoteDetailListener;
import quotedetail.TabSelectedListener;
import ve.BaseSecurityInfoProvider;

/**
 * The stock detail page as its pages and widgets see it (the page's activity implements it): the
 * counter shown and what is known of it, the page's tabs and trade panel, and the registration of
 * quote and tab listeners.
 */
public interface IStockDetailInterface {
    String getCounterId();

    StockDetail getStockDetail();

    OptionDetailResponseOuterClass.OptionDetailResponse getOptionDetail();

    WarrantDetail getWarrantDetail();

    UnQuoteDetail getUnQuoteDetail();

    BaseSecurityInfoProvider getSecurityInfo();

    DecimalFormat getDecimalFormat();

    int getTpl();

    String getFlag();

    int getSourceId();

    boolean isLoaded();

    boolean hasTopBackground();

    Context getHostContext();

    LifecycleOwner getLifecycleOwner();

    FragmentManager getHostFragmentManager();

    FragmentManager getOverviewFragmentManager();

    FragmentManager getQuoteFragmentManager();

    Fragment getCurrentFragment();

    Fragment getQuoteFragment();

    String getCurrentTabName();

    String getSubscriberTag();

    void addQuoteDetailListener(QuoteDetailListener listener);

    void removeQuoteDetailListener(QuoteDetailListener listener);

    void addTabSelectedListener(TabSelectedListener listener);

    void removeTabSelectedListener(TabSelectedListener listener);

    void selectTabAt(int tabIndex);

    void selectTabByName(String tabName);

    void refresh();

    void shareStock(int index);

    void openTradePanel(String counterId, String source);

    void dismissTradePanel();

    void pauseTradePanel();

    void resumeTradePanel();

    void triggerQuickDeal(String deal, boolean quickDeal);

    void trackActiveEvent(String activePage);

    /** The rows the order book's depth book shows. */
    int getDepthBookParam();

    /** The colours the page's widgets use: 1 over the page's top background, else 0. */
    int getColorType();

    /** Tracks a tap on one of the page's controls, by its name. */
    void trackClick(String name);

    /**
     * Whether the counter is of the HK virtual-asset market, whose charts scroll and zoom in every
     * period.
     */
    default boolean isVAHKMarket() {
        return com.melritec.common.quoteCenter.QuoteCenterUtils.isVAHK(getCounterId());
    }

    /** The header's last price was tapped: the trade panel takes the price. */
    void onLastPriceClick(String price, boolean fromOrderBook);
}
