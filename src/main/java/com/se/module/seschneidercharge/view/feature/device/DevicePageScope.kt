/*
 * Lets pages call DevicePage as a PageScope extension, passing this scope and the skip action on.
 */
package com.se.module.seschneidercharge.view.feature.device

import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.ui.PageScope

@Composable
fun PageScope.DevicePage(onSkip: () -> Unit) = DevicePage(this, onSkip)
