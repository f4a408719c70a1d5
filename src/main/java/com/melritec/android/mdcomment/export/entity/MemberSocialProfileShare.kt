package com.melritec.android.mdcomment.export.entity

import com.melritec.common.global.entity.MemberSocialProfile

/** A member's social profile as the share card draws it. */
data class MemberSocialProfileShare(
    var profile: MemberSocialProfile? = null,
    var qr_url: String? = null,
)
