package com.melritec.libcomment.entity

/** The marks of a stock's K-line (type 1: the discussion's mention marks), each at its day (timestamp, seconds). */
class StockKlineMineInfo {
    var milestones: List<Milestone>? = null

    class Milestone {
        var type: Int = 0
        var timestamp: String? = null
    }
}
