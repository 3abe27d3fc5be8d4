/*
 * Navigates to LOGIN after popping the back stack down to PRO_FLOW, which stays on the stack.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class NavigateToLogin(
    private val scope: PageScope,
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate("LOGIN", PopUpToProFlowForLogin)
    }
}
