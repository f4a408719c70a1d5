package com.melritec.android.mdcomment.export.entity

/** Response of the SocialApi call that names it; no screen of the build reads its fields yet. */
class ProfileActivityWrapper
