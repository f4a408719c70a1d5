/*
 * Records which news items and posts have been read, as boolean flags in one private preferences
 * file keyed by id, with post keys also carrying a type number. init has to run before any other
 * call, because every read and write goes through the context it stores.
 */
package com.melritec.libnews.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.melritec.android.mdnews.export.service.MdNewsService

/** The read marks of news and posts, kept in preferences (/mdnews/service). */
@Route(path = "/mdnews/service")
class MdNewsServiceImpl : MdNewsService {
    private lateinit var context: Context

    override fun init(context: Context) {
        this.context = context.applicationContext
    }

    private fun prefs() = context.getSharedPreferences("news_read_marks", Context.MODE_PRIVATE)

    override fun isNewsRead(id: String?) = id != null && prefs().getBoolean("news_$id", false)

    override fun markNewsRead(id: String?) {
        if (id != null) prefs().edit().putBoolean("news_$id", true).apply()
    }

    override fun getPostReadType() = 1

    /**
     * A post's key joins type and id, so post "42" of type 1 is post_1_42; a null id reads as
     * unread, and markPostRead skips it.
     */
    override fun isPostRead(id: String?, type: Int) = id != null && prefs().getBoolean("post_${type}_$id", false)

    override fun markPostRead(id: String?, type: Int) {
        if (id != null) prefs().edit().putBoolean("post_${type}_$id", true).apply()
    }
}
