package com.melritec.wealth.service

import com.melritec.common.manager.TenantConfigManager

/** Tenant switches of the account's wealth figures. */
object WealthAccountHelper {
    /** Whether the margin figures come per currency from the portfolio's risk_info (tenant switch assets_risk_info). */
    @JvmStatic
    fun isRiskInfoEnabled(): Boolean = TenantConfigManager.getInstance().isFeatureEnabled("assets_risk_info")
}
