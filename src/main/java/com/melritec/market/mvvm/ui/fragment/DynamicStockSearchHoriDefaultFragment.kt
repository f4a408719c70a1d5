package com.melritec.market.mvvm.ui.fragment

import androidx.fragment.app.Fragment
import com.melritec.market.R
import com.melritec.market.mvp.ui.dialog.DynamicStockSearchHoriDialog
import java.lang.ref.WeakReference

/** The landscape stock search's default page (frag_dynamic_stock_search_hori_default); the first commit gives it no content. */
class DynamicStockSearchHoriDefaultFragment(val dialog: WeakReference<DynamicStockSearchHoriDialog>) :
    Fragment(R.layout.frag_dynamic_stock_search_hori_default)
