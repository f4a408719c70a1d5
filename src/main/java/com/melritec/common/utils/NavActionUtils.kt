/*
 * Navigates by the given action only when the current destination declares that action id;
 * otherwise, including when there is no current destination, it does nothing.
 */
package com.melritec.common.utils

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

object NavActionUtils {

    fun NavController.navigateIfActionExists(@IdRes actionId: Int, bundle: Bundle? = null) {
        val currentDestination = this.currentDestination
        val action = currentDestination?.getAction(actionId)
        if (action != null) {
            navigate(actionId, bundle)
        }
    }


}
