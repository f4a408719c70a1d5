package liveapi

import com.melritec.android.mdnews.export.entity.LiveEntity
import com.melritec.core.network.ApiCall
import com.melritec.core.network.NetworkManager
import com.melritec.core.network.annotation.GET
import com.melritec.core.network.annotation.Param
import com.melritec.core.network.annotation.Path
import com.melritec.libnews.feature.live.model.LiveTranscriptsListEntity

/** The lives' HTTP API: a live's transcript (kind 0), its AI summary ... in a language; a live's detail, the lives of a category. */
object LiveApiClient {

    private interface Api {
        @GET("/v1/lives/{id}/transcripts")
        fun getLiveTranscripts(@Param("kind") kind: Int, @Path("id") liveId: String, @Param("language") language: String): ApiCall<LiveTranscriptsListEntity>

        @GET("/v1/lives/detail")
        fun getLiveDetail(@Param("id") liveId: String): ApiCall<LiveEntity>

        @GET("/v1/lives/category")
        fun getCategoryLives(@Param("category_id") categoryId: String, @Param("page") page: Int): ApiCall<String>
    }

    private val api: Api by lazy { NetworkManager.instance.create(Api::class.java) }

    @JvmStatic
    fun getLiveTranscripts(kind: Int, liveId: String, language: String): ApiCall<LiveTranscriptsListEntity> =
        api.getLiveTranscripts(kind, liveId, language)

    /** A live as it stands now (status, booking ...). */
    @JvmStatic
    fun getLiveDetail(liveId: String): ApiCall<LiveEntity> = api.getLiveDetail(liveId)

    /** A page of the lives of a category of the live index: {"list": [...], "has_more": bool}. */
    @JvmStatic
    fun getCategoryLives(categoryId: String, page: Int): ApiCall<String> = api.getCategoryLives(categoryId, page)
}
