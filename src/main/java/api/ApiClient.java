package api;

import com.melritec.common.global.entity.FPageResult;
import com.melritec.common.global.entity.MMFSummary;
import com.melritec.core.network.ApiCall;
import com.melritec.core.network.NetworkManager;
import com.melritec.core.network.annotation.GET;
import com.melritec.core.network.annotation.POST;
import com.melritec.core.network.annotation.Param;
import com.melritec.wealth.mvp.model.entity.DepositWithDrawRecord;
import com.melritec.wealth.mvp.model.entity.MMFInfo;
import com.melritec.wealth.mvp.model.entity.MMFRecord;
import com.melritec.wealth.mvp.model.entity.MMFStatus;
import com.melritec.wealth.mvp.model.entity.MMFSupplier;
import com.melritec.wealth.mvp.model.entity.UTProfitDaily;

import java.util.List;

/** The wealth part's server calls (money-market funds, fund profits, withdrawals). */
public interface ApiClient {

    ApiClient api = NetworkManager.getInstance().create(ApiClient.class);

    @GET("/v1/wealth/mmf/summary")
    ApiCall<MMFSummary> getMmfSummary();

    @GET("/v1/wealth/mmf/info")
    ApiCall<MMFInfo> getMmfInfo(@Param("currency") String currency, @Param("counter_id") String counterId);

    /** The fund's 7-day yearly rate (%) of the last days, oldest first. */
    @GET("/v1/wealth/mmf/chart")
    ApiCall<List<Double>> getMmfChart(@Param("currency") String currency, @Param("counter_id") String counterId);

    @GET("/v1/wealth/mmf/status")
    ApiCall<MMFStatus> getMmfStatusApi();

    @GET("/v1/wealth/mmf/suppliers")
    ApiCall<FPageResult<MMFSupplier>> getMmfSupplierApi();

    /** The member's money-market records, newest first; a fund's alone when counterId is given. */
    @GET("/v1/wealth/mmf/records")
    ApiCall<FPageResult<MMFRecord>> getMmfRecords(@Param("currency") String currency, @Param("counter_id") String counterId);

    /** One page (from 1) of a fund holding's daily profits between start and end (dates; empty for all). */
    @POST("/v1/wealth/fund/profits")
    ApiCall<UTProfitDaily> getUTProfitDaily(@Param("token") String token, @Param("counter_id") String counterId, @Param("page") int page,
                                            @Param("size") int size, @Param("start") String start, @Param("end") String end);

    /** One withdrawal of the member (token: the member's session token). */
    @POST("/v1/wealth/withdrawal/detail")
    ApiCall<DepositWithDrawRecord> getWithdrawRecordDetail(@Param("token") String token, @Param("id") String id);

    /** Exchanges an amount of the account's cash into another currency at the current rate; answers the exchange (key: its id). */
    @POST("/v1/wealth/currency/exchange")
    ApiCall<com.melritec.common.global.entity.CurrencyExchangeBean> exchangeCurrency(@Param("from_currency") String fromCurrency,
            @Param("to_currency") String toCurrency, @Param("from_amount") String fromAmount);

    /** The member's exchanges into or out of a currency, the latest first. */
    @GET("/v1/wealth/currency/exchange/records")
    ApiCall<List<com.melritec.common.global.entity.CurrencyExchangeBean>> getExchangeRecords(@Param("currency") String currency);

    /** Cancels a withdrawal that is still only submitted. */
    @POST("/v1/wealth/withdrawal/cancel")
    ApiCall<Object> cancelWithdraw(@Param("id") String id, @Param("source") String source);
}
