package com.melritec.common.kotlin.extends_

import android.graphics.drawable.Drawable

/** The drawable drawn at width x height (its bounds set), e.g. as a compound drawable. */
fun Drawable.resize(width: Int, height: Int): Drawable = apply { setBounds(0, 0, width, height) }
