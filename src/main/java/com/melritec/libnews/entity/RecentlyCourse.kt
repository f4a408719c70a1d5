package com.melritec.libnews.entity

import android.graphics.drawable.Drawable

/** A course the member studies lately: cover (and its placeholder), title, subtitle, chapters and progress in percent. */
data class RecentlyCourse(
    var id: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var cover: String? = null,
    var coverPH: Drawable? = null,
    var chapters_count: Int = 0,
    var percentage: Int = 0,
)
