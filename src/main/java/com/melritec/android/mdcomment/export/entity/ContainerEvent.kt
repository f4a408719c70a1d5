package com.melritec.android.mdcomment.export.entity

/** An event of a community subject (container): its title and date, as a row shows it. */
data class ContainerEvent(
    var id: String? = null,
    var title: String? = null,
    var date: String? = null,
)
