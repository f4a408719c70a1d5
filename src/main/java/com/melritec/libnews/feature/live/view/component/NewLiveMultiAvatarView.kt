/*
 * Draws up to three speakers as a horizontal row of overlapping circles. Each speaker is a stack
 * of three views: the loaded avatar image, an initial-letter circle shown only when there is no
 * avatar URL, and a dashed ring on top. setAvatars is the entry point: it stores the name-to-color
 * map, removes the views from the previous call, sizes the container, and then builds one stack
 * per shown speaker with addAvatar. Later speakers are added later, so they draw over the earlier
 * ones.
 */
package com.melritec.libnews.feature.live.view.component

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melritec.common.kotlin.extends_.dpToPx
import com.melritec.common.uiLib.UserAvatarImageView
import com.melritec.core.image.ImageLoader
import com.melritec.libnews.R
import com.melritec.libnews.feature.live.model.LiveSpeakers
import skin.support.content.res.SkinCompatResources

class NewLiveMultiAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val MAX_AVATARS = 3
        private const val AVATAR_SIZE_DP = 24
        /**
         * Each avatar starts 16dp after the previous one, so with 24dp circles, neighbours overlap
         * by 8dp.
         */
        private const val OVERLAP_DP = 16
    }

    private val avatarSize = AVATAR_SIZE_DP.dpToPx().toInt()
    private val avatarOverlap = OVERLAP_DP.dpToPx().toInt()
    /**
     * These three lists run in parallel, with one entry per shown speaker, and track exactly the
     * views clearViews must remove, so other children of the layout are left alone.
     */
    private val avatarViews = mutableListOf<UserAvatarImageView>()
    private val nameViews = mutableListOf<AppCompatTextView>()
    private val ringViews = mutableListOf<View>()


    init {
        // The height is fixed to one avatar, and the width is later replaced by setAvatars.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            avatarSize
        )
    }

    /**
     * Holds the caller's map itself, not a copy; a name missing from it yields Color.TRANSPARENT,
     * which under SRC_IN hides the initial circle's background.
     */
    private var avatarColorMap = hashMapOf<String, Int>()

    private fun clearViews() {
        avatarViews.forEach { this@NewLiveMultiAvatarView.removeView(it) }
        nameViews.forEach { this@NewLiveMultiAvatarView.removeView(it) }
        ringViews.forEach { this@NewLiveMultiAvatarView.removeView(it) }
        avatarViews.clear()
        nameViews.clear()
        ringViews.clear()
    }

    private fun addAvatar(avatarData: LiveSpeakers, index: Int, totalCount: Int) {
        val avatarView = UserAvatarImageView(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(avatarSize, avatarSize)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val nameView = AppCompatTextView(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(avatarSize, avatarSize)
            setBackgroundResource(R.drawable.news_circle_white_color)
            gravity = Gravity.CENTER
            textSize = 14F
            setTextColor(Color.WHITE)
            // Shows the first character of the name, or empty text when the name is null or empty.
            text = avatarData.name?.firstOrNull()?.toString() ?: ""
            visibility = if (avatarData.avatar.isNullOrEmpty()) View.VISIBLE else View.GONE
            val defaultColor = avatarData.name?.let { nickName ->
                avatarColorMap.getOrDefault(nickName, Color.TRANSPARENT)
            } ?: Color.TRANSPARENT
            // The tint is applied only if the background drawable exists, and the color is looked
            // up by the full name.
            background?.let {
                val newColorMask = PorterDuffColorFilter(defaultColor, PorterDuff.Mode.SRC_IN)
                it.colorFilter = newColorMask
            }
        }
        val ring = View(context).apply {
            id = View.generateViewId()
            layoutParams = LayoutParams(avatarSize, avatarSize)
            // Resolved through the skin library so that an active skin can substitute its own ring
            // drawable.
            setBackgroundResource(
                SkinCompatResources.getTargetResId(this.context, R.drawable.news_rings_dash_board_stroke_color_1dp)
            )
        }

        addView(avatarView)
        addView(nameView)
        addView(ring)


        // All three views share the same constraints and margin, so they sit exactly on top of
        // each other, vertically centered; for index 2 the stack starts at 32dp.
        val avatarParams: LayoutParams = avatarView.layoutParams as LayoutParams
        val nameParams: LayoutParams = nameView.layoutParams as LayoutParams
        val ringParams: LayoutParams = ring.layoutParams as LayoutParams
        avatarParams.apply {
            startToStart = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            marginStart = index * avatarOverlap
        }
        nameParams.apply {
            startToStart = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            marginStart = index * avatarOverlap
        }
        ringParams.apply {
            startToStart = LayoutParams.PARENT_ID
            topToTop = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
            marginStart = index * avatarOverlap
        }

        // Nothing is loaded when the URL is null or empty, and the initial circle shows instead.
        if (!avatarData.avatar.isNullOrEmpty()) {
            ImageLoader.load(avatarView, avatarData.avatar)
        }
        avatarViews.add(avatarView)
        nameViews.add(nameView)
        ringViews.add(ring)
    }

    fun setAvatars(avatars: List<LiveSpeakers>, avatarColorMap: HashMap<String, Int>) {
        this.avatarColorMap = avatarColorMap
        clearViews()

        // With an empty list the old views are still removed, but the width keeps its previous
        // value.
        if (avatars.isEmpty()) return

        val displayCount = minOf(avatars.size, MAX_AVATARS)
        // Example: five speakers show three, giving a width of 24 + 2 × 16 = 56dp, converted to
        // pixels.
        val totalWidth = avatarSize + (displayCount - 1) * avatarOverlap

        // 设置容器宽度
        this@NewLiveMultiAvatarView.layoutParams.apply {
            width = totalWidth
            // Assigning layoutParams back makes the new width take effect through a layout
            // request.
            this@NewLiveMultiAvatarView.layoutParams = this
        }

        // 添加头像
        for (i in 0 until displayCount) {
            addAvatar(avatars[i], i, displayCount)
        }
    }
}
