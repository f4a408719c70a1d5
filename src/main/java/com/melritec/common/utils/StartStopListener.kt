/*
 * Declares callbacks for the start and the stop of something.
 */
package com.melritec.common.utils

interface StartStopListener {
    fun onStart()
    fun onStop()
}
