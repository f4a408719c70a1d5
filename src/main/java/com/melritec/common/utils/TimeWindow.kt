/*
 * Keeps one shared start and end time. begin resets end to 0 until finish sets it.
 */
package com.melritec.common.utils

object TimeWindow {
    var start: Long = 0
    var end: Long = 0

    fun begin(start: Long) {
        this.start = start
        this.end = 0
    }

    fun finish(end: Long) {
        this.end = end
    }
}
