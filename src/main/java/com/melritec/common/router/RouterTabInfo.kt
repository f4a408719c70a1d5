/*
 * Mutable holder for up to three nested tab names, each nullable.
 */
package com.melritec.common.router

data class RouterTabInfo(
    var firstTabName: String? = null,
    var secondTabName: String? = null,
    var thirdTabName: String? = null
)
