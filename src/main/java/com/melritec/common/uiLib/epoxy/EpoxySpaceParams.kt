package com.melritec.common.uiLib.epoxy

/** The size of a SpaceModel's blank view, in px (or a LayoutParams constant). */
data class EpoxySpaceParams(val width: Int, val height: Int)
