/*
 * Shows or hides an image entry from a banner lookup for the target's kind. bindActivity records
 * the target id, then asks for the slot's banners. The view is visible only when the answer has at
 * least one banner, and it is hidden when the request fails.
 */
package com.melritec.libcomment.uilib

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.api.AppApi
import callback.RequestCallback2
import com.melritec.common.global.entity.BannerResultBean
import unnamed.setVisible

/**
 * The floating campaign entry of a content page: shown when the operation slot of the target's
 * kind ("float_activity_<type>") has a banner.
 */
class FloatActivityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var targetId: String? = null
        private set

    fun bindActivity(targetId: String?, targetType: String, owner: LifecycleOwner) {
        this.targetId = targetId
        // The slot key is the kind in lower case: "Topic" gives "float_activity_topic". The same
        // key reads the answer.
        val key = "float_activity_" + targetType.lowercase()
        AppApi.api.getBannersByKeys(arrayOf(key)).enqueue(object : RequestCallback2<BannerResultBean> {
            override fun onReqSuccess(result: BannerResultBean?) {
                // An answer that arrives after the owner is destroyed is ignored, so a gone page
                // is not touched.
                if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
                // A missing result, a missing slot or an empty banner list all hide the view.
                setVisible(result?.result?.get(key)?.banners.orEmpty().isNotEmpty())
            }

            override fun onReqFailed(code: Int, message: String?) {
                setVisible(false)
            }
        })
    }
}
