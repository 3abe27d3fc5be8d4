/*
 * Shows the PIN definition page for its back-stack entry, drawn inside the given PageScope.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.pincode.DefinePinCodePage

@Composable
fun DefinePinCodeEntry(scope: PageScope, entry: NavBackStackEntry) {
  scope.DefinePinCodePage()
}
