/*
 * Keeps process-wide orientation state in one singleton: caller-set landscape and fullscreen
 * flags, an observer list that rejects duplicates, and a device-orientation sensor listener built
 * on the application's base context. The context helpers read configuration or display rotation
 * from whatever context the caller passes and never touch the stored flags.
 */
package com.melritec.watchlist.export.manager

import android.content.Context
import android.content.res.Configuration
import android.view.OrientationEventListener
import android.view.WindowManager
import java.util.concurrent.CopyOnWriteArrayList
import appcontext.AppContextHolder

object OrientationManager {
    private val observers = CopyOnWriteArrayList<OrientationObserver>()
    /**
     * Set only through setLandscapeMode; nothing here derives it from the device configuration, so
     * it can differ from isLandscape(context).
     */
    private var landscapeMode = false
    private var fullscreenMode = false
    private var listening = false

    init {
        AppContextHolder.getApplication().contentResolver
    }

    private var direction: OrientationDirection = OrientationDirection.PORTTAIT
    /**
     * Built when the object is first touched, so AppContextHolder must already hold the
     * application at that moment.
     */
    private val orientationListener =
            object : OrientationEventListener(AppContextHolder.getApplication().baseContext) {
                override fun onOrientationChanged(orientation: Int) {

                }
            }

    /**
     * 判断当前活动是否是横屏模式
     */
    fun isLandscape(context: Context?): Boolean {
        if (context == null) return true
        return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * 判断当前活动是否是竖屏模式
     */
    fun isPortrait(context: Context?): Boolean {
        if (context == null) return true
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * index numbers the constants 1 to 5 in declaration order; cnName is a plain constructor
     * parameter without val, so the label cannot be read back from a constant.
     */
    enum class OrientationDirection(cnName: String, val index: Int) {
        /**
         * 竖屏幕
         */
        PORTTAIT("竖屏", 1),

        /**
         * 反向竖屏
         */
        PORTTAIT_REVERSE("反向竖屏", 2),

        /**
         * 横屏
         */
        LANDSCAPE("横屏", 3),

        /**
         * 反向横屏
         */
        LANDSCAPE_REVERSE("反向横屏", 4),

        /**
         * 未知
         */
        UNKNOW("未知", 5)
    }

    /**
     * Implementers must supply only onDirectionChanged; the lock check defaults to false and the
     * update callback to a no-op.
     */
    interface OrientationObserver {
        /**
         * 方向被修改
         */
        fun onDirectionChanged(direction: OrientationDirection)

        /**
         * 是否锁定方向，默认不锁定
         */
        fun isDirectionLocked(): Boolean = false

        /**
         * 方向主动更新后的回调，默认不处理
         */
        fun onDirectionUpdated(direction: OrientationDirection) {}
    }

    private fun disableListener() {
        listening = false
        orientationListener.disable()
    }

    private fun enableListener() {
        listening = true
        orientationListener.enable()
    }

    fun isLandscapeMode(): Boolean {
        return this.landscapeMode
    }

    fun setLandscapeMode(enable: Boolean) {
        this.landscapeMode = enable
    }

    fun isFullscreenMode(): Boolean {
        return this.fullscreenMode
    }

    fun setFullscreenMode(enable: Boolean) {
        this.fullscreenMode = enable
    }

    /**
     * Returns the Display rotation constant, or 0 when the context is null or the window service
     * or default display is absent.
     */
    fun getDisplayRotation(context: Context?): Int {
        return (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)?.defaultDisplay?.rotation
                ?: 0
    }

    fun getOrientationListener(): OrientationEventListener {
        return this.orientationListener
    }

    /**
     * Membership is checked by equals, so adding an equal observer twice keeps one entry.
     */
    fun addObserver(observer: OrientationObserver) {
        if (observers.contains(observer)) return
        observers.add(observer)
    }

    fun removeObserver(observer: OrientationObserver) {
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
    }
}
