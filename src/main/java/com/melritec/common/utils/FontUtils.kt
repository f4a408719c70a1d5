package com.melritec.common.utils

import android.graphics.Typeface

/** The typeface the app shows amounts in (a medium-weight sans-serif, made once). */
object FontUtils {
    private val numberTypeface: Typeface by lazy { Typeface.create("sans-serif-medium", Typeface.NORMAL) }

    @JvmStatic
    fun getTypeface(): Typeface = numberTypeface
}
