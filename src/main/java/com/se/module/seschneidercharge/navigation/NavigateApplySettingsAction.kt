/*
 * Navigates straight to APPLY_SETTINGS without the coordinator, popping the back stack down to
 * HANDOVER but keeping HANDOVER itself.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class NavigateApplySettingsAction(
    private val scope: PageScope,
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate(
            "APPLY_SETTINGS",
            PopUpHandoverOptions,
        )
    }
}
