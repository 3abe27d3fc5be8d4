/*
 * Builds the Pro home list from four fixed steps and a view model that counts how far
 * commissioning has got. Each step's state follows from that count, and tapping a step navigates
 * to its route. The main button switches from Next to applying settings once all four steps are
 * done. The view model also holds the id of the cloud device being configured.
 */
package com.se.module.seschneidercharge.view.feature.home

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.model.entity.StepperItem
import com.se.module.seschneidercharge.navigation.NavRoutePage
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.StepState
import com.se.module.seschneidercharge.ui.StepperList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The Pro steps of the home list, in order (step numbers 1 to 4), with their titles. */
val proSteps = listOf(
    NavRoutePage.PRO_ELECTRICAL to R.string.seschneidercharge_electrical_title,
    NavRoutePage.PRO_POWER_MANAGEMENT to R.string.seschneidercharge_power_management_title,
    NavRoutePage.NETWORK to R.string.seschneidercharge_network_title,
    NavRoutePage.SUPERVISION to R.string.seschneidercharge_supervision_title
)

/** The Pro session: the cloud device it configures, and how many home steps are done. */
class HomePageViewModel : ViewModel() {
    // This id stays null until setDeviceConfigID is called; passing null clears it again.
    private val _deviceConfigID = MutableStateFlow<String?>(null)
    val deviceConfigID: StateFlow<String?> = _deviceConfigID

    // This counter records completed steps, counted from the start of the list; it starts at 0.
    private val _completedSteps = MutableStateFlow(0)
    val completedSteps: StateFlow<Int> = _completedSteps

    fun setDeviceConfigID(id: String?) {
        _deviceConfigID.value = id
    }

    /** Step [stepNo] (1 for the first) is done. */
    fun updateStepperData(stepNo: Int) {
        // The count never goes down. For example, if the count is 3, calling updateStepperData(2)
        // keeps 3, and calling it with 4 raises the count to 4.
        _completedSteps.value = maxOf(_completedSteps.value, stepNo)
    }

    // This is true once the count reaches the size of proSteps, which is 4; any larger count also
    // qualifies.
    val isCommissioningCompleted: Boolean
        get() = _completedSteps.value >= proSteps.size
}

@Composable
fun PageScope.HomePage(
    stepCoordinatorViewModel: StepCoordinatorViewModel,
    homePageViewModel: HomePageViewModel,
    validateNavigation: () -> Unit,
    onFinish: () -> Unit,
    onEditProduct: () -> Unit,
    onNavigate: (NavRoutePage) -> Unit
) = Page(R.string.seschneidercharge_home) {
    val done = homePageViewModel.completedSteps.collectAsState().value
    // Indexes start at 0 while the count starts at 1. For example, with done = 2, steps 0 and 1
    // are completed, step 2 is in progress and step 3 is not started; with done = 4, all four are
    // completed.
    val items = proSteps.mapIndexed { index, (_, title) ->
        val state = when {
            index < done -> StepState.COMPLETED
            index == done -> StepState.IN_PROGRESS
            else -> StepState.NOT_STARTED
        }
        // Each item gets an empty subtitle.
        StepperItem(stringResource(title), "", state)
    }
    // The tapped index picks the route from proSteps. The list is capped at 480 dp high.
    StepperList(items, Modifier.heightIn(max = 480.dp)) { onNavigate(proSteps[it].first) }
    // Once all steps are done, Next is replaced by a button that goes to APPLY_SETTINGS.
    if (homePageViewModel.isCommissioningCompleted) {
        PageButton(R.string.seschneidercharge_apply_settings_title) { onNavigate(NavRoutePage.APPLY_SETTINGS) }
    } else {
        PageButton(R.string.seschneidercharge_next, validateNavigation)
    }
    PageButton(R.string.seschneidercharge_edit_product_info, onEditProduct)
    PageButton(R.string.seschneidercharge_back, onFinish)
}
