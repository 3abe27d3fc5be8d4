/*
 * Builds the Pro electrical settings page on the shared settings page: two current fields under
 * the "electrical" group, plus a phase wiring block. The block reads the view model's text values
 * as ProElectricalSettings and writes the chosen wiring back as its enum name. A warning dialog
 * can be opened by the selector.
 */
package com.se.module.seschneidercharge.view.feature.electrical

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.model.entity.PhaseWiring
import com.se.module.seschneidercharge.model.entity.ProElectricalSettings
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.ChargerSettingsViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.PhaseWiringSelector
import com.se.module.seschneidercharge.ui.SettingsPage

/** The settings' text as electrical settings, wiring MONO1 by default. */
fun ChargerSettingsViewModel.electricalSettings() = ProElectricalSettings(
    iMaxHw = values["iMaxHw"]?.toIntOrNull() ?: 0,
    iMaxUser = values["iMaxUser"]?.toIntOrNull(),
    phaseWiring = values["phaseWiring"]?.let { runCatching { PhaseWiring.valueOf(it) }.getOrNull() } ?: PhaseWiring.MONO1
)

/** The phase wiring selector on the electrical settings, with its warning dialog. */
@Composable
fun PhaseWiringSetting(viewModel: ChargerSettingsViewModel) {
    // This flag is set and cleared only through the selector's second callback and the dialog's
    // own buttons.
    var dialog by remember { mutableStateOf(false) }
    // Recomputed on every composition from the text values. For example, an iMaxHw of "32" gives
    // 32, a blank or non-numeric one gives 0, a missing iMaxUser stays null, and an unknown wiring
    // name falls back to MONO1.
    val settings = viewModel.electricalSettings()
    // Writes the wiring shown, including the MONO1 fallback, into defaults on every composition.
    viewModel.defaults["phaseWiring"] = settings.phaseWiring.name
    Text(stringResource(R.string.seschneidercharge_phase_wiring, settings.phaseWiring.name))
    // The first callback stores only the new wiring's name and leaves the current fields as text.
    // The second callback shows or hides the warning dialog.
    PhaseWiringSelector(settings, { viewModel.values["phaseWiring"] = it.phaseWiring.name }, { dialog = it })
    if (dialog) AlertDialog(
        onDismissRequest = { dialog = false },
        text = { Text(stringResource(R.string.seschneidercharge_phase_warning)) },
        confirmButton = { TextButton({ dialog = false }) { Text(stringResource(R.string.seschneidercharge_pro_ok)) } }
    )
}

/**
 * The current fields and the wiring block go to SettingsPage under the "electrical" group, and
 * onNavigate is handed on as its action.
 */
@Composable
fun ElectricalPage(
    scope: PageScope,
    stepCoordinatorViewModel: StepCoordinatorViewModel,
    contentPadding: PaddingValues?,
    onNavigate: () -> Unit
) = scope.SettingsPage(
    R.string.seschneidercharge_electrical_title, "electrical",
    listOf("iMaxHw" to R.string.seschneidercharge_field_imax_hw, "iMaxUser" to R.string.seschneidercharge_field_imax_user),
    onNavigate
) { PhaseWiringSetting(it) }
