package com.melritec.android.mdnews.export.service

import com.alibaba.android.arouter.facade.template.IProvider

/** The news module's read marks: which news and posts the member has opened. */
interface MdNewsService : IProvider {
    fun isNewsRead(id: String?): Boolean

    fun markNewsRead(id: String?)

    /** The kind under which posts' read marks are kept. */
    fun getPostReadType(): Int

    fun isPostRead(id: String?, type: Int): Boolean

    fun markPostRead(id: String?, type: Int)
}
