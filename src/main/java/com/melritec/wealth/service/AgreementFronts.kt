package com.melritec.wealth.service

/** The pictures of an agreement's two sides (front and back), each with an alternative address. */
data class AgreementFronts(
    val front: AgreementFront? = null,
    val back: AgreementFront? = null,
)

/** One side's picture: its address and the alternative one. */
data class AgreementFront(
    val url: String? = null,
    val altUrl: String? = null,
)
