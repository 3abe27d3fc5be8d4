/*
 * Shows the charger selection page with a view model passed in at construction, so every
 * composition of this destination reuses that instance.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.chargerselection.ChargerSelectionPage
import com.se.module.seschneidercharge.view.feature.chargerselection.ChargerSelectionViewModel

class ChargerSelectionDestination(
    private val scope: PageScope,
    private val chargerSelectionViewModel: ChargerSelectionViewModel
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // This PIN_DEFINITION navigation has no popUpTo, so the selection page stays on the back
        // stack under it.
        ChargerSelectionPage(
            scope,
            onNavigateToCharginPage = {
                scope.navController.navigate("PIN_DEFINITION")
            },
            chargerSelectionViewModel = chargerSelectionViewModel,
        )
    }
}
