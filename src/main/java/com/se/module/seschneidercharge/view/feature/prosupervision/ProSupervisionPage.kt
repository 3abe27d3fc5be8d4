/*
 * Shows the supervision settings page for the server URL and charge point id under the supervision
 * key, and its done action calls onClick(false). Two buttons open the certificate upload, through
 * onRestore, and the badges authorisation steps.
 */
package com.se.module.seschneidercharge.view.feature.prosupervision

import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel

/** The Pro supervision server; with links to its certificates and to badges authorisation. */
@Composable
fun PageScope.ProSupervisionPage(
    homePageViewModel: HomePageViewModel,
    coordinatorViewModel: StepCoordinatorViewModel,
    onRestore: () -> Unit,
    onClick: (Boolean) -> Unit,
    onAuthBadgesStepsNavigation: () -> Unit
) = SettingsPage(
    R.string.seschneidercharge_supervision_title, "supervision",
    listOf("url" to R.string.seschneidercharge_field_supervision_url, "chargePointId" to R.string.seschneidercharge_field_charge_point_id),
    { onClick(false) }
) {
    // The certificate button reuses the onRestore callback, so where it leads is decided by the
    // caller.
    PageButton(R.string.seschneidercharge_pro_certificates_upload, onRestore)
    PageButton(R.string.seschneidercharge_auth_badges_title, onAuthBadgesStepsNavigation)
}
