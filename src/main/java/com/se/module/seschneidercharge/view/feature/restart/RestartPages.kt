/*
 * Builds two pages on SettingsPage with no fields, each putting one flag into the page's values on
 * entry: apply under applySettings and restart under restart. The apply page's done action
 * navigates on through the caller. The restart page's done action instead sets a local flag that
 * reveals the done text and a finish button. The home button always shows.
 */
package com.se.module.seschneidercharge.view.feature.restart

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage

/** Asks the charger to apply the settings it was given. */
@Composable
fun ApplySettingPage(scope: PageScope, stepCoordinatorViewModel: StepCoordinatorViewModel, invokeApplySettingsNavigateAction: () -> Unit) =
    scope.SettingsPage(R.string.seschneidercharge_apply_settings_title, "applySettings", emptyList(), invokeApplySettingsNavigateAction) {
        // Keyed on Unit, the flag is written once on entry, not again on recomposition.
        LaunchedEffect(Unit) { it.values["apply"] = "true" }
    }

/** Restarts the charger; once asked, the module can be closed. */
@Composable
fun PageScope.RestartPage(stepCoordinatorViewModel: StepCoordinatorViewModel, navigateToHome: () -> Unit, onFinish: () -> Unit) {
    // remember keeps this only while the page stays composed, so returning to the page hides the
    // finish button again.
    var restarted by remember { mutableStateOf(false) }
    SettingsPage(R.string.seschneidercharge_restart_title, "restart", emptyList(), { restarted = true }) {
        LaunchedEffect(Unit) { it.values["restart"] = "true" }
        // The step coordinator chooses the message resource from its connectivity.
        Text(stringResource(stepCoordinatorViewModel.getMessageBasedOnConnectivity()))
        if (restarted) {
            Text(stringResource(R.string.seschneidercharge_restart_done))
            PageButton(R.string.seschneidercharge_finish, onFinish)
        }
        PageButton(R.string.seschneidercharge_home, navigateToHome)
    }
}
