/*
 * Shows the charger's clock, time zone, status and firmware version under an editable name field
 * in the settings group "chargeName". The info comes from a use case flow that the view model
 * obtains once, when it is created. Only a successful result is drawn.
 */
package com.se.module.seschneidercharge.view.feature.chergerinfo

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.injection.hiltViewModel
import com.se.module.seschneidercharge.model.Resource
import com.se.module.seschneidercharge.model.usecases.chargerinfo.GetChargerInfoUseCase
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage

class ChargerInfoViewModel(getChargerInfoUseCase: GetChargerInfoUseCase) : ViewModel() {
    /**
     * The use case is called once, at construction, so every recomposition collects the same flow.
     */
    val info = getChargerInfoUseCase()
}

/** The charger's name, clock and status; the name can be changed. */
@Composable
fun PageScope.ChargerInfoPage(stepCoordinatorViewModel: StepCoordinatorViewModel) {
    val viewModel = hiltViewModel<ChargerInfoViewModel>()
    // The value is Loading until the flow emits. Only Success draws the three lines below, so
    // while loading or after an error the page shows just the name field.
    val info = viewModel.info.collectAsState(Resource.Loading).value
    SettingsPage(
        R.string.seschneidercharge_edit_product_info, "chargeName",
        listOf("chargerName" to R.string.seschneidercharge_field_charger_name),
        { navController.popBackStack() }
    ) {
        if (info is Resource.Success) {
            // The clock and the time zone are joined with one space, for example "12:30
            // Europe/Paris".
            Text("${info.value.currentTime} ${info.value.timeZone}")
            Text(info.value.productStatus.status)
            Text(stringResource(R.string.seschneidercharge_firmware_version, info.value.productStatus.firmwareVersion))
        }
    }
}
