/*
 * Renders the firmware check-up step as a navigation destination. The page's next and back actions
 * come from the page scope, its finish action forwards to the caller's callback, and it shares the
 * step coordinator as its view model.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.firmwareupgrade.FirmwareCheckUpPage
import com.se.module.seschneidercharge.view.feature.firmwareupgrade.FirmwareCheckUpPageNavigation

/**
 * Implements the composable function type so an instance can be passed as a destination's content.
 * The back stack entry argument is not read.
 */
internal class CommissioningFirmwareCheckUpContent(
    private val scope: PageScope,
    private val model: StepCoordinatorViewModel,
    private val onFinish: () -> Unit,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        scope.FirmwareCheckUpPage(
            navigation = FirmwareCheckUpPageNavigation(
                onNext = scope.navigateAction(),
                onFinish = { onFinish() },
                onBack = scope.goBack(),
            ),
            viewModel = model,
        )
    }
}
