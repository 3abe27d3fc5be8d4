/*
 * Builds the factory reset page on SettingsPage under the resetConfiguration key with no fields.
 * It adds a reset value and a back button, and takes its finish action from
 * ResetConfigPageNavigation.
 */
package com.se.module.seschneidercharge.view.feature.pro_reset_config

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.se.module.seschneidercharge.R
import com.se.module.seschneidercharge.ui.PageButton
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.ui.SettingsPage

data class ResetConfigPageNavigation(val onFinish: () -> Unit, val back: () -> Unit)

/** Resets the charger to its factory configuration, then closes the module. */
@Composable
fun PageScope.ResetConfigPage(navigation: ResetConfigPageNavigation) = SettingsPage(
    R.string.seschneidercharge_reset_config_title, "resetConfiguration", emptyList(), navigation.onFinish
) {
    /**
     * Keyed on Unit, the reset value is set once when the page enters composition, not on every
     * recomposition, and no field shows it.
     */
    LaunchedEffect(Unit) { it.values["reset"] = "true" }
    PageButton(R.string.seschneidercharge_back, navigation.back)
}
