package com.melritec.common.kotlin.extends_

/** The value stored under the key, or null when there is none. */
fun <K, V> Map<K, V>.getMapValue(key: K): V? = this[key]
