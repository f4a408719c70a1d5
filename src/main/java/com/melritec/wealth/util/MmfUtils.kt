package com.melritec.wealth.util

import com.melritec.common.global.entity.MMFSummary

object MmfUtils {
    /** Whether the member's money-market service is on (the summary's status 1: opened). */
    @JvmStatic
    fun isMmf(summary: MMFSummary?): Boolean = summary?.status == 1
}
