package com.melritec.libcomment.ui.view.topic

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.common.global.entity.LiveModel
import com.melritec.common.router.Router
import com.melritec.libcomment.R

/** A live broadcast in the activity feed: its title and start; a tap opens its page (an app link or the web page). */
class TopicItemLiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun setLiveData(live: LiveModel?) {
        findViewById<TextView>(R.id.tv_live_title).text = live?.title
        findViewById<TextView>(R.id.tv_live_time).text = live?.start_at
        setOnClickListener {
            val url = live?.url ?: return@setOnClickListener
            (context as? Activity)?.let { Router.openPage(it, url, false) }
        }
    }
}
