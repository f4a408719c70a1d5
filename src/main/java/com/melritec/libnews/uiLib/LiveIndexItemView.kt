/*
 * Lays out a live's title above one status line chosen by its status code, with both views given
 * fixed ids.
 */
package com.melritec.libnews.uiLib

import android.content.Context
import android.text.format.DateFormat
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.android.mdnews.export.entity.LiveEntity
import com.melritec.libnews.R

/** A live in the live index grid: its title and its state (start time, live now, ended, replay). */
open class LiveIndexItemView(context: Context) : LinearLayout(context) {

    private val title = TextView(context).apply { id = R.id.tv_title }
    private val state = TextView(context).apply { id = R.id.tv_status }

    init {
        orientation = VERTICAL
        addView(title)
        addView(state)
    }

    /**
     * A null live gives an empty title and status; codes outside 1 to 4 give an empty status.
     */
    open fun setLiveEntity(live: LiveEntity?) {
        title.text = live?.title.orEmpty()
        state.text = when (live?.status) {
            1 -> context.getString(R.string.news_live_detail_start_time) + " " +
                DateFormat.format("MM-dd HH:mm", live.started_at * 1000)
            2 -> context.getString(R.string.news_live_status_live)
            3 -> context.getString(R.string.news_live_status_ended)
            4 -> context.getString(R.string.news_live_status_replay)
            else -> ""
        }
    }
}
