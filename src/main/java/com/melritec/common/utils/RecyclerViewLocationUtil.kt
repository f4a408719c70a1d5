package com.melritec.common.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Brings an item of a list to its top. */
class RecyclerViewLocationUtil {
    fun locate(position: Int, recyclerView: RecyclerView) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager
        if (manager != null) manager.scrollToPositionWithOffset(position, 0) else recyclerView.scrollToPosition(position)
    }
}
