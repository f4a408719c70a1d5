package com.melritec.libcomment.ui.view

import android.view.View
import com.melritec.common.utils.track.TrackUtils

/** Binds a click on a community item: the click is tracked with its target, then handed on. */
class ClickViewBinder {
    companion object {
        fun bind(view: View?, targetType: String?, listener: View.OnClickListener?, id: String?, featureId: String?) {
            view?.setOnClickListener {
                TrackUtils.trackEvent("community_click", targetType, id, "click", featureId)
                listener?.onClick(it)
            }
        }
    }
}
