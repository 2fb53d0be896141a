/*
 * Navigates only when the current destination defines the action's id, so a repeated or stale call
 * is ignored rather than throwing from navigate().
 */
package com.ar.miratra

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator

fun NavController.navigateSafely(directions: NavDirections, navExtras: FragmentNavigator.Extras? = null) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        if (navExtras != null) {
            navigate(directions, navExtras)
        } else {
            navigate(directions)
        }
    }
}
