/*
 * Fetches the community's ad popups for a target type through the shared network client and hands
 * the list to the caller's callback asynchronously via enqueue.
 */
package com.melritec.android.mdcomment.export.util

import callback.RequestCallback2
import com.melritec.common.global.entity.SocialAdPopup
import com.melritec.core.network.ApiCall
import com.melritec.core.network.NetworkManager
import com.melritec.core.network.annotation.GET
import com.melritec.core.network.annotation.Param

/** The community's ad popups for a page type. */
object CommentTemplateApi {

    interface Api {
        @GET("/social/ad_popups")
        fun getAdPopups(@Param("target_type") targetType: String?): ApiCall<List<SocialAdPopup>>
    }

    /**
     * Created on the first request, not when the object loads.
     */
    private val api: Api by lazy { NetworkManager.instance.create(Api::class.java) }

    fun getAdPopups(targetType: String?, callback: RequestCallback2<List<SocialAdPopup>>) {
        api.getAdPopups(targetType).enqueue(callback)
    }
}
