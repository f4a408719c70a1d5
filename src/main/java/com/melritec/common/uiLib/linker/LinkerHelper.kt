/*
 * Turns a Builder's settings into a SpannableString whose first occurrence of linkText carries a
 * ClickableSpan, then sets it on the attached TextView. Builder.show creates the helper and shows
 * it at once. With no view attached, nothing happens.
 */
package com.melritec.common.uiLib.linker

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.MovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** A text with one tappable part (its first occurrence of the link text), set on a text view. */
class LinkerHelper private constructor(private val builder: Builder) {

    fun show() {
        val b = builder
        val view = b.view ?: return
        val text = SpannableString(b.text)
        val start = b.text.indexOf(b.linkText)
        // indexOf returns 0 for an empty linkText, so the emptiness check keeps an empty link from
        // being spanned. Text that doesn't contain the link is set plain.
        if (b.linkText.isNotEmpty() && start >= 0) {
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    b.listener?.onLinkClick(b.linkText)
                }

                // super isn't called, so without a linkColor the link keeps the paint's current
                // colour instead of the view's link colour.
                override fun updateDrawState(ds: TextPaint) {
                    b.linkColor?.let { ds.color = it }
                    ds.isUnderlineText = b.underline
                }
            }, start, start + b.linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = text
        // A movement method is set only when one is given. Otherwise the view keeps the one it
        // has, and that decides whether taps reach the span.
        b.movementMethod?.let { view.movementMethod = it }
    }

    class Builder {
        internal var text: String = ""
        internal var linkText: String = ""
        internal var underline = true
        internal var linkColor: Int? = null
        internal var listener: LinkClickListener? = null
        internal var view: TextView? = null
        internal var movementMethod: MovementMethod? = null

        fun text(text: String) = apply { this.text = text }
        fun linkText(linkText: String) = apply { this.linkText = linkText }
        fun underline(underline: Boolean) = apply { this.underline = underline }
        fun linkColor(color: Int) = apply { linkColor = color }
        fun listener(listener: LinkClickListener) = apply { this.listener = listener }
        fun attachTo(view: TextView) = apply { this.view = view }
        fun movementMethod(method: MovementMethod) = apply { movementMethod = method }
        fun show() = LinkerHelper(this).show()
    }
}
