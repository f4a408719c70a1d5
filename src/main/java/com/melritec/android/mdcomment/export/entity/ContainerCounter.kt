package com.melritec.android.mdcomment.export.entity

/** A security of a community subject (container): its counter and name, as a row shows it. */
data class ContainerCounter(
    var counter_id: String? = null,
    var name: String? = null,
)
