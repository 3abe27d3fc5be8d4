/*
 * Sends the app to the connection screen, removing the first tutorial screen and everything above
 * it from the back stack.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

internal class ConnectionNavAction(
    private val scope: PageScope
) : () -> Unit {
    override fun invoke() {
        scope.navController.navigate("CONNECTION") {
            popUpTo("TUTORIAL_ONE") { inclusive = true }
        }
    }
}
