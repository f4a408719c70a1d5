package com.melritec.libcomment.entity

/** Response of the SocialApi call that names it; no screen of the build reads its fields yet. */
class CommentOrder
