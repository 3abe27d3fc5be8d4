/*
 * Renders the reset configuration page with a navigation bundle that holds the caller's finish
 * action and a back action that pops the stack.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.pro_reset_config.ResetConfigPage
import com.se.module.seschneidercharge.view.feature.pro_reset_config.ResetConfigPageNavigation

class ResetConfigEntry(
    private val scope: PageScope,
    private val onFinish: () -> Unit
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Wrapper kept stable across recompositions until onFinish changes
        val finish: () -> Unit = remember(onFinish) { { onFinish() } }
        // Both arguments are () -> Unit and passed by position, so swapping them still compiles
        // but swaps the finish and back behaviour.
        scope.ResetConfigPage(
            ResetConfigPageNavigation(
                finish,
                PopBackFromResetConfig(scope)
            )
        )
    }
}
