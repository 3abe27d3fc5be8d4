/*
 * Holds two firmware pages. The check-up page shows the charger's firmware version from a product
 * status use case, and the update page shows a firmware file path. Both let the user reconnect to
 * the charger or close, and the check-up page also moves on with Next. The check-up page's actions
 * come from the caller, bundled in FirmwareCheckUpPageNavigation.
 */
package com.se.module.seschneidercharge.view.feature.firmwareupgrade

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.injection.hiltViewModel
import com.se.module.seschneidercharge.model.Resource
import com.se.module.seschneidercharge.model.usecases.chargerinfo.GetProductStatusUseCase
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope

/**
 * Groups the three caller actions behind the check-up page's Next, Close and Reconnect buttons.
 */
data class FirmwareCheckUpPageNavigation(
    val invokeFirmwareCheckUpNavigateAction: () -> Unit,
    val invokeFirmwareCheckUpFinishAction: () -> Unit,
    val navigateToConnectionAction: () -> Unit
)

class FirmwareCheckUpViewModel(val getProductStatusUseCase: GetProductStatusUseCase) : ViewModel() {
    /**
     * The use case is called once, when the view model is created, so recompositions reuse the
     * same flow.
     */
    val status = getProductStatusUseCase()
}

/** Shows the charger's firmware version before commissioning. */
@Composable
fun FirmwareCheckUpPage(
    scope: PageScope,
    stepCoordinatorViewModel: StepCoordinatorViewModel,
    firmwareCheckUpPageNavigation: FirmwareCheckUpPageNavigation
) {
    val viewModel = hiltViewModel<FirmwareCheckUpViewModel>()
    // The value is Loading until the flow's first emission.
    val status = viewModel.status.collectAsState(Resource.Loading).value
    scope.Page(R.string.seschneidercharge_firmware_title) {
        // Every Resource case gets its own line, and the buttons below stay usable while loading
        // or after an error.
        when (status) {
            is Resource.Success -> Text(stringResource(R.string.seschneidercharge_firmware_version, status.value.firmwareVersion))
            is Resource.Error -> Text(stringResource(R.string.seschneidercharge_error_message))
            Resource.Loading -> Text(stringResource(R.string.seschneidercharge_please_wait))
        }
        // Next is offered whatever the status, including Loading and Error.
        PageButton(R.string.seschneidercharge_next, firmwareCheckUpPageNavigation.invokeFirmwareCheckUpNavigateAction)
        PageButton(R.string.seschneidercharge_reconnect, firmwareCheckUpPageNavigation.navigateToConnectionAction)
        PageButton(R.string.seschneidercharge_close, firmwareCheckUpPageNavigation.invokeFirmwareCheckUpFinishAction)
    }
}

/** A firmware file ready for the charger: close, or reconnect to the charger once updated. */
@Composable
fun PageScope.FirmwareUpdatePage(firmwarePath: String, navigateToHome: () -> Unit, navigateToNetwork: () -> Unit) {
    // The path is shown as given, and both buttons only run the actions passed in.
    Page(R.string.seschneidercharge_firmware_title) {
        Text(firmwarePath)
        PageButton(R.string.seschneidercharge_reconnect, navigateToNetwork)
        PageButton(R.string.seschneidercharge_close, navigateToHome)
    }
}
