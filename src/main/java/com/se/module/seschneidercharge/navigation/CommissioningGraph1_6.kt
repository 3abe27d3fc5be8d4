/*
 * Renders the network page for one navigation destination and wires its three callbacks to small
 * function objects: one loads a QR code through the step coordinator, one opens media detection
 * and one opens the QR scanner. All three share the same page scope and its navigation controller.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.network.NetworkPage

internal class CommissioningGraph1_6(
    private val scope: PageScope,
    private val stepCoordinatorViewModel: StepCoordinatorViewModel,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        NetworkPage(
            scope = scope,
            contentPadding = null,
            onLoadQRCode = CommissioningGraph1_6_1(
                stepCoordinatorViewModel = stepCoordinatorViewModel,
                scope = scope
            ),
            onShowMediaDetection = CommissioningGraph1_6_2(
                scope = scope,
            ),
            onScanQRCode = CommissioningGraph1_6_3(
                scope = scope,
            ),
        )
    }
}
