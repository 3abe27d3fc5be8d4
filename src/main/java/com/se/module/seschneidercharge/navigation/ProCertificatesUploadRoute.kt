/*
 * Composable route content that shows the Pro certificates upload page and hands it the shared
 * home page view model.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.procertificatesupload.ProCertificatesUploadPage

internal class ProCertificatesUploadRoute(
    private val scope: PageScope,
    private val homePageViewModel: HomePageViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        scope.ProCertificatesUploadPage(
            viewModel = homePageViewModel,
        )
    }
}
