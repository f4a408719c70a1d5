package com.melritec.watchlist.export.widget.draw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * The draw DSL of the watchlist rows: a layer builds a tree of rows, columns, texts and spaces each
 * pass ([LayoutScope]), which is measured into a width and drawn on a canvas, without views.
 * Sizes are pixels, or [MATCH] (-1, the parent's size) or [WRAP] (-2, the content's); gravity is
 * [CENTER] (64, centred on both axes), optionally with [END] (4: at the end horizontally).
 */
object LayerScope {
    const val MATCH = -1f
    const val WRAP = -2f
    const val END = 4
    const val CENTER = 64

    abstract class Node {
        internal var w = WRAP
        internal var h = WRAP
        internal var grav = 0
        internal var pad = 0
        internal var bg: Drawable? = null
        internal var click: (() -> Unit)? = null
        val bounds = Rect()

        fun width(v: Number) { w = v.toFloat() }
        fun height(v: Number) { h = v.toFloat() }
        fun gravity(g: Int) { grav = g }
        fun padding(px: Number) { pad = px.toInt() }

        internal abstract fun contentWidth(): Int
        internal abstract fun contentHeight(): Int
        internal open fun place(left: Int, top: Int, width: Int, height: Int) = bounds.set(left, top, left + width, top + height)
        internal open fun draw(canvas: Canvas) {
            bg?.let { it.bounds = bounds; it.draw(canvas) }
        }

        internal fun size(fixed: Float, content: Int, parent: Int) =
            if (fixed == MATCH) parent else if (fixed >= 0) fixed.toInt() else content

        /** The deepest node holding the point that has a click action. */
        internal open fun hit(x: Int, y: Int): Node? = if (click != null && bounds.contains(x, y)) this else null
    }

    class TextNode(val text: CharSequence) : Node() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        fun textSize(px: Number) { paint.textSize = px.toFloat() }
        fun textColor(color: Int) { paint.color = color }
        fun singleLine(single: Boolean) {}
        fun backgroundDrawable(d: Drawable?) { bg = d }
        fun onClick(action: (() -> Unit)?) { click = action }

        override fun contentWidth() = paint.measureText(text.toString()).toInt() + 2 * pad
        override fun contentHeight() = (paint.fontMetrics.descent - paint.fontMetrics.ascent).toInt() + 2 * pad

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            val textWidth = paint.measureText(text.toString())
            val x = when {
                grav and END != 0 -> bounds.right - pad - textWidth
                grav and CENTER != 0 -> bounds.exactCenterX() - textWidth / 2
                else -> (bounds.left + pad).toFloat()
            }
            val y = bounds.exactCenterY() - (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
            canvas.save()
            canvas.clipRect(bounds)
            canvas.drawText(text.toString(), x, y, paint)
            canvas.restore()
        }
    }

    class SpaceNode : Node() {
        override fun contentWidth() = 0
        override fun contentHeight() = 0
    }

    /** A row (children side by side) or a column (children one under another). */
    open class LayoutScope(private val horizontal: Boolean = true) : Node() {
        val children = ArrayList<Node>()
        private var gap = 0

        fun spacing(px: Number) { gap = px.toInt() }

        /** Starts the pass afresh: drops what the last one built. */
        fun reset() = children.clear()

        fun Row(attrs: LayoutScope.() -> Unit, content: LayoutScope.() -> Unit) =
            add(LayoutScope(true).apply(attrs).apply(content))

        fun Column(attrs: LayoutScope.() -> Unit, content: LayoutScope.() -> Unit) =
            add(LayoutScope(false).apply(attrs).apply(content))

        fun Text(text: CharSequence?, attrs: TextNode.() -> Unit) = add(TextNode(text ?: "").apply(attrs))

        fun Space(attrs: SpaceNode.() -> Unit) = add(SpaceNode().apply(attrs))

        private fun add(node: Node) { children.add(node) }

        private fun gaps() = gap * (children.size - 1).coerceAtLeast(0)

        override fun contentWidth() = if (horizontal) children.sumOf { it.size(it.w, it.contentWidth(), 0) } + gaps()
            else children.maxOfOrNull { it.size(it.w, it.contentWidth(), 0) } ?: 0

        override fun contentHeight() = if (horizontal) children.maxOfOrNull { it.size(it.h, it.contentHeight(), 0) } ?: 0
            else children.sumOf { it.size(it.h, it.contentHeight(), 0) } + gaps()

        override fun place(left: Int, top: Int, width: Int, height: Int) {
            super.place(left, top, width, height)
            val sizes = children.map { it.size(it.w, it.contentWidth(), width) to it.size(it.h, it.contentHeight(), height) }
            val used = if (horizontal) sizes.sumOf { it.first } + gaps() else sizes.sumOf { it.second } + gaps()
            val xFactor = if (grav and END != 0) 1f else if (grav and CENTER != 0) 0.5f else 0f
            val yFactor = if (grav and CENTER != 0) 0.5f else 0f
            var pos = if (horizontal) left + ((width - used) * xFactor).toInt() else top + ((height - used) * yFactor).toInt()
            children.forEachIndexed { i, child ->
                val (cw, ch) = sizes[i]
                if (horizontal) {
                    child.place(pos, top + ((height - ch) * yFactor).toInt(), cw, ch)
                    pos += cw + gap
                } else {
                    child.place(left + ((width - cw) * xFactor).toInt(), pos, cw, ch)
                    pos += ch + gap
                }
            }
        }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            children.forEach { it.draw(canvas) }
        }

        override fun hit(x: Int, y: Int): Node? =
            children.asReversed().firstNotNullOfOrNull { it.hit(x, y) } ?: super.hit(x, y)

        /** Lays the tree out in the width (its height being what it takes) and returns that height. */
        fun layout(width: Int): Int {
            val height = contentHeight()
            place(0, 0, width, height)
            return height
        }

        fun drawOn(canvas: Canvas) = draw(canvas)

        /** Runs the click action of what is under the point; false when nothing there has one. */
        fun click(x: Int, y: Int): Boolean = hit(x, y)?.click?.let { it(); true } ?: false

        /** The texts the tree shows, in drawing order. */
        fun texts(): List<String> = children.flatMap {
            when (it) {
                is TextNode -> listOf(it.text.toString())
                is LayoutScope -> it.texts()
                else -> emptyList()
            }
        }
    }
}
