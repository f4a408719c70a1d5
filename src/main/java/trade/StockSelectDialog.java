package trade;

import com.melritec.common.router.service.TradeService;

/** A stock picker dialog: it hands the picked stock to the listener. */
public interface StockSelectDialog {

    void setStockSelectListener(TradeService.StockSelectListener listener);

    void refresh();
}
