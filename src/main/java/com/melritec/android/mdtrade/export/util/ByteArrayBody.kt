package com.melritec.android.mdtrade.export.util

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * The checks run before a counter's order ticket opens (see MarketUtils).
 */
object ByteArrayBody {

    /**
     * Where the checks run: the screen asking (its context and fragment manager), the counter, and
     * what to do once they are passed (true) or failed (false).
     */
    class Host(
        val context: Context,
        val fragmentManager: FragmentManager,
        val counterId: String?,
        val onResult: (passed: Boolean) -> Unit
    )
}
