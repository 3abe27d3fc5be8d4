/*
 * Renders the firmware update step. The firmware path comes from the back stack entry's filepath
 * argument, and the page gets two exits: one that ends the flow through onFinish and one that
 * moves to the connection route.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.model.ErrorCause
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.firmwareupgrade.FirmwareUpdatePage

class AuroraNavHostCommissioningGraph2(
    private val errorState: MutableState<ErrorCause>,
    private val scope: PageScope,
    private val onFinish: () -> Unit
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {

        // errorState is handed to the argument lookup, and a null result returns from invoke
        // before the page is drawn. The home action is remembered with onFinish as its key, so
        // recomposition keeps one instance until onFinish changes.
        scope.FirmwareUpdatePage(
            firmwarePath = navBackStackEntry.getArgumentString("filepath", errorState) ?: return@invoke,
            navigateToHome = remember(onFinish) { AuroraNavHostCommissioningGraph2_1_1_1(onFinish) },
            navigateToNetwork = AuroraNavHostCommissioningGraph2_1_2(scope),
        )
    }
}
