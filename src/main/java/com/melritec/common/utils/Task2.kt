/*
 * Declares a unit of work started by execute and stopped by cancel.
 */
package com.melritec.common.utils

interface Task2 {
    fun execute()
    fun cancel()
}
