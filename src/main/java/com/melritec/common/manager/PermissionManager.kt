package com.melritec.common.manager

/** The member's trade permissions (e.g. "day_trade_mode", "trade.lb_condition"), as the account's tenant config lists them. */
class PermissionManager private constructor() {

    fun hasPermission(key: String): Boolean = TenantConfigManager.getInstance().getStringList(PERMISSIONS)?.contains(key) == true

    companion object {
        private const val PERMISSIONS = "permissions"
        private val instance = PermissionManager()

        @JvmStatic
        fun getInstance(): PermissionManager = instance
    }
}
