package com.melritec.common.utils

import androidx.annotation.StringRes
import appcontext.AppContextHolder

/** The text of [id] as the tenant's entity says it (one entity here: the text as it stands). */
fun updateEntityAbbr(@StringRes id: Int): String = AppContextHolder.getContext().getString(id)
