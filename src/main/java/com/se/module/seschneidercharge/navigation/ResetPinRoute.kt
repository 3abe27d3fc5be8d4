/*
 * Shows the PIN reset page with two callbacks: one moves on to PIN definition and the other
 * returns to the previous entry.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.pincode.reset.ResetPage
import com.se.module.seschneidercharge.view.feature.pincode.reset.ResetPageNavigation

class ResetPinRoute(private val scope: PageScope) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        val direction = ResetPageNavigation(
            onPinCreationNavigation = {
                scope.navController.navigate("PIN_DEFINITION") {
                    // PRO_FLOW is kept because inclusive is unset, so back from PIN_DEFINITION
                    // lands on PRO_FLOW, not on the reset page.
                    popUpTo("PRO_FLOW")
                }
            },
            onBackStepNavigation = {
                scope.navController.popBackStack()
            }
        )

        scope.ResetPage(
            direction
        )
    }
}
