/*
 * Composes the firmware check-up page as a destination body, written as a plain Function3 that
 * receives the Composer and change flags explicitly instead of carrying the Composable annotation.
 * Its navigation holder bundles three callbacks: two navigate within the commissioning flow and
 * one forwards to the caller's onFinish.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.firmwareupgrade.FirmwareCheckUpPage
import com.se.module.seschneidercharge.view.feature.firmwareupgrade.FirmwareCheckUpPageNavigation

internal class ProCommissioningGraph1_1(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
    private val onFinish: () -> Unit,
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        FirmwareCheckUpPage(
            scope = scope,
            contentPadding = null,
            firmwareCheckUpPageViewModel = null,
            stepCoordinatorViewModel = stepCoordinatorViewModel,
            onNavigate = FirmwareCheckUpPageNavigation(
                onClickCommissioningCTA1 = ProCommissioningGraph1_1_1(scope = scope),
                onFinish = ProCommissioningGraph1_1_2_1(onFinish = onFinish),
                onClickCommissioningCTA2 = ProCommissioningGraph1_1_3(scope = scope),
            ),
            composer,
        )
    }
}
