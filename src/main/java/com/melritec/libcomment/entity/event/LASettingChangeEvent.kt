package com.melritec.libcomment.entity.event

/** A member changed whether their posts show their holdings (the LA setting). */
class LASettingChangeEvent(val memberId: String?, val enabled: Boolean)
