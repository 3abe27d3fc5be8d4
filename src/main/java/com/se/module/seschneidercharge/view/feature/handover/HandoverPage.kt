package com.se.module.seschneidercharge.view.feature.handover

import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.navigation.coordinator.StepCoordinatorViewModel
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage

/** Hands the charger over to its owner. */
@Composable
fun HandoverPage(scope: PageScope, stepCoordinatorViewModel: StepCoordinatorViewModel, invokeHandoverNavigateAction: () -> Unit) =
    scope.SettingsPage(
        R.string.seschneidercharge_handover_title, "handover",
        listOf("ownerName" to R.string.seschneidercharge_field_owner_name, "ownerEmail" to R.string.seschneidercharge_field_owner_email),
        invokeHandoverNavigateAction
    )
