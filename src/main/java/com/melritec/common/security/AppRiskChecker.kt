/*
 * Reports whether any package from a fixed list of eight names is installed. It answers true on
 * the first one found and false when none is.
 */
package com.melritec.common.security

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether an app that roots or hooks the device (root managers, hooking frameworks) is installed.
 */
object AppRiskChecker {

    private val riskPackages = arrayOf(
        "com.topjohnwu.magisk",
        "eu.chainfire.supersu",
        "com.koushikdutta.superuser",
        "com.noshufou.android.su",
        "de.robv.android.xposed.installer",
        "org.meowcat.edxposed.manager",
        "org.lsposed.manager",
        "com.saurik.substrate"
    )

    fun check(context: Context): Boolean {
        val pm = context.packageManager
        return riskPackages.any {
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so reaching true means this one is.
                pm.getPackageInfo(it, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
