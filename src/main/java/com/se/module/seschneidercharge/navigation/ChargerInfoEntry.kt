/*
 * Renders the charger information page for a navigation destination, inside the shared page scope
 * and with the step coordinator this entry was built with.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.chergerinfo.ChargerInfoPage

class ChargerInfoEntry(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Nothing is read from the back stack entry; the page receives only the coordinator.
        scope.ChargerInfoPage(stepCoordinatorViewModel)
    }
}
