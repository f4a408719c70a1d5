package com.melritec.market.mvp.ui.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** A help center page found by the global search: its title. */
class SearchHelpItemView(context: Context) : AppCompatTextView(context)
