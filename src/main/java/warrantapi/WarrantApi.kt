/*
 * Fetches a warrant's detail quote: getWarrantDetail passes the counter id to a Service interface,
 * which the network manager turns into a GET call on the warrant detail path.
 */
package warrantapi

import com.melritec.common.quoteCenter.entity.WarrantDetail
import com.melritec.core.network.ApiCall
import com.melritec.core.network.NetworkManager
import com.melritec.core.network.annotation.GET
import com.melritec.core.network.annotation.Param

/** A warrant's (or bull/bear certificate's) detail quote. */
object WarrantApi {
    /**
     * Lazy, so the network manager builds the service only on the first request.
     */
    private val service: Service by lazy { NetworkManager.instance.create(Service::class.java) }

    @JvmStatic
    fun getWarrantDetail(counterId: String?): ApiCall<WarrantDetail> = service.getWarrantDetail(counterId)

    interface Service {
        @GET("/v1/quote/warrant/detail")
        fun getWarrantDetail(@Param("counter_id") counterId: String?): ApiCall<WarrantDetail>
    }
}
