/*
 * Single-method contract for recording a nullable TrackProperties set.
 */
package com.melritec.common.tracker

interface PropertiesTracker {

    fun track(properties: TrackProperties?)

}
