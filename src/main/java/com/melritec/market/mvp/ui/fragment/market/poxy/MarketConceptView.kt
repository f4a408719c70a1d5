package com.melritec.market.mvp.ui.fragment.market.poxy

import android.content.Context
import com.airbnb.epoxy.Carousel

/** A row of concepts, scrolled sideways. */
class MarketConceptView(context: Context) : Carousel(context)
