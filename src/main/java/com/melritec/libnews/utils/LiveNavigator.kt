package com.melritec.libnews.utils

import android.app.Activity
import android.content.Context
import app.api.AppApi
import callback.RequestCallback2
import com.melritec.android.mdnews.export.entity.LiveEntity
import com.melritec.common.utils.LiveEventBusUtils
import com.melritec.common.utils.ToastUtils2
import com.melritec.libnews.ui.newslive.LiveUtils

/** Actions on a live from the lists that show it. */
object LiveNavigator {
    /**
     * Books an upcoming live on the server (or cancels its booking), as the live's page
     * does, then tells the lists showing it ("news_live_subscribe").
     */
    fun reserve(entity: LiveEntity, context: Context) {
        if (!LiveUtils.canBook()) return
        val booked = entity.isBooked
        AppApi.api.bookLive(entity.id, booked).enqueue(object : RequestCallback2<Any> {
            override fun onReqSuccess(result: Any?) {
                entity.isBooked = !booked
                entity.book_count += if (booked) -1 else 1
                LiveUtils.updateBookReminder(context as? Activity, entity.title, entity.started_at, !booked)
                LiveEventBusUtils.postEvent(LiveEventBusUtils.EventKeys.NEWS_LIVE_SUBSCRIBE, entity)
            }

            override fun onReqFailed(code: Int, message: String?) {
                ToastUtils2.showToast(message)
            }
        })
    }
}
