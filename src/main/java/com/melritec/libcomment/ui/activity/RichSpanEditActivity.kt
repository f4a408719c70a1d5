package com.melritec.libcomment.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The short-post editor (/community/comment/rich_span_edit): a body without a title; its extras
 * are the long editor's (content, a stock list's target, a shared page under "share").
 */
@Route(path = "/community/comment/rich_span_edit")
class RichSpanEditActivity : RichEditActivity() {
    override val topicType = 2
}
