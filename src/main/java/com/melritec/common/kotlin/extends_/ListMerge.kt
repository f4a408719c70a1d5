package com.melritec.common.kotlin.extends_

/** The items of [first], then those of [second] not already there. */
fun <T> merge(first: List<T>?, second: List<T>?): List<T> = ((first ?: emptyList()) + (second ?: emptyList())).distinct()
