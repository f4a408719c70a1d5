package com.melritec.common.pdf

import java.io.Serializable

/**
 * A PDF to show: its URL and title, the button under it, the signing terms (a reading [timer] in
 * seconds, the [readEnd] and [checkbox] texts), the local [path] once downloaded, and whether the
 * page may be shared.
 */
data class PdfBean @JvmOverloads constructor(
    val url: String,
    val title: String? = null,
    val btnTitle: String? = null,
    val timer: Long = 0L,
    val readEnd: String? = null,
    val checkbox: String? = null,
    val path: String? = null,
    val canShare: Boolean = true
) : Serializable
