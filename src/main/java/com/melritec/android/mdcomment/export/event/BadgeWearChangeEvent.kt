package com.melritec.android.mdcomment.export.event

import com.melritec.common.global.entity.BadgeItem

/** A member changed the badges worn next to the name. */
class BadgeWearChangeEvent(val memberId: String?, val badges: List<BadgeItem>?)
