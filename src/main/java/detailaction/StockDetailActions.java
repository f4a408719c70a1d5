package detailaction;

import android.content.Context;

import com.melritec.common.global.entity.StockDetail;

/**
 * The stock detail page as its quote presenter sees it: told the page template once the detail
 * has loaded, the detail itself, and the error codes the server answered with.
 */
public interface StockDetailActions {
    void onTplLoaded(boolean dataChanged, int tpl, boolean hasDerivative, boolean windMode);

    void onStockDetailLoaded(StockDetail stock);

    void onLoadError(int code);

    Context getHostContext();
}
