/*
 * Renders the certificates upload page for a navigation destination and hands it the home page
 * view model given at construction.
 */
package com.se.module.seschneidercharge.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.se.module.seschneidercharge.ui.PageScope
import com.se.module.seschneidercharge.view.feature.home.HomePageViewModel
import com.se.module.seschneidercharge.view.feature.procertificatesupload.ProCertificatesUploadPage

internal class ProCertificatesUploadContent(
    private val scope: PageScope,
    private val homePageViewModel: HomePageViewModel,
) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Called by its fully qualified name as a plain function, unlike the other pages here,
        // which are extensions on the page scope.
        scope.ProCertificatesUploadPage(
            homePageViewModel = homePageViewModel
        )
    }
}
