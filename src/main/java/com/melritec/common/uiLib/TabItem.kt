package com.melritec.common.uiLib

import androidx.fragment.app.Fragment
import appcontext.AppContextHolder
/**
 * The title is resolved once, at construction; createFragment returns an empty Fragment unless
 * overridden.
 */
open class TabItem(val key: String, titleRes: Int, private val titleStr: String? = null) {

  // Falls back to the string resource when no explicit title is given
  val title: String = if (titleStr.isNullOrBlank()) {
    AppContextHolder.getContext().getString(titleRes)
  } else {
    titleStr
  }

  open fun createFragment(): Fragment {
    return Fragment()
  }

}
