package bf

import com.melritec.android.mdtrade.export.entity.OptionStrategyLeg
import counter.LegCounterNames

/** The ticket's counter, how its quantity counts, and the option strategy being ordered (null: a single counter). */
class LegCounterInfo(val counterId: String?, val names: LegCounterNames, val strategyLeg: OptionStrategyLeg?)
