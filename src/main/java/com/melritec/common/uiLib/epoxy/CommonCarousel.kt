package com.melritec.common.uiLib.epoxy

import android.content.Context
import com.airbnb.epoxy.Carousel

/** A horizontal row of Epoxy models (CarouselModelBuilder's view). */
open class CommonCarousel(context: Context) : Carousel(context)
