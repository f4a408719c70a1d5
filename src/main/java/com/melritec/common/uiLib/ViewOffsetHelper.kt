/*
 * Keeps a view shifted by a chosen offset from its laid-out position. recordLayoutPosition must
 * run after each layout pass, because layout resets the view; applyOffsets then re-applies the
 * offsets.
 */
package com.melritec.common.uiLib

import android.view.View
import androidx.core.view.ViewCompat

private class ViewOffsetHelper(private val view: View) {

  var initialTop: Int = 0
    private set
  var initialLeft: Int = 0
    private set

  var verticalOffset: Int = 0
    private set
  var horizontalOffset: Int = 0
    private set

  var isVerticalEnabled: Boolean = true
    private set
  var isHorizontalEnabled: Boolean = true
    private set

  fun applyOffsets() {
    // Shifts only by the remaining difference. Example: initialTop 100, current top 130, offset 50
    // gives a shift of 50 - 30 = 20, so top becomes 150.
    ViewCompat.offsetTopAndBottom(view, verticalOffset - (view.top - initialTop))
    ViewCompat.offsetLeftAndRight(view, horizontalOffset - (view.left - initialLeft))
  }

  fun recordLayoutPosition() {
    initialTop = view.top
    initialLeft = view.left
  }

  fun setHorizontalEnabled(horizontalEnabled: Boolean) {
    this.isHorizontalEnabled = horizontalEnabled
  }

  fun setHorizontalOffset(offset: Int): Boolean {
    // Returns false when disabled or unchanged. Disabling an axis keeps any offset already
    // applied.
    if (isHorizontalEnabled && horizontalOffset != offset) {
      horizontalOffset = offset
      applyOffsets()
      return true
    }
    return false
  }

  fun setVerticalOffset(offset: Int): Boolean {
    if (isVerticalEnabled && verticalOffset != offset) {
      verticalOffset = offset
      applyOffsets()
      return true
    }
    return false
  }

  fun setVerticalEnabled(isVerticalEnabled: Boolean) {
    this.isVerticalEnabled = isVerticalEnabled
  }
}
