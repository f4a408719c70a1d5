package com.melritec.libcomment.entity

/** The payment state of a post: paid content (pay_type 1) and whether the member has paid. */
class TopicPayment(
    var pay_type: Int = 0,
    var paid: Boolean = false,
    var price: String? = null,
) {
    val isPayType: Boolean
        get() = pay_type == 1

    val isPaid: Boolean
        get() = paid
}
