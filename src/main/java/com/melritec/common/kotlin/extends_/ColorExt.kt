package com.melritec.common.kotlin.extends_

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder

/** The app's colour of the resource id. */
fun resColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppContextHolder.getContext(), id)
