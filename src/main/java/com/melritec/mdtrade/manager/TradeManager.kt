package com.melritec.mdtrade.manager

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The lock of the day-trade panel: its one-tap buttons place orders only while it is unlocked
 * (slide to unlock). With auto lock on (the day-trade setting), the panel locks itself again
 * AUTO_LOCK_MS after it was unlocked or last used; the listeners are told each change.
 */
object TradeManager {
    private const val AUTO_LOCK_MS = 60_000L

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private val lockTask = Runnable { lock() }

    @Volatile
    private var locked = true

    fun isLocked(): Boolean = locked

    fun lock() = setLocked(true)

    fun unlock() = setLocked(false)

    /** (Re)starts the wait after which the panel locks itself. */
    fun startAutoLock() {
        handler.removeCallbacks(lockTask)
        handler.postDelayed(lockTask, AUTO_LOCK_MS)
    }

    fun cancelAutoLock() {
        handler.removeCallbacks(lockTask)
    }

    /** Adds a listener of the lock (true: locked); it is told the current state at once. */
    fun addLockListener(listener: (Boolean) -> Unit) {
        listeners.addIfAbsent(listener)
        listener(locked)
    }

    fun removeLockListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    private fun setLocked(value: Boolean) {
        if (locked == value) return
        locked = value
        listeners.forEach { it(value) }
    }
}
