/*
 * Renders the charger selection page for a back stack entry, ignoring the entry itself and passing
 * the shared page scope and the view model given at construction.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.chargerselection.ChargerSelectionPage
import com.se.module.seschneidercharge.view.feature.chargerselection.ChargerSelectionViewModel

internal class ChargerSelectionEntry(
        private val scope: PageScope,
        private val chargerSelectionViewModel: ChargerSelectionViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Selection goes to PIN_DEFINITION with no nav options, so the selection page stays on the
        // back stack underneath it.
        ChargerSelectionPage(
                scope = scope,
                onNavigate = NavigateToPinDefinitionWithDefaults(scope),
                chargerSelectionViewModel = chargerSelectionViewModel
        )
    }
}
