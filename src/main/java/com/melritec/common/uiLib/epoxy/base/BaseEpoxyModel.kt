package com.melritec.common.uiLib.epoxy.base

import android.view.View
import com.airbnb.epoxy.EpoxyModel

/** The base of the app's Epoxy models bound to a view of their own class. */
abstract class BaseEpoxyModel<T : View> : EpoxyModel<T>()
