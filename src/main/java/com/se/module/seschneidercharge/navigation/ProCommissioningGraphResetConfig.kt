/*
 * Renders the reset-config destination and bundles its finish and back actions into one navigation
 * holder for the page.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.pro_reset_config.ResetConfigPage
import com.se.module.seschneidercharge.view.feature.pro_reset_config.ResetConfigPageNavigation

class ProCommissioningGraphResetConfig(
    private val pageScope: PageScope,
    private val onFinish: () -> Unit
) : @Composable (NavBackStackEntry) ->
Unit {
    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        pageScope.ResetConfigPage(
            navigationHandlers = ResetConfigPageNavigation(
                onFinish = remember(onFinish) { ProCommissioningGraphResetConfigFinish(onFinish) },
                back = ProCommissioningGraphResetConfigBack(pageScope)
            )
        )
    }
}
