package contract;

import com.melritec.common.global.entity.StockDetail;
import com.melritec.common.mvp.BaseView;
import com.melritec.core.network.ApiCall;

/** A stock's or index's detail page: the detail loaded from the quote API. */
public interface StockDetailContract {

    interface StockDetailView extends BaseView {
        void onIndexDetailLoaded(StockDetail detail);

        void onStockDetailLoaded(StockDetail detail);
    }

    interface StockDetailModel {
        ApiCall<StockDetail> getIndexDetail(String symbol);

        ApiCall<StockDetail> getStockDetail(String symbol);
    }
}
