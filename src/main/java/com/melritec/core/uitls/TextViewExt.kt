package com.melritec.core.uitls

import android.text.TextUtils
import android.widget.TextView

/** Shows the text, or the placeholder string when it is empty. */
fun TextView.setTextOrPlaceholder(text: CharSequence?, placeholderRes: Int) {
    if (TextUtils.isEmpty(text)) setText(placeholderRes) else setText(text)
}
