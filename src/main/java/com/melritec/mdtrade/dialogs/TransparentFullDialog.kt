/*
 * Shows a dialog whose window is full-screen, transparent and undimmed, so the activity below
 * stays visible. onCreate sets up the window through configureWindow. Touches that no view inside
 * the dialog consumes reach onTouchEvent. It copies each one and hands it to the hosting activity.
 */
package com.melritec.mdtrade.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.melritec.core.uitls.systemui.SystemUiUtils
import com.melritec.trade.R

import global.longbridge.libpierui.dialog.base.BaseDialog

open class TransparentFullDialog(activity: Activity, themeResId: Int) : BaseDialog(activity, themeResId) {
    /**
     * Target for forwarded touches; because it is a var, reassigning it redirects later events to
     * another activity.
     */
    var activity = activity
    private fun dispatchActivityTouch(event: MotionEvent): Boolean {
        return activity.dispatchTouchEvent(event)
    }


    fun configureWindow() {
        val window: Window? = window
        // Attributes are only changed when the dialog has a window; otherwise the call does
        // nothing.
        if (window != null) {
            // 设置窗体背景透明
            window.setBackgroundDrawableResource(R.color.pier_transparent)
            // 设置窗体不变暗
            window.setDimAmount(0f)
            val lp: WindowManager.LayoutParams = window.getAttributes()
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            // With MATCH_PARENT in both directions, BOTTOM gravity only has an effect if the
            // system limits the window size.
            lp.gravity = Gravity.BOTTOM
            window.setAttributes(lp)
            SystemUiUtils.applyWindowInsets(
                window.decorView.findViewById(
                    android.R.id.content
                ), true
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindow()
    }

    /**
     * The copy uses getRawX/getRawY, so the activity gets screen coordinates rather than
     * dialog-relative ones. This obtain overload builds a single-pointer event.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // 此处把对话框的触摸事件拷贝一份派发给Activity
        val wrapped: MotionEvent = MotionEvent.obtain(
            ev.getDownTime(),
            ev.getEventTime(),
            ev.getAction(),
            ev.getRawX(),
            ev.getRawY(),
            ev.getPressure(),
            ev.getSize(),
            ev.getMetaState(),
            ev.getXPrecision(),
            ev.getYPrecision(),
            ev.getDeviceId(),
            ev.getEdgeFlags()
        )
        val handled = dispatchActivityTouch(wrapped)
        // The copy comes from MotionEvent's pool, so it is recycled once the activity returns. It
        // must not be touched after this line.
        wrapped.recycle()
        return handled
    }
}
