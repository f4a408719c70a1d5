package com.melritec.libcomment.dialog

/** Why a badge dialog is shown. */
enum class ProfileBadgeType {
    /** Looking at a badge on a member's badge wall. */
    LOOK_BADGE_WALL,
}
