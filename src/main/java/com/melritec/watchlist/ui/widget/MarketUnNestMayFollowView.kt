package com.melritec.watchlist.ui.widget

import android.content.Context

/** The follow prompt as a list footer (the list scrolls it; it holds no scrolling of its own). */
class MarketUnNestMayFollowView(context: Context?) : MarketMayFollowView(context)
