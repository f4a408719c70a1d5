package com.melritec.libnews.uiLib

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.melritec.android.mdcomment.export.entity.CollectionInfo

/** The research collections box: its title, then one line per collection with its post count. */
class DolphinCollectionContainerView(context: Context) : LinearLayout(context) {
    var collectionTitle: String? = null
    var collections: List<CollectionInfo>? = null

    init {
        orientation = VERTICAL
    }

    /** Shows the props once the model has set them all. */
    fun afterPropsSet() {
        removeAllViews()
        addView(TextView(context).apply { text = collectionTitle })
        collections.orEmpty().forEach { collection ->
            addView(TextView(context).apply { text = "${collection.name.orEmpty()} (${collection.topics_count})" })
        }
    }
}
