/*
 * Holds one process-wide boolean switch, which stays off until setEnabled(true) is called.
 */
package com.melritec.common.manager

object RuntimeFlags {
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled() = enabled
}
