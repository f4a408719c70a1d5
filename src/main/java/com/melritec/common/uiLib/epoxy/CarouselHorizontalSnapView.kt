package com.melritec.common.uiLib.epoxy

import android.content.Context
import com.airbnb.epoxy.Carousel

/** A horizontal Epoxy carousel whose cards snap into place (Carousel's own snapping). */
class CarouselHorizontalSnapView(context: Context) : Carousel(context)
