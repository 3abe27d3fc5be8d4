/*
 * Navigates straight to the CERTIFICATES_UPLOAD route, with default navigation options and no
 * coordinator check.
 */
package com.se.module.seschneidercharge.navigation

import com.se.module.seschneidercharge.ui.PageScope

class AuroraNavHostCommissioningGraph5_1(
    private val scope: PageScope
) : () -> Unit {
    override fun invoke(): Unit = scope.navController.navigate("CERTIFICATES_UPLOAD")
}
