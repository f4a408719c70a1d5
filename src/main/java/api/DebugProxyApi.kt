package api

import com.melritec.core.network.ApiCall
import com.melritec.core.network.NetworkManager
import com.melritec.core.network.annotation.BaseUrl
import com.melritec.core.network.annotation.POST
import com.melritec.core.network.annotation.Param
import com.melritec.core.network.annotation.ParamMap

/** Debug builds: hands a decoded push (as a JSON map) to a debugging proxy at the given base URL. */
object DebugProxyApi {

    interface Api {
        @POST("/upload")
        fun upload(
            @BaseUrl("base_url") url: String,
            @ParamMap("data") data: Map<*, *>,
            @Param("push_type") pushType: String,
            @Param("name") name: String,
        ): ApiCall<String>
    }

    private val api: Api by lazy { NetworkManager.instance.create(Api::class.java) }

    fun upload(url: String, data: Map<*, *>, pushType: String, name: String): ApiCall<String> =
        api.upload(url, data, pushType, name)
}
