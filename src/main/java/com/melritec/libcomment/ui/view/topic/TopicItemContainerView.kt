package com.melritec.libcomment.ui.view.topic

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.Carousel
import com.melritec.android.mdcomment.export.entity.Article
import com.melritec.android.mdcomment.export.inter.ActionCallback

/**
 * A post's row of models side by side (its builder names a carousel's props: models, views on screen,
 * prefetch count, paddings, fixed size), with the post and its action callback it is shown for.
 */
class TopicItemContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Carousel(context, attrs) {
    var itemData: Article? = null
    var actionCallback: ActionCallback? = null
}
