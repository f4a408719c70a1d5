package com.melritec.wealth.mvp.model.entity

/** The profit summary the distribution items are read for (the engine source reads its view instead). */
class ProfitSummary
