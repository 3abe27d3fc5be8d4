/*
 * Builds the end-of-commissioning destination from a page scope alone, returning a screen lambda
 * that ignores its back stack entry and renders EndOfCommissioningPage.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.endcommissioning.EndOfCommissioningPage

val EndOfCommissioningRoute = { scope: PageScope ->
    @Composable { _: NavBackStackEntry ->
        EndOfCommissioningPage(
            scope = scope,
            navigateToNext = {  }
        )
    }
}
