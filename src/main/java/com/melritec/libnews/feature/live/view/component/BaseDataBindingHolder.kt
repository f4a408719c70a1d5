package com.melritec.libnews.feature.live.view.component

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseViewHolder

/** A list row holder that keeps the row's view binding (set when the holder is made). */
open class BaseDataBindingHolder<B : ViewBinding>(view: View) : BaseViewHolder(view) {
    lateinit var binding: B
}
