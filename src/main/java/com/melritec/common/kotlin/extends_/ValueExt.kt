package com.melritec.common.kotlin.extends_

import com.melritec.core.uitls.LogUtils

/** The whole number the text holds, 0 when it holds none. */
fun String?.toSafeInt(): Int = this?.trim()?.toIntOrNull() ?: 0

/** The items joined with commas; "" for none. */
fun Collection<*>?.joinToText(): String = this?.joinToString(",") ?: ""

/** A debug line under the tag. */
fun debugLog(tag: String, message: String) = LogUtils.d(tag, message)

/** The number the text holds, 0 when it holds none. */
fun String?.toLongSafely(): Long = this?.trim()?.toLongOrNull() ?: 0L

fun String?.toDoubleSafely(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

fun String?.toBigDecimalSafely(): java.math.BigDecimal = this?.trim()?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO

/** A switch given as text: on for "1" or "true". */
fun isTrueFlag(value: String?): Boolean = value == "1" || value.equals("true", ignoreCase = true)

/** A trace line (a step of a flow being followed) under the tag. */
fun logTrace(tag: String, message: String) = LogUtils.info(tag, message)

/** Whether the text holds a number (e.g. "12", "-0.5"); blank or null does not. */
fun String?.isNumberString(): Boolean = this?.trim()?.toBigDecimalOrNull() != null
