/*
 * Lets a PageScope call ResetPage as an extension by passing itself as the scope.
 */
package com.se.module.seschneidercharge.view.feature.pincode.reset

import androidx.compose.runtime.Composable
import com.se.module.seschneidercharge.ui.PageScope

@Composable
fun PageScope.ResetPage(navigation: ResetPageNavigation) = ResetPage(this, navigation)
