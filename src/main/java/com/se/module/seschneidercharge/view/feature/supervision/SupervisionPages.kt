/*
 * Two settings pages share the "supervision" key. The default page lists no fields and writes mode
 * "default"; the custom page asks for url and chargePointId and writes mode "custom". The mode in
 * it.values therefore follows the page last entered.
 */
package com.se.module.seschneidercharge.view.feature.supervision

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage

/** Default supervision: the charger's default supervision server, or the custom settings. */
@Composable
fun PageScope.SupervisionSettingsDefaultPage(navigateToPanelSummary: () -> Unit, navigateToCustomSupervision: () -> Unit) =
    SettingsPage(R.string.seschneidercharge_supervision_title, "supervision", emptyList(), navigateToPanelSummary) {
        // LaunchedEffect(Unit) runs once when the page enters composition, not on every
        // recomposition, so the mode is written once per visit.
        LaunchedEffect(Unit) { it.values["mode"] = "default" }
        // From the default page the user can only go on to the custom settings.
        PageButton(R.string.seschneidercharge_custom_supervision, navigateToCustomSupervision)
    }

/** Custom supervision: the server's address and identity. */
@Composable
fun PageScope.SupervisionPage(
    stepCoordinatorViewModel: StepCoordinatorViewModel,
    navigateToInstallerCertificate: (() -> Unit)?,
    navigateToCustomSupervision: () -> Unit
) = SettingsPage(
    R.string.seschneidercharge_supervision_title, "supervision",
    listOf("url" to R.string.seschneidercharge_field_supervision_url, "chargePointId" to R.string.seschneidercharge_field_charge_point_id),
    navigateToCustomSupervision
) {
    // Overwrites any mode the default page wrote, so saving from here stores the custom choice
    // with the two fields.
    LaunchedEffect(Unit) { it.values["mode"] = "custom" }
    // The certificate upload button appears only when a route to it is given; with null the page
    // has no such button.
    navigateToInstallerCertificate?.let { PageButton(R.string.seschneidercharge_pro_certificates_upload, it) }
}
