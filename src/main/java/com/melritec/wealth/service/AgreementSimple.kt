/*
 * Holds an agreement's key, version and required flag, defaulting to empty strings and false.
 */
package com.melritec.wealth.service

data class AgreementSimple(
    val key: String = "",
    val version: String = "",
    val required: Boolean = false
)
