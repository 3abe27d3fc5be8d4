/*
 * Builds the composable destination for the apply-settings step: given a page scope and the step
 * coordinator, it returns a screen lambda that ignores its back stack entry and shows
 * ApplySettingPage.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.restart.ApplySettingPage

val ApplySettingRoute = { scope: PageScope, scvm: StepCoordinatorViewModel ->
    @Composable { _: NavBackStackEntry ->
        ApplySettingPage(
            scope = scope,
            scvm = scvm,
            navigateToRestartPage = {
                scope.navController.navigate(scvm.validateStep(NavRoutePage.APPLY_SETTINGS))
            }
        )
    }
}
