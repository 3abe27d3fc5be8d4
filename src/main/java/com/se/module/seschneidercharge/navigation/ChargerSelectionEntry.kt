/*
 * Builds the charger selection destination by handing the page its view model and a callback that
 * pushes the PIN_DEFINITION route. There is no popUpTo, so the selection page stays underneath and
 * back returns to it.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.chargerselection.ChargerSelectionPage
import com.se.module.seschneidercharge.view.feature.chargerselection.ChargerSelectionViewModel

@Composable
fun ChargerSelectionEntry(
  scope: PageScope,
  chargerSelectionViewModel: ChargerSelectionViewModel,
  entry: NavBackStackEntry
) {
  ChargerSelectionPage(
    scope = scope,
    navigateToChargerConnectionScreen = { scope.navController.navigate("PIN_DEFINITION") },
    viewModel = chargerSelectionViewModel
  )
}
