/*
 * Shows the PIN reset instructions with a next button that leads to PIN creation and a back
 * button, both supplied by the caller through ResetPageNavigation.
 */
package com.se.module.seschneidercharge.view.feature.pincode.reset

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.Page
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope

/**
 * Holds the page's two navigation actions, so the caller decides where next and back lead.
 */
data class ResetPageNavigation(
    val onPinCreationNavigation: () -> Unit,
    val onBackStepNavigation: () -> Unit
)

/** How to reset the PIN on the charger (its reset button), then define a new one. */
@Composable
fun ResetPage(scope: PageScope, navigation: ResetPageNavigation) = scope.Page(R.string.seschneidercharge_reset_pin_title) {
    Text(stringResource(R.string.seschneidercharge_reset_pin_text))
    PageButton(R.string.seschneidercharge_next, navigation.onPinCreationNavigation)
    PageButton(R.string.seschneidercharge_back, navigation.onBackStepNavigation)
}
